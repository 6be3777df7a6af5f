/*
 * Declares the typed view handles and the restore view-model slot for the
 * fragment_restore_step_one layout, plus static factories that inflate that layout or bind an
 * existing view of it. Every factory path ends in a ViewDataBinding call keyed by
 * R.layout.fragment_restore_step_one. A subclass supplies the found views through the protected
 * constructor. The model is handed over through the abstract setRestoreViewModel and read back
 * through getRestoreViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel;

public abstract class FragmentRestoreStepOneBinding extends ViewDataBinding {
  /**
   * viewButtonYes and viewButtonNo are the two click targets; the subclass attaches their
   * listeners.
   */
  @NonNull
  public final AppCompatButton viewButtonNo;

  @NonNull
  public final AppCompatButton viewButtonYes;

  @NonNull
  public final AppCompatImageView viewImageMusicIcon;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextMessage1;

  @NonNull
  public final AppCompatTextView viewTextMessage2;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * The subclass's click callbacks read this on each tap; it stays null until setRestoreViewModel
   * is called.
   */
  @Bindable
  protected RestoreViewModel mRestoreViewModel;

  /**
   * Arguments after _localFieldCount are assigned by position to the fields of the same name, so
   * both buttons and the three message views must be passed in the listed order.
   */
  protected FragmentRestoreStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton viewButtonNo, AppCompatButton viewButtonYes,
      AppCompatImageView viewImageMusicIcon, AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextMessage1, AppCompatTextView viewTextMessage2,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonNo = viewButtonNo;
    this.viewButtonYes = viewButtonYes;
    this.viewImageMusicIcon = viewImageMusicIcon;
    this.viewTextDesc = viewTextDesc;
    this.viewTextMessage1 = viewTextMessage1;
    this.viewTextMessage2 = viewTextMessage2;
    this.viewTextTitle = viewTextTitle;
  }

  public abstract void setRestoreViewModel(@Nullable RestoreViewModel restoreViewModel);

  @Nullable
  public RestoreViewModel getRestoreViewModel() {
    return mRestoreViewModel;
  }

  @NonNull
  public static FragmentRestoreStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root and attachToRoot behave as they do for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestoreStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreStepOneBinding>inflateInternal(inflater, R.layout.fragment_restore_step_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreStepOneBinding>inflateInternal(inflater, R.layout.fragment_restore_step_one, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_restore_step_one rather than inflating a new one.
   */
  public static FragmentRestoreStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestoreStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, since the layout id decides which binding
    // ViewDataBinding builds.
    return (FragmentRestoreStepOneBinding)bind(component, view, R.layout.fragment_restore_step_one);
  }
}
