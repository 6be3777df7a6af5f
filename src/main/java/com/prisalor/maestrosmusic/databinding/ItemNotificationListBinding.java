/*
 * Exposes typed references to five views of the item_notification_list layout: a bottom Barrier, a
 * CardView around an image, the image itself, and message and time text views. The root is not
 * exposed here. The short inflate and bind overloads supply DataBindingUtil's default component
 * and forward to the deprecated overloads that take one. Those overloads call ViewDataBinding with
 * R.layout.item_notification_list and let the library pick the concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Fields are final and set once in the constructor; a subclass supplies every view, so this class
 * never searches the hierarchy itself.
 */
public abstract class ItemNotificationListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it lines up against the edge of the views it
   * references.
   */
  @NonNull
  public final Barrier viewBarrierBottom;

  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextMessage;

  @NonNull
  public final AppCompatTextView viewTextTime;

  /**
   * Parameters follow field declaration order, which a subclass must match when it casts its
   * bindings array.
   */
  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier viewBarrierBottom, CardView viewCardImage, AppCompatImageView viewImage,
      AppCompatTextView viewTextMessage, AppCompatTextView viewTextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBarrierBottom = viewBarrierBottom;
    this.viewCardImage = viewCardImage;
    this.viewImage = viewImage;
    this.viewTextMessage = viewTextMessage;
    this.viewTextTime = viewTextTime;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, component);
  }

  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_notification_list, the layout id passed to bind.
    return (ItemNotificationListBinding)bind(component, view, R.layout.item_notification_list);
  }
}
