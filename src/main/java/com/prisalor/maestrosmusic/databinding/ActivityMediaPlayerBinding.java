/*
 * Declares typed handles for the media player screen's views and a bindable media player view
 * model, and leaves setSongViewModel to a concrete subclass. The protected constructor receives
 * every view, already located by that subclass, and stores each one in a public final field, so
 * callers reach views directly. The static inflate and bind factories run the framework's
 * inflation or binding routine on the activity_media_player layout and return the resulting
 * subclass instance as this type.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerViewModel;
import com.prisalor.maestrosmusic.redesign.util.MediaSeekBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMediaPlayerBinding extends ViewDataBinding {
  /**
   * Each view handle is assigned once in the constructor and never reassigned, so it stays the
   * same for the life of this binding.
   */
  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final View viewBottomSheetShadow;

  @NonNull
  public final ConstraintLayout viewConstraintContent;

  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final FrameLayout viewFrameBottomSheetSong;

  @NonNull
  public final FrameLayout viewFrameBottomSheetTimer;

  @NonNull
  public final FrameLayout viewFrameLayout;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageAddPlaylist;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatImageView viewImageDownload;

  @NonNull
  public final AppCompatImageView viewImageFavourite;

  @NonNull
  public final AppCompatImageView viewImageNext;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  @NonNull
  public final AppCompatImageView viewImagePre;

  @NonNull
  public final AppCompatImageView viewImageRepeat;

  @NonNull
  public final AppCompatImageView viewImageShuffle;

  @NonNull
  public final AppCompatImageView viewImageViewMore;

  /**
   * These three fields hold the bindings of included bottom sheet layouts rather than plain views;
   * the views inside each sheet are reached through those bindings.
   */
  @NonNull
  public final BottomSheetSongOverFlowBinding viewIncludeBottomSheet;

  @NonNull
  public final BottomSheetSongDetailBinding viewIncludeBottomSheetSong;

  @NonNull
  public final BottomSheetSleepTimerBinding viewIncludeBottomSheetTimer;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final MediaSeekBar viewMediaSeekbar;

  @NonNull
  public final AppCompatTextView viewTextCurDur;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextHeader;

  @NonNull
  public final AppCompatTextView viewTextQueue;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  @NonNull
  public final AppCompatTextView viewTextTotDur;

  @Bindable
  protected MediaPlayerViewModel mSongViewModel;

  protected ActivityMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout standardBottomSheet, AppBarLayout viewAppBarLayout, View viewBottomSheetShadow,
      ConstraintLayout viewConstraintContent, ConstraintLayout viewConstraintParent,
      FrameLayout viewFrameBottomSheetSong, FrameLayout viewFrameBottomSheetTimer,
      FrameLayout viewFrameLayout, AppCompatImageView viewImage,
      AppCompatImageView viewImageAddPlaylist, AppCompatImageView viewImageBack,
      AppCompatImageView viewImageDownload, AppCompatImageView viewImageFavourite,
      AppCompatImageView viewImageNext, AppCompatImageView viewImagePlayPause,
      AppCompatImageView viewImagePre, AppCompatImageView viewImageRepeat,
      AppCompatImageView viewImageShuffle, AppCompatImageView viewImageViewMore,
      BottomSheetSongOverFlowBinding viewIncludeBottomSheet,
      BottomSheetSongDetailBinding viewIncludeBottomSheetSong,
      BottomSheetSleepTimerBinding viewIncludeBottomSheetTimer, RelativeLayout viewLayProgressBar,
      MediaSeekBar viewMediaSeekbar, AppCompatTextView viewTextCurDur, AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextHeader, AppCompatTextView viewTextQueue,
      AppCompatTextView viewTextTitle, AppCompatTextView viewTextTotDur) {
    // _localFieldCount sizes the framework's table of observed fields, with one entry per
    // observable object the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.standardBottomSheet = standardBottomSheet;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewBottomSheetShadow = viewBottomSheetShadow;
    this.viewConstraintContent = viewConstraintContent;
    this.viewConstraintParent = viewConstraintParent;
    this.viewFrameBottomSheetSong = viewFrameBottomSheetSong;
    this.viewFrameBottomSheetTimer = viewFrameBottomSheetTimer;
    this.viewFrameLayout = viewFrameLayout;
    this.viewImage = viewImage;
    this.viewImageAddPlaylist = viewImageAddPlaylist;
    this.viewImageBack = viewImageBack;
    this.viewImageDownload = viewImageDownload;
    this.viewImageFavourite = viewImageFavourite;
    this.viewImageNext = viewImageNext;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewImagePre = viewImagePre;
    this.viewImageRepeat = viewImageRepeat;
    this.viewImageShuffle = viewImageShuffle;
    this.viewImageViewMore = viewImageViewMore;
    this.viewIncludeBottomSheet = viewIncludeBottomSheet;
    this.viewIncludeBottomSheetSong = viewIncludeBottomSheetSong;
    this.viewIncludeBottomSheetTimer = viewIncludeBottomSheetTimer;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewMediaSeekbar = viewMediaSeekbar;
    this.viewTextCurDur = viewTextCurDur;
    this.viewTextDesc = viewTextDesc;
    this.viewTextHeader = viewTextHeader;
    this.viewTextQueue = viewTextQueue;
    this.viewTextTitle = viewTextTitle;
    this.viewTextTotDur = viewTextTotDur;
  }

  /**
   * Abstract here: the concrete subclass decides how a new model is stored and bound, and a null
   * model may be passed.
   */
  public abstract void setSongViewModel(@Nullable MediaPlayerViewModel songViewModel);

  @Nullable
  public MediaPlayerViewModel getSongViewModel() {
    return mSongViewModel;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is typed as Object; inflateInternal inflates the layout and
    // returns the matching binding subclass.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, null, false, component);
  }

  public static ActivityMediaPlayerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one; the view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_media_player, since bind picks
    // the binding class from the layout id.
    return (ActivityMediaPlayerBinding)bind(component, view, R.layout.activity_media_player);
  }
}
