/*
 * Base binding with no view fields and no variables. It only forwards the component, root view and
 * local field count to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionFeatureBinding extends ViewDataBinding {
  protected SubscriptionFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
