package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class PlaylistListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlaylistListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlaylistListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlaylistListFragmentArgs __result = new PlaylistListFragmentArgs();
    bundle.setClassLoader(PlaylistListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException(
            "Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("songID")) {
      String songID;
      songID = bundle.getString("songID");
      if (songID == null) {
        throw new IllegalArgumentException(
            "Argument \"songID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("songID", songID);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"songID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSongID() {
    return (String) arguments.get("songID");
  }
}
