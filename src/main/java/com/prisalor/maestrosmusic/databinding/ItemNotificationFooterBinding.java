/*
 * Gives typed access to the two views of the item_notification_footer layout, its ConstraintLayout
 * root and a text view, and the static ways to obtain one. Each inflate or bind overload without a
 * component fetches DataBindingUtil's default component and forwards to the deprecated overload
 * that takes one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_notification_footer, so the library builds the concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Abstract: the view fields are filled only by a subclass constructor, which passes them in after
 * the views have been located.
 */
public abstract class ItemNotificationFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextMessage;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; it goes to ViewDataBinding
   * unchanged.
   */
  protected ItemNotificationFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewParent, AppCompatTextView viewTextMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewParent = viewParent;
    this.viewTextMessage = viewTextMessage;
  }

  @NonNull
  public static ItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root or only
    // takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotificationFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationFooterBinding>inflateInternal(inflater, R.layout.item_notification_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationFooterBinding>inflateInternal(inflater, R.layout.item_notification_footer, null, false, component);
  }

  @Deprecated
  public static ItemNotificationFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must come from
    // item_notification_footer.
    return (ItemNotificationFooterBinding)bind(component, view, R.layout.item_notification_footer);
  }
}
