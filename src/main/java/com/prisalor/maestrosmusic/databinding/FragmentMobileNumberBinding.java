/*
 * Holds typed references to the views of layout fragment_mobile_number and a bindable
 * RegisterViewModel slot. It also supplies static factories that inflate that layout or attach to
 * a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the layout id
 * to ViewDataBinding. The constructor only stores the views it is given. Assigning
 * mRegisterViewModel and rebinding are left to the subclass through setRegisterViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel;

public abstract class FragmentMobileNumberBinding extends ViewDataBinding {
  /**
   * Returned as is by getRegisterViewModel; it stays null until a subclass's setRegisterViewModel
   * assigns it.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  @NonNull
  public final AppCompatButton viewButtonNext;

  @NonNull
  public final ConstraintLayout viewConstraintMobile;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatEditText viewEditMobileNumber;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatTextView viewText;

  @NonNull
  public final AppCompatTextView viewTextCountryCode;

  protected FragmentMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonNext, ConstraintLayout viewConstraintMobile, View viewDivider,
      AppCompatEditText viewEditMobileNumber, AppCompatImageView viewImageBack,
      AppCompatTextView viewText, AppCompatTextView viewTextCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonNext = viewButtonNext;
    this.viewConstraintMobile = viewConstraintMobile;
    this.viewDivider = viewDivider;
    this.viewEditMobileNumber = viewEditMobileNumber;
    this.viewImageBack = viewImageBack;
    this.viewText = viewText;
    this.viewTextCountryCode = viewTextCountryCode;
  }

  /**
   * Implementations store the model in mRegisterViewModel and schedule a rebind; the annotation
   * allows null, which leaves the slot empty.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  /**
   * Delegates with the default component; with a non-null root and attachToRoot false, root only
   * supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_mobile_number; bind(component, view, layoutId)
   * returns the ViewDataBinding type, hence the cast in the overload below.
   */
  @NonNull
  public static FragmentMobileNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_mobile_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMobileNumberBinding>inflateInternal(inflater, R.layout.fragment_mobile_number, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMobileNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMobileNumberBinding)bind(component, view, R.layout.fragment_mobile_number);
  }
}
