package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist;
import java.util.HashMap;

public class PopularArtistFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PopularArtistFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings({"unchecked", "deprecation"})
  public static PopularArtistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PopularArtistFragmentArgs __result = new PopularArtistFragmentArgs();
    bundle.setClassLoader(PopularArtistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("popularArtists")) {
      PopularArtist[] popularArtists;
      Parcelable[] __array = bundle.getParcelableArray("popularArtists");
      if (__array != null) {
        popularArtists = new PopularArtist[__array.length];
        System.arraycopy(__array, 0, popularArtists, 0, __array.length);
      } else {
        popularArtists = null;
      }
      if (popularArtists == null) {
        throw new IllegalArgumentException(
            "Argument \"popularArtists\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("popularArtists", popularArtists);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"popularArtists\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PopularArtist[] getPopularArtists() {
    return (PopularArtist[]) arguments.get("popularArtists");
  }
}
