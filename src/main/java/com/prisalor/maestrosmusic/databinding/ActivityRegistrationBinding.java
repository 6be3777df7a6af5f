/*
 * Exposes the frame container and progress-overlay views of the registration layout and holds a
 * RegisterViewModel variable. ActivityRegistrationBindingImpl maps the views and implements the
 * abstract setter.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewFrameLayout;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout viewFrameLayout,
      RelativeLayout viewLayProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFrameLayout = viewFrameLayout;
    this.viewLayProgressBar = viewLayProgressBar;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);
}
