/*
 * Exposes the profile layout's frame container and progress-bar overlay as final public fields.
 * The constructor sets them once and passes the binding component, root and field count on to
 * ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewFrameLayout;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout viewFrameLayout,
      RelativeLayout viewLayProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFrameLayout = viewFrameLayout;
    this.viewLayProgressBar = viewLayProgressBar;
  }
}
