/*
 * Exposes typed, non-null handles to the six views of the custom_dialog layout: a bottom barrier,
 * a negative text button, a positive button, an image, a description text and a title text.
 * Callers get an instance from the static bind or inflate factories, which pass
 * R.layout.custom_dialog to ViewDataBinding's bind or inflateInternal and cast the result to this
 * type. A subclass supplies the resolved views through the protected constructor. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that take a component explicitly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Barrier viewBarrierBottom;

  @NonNull
  public final AppCompatTextView viewButtonNegative;

  @NonNull
  public final AppCompatButton viewButtonPositive;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Parameters follow the views' alphabetical name order, and a subclass must pass its casts in
   * that same order. The three AppCompatTextView arguments can be swapped without a compile error,
   * which would bind the wrong views. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier viewBarrierBottom, AppCompatTextView viewButtonNegative,
      AppCompatButton viewButtonPositive, AppCompatImageView viewImage,
      AppCompatTextView viewTextDesc, AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBarrierBottom = viewBarrierBottom;
    this.viewButtonNegative = viewButtonNegative;
    this.viewButtonPositive = viewButtonPositive;
    this.viewImage = viewImage;
    this.viewTextDesc = viewTextDesc;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one, using the default
   * component.
   */
  public static CustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding's bind. The cast succeeds only if that id resolves to
    // a binding of this type.
    return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return (CustomDialogBinding)inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
  }
}
