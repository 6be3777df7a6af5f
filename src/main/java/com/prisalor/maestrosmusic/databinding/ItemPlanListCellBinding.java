/*
 * Holds typed references to six views of the item_plan_list_cell layout, root included as
 * viewConstraintParent: a status image plus text views for the plan name, its amount, a second
 * amount and a discount. Instances come only from the static factories or from a subclass. The
 * plain inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind keyed on
 * R.layout.item_plan_list_cell. The views are handed over once through the protected constructor;
 * nothing here sets text or images.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Abstract: a subclass locates the views and passes them to the constructor.
 */
public abstract class ItemPlanListCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatImageView viewImageStatus;

  @NonNull
  public final AppCompatTextView viewTextDiscount;

  @NonNull
  public final AppCompatTextView viewTextPlanAmt;

  @NonNull
  public final AppCompatTextView viewTextPlanName;

  @NonNull
  public final AppCompatTextView viewTextPlanStrikeAmt;

  /**
   * Parameters come in field declaration order, and a subclass must cast its slots to match it.
   */
  protected ItemPlanListCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewConstraintParent, AppCompatImageView viewImageStatus,
      AppCompatTextView viewTextDiscount, AppCompatTextView viewTextPlanAmt,
      AppCompatTextView viewTextPlanName, AppCompatTextView viewTextPlanStrikeAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConstraintParent = viewConstraintParent;
    this.viewImageStatus = viewImageStatus;
    this.viewTextDiscount = viewTextDiscount;
    this.viewTextPlanAmt = viewTextPlanAmt;
    this.viewTextPlanName = viewTextPlanName;
    this.viewTextPlanStrikeAmt = viewTextPlanStrikeAmt;
  }

  @NonNull
  public static ItemPlanListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlanListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlanListCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlanListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root, if given, only for layout
    // parameters.
    return ViewDataBinding.<ItemPlanListCellBinding>inflateInternal(inflater, R.layout.item_plan_list_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPlanListCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanListCellBinding>inflateInternal(inflater, R.layout.item_plan_list_cell, null, false, component);
  }

  @Deprecated
  public static ItemPlanListCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_plan_list_cell, the layout id given to bind.
    return (ItemPlanListCellBinding)bind(component, view, R.layout.item_plan_list_cell);
  }
}
