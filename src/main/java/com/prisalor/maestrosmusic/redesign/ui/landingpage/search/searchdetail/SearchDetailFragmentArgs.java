/*
 * Reads the search detail screen's arguments out of its Bundle, using the same keys that
 * SearchFragmentDirections writes. fromBundle checks both keys up front. It throws
 * IllegalArgumentException at the first missing key or at a null playlist id, so the getters can
 * cast without checking for null.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class SearchDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SearchDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchDetailFragmentArgs __result = new SearchDetailFragmentArgs();
    // Lets the Bundle unparcel its contents with this app's class loader.
    bundle.setClassLoader(SearchDetailFragmentArgs.class.getClassLoader());
    // getInt returns 0 for an absent key, so presence is tested first to tell a missing view type
    // from a real 0.
    if (bundle.containsKey("viewType")) {
      int viewType;
      viewType = bundle.getInt("viewType");
      __result.arguments.put("viewType", viewType);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"viewType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("addSongPlaylistID")) {
      String addSongPlaylistID;
      addSongPlaylistID = bundle.getString("addSongPlaylistID");
      if (addSongPlaylistID == null) {
        throw new IllegalArgumentException(
            "Argument \"addSongPlaylistID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("addSongPlaylistID", addSongPlaylistID);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"addSongPlaylistID\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getViewType() {
    // The unboxing cannot meet null, because fromBundle is the only way to build an instance and
    // it either stores viewType or throws.
    return (Integer) arguments.get("viewType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAddSongPlaylistID() {
    return (String) arguments.get("addSongPlaylistID");
  }
}
