/*
 * Binding base for a layout with no named child views; it holds no fields and only forwards
 * construction to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
