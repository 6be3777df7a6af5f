/*
 * Holds the three views of the sleep-timer menu sheet, without any variables: a background View,
 * its text and the root ConstraintLayout. inflate builds them from
 * R.layout.bottom_sheet_sleep_timer_menu using the default component. bind wraps a view already
 * inflated from that layout. The subclass assigns each field once in its constructor.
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

/**
 * Binding for bottom_sheet_sleep_timer_menu, the one-row menu that opens the sleep timer.
 */
public abstract class BottomSheetSleepTimerMenuBinding extends ViewDataBinding {
  /**
   * Typed as plain View; the constructor receives it from mapped slot 1.
   */
  @NonNull
  public final View viewBGSleeperInfo;

  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatTextView viewTextSleeperInfo;

  protected BottomSheetSleepTimerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewBGSleeperInfo,
      ConstraintLayout viewConstraintParent,
      AppCompatTextView viewTextSleeperInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBGSleeperInfo = viewBGSleeperInfo;
    this.viewConstraintParent = viewConstraintParent;
    this.viewTextSleeperInfo = viewTextSleeperInfo;
  }

  @NonNull
  public static BottomSheetSleepTimerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root, which then must not be null.
    return ViewDataBinding.<BottomSheetSleepTimerMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_sleep_timer_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetSleepTimerMenuBinding bind(@NonNull View view) {
    return (BottomSheetSleepTimerMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_sleep_timer_menu);
  }
}
