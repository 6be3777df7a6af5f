/*
 * Declares the typed handles for the OK button, image, title and description views of the
 * fragment_restore_step_three layout, together with a RestoreViewModel slot. The static inflate
 * and bind factories all route into ViewDataBinding keyed by R.layout.fragment_restore_step_three.
 * A subclass passes the found views into the protected constructor and implements
 * setRestoreViewModel to store the model.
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

public abstract class FragmentRestoreStepThreeBinding extends ViewDataBinding {
  /**
   * These handles are final and assigned once in the constructor, so they stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final AppCompatButton viewButtonOk;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Remains null until setRestoreViewModel runs, so getRestoreViewModel can return null.
   */
  @Bindable
  protected RestoreViewModel mRestoreViewModel;

  /**
   * The four view arguments are assigned by position, so callers must keep the button, image,
   * description and title in this order.
   */
  protected FragmentRestoreStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton viewButtonOk, AppCompatImageView viewImage,
      AppCompatTextView viewTextDesc, AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonOk = viewButtonOk;
    this.viewImage = viewImage;
    this.viewTextDesc = viewTextDesc;
    this.viewTextTitle = viewTextTitle;
  }

  public abstract void setRestoreViewModel(@Nullable RestoreViewModel restoreViewModel);

  @Nullable
  public RestoreViewModel getRestoreViewModel() {
    return mRestoreViewModel;
  }

  @NonNull
  public static FragmentRestoreStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRestoreStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id selecting fragment_restore_step_three.
    return ViewDataBinding.<FragmentRestoreStepThreeBinding>inflateInternal(inflater, R.layout.fragment_restore_step_three, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreStepThreeBinding>inflateInternal(inflater, R.layout.fragment_restore_step_three, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_restore_step_three view instead of inflating a new one.
   */
  public static FragmentRestoreStepThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestoreStepThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view from this layout.
    return (FragmentRestoreStepThreeBinding)bind(component, view, R.layout.fragment_restore_step_three);
  }
}
