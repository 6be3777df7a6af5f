/*
 * Holds typed references to the views of layout fragment_otp, plus a bindable RegisterViewModel
 * slot. Among those views are a PinView and text views for OTP status, timer status and resend
 * SMS. Static factories inflate the layout or bind an existing view. The variants without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the component overloads,
 * which pass the layout id to ViewDataBinding. Assigning the model and any rebinding are left to
 * the subclass through setRegisterViewModel.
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
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel;
import com.chaos.view.PinView;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  /**
   * Stays null until setRegisterViewModel runs; getRegisterViewModel returns it as is.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  @NonNull
  public final AppCompatButton viewButtonNext;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final PinView viewPin;

  @NonNull
  public final AppCompatTextView viewTextOTPStatus;

  @NonNull
  public final AppCompatTextView viewTextResendSMS;

  @NonNull
  public final AppCompatTextView viewTextTimerStatus;

  @NonNull
  public final AppCompatTextView viewTextTitleLabel;

  /**
   * Each view is stored in a final field, while _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonNext, AppCompatImageView viewImageBack, PinView viewPin,
      AppCompatTextView viewTextOTPStatus, AppCompatTextView viewTextResendSMS,
      AppCompatTextView viewTextTimerStatus, AppCompatTextView viewTextTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonNext = viewButtonNext;
    this.viewImageBack = viewImageBack;
    this.viewPin = viewPin;
    this.viewTextOTPStatus = viewTextOTPStatus;
    this.viewTextResendSMS = viewTextResendSMS;
    this.viewTextTimerStatus = viewTextTimerStatus;
    this.viewTextTitleLabel = viewTextTitleLabel;
  }

  /**
   * Subclasses assign mRegisterViewModel here; the annotation allows null.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  /**
   * Forwards with the default component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view comes back unattached.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_otp, the layout id passed with it.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
