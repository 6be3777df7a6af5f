/*
 * Holds typed references to the views of the song overflow bottom-sheet layout and offers static
 * factories that inflate or bind that layout. Each factory that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload hands the layout id to ViewDataBinding, and the concrete subclass does the view lookup.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class ActivityBottomSheetSongOverFlowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final View viewBottomSheetShadow;

  /**
   * A binding object for the included layout, not a plain view, so the included layout's views and
   * bindings are reached through it.
   */
  @NonNull
  public final BottomSheetSongOverFlowBinding viewIncludeBottomSheet;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityBottomSheetSongOverFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout standardBottomSheet, View viewBottomSheetShadow,
      BottomSheetSongOverFlowBinding viewIncludeBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.standardBottomSheet = standardBottomSheet;
    this.viewBottomSheetShadow = viewBottomSheetShadow;
    this.viewIncludeBottomSheet = viewIncludeBottomSheet;
  }

  @NonNull
  public static ActivityBottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBottomSheetSongOverFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomSheetSongOverFlowBinding>inflateInternal(inflater, R.layout.activity_bottom_sheet_song_over_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBottomSheetSongOverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ActivityBottomSheetSongOverFlowBinding>inflateInternal(inflater, R.layout.activity_bottom_sheet_song_over_flow, null, false, component);
  }

  public static ActivityBottomSheetSongOverFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomSheetSongOverFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, which is cast here
    // to this type.
    return (ActivityBottomSheetSongOverFlowBinding)bind(component, view, R.layout.activity_bottom_sheet_song_over_flow);
  }
}
