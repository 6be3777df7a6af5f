/*
 * Exposes the song-list screen's app bar, toolbar, song RecyclerView, frame container, progress
 * overlay and root ConstraintLayout, and carries a SongListViewModel variable. The views are
 * handed in once by the subclass constructor and stay fixed. The model is read through
 * getSongViewModel and written through setSongViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListViewModel;

public abstract class ActivitySongListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final FrameLayout viewFrameLayout;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  /**
   * This is the layout's root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final Toolbar viewToolBar;

  @Bindable
  protected SongListViewModel mSongViewModel;

  protected ActivitySongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout,
      FrameLayout viewFrameLayout,
      RelativeLayout viewLayProgressBar,
      ConstraintLayout viewParent,
      RecyclerView viewRecyclerSongs,
      Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewFrameLayout = viewFrameLayout;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewParent = viewParent;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewToolBar = viewToolBar;
  }

  public abstract void setSongViewModel(@Nullable SongListViewModel songViewModel);

  @Nullable
  public SongListViewModel getSongViewModel() {
    return mSongViewModel;
  }
}
