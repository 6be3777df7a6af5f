/*
 * Base type for a binding that exposes one AppCompatTextView, viewText. The subclass supplies that
 * view, and the component, root and local field count go straight to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpinnerGenderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView viewText;

  protected ItemSpinnerGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView viewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewText = viewText;
  }
}
