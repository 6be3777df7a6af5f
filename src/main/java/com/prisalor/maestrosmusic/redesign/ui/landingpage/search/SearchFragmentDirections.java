/*
 * Builds NavDirections for the two actions that leave the search screen. One goes to the album
 * screen with six string arguments; the other goes to the search detail screen with an int view
 * type and a playlist id. Each factory method puts its arguments into an action object's map. The
 * action's getArguments copies them into a new Bundle under the same keys, and getActionId names
 * the graph action, so NavController.navigate receives both together.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.prisalor.maestrosmusic.R;
import java.util.HashMap;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationSearchToAlbumFragment actionNavigationSearchToAlbumFragment(
      @NonNull String type, @NonNull String title, @NonNull String desc, @NonNull String albumId,
      @NonNull String featureName, @NonNull String songId) {
    // The @NonNull annotations are not checked at runtime, so a null passed from Java is stored
    // and later put into the Bundle as null.
    return new ActionNavigationSearchToAlbumFragment(type, title, desc, albumId, featureName,
        songId);
  }

  @NonNull
  public static ActionNavigationSearchToSearchDetailFragment actionNavigationSearchToSearchDetailFragment(
      int viewType, @NonNull String addSongPlaylistID) {
    return new ActionNavigationSearchToSearchDetailFragment(viewType, addSongPlaylistID);
  }

  public static class ActionNavigationSearchToAlbumFragment implements NavDirections {
    /**
     * Untyped map keyed by argument name. It is filled once in the constructor and only read
     * afterwards, so the unchecked casts in getArguments match the types that were put in.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSearchToAlbumFragment(@NonNull String type, @NonNull String title,
        @NonNull String desc, @NonNull String albumId, @NonNull String featureName,
        @NonNull String songId) {
      this.arguments.put("type", type);
      this.arguments.put("title", title);
      this.arguments.put("desc", desc);
      this.arguments.put("albumId", albumId);
      this.arguments.put("featureName", featureName);
      this.arguments.put("songId", songId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A new Bundle is built on every call, so editing a returned Bundle does not change this
      // action's arguments.
      __result.putString("type", (String) arguments.get("type"));
      __result.putString("title", (String) arguments.get("title"));
      __result.putString("desc", (String) arguments.get("desc"));
      __result.putString("albumId", (String) arguments.get("albumId"));
      __result.putString("featureName", (String) arguments.get("featureName"));
      __result.putString("songId", (String) arguments.get("songId"));
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id, which NavController resolves from the current destination.
      return R.id.action_navigation_search_to_albumFragment;
    }
  }

  public static class ActionNavigationSearchToSearchDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationSearchToSearchDetailFragment(int viewType,
        @NonNull String addSongPlaylistID) {
      // The int is boxed to Integer here, and getArguments unboxes it again through the (Integer)
      // cast.
      this.arguments.put("viewType", viewType);
      this.arguments.put("addSongPlaylistID", addSongPlaylistID);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("viewType", (Integer) arguments.get("viewType"));
      __result.putString("addSongPlaylistID", (String) arguments.get("addSongPlaylistID"));
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id for the search detail screen, resolved from the current destination.
      return R.id.action_navigation_search_to_searchDetailFragment;
    }
  }
}
