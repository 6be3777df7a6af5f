/*
 * Exposes the back image and step-count text of activity_restore plus a RestoreViewModel variable.
 * It offers two ways to get a binding: inflate creates the views from R.layout.activity_restore,
 * while bind wraps a view already inflated from it. Both use the default DataBindingComponent.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel;

/**
 * Binding for activity_restore: the header with the step count above the step fragments.
 */
public abstract class ActivityRestoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatTextView viewTextStepCount;

  /**
   * Written only through setRestoreViewModel in the subclass, which also raises the change event.
   * It is null until then.
   */
  @Bindable
  protected RestoreViewModel mRestoreViewModel;

  protected ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageBack,
      AppCompatTextView viewTextStepCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageBack = viewImageBack;
    this.viewTextStepCount = viewTextStepCount;
  }

  public abstract void setRestoreViewModel(@Nullable RestoreViewModel restoreViewModel);

  @Nullable
  public RestoreViewModel getRestoreViewModel() {
    return mRestoreViewModel;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the returned views are not added to root, which then only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRestoreBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from activity_restore. The layout id tells the
    // library which binding class to build.
    return (ActivityRestoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_restore);
  }
}
