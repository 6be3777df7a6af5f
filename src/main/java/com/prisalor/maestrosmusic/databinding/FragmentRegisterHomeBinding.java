/*
 * Declares the typed view handles and the register view-model slot for the fragment_register_home
 * layout, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Every factory path ends in a ViewDataBinding call keyed by
 * R.layout.fragment_register_home. A subclass receives the looked-up views through the protected
 * constructor and assigns each one once to its final field. Callers hand over the view model
 * through the abstract setter, which the subclass implements to record the change and schedule a
 * rebind.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel;

public abstract class FragmentRegisterHomeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * viewFacebook, viewGooglePlus and viewMobileNumber are plain View handles that act as click
   * targets; the subclass attaches their listeners.
   */
  @NonNull
  public final View viewFacebook;

  @NonNull
  public final View viewGooglePlus;

  @NonNull
  public final AppCompatImageView viewImageLogo;

  @NonNull
  public final View viewMobileNumber;

  @NonNull
  public final AppCompatTextView viewTextContLabel;

  @NonNull
  public final AppCompatTextView viewTextWelcome;

  /**
   * Read by the subclass's click callbacks each time a view is tapped; it stays null until
   * setRegisterViewModel runs, so getRegisterViewModel can return null.
   */
  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, and the rest must arrive in the
   * listed order. Each is assigned to the field of the same name, so swapping two arguments of the
   * same type would mislabel views without a compile error.
   */
  protected FragmentRegisterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineBottom, Guideline guideLineLeft, Guideline guideLineTop,
      View viewFacebook, View viewGooglePlus, AppCompatImageView viewImageLogo,
      View viewMobileNumber, AppCompatTextView viewTextContLabel,
      AppCompatTextView viewTextWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineTop = guideLineTop;
    this.viewFacebook = viewFacebook;
    this.viewGooglePlus = viewGooglePlus;
    this.viewImageLogo = viewImageLogo;
    this.viewMobileNumber = viewMobileNumber;
    this.viewTextContLabel = viewTextContLabel;
    this.viewTextWelcome = viewTextWelcome;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static FragmentRegisterHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one; root and attachToRoot
    // keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterHomeBinding>inflateInternal(inflater, R.layout.fragment_register_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterHomeBinding>inflateInternal(inflater, R.layout.fragment_register_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_register_home instead of inflating a new
   * one.
   */
  public static FragmentRegisterHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the layout id tells ViewDataBinding which
    // binding to build for it.
    return (FragmentRegisterHomeBinding)bind(component, view, R.layout.fragment_register_home);
  }
}
