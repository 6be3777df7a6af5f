/*
 * Declares the payment-type screen's binding: thirty-five final view references taken from the
 * layout, plus a PaymentViewModel slot that a subclass fills through setPaymentViewModel.
 * Instances come from the static inflate and bind methods, which pass the fragment_payment_type
 * layout id to ViewDataBinding. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated ones. The concrete subclass supplies every
 * view from its bindings array and sends clicks to the stored view model.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPaymentTypeBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, each from whatever the subclass
   * passes in for that parameter.
   */
  @NonNull
  public final Guideline guideLine70V;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final Barrier viewBarrierBottom;

  @NonNull
  public final CardView viewCardApplyCoupon;

  @NonNull
  public final CardView viewCardPlanDet;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewConstraintOthers;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewConstraintPaymentHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewConstraintPricePlanDetails;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewConstraintSubscription;

  /**
   * viewDivider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatEditText viewEditCouponCode;

  @NonNull
  public final AppCompatImageView viewImage1;

  @NonNull
  public final AppCompatImageView viewImage2;

  @NonNull
  public final AppCompatImageView viewImageArrow;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatTextView viewTextApply;

  @NonNull
  public final AppCompatTextView viewTextBillDate;

  @NonNull
  public final AppCompatTextView viewTextCouponApplied;

  @NonNull
  public final AppCompatTextView viewTextCouponAppliedLabel;

  @NonNull
  public final AppCompatTextView viewTextCouponStatus;

  @NonNull
  public final AppCompatTextView viewTextGST;

  @NonNull
  public final AppCompatTextView viewTextGSTLabel;

  @NonNull
  public final AppCompatTextView viewTextLabel;

  @NonNull
  public final AppCompatTextView viewTextLogoutDes;

  @NonNull
  public final AppCompatTextView viewTextLogoutLabel;

  @NonNull
  public final AppCompatTextView viewTextOtherDes;

  @NonNull
  public final AppCompatTextView viewTextOtherLabel;

  @NonNull
  public final AppCompatTextView viewTextPlanAmount;

  @NonNull
  public final AppCompatTextView viewTextPlanAmountWithGST;

  @NonNull
  public final AppCompatTextView viewTextPrice;

  @NonNull
  public final AppCompatTextView viewTextPriceLabel;

  @NonNull
  public final AppCompatTextView viewTextRemove;

  @NonNull
  public final AppCompatTextView viewTextSelPlanLabel;

  @NonNull
  public final AppCompatTextView viewTextTotalPrice;

  @NonNull
  public final AppCompatTextView viewTextTotalPriceLabel;

  @Bindable
  protected PaymentViewModel mPaymentViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. The subclass shown passes 0
   * and reports no field changes.
   */
  protected FragmentPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine70V, AppBarLayout viewAppBarLayout, Barrier viewBarrierBottom,
      CardView viewCardApplyCoupon, CardView viewCardPlanDet,
      androidx.constraintlayout.widget.ConstraintLayout viewConstraintOthers,
      androidx.constraintlayout.widget.ConstraintLayout viewConstraintPaymentHeader,
      androidx.constraintlayout.widget.ConstraintLayout viewConstraintPricePlanDetails,
      androidx.constraintlayout.widget.ConstraintLayout viewConstraintSubscription, View viewDivider,
      AppCompatEditText viewEditCouponCode, AppCompatImageView viewImage1, AppCompatImageView viewImage2,
      AppCompatImageView viewImageArrow, AppCompatImageView viewImageBack, AppCompatTextView viewTextApply,
      AppCompatTextView viewTextBillDate, AppCompatTextView viewTextCouponApplied,
      AppCompatTextView viewTextCouponAppliedLabel, AppCompatTextView viewTextCouponStatus,
      AppCompatTextView viewTextGST, AppCompatTextView viewTextGSTLabel, AppCompatTextView viewTextLabel,
      AppCompatTextView viewTextLogoutDes, AppCompatTextView viewTextLogoutLabel,
      AppCompatTextView viewTextOtherDes, AppCompatTextView viewTextOtherLabel,
      AppCompatTextView viewTextPlanAmount, AppCompatTextView viewTextPlanAmountWithGST,
      AppCompatTextView viewTextPrice, AppCompatTextView viewTextPriceLabel,
      AppCompatTextView viewTextRemove, AppCompatTextView viewTextSelPlanLabel,
      AppCompatTextView viewTextTotalPrice, AppCompatTextView viewTextTotalPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine70V = guideLine70V;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewBarrierBottom = viewBarrierBottom;
    this.viewCardApplyCoupon = viewCardApplyCoupon;
    this.viewCardPlanDet = viewCardPlanDet;
    this.viewConstraintOthers = viewConstraintOthers;
    this.viewConstraintPaymentHeader = viewConstraintPaymentHeader;
    this.viewConstraintPricePlanDetails = viewConstraintPricePlanDetails;
    this.viewConstraintSubscription = viewConstraintSubscription;
    this.viewDivider = viewDivider;
    this.viewEditCouponCode = viewEditCouponCode;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
    this.viewImageArrow = viewImageArrow;
    this.viewImageBack = viewImageBack;
    this.viewTextApply = viewTextApply;
    this.viewTextBillDate = viewTextBillDate;
    this.viewTextCouponApplied = viewTextCouponApplied;
    this.viewTextCouponAppliedLabel = viewTextCouponAppliedLabel;
    this.viewTextCouponStatus = viewTextCouponStatus;
    this.viewTextGST = viewTextGST;
    this.viewTextGSTLabel = viewTextGSTLabel;
    this.viewTextLabel = viewTextLabel;
    this.viewTextLogoutDes = viewTextLogoutDes;
    this.viewTextLogoutLabel = viewTextLogoutLabel;
    this.viewTextOtherDes = viewTextOtherDes;
    this.viewTextOtherLabel = viewTextOtherLabel;
    this.viewTextPlanAmount = viewTextPlanAmount;
    this.viewTextPlanAmountWithGST = viewTextPlanAmountWithGST;
    this.viewTextPrice = viewTextPrice;
    this.viewTextPriceLabel = viewTextPriceLabel;
    this.viewTextRemove = viewTextRemove;
    this.viewTextSelPlanLabel = viewTextSelPlanLabel;
    this.viewTextTotalPrice = viewTextTotalPrice;
    this.viewTextTotalPriceLabel = viewTextTotalPriceLabel;
  }

  /**
   * The subclass stores the model, sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  @Nullable
  public PaymentViewModel getPaymentViewModel() {
    return mPaymentViewModel;
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters, and may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_payment_type and returns the binding typed as this class. The result is
    // correct only while that layout id maps to a subclass of FragmentPaymentTypeBinding.
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root gets no parent layout parameters and
    // the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, null, false, component);
  }

  public static FragmentPaymentTypeBinding bind(@NonNull View view) {
    // Builds a binding over a view already inflated from fragment_payment_type instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so a view from a layout bound to a different
    // class fails here.
    return (FragmentPaymentTypeBinding)bind(component, view, R.layout.fragment_payment_type);
  }
}
