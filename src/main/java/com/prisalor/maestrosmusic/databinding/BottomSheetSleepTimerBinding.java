/*
 * Exposes the sleep-timer sheet's DynamicSeekBarView, its set and turn-off text views and the root
 * ConstraintLayout, with no bound variables. inflate creates these views from
 * R.layout.bottom_sheet_sleep_timer with the default component. bind wraps a view already inflated
 * from that layout. In both cases the concrete subclass fills the fields once.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.util.dynamicseekbar.DynamicSeekBarView;

/**
 * Binding for bottom_sheet_sleep_timer: the timer seek bar with its set and turn-off actions.
 */
public abstract class BottomSheetSleepTimerBinding extends ViewDataBinding {
  /**
   * A custom view type from the app's own package. The binding only holds the reference, and any
   * use of it is left to callers.
   */
  @NonNull
  public final DynamicSeekBarView dynamicSeekbar;

  /**
   * Root of the layout, taken from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatTextView viewTextSet;

  @NonNull
  public final AppCompatTextView viewTextTurnOff;

  protected BottomSheetSleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicSeekBarView dynamicSeekbar,
      ConstraintLayout viewConstraintParent,
      AppCompatTextView viewTextSet,
      AppCompatTextView viewTextTurnOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicSeekbar = dynamicSeekbar;
    this.viewConstraintParent = viewConstraintParent;
    this.viewTextSet = viewTextSet;
    this.viewTextTurnOff = viewTextTurnOff;
  }

  @NonNull
  public static BottomSheetSleepTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null here only when attachToRoot is false.
    return ViewDataBinding.<BottomSheetSleepTimerBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetSleepTimerBinding bind(@NonNull View view) {
    return (BottomSheetSleepTimerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_sleep_timer);
  }
}
