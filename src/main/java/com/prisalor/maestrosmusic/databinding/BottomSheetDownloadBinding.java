/*
 * Holds the views of the download options sheet: three plain View fields named for delete, song
 * info and sleeper info, plus the root ConstraintLayout. It also holds the overflow image, the
 * title and description texts and the sleeper-info text. With no variables, callers only read
 * these final fields. inflate builds the views from R.layout.bottom_sheet_download, and bind
 * attaches to an existing view of that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for bottom_sheet_download, the options sheet of a downloaded song.
 */
public abstract class BottomSheetDownloadBinding extends ViewDataBinding {
  /**
   * The delete, song-info and sleeper-info fields are each typed as View, which is all the
   * constructor casts them to.
   */
  @NonNull
  public final View viewBGDelete;

  @NonNull
  public final View viewBGSleeperInfo;

  @NonNull
  public final View viewBGSongInfo;

  /**
   * The sheet's root view, taken from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatImageView viewImageSongOverFlow;

  @NonNull
  public final AppCompatTextView viewTextOverFlowDesc;

  @NonNull
  public final AppCompatTextView viewTextOverFlowTitle;

  @NonNull
  public final AppCompatTextView viewTextSleeperInfo;

  protected BottomSheetDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBGDelete,
      View viewBGSleeperInfo,
      View viewBGSongInfo,
      ConstraintLayout viewConstraintParent,
      AppCompatImageView viewImageSongOverFlow,
      AppCompatTextView viewTextOverFlowDesc,
      AppCompatTextView viewTextOverFlowTitle,
      AppCompatTextView viewTextSleeperInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBGDelete = viewBGDelete;
    this.viewBGSleeperInfo = viewBGSleeperInfo;
    this.viewBGSongInfo = viewBGSongInfo;
    this.viewConstraintParent = viewConstraintParent;
    this.viewImageSongOverFlow = viewImageSongOverFlow;
    this.viewTextOverFlowDesc = viewTextOverFlowDesc;
    this.viewTextOverFlowTitle = viewTextOverFlowTitle;
    this.viewTextSleeperInfo = viewTextSleeperInfo;
  }

  @NonNull
  public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the views come back detached, and root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<BottomSheetDownloadBinding>inflateInternal(inflater, R.layout.bottom_sheet_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetDownloadBinding bind(@NonNull View view) {
    // The layout id lets the library pick the matching binding class for the view.
    return (BottomSheetDownloadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_download);
  }
}
