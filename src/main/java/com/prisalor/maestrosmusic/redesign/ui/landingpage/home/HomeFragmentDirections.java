package com.prisalor.maestrosmusic.redesign.ui.landingpage.home;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationHomeToAlbumFragment actionNavigationHomeToAlbumFragment(
      @NonNull String type, @NonNull String title, @NonNull String desc, @NonNull String albumId,
      @NonNull String featureName, @NonNull String songId) {
    return new ActionNavigationHomeToAlbumFragment(type, title, desc, albumId, featureName, songId);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToDownloadListFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_downloadListFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToOtherLangFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_otherLangFragment);
  }

  @NonNull
  public static ActionNavigationHomeToPlayListFragment actionNavigationHomeToPlayListFragment(
      @NonNull String type, @NonNull String songID) {
    return new ActionNavigationHomeToPlayListFragment(type, songID);
  }

  @NonNull
  public static ActionNavigationHomeToPopularArtistFragment actionNavigationHomeToPopularArtistFragment(
      @NonNull PopularArtist[] popularArtists) {
    return new ActionNavigationHomeToPopularArtistFragment(popularArtists);
  }

  @NonNull
  public static ActionNavigationHomeToSearchDetailFragment actionNavigationHomeToSearchDetailFragment(
      int viewType, @NonNull String addSongPlaylistID) {
    return new ActionNavigationHomeToSearchDetailFragment(viewType, addSongPlaylistID);
  }

  public static class ActionNavigationHomeToAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToAlbumFragment(@NonNull String type, @NonNull String title,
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
      return R.id.action_navigation_home_to_albumFragment;
    }
  }

  public static class ActionNavigationHomeToPlayListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToPlayListFragment(@NonNull String type, @NonNull String songID) {
      this.arguments.put("type", type);
      this.arguments.put("songID", songID);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("type", (String) arguments.get("type"));
      __result.putString("songID", (String) arguments.get("songID"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_playListFragment;
    }
  }

  public static class ActionNavigationHomeToPopularArtistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToPopularArtistFragment(@NonNull PopularArtist[] popularArtists) {
      this.arguments.put("popularArtists", popularArtists);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelableArray("popularArtists",
          (PopularArtist[]) arguments.get("popularArtists"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_popularArtistFragment;
    }
  }

  public static class ActionNavigationHomeToSearchDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToSearchDetailFragment(int viewType,
        @NonNull String addSongPlaylistID) {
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
      return R.id.action_navigation_home_to_searchDetailFragment;
    }
  }
}
