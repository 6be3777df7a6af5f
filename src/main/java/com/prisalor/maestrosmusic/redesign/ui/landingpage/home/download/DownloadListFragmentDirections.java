package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.prisalor.maestrosmusic.R;
import java.util.HashMap;

public class DownloadListFragmentDirections {
  private DownloadListFragmentDirections() {
  }

  @NonNull
  public static ActionDownloadListFragmentToSearchDetailFragment actionDownloadListFragmentToSearchDetailFragment(
      int viewType, @NonNull String addSongPlaylistID) {
    return new ActionDownloadListFragmentToSearchDetailFragment(viewType, addSongPlaylistID);
  }

  public static class ActionDownloadListFragmentToSearchDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDownloadListFragmentToSearchDetailFragment(int viewType,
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
      return R.id.action_downloadListFragment_to_searchDetailFragment;
    }
  }
}
