/*
 * Exposes the views of the bottom_sheet_song_over_flow layout as public final fields and offers
 * static factories that inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.bind or inflateInternal with R.layout.bottom_sheet_song_over_flow and
 * casts the result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to a deprecated overload that does the call.
 * The thirty fields are assigned once, in the constructor, which the subclass
 * BottomSheetSongOverFlowBindingImpl calls with views read from its id-to-slot array.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class BottomSheetSongOverFlowBinding extends ViewDataBinding {
  /**
   * The fields typed as plain View, these eight and viewDivider, offer only View methods; code
   * that needs a subtype has to cast.
   */
  @NonNull
  public final View viewBGAddOrRemovePlaylist;

  @NonNull
  public final View viewBGAddToQueue;

  @NonNull
  public final View viewBGAlbum;

  @NonNull
  public final View viewBGDownload;

  @NonNull
  public final View viewBGFavourite;

  @NonNull
  public final View viewBGPlayNext;

  @NonNull
  public final View viewBGSleeperInfo;

  @NonNull
  public final View viewBGSongInfo;

  /**
   * Receives slot 0 of the subclass's binding array, the slot with no entry in sViewsWithIds; the
   * subclass clears its tag after construction.
   */
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final NestedScrollView viewConstraintViewMoreOption;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageView viewImageAddToQueue;

  @NonNull
  public final AppCompatImageView viewImageCreatePlaylist;

  @NonNull
  public final AppCompatImageView viewImageOverFlowDownload;

  @NonNull
  public final AppCompatImageView viewImageOverFlowFavourite;

  @NonNull
  public final AppCompatImageView viewImagePlayNext;

  @NonNull
  public final AppCompatImageView viewImageSleeper;

  @NonNull
  public final AppCompatImageView viewImageSongInfo;

  /**
   * Filled from slot 1, the first id the subclass maps.
   */
  @NonNull
  public final AppCompatImageView viewImageSongOverFlow;

  @NonNull
  public final AppCompatImageView viewImageViewAlbum;

  @NonNull
  public final AppCompatTextView viewTextAddToQueue;

  @NonNull
  public final AppCompatTextView viewTextCreatePlaylist;

  @NonNull
  public final AppCompatTextView viewTextDownload;

  @NonNull
  public final AppCompatTextView viewTextFavourite;

  @NonNull
  public final AppCompatTextView viewTextOverFlowDesc;

  @NonNull
  public final AppCompatTextView viewTextOverFlowTitle;

  @NonNull
  public final AppCompatTextView viewTextPlayNext;

  @NonNull
  public final AppCompatTextView viewTextSleeperInfo;

  @NonNull
  public final AppCompatTextView viewTextSongInfo;

  @NonNull
  public final AppCompatTextView viewTextViewAlbum;

  /**
   * The thirty views come in the alphabetical order of the field names, not layout order; a
   * subclass must keep exactly this position for each. Many neighbours share a type, for example
   * nine View parameters and ten AppCompatTextView ones, so a swap compiles and silently binds the
   * wrong view. The subclass passes 0 for _localFieldCount, matching an onFieldChange that
   * observes nothing.
   */
  protected BottomSheetSongOverFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewBGAddOrRemovePlaylist, View viewBGAddToQueue,
      View viewBGAlbum, View viewBGDownload, View viewBGFavourite, View viewBGPlayNext,
      View viewBGSleeperInfo, View viewBGSongInfo, ConstraintLayout viewConstraintParent,
      NestedScrollView viewConstraintViewMoreOption, View viewDivider,
      AppCompatImageView viewImageAddToQueue, AppCompatImageView viewImageCreatePlaylist,
      AppCompatImageView viewImageOverFlowDownload, AppCompatImageView viewImageOverFlowFavourite,
      AppCompatImageView viewImagePlayNext, AppCompatImageView viewImageSleeper,
      AppCompatImageView viewImageSongInfo, AppCompatImageView viewImageSongOverFlow,
      AppCompatImageView viewImageViewAlbum, AppCompatTextView viewTextAddToQueue,
      AppCompatTextView viewTextCreatePlaylist, AppCompatTextView viewTextDownload,
      AppCompatTextView viewTextFavourite, AppCompatTextView viewTextOverFlowDesc,
      AppCompatTextView viewTextOverFlowTitle, AppCompatTextView viewTextPlayNext,
      AppCompatTextView viewTextSleeperInfo, AppCompatTextView viewTextSongInfo,
      AppCompatTextView viewTextViewAlbum) {
    // The parent constructor has to run first, as Java requires, and it stores the component and
    // root that the inherited methods use.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBGAddOrRemovePlaylist = viewBGAddOrRemovePlaylist;
    this.viewBGAddToQueue = viewBGAddToQueue;
    this.viewBGAlbum = viewBGAlbum;
    this.viewBGDownload = viewBGDownload;
    this.viewBGFavourite = viewBGFavourite;
    this.viewBGPlayNext = viewBGPlayNext;
    this.viewBGSleeperInfo = viewBGSleeperInfo;
    this.viewBGSongInfo = viewBGSongInfo;
    this.viewConstraintParent = viewConstraintParent;
    this.viewConstraintViewMoreOption = viewConstraintViewMoreOption;
    this.viewDivider = viewDivider;
    this.viewImageAddToQueue = viewImageAddToQueue;
    this.viewImageCreatePlaylist = viewImageCreatePlaylist;
    this.viewImageOverFlowDownload = viewImageOverFlowDownload;
    this.viewImageOverFlowFavourite = viewImageOverFlowFavourite;
    this.viewImagePlayNext = viewImagePlayNext;
    this.viewImageSleeper = viewImageSleeper;
    this.viewImageSongInfo = viewImageSongInfo;
    this.viewImageSongOverFlow = viewImageSongOverFlow;
    this.viewImageViewAlbum = viewImageViewAlbum;
    this.viewTextAddToQueue = viewTextAddToQueue;
    this.viewTextCreatePlaylist = viewTextCreatePlaylist;
    this.viewTextDownload = viewTextDownload;
    this.viewTextFavourite = viewTextFavourite;
    this.viewTextOverFlowDesc = viewTextOverFlowDesc;
    this.viewTextOverFlowTitle = viewTextOverFlowTitle;
    this.viewTextPlayNext = viewTextPlayNext;
    this.viewTextSleeperInfo = viewTextSleeperInfo;
    this.viewTextSongInfo = viewTextSongInfo;
    this.viewTextViewAlbum = viewTextViewAlbum;
  }

  /**
   * Wraps an existing view tree of this layout; nothing is inflated, the binding only finds and
   * holds views already there.
   */
  public static BottomSheetSongOverFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the caller adds the root
   * itself; with true, the root is added to parent while inflating.
   */
  @NonNull
  public static BottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSongOverFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id identifies the layout the view came from; the cast expects the binding built
    // for it to be of this type.
    return (BottomSheetSongOverFlowBinding)bind(component, view, R.layout.bottom_sheet_song_over_flow);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component, possibly null, is handed to the binding that inflateInternal creates.
    return (BottomSheetSongOverFlowBinding)inflateInternal(inflater, R.layout.bottom_sheet_song_over_flow, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes are not turned into layout parameters
   * and the view is not attached.
   */
  @NonNull
  public static BottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToParent false are fixed, so this overload never attaches the inflated
    // root.
    return (BottomSheetSongOverFlowBinding)inflateInternal(inflater, R.layout.bottom_sheet_song_over_flow, null, false, component);
  }
}
