/*
 * Holds final references to the id'd views of the landing page layout and to the child bindings of
 * four included layouts, all passed in once by a generated subclass's constructor. The class
 * declares no bindable variables and no static inflate() or bind(). The constructor takes its
 * arguments in alphabetical order by id, not layout order, so a subclass must match that list
 * exactly.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prisalor.maestrosmusic.redesign.util.MediaSeekBar;

public abstract class ActivityLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View viewBottomSheetShadow;

  @NonNull
  public final ConstraintLayout viewConstraintBottomBar;

  @NonNull
  public final ConstraintLayout viewConstraintForceUpgrade;

  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final FrameLayout viewFrameBottomSheetDownload;

  @NonNull
  public final FrameLayout viewFrameBottomSheetSong;

  @NonNull
  public final FrameLayout viewFrameBottomSheetTimer;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageFavourite;

  @NonNull
  public final AppCompatImageView viewImagePhone;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  /**
   * An included layout is exposed as its own binding object, so the views inside it are reached
   * through this field's fields, not directly on this binding.
   */
  @NonNull
  public final BottomSheetSongOverFlowBinding viewIncludeBottomSheet;

  @NonNull
  public final BottomSheetDownloadBinding viewIncludeBottomSheetDownload;

  @NonNull
  public final BottomSheetSongDetailBinding viewIncludeBottomSheetSong;

  @NonNull
  public final BottomSheetSleepTimerBinding viewIncludeBottomSheetTimer;

  /**
   * This field is typed to the app's own MediaSeekBar class, so the view in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final MediaSeekBar viewMediaSeekbar;

  @NonNull
  public final TextView viewTextTitle;

  @NonNull
  public final TextView viewTextUpdateNow;

  /**
   * 21 references follow the local field count: three FrameLayouts, four image views and two
   * TextViews sit next to others of the same type, so swapping those arguments would compile and
   * silently mix up fields.
   */
  protected ActivityLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      BottomNavigationView navView,
      FrameLayout standardBottomSheet,
      View viewBottomSheetShadow,
      ConstraintLayout viewConstraintBottomBar,
      ConstraintLayout viewConstraintForceUpgrade,
      ConstraintLayout viewConstraintParent,
      FrameLayout viewFrameBottomSheetDownload,
      FrameLayout viewFrameBottomSheetSong,
      FrameLayout viewFrameBottomSheetTimer,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageFavourite,
      AppCompatImageView viewImagePhone,
      AppCompatImageView viewImagePlayPause,
      BottomSheetSongOverFlowBinding viewIncludeBottomSheet,
      BottomSheetDownloadBinding viewIncludeBottomSheetDownload,
      BottomSheetSongDetailBinding viewIncludeBottomSheetSong,
      BottomSheetSleepTimerBinding viewIncludeBottomSheetTimer,
      MediaSeekBar viewMediaSeekbar,
      TextView viewTextTitle,
      TextView viewTextUpdateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navView = navView;
    this.standardBottomSheet = standardBottomSheet;
    this.viewBottomSheetShadow = viewBottomSheetShadow;
    this.viewConstraintBottomBar = viewConstraintBottomBar;
    this.viewConstraintForceUpgrade = viewConstraintForceUpgrade;
    this.viewConstraintParent = viewConstraintParent;
    this.viewFrameBottomSheetDownload = viewFrameBottomSheetDownload;
    this.viewFrameBottomSheetSong = viewFrameBottomSheetSong;
    this.viewFrameBottomSheetTimer = viewFrameBottomSheetTimer;
    this.viewImage = viewImage;
    this.viewImageFavourite = viewImageFavourite;
    this.viewImagePhone = viewImagePhone;
    this.viewImagePlayPause = viewImagePlayPause;
    // The four include bindings are stored like the views, as references fixed for the binding's
    // lifetime.
    this.viewIncludeBottomSheet = viewIncludeBottomSheet;
    this.viewIncludeBottomSheetDownload = viewIncludeBottomSheetDownload;
    this.viewIncludeBottomSheetSong = viewIncludeBottomSheetSong;
    this.viewIncludeBottomSheetTimer = viewIncludeBottomSheetTimer;
    this.viewMediaSeekbar = viewMediaSeekbar;
    this.viewTextTitle = viewTextTitle;
    this.viewTextUpdateNow = viewTextUpdateNow;
  }
}
