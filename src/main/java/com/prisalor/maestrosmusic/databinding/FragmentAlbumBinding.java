/*
 * Gives the album screen typed, non-null access to the views of fragment_album. These include an
 * app bar with a collapsing toolbar, an image, a no-image view and title and description texts.
 * There is also a songs RecyclerView, a nested scroll view, play/pause views, add-song views and a
 * progress container. Instances come from the static bind and inflate factories, which resolve
 * R.layout.fragment_album through ViewDataBinding and cast the result. A subclass passes the
 * resolved views into the protected constructor. The short overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take one explicitly.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final Barrier viewBarrierBottom;

  @NonNull
  public final AppCompatButton viewButtonAddSong;

  @NonNull
  public final CollapsingToolbarLayout viewCollapsingToolbarLayout;

  /**
   * Shares the ConstraintLayout type with viewConstraintCollapsingToolbar, so only the field name
   * tells the add-song container apart.
   */
  @NonNull
  public final ConstraintLayout viewConstraintAddSong;

  @NonNull
  public final ConstraintLayout viewConstraintCollapsingToolbar;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageAddSong;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  /**
   * Typed as a LinearLayout, unlike the image and text inside the play/pause control, which are
   * AppCompat widgets.
   */
  @NonNull
  public final LinearLayout viewLayPlayPause;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final NestedScrollView viewNestedScrollView;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewNoImage;

  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextDescAddDesc;

  @NonNull
  public final AppCompatTextView viewTextPlayPause;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  @NonNull
  public final AppCompatTextView viewTextTitleAddSong;

  @NonNull
  public final AppCompatTextView viewTextToolbarTitle;

  @NonNull
  public final Toolbar viewToolBar;

  /**
   * Parameters are in alphabetical order of view name, and a subclass's casts must follow that
   * order exactly. The six AppCompatTextView and three AppCompatImageView arguments could be
   * swapped without a compile error, silently binding the wrong views.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout, Barrier viewBarrierBottom,
      AppCompatButton viewButtonAddSong, CollapsingToolbarLayout viewCollapsingToolbarLayout,
      ConstraintLayout viewConstraintAddSong, ConstraintLayout viewConstraintCollapsingToolbar,
      AppCompatImageView viewImage, AppCompatImageView viewImageAddSong,
      AppCompatImageView viewImagePlayPause, LinearLayout viewLayPlayPause,
      RelativeLayout viewLayProgressBar, NestedScrollView viewNestedScrollView, View viewNoImage,
      RecyclerView viewRecyclerSongs, AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextDescAddDesc, AppCompatTextView viewTextPlayPause,
      AppCompatTextView viewTextTitle, AppCompatTextView viewTextTitleAddSong,
      AppCompatTextView viewTextToolbarTitle, Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewBarrierBottom = viewBarrierBottom;
    this.viewButtonAddSong = viewButtonAddSong;
    this.viewCollapsingToolbarLayout = viewCollapsingToolbarLayout;
    this.viewConstraintAddSong = viewConstraintAddSong;
    this.viewConstraintCollapsingToolbar = viewConstraintCollapsingToolbar;
    this.viewImage = viewImage;
    this.viewImageAddSong = viewImageAddSong;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewLayPlayPause = viewLayPlayPause;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewNestedScrollView = viewNestedScrollView;
    this.viewNoImage = viewNoImage;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewTextDesc = viewTextDesc;
    this.viewTextDescAddDesc = viewTextDescAddDesc;
    this.viewTextPlayPause = viewTextPlayPause;
    this.viewTextTitle = viewTextTitle;
    this.viewTextTitleAddSong = viewTextTitleAddSong;
    this.viewTextToolbarTitle = viewTextToolbarTitle;
    this.viewToolBar = viewToolBar;
  }

  /**
   * Binds an existing view hierarchy rather than inflating, using the default component.
   */
  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller decides through attachToRoot whether the inflated layout joins root. Either way
    // it comes back wrapped in this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while R.layout.fragment_album resolves to this binding type.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless variant below.
    return (FragmentAlbumBinding)inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return (FragmentAlbumBinding)inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }
}
