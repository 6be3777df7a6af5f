/*
 * Declares the views of the subscription layout that callers can reach by name, together with the
 * payment view model slot that a subclass fills and acts on. The constructor passes the binding
 * component, root and field count up to ViewDataBinding, then only stores the five views handed to
 * it.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewConstraintPaymentButton;

  @NonNull
  public final RecyclerView viewConstraintPlanDetail;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatTextView viewTextGSTLabel;

  @NonNull
  public final AppCompatTextView viewTextPlanAmount;

  /**
   * Set through setPaymentViewModel; it is protected so the subclass can read it when it handles
   * clicks.
   */
  @Bindable
  protected PaymentViewModel mPaymentViewModel;

  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewConstraintPaymentButton,
      RecyclerView viewConstraintPlanDetail,
      AppCompatImageView viewImageBack,
      AppCompatTextView viewTextGSTLabel,
      AppCompatTextView viewTextPlanAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConstraintPaymentButton = viewConstraintPaymentButton;
    this.viewConstraintPlanDetail = viewConstraintPlanDetail;
    this.viewImageBack = viewImageBack;
    this.viewTextGSTLabel = viewTextGSTLabel;
    this.viewTextPlanAmount = viewTextPlanAmount;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is allowed.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);
}
