/*
 * Builds the payment-type binding from an inflated layout and routes three clicks to the
 * PaymentViewModel. The constructor maps 36 slots, passes 35 of them to the superclass and keeps
 * slot 0 as the root. It then creates three click callbacks numbered 1 to 3 and marks the binding
 * fully dirty. The first executeBindings run attaches those callbacks, and each click returns
 * through _internalCallbackOnClick, which reads the view model at that moment. mDirtyFlags, locked
 * on this, is the state shared between the setters and the rebinds.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class FragmentPaymentTypeBindingImpl extends FragmentPaymentTypeBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are not listed: they hold the three click targets, which the constructor
        // looks up by slot rather than by id. Slot 0 is the root, and the ids fill 4 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarLayout, 4);
        sViewsWithIds.put(R.id.viewCardApplyCoupon, 5);
        sViewsWithIds.put(R.id.viewEditCouponCode, 6);
        sViewsWithIds.put(R.id.viewBarrierBottom, 7);
        sViewsWithIds.put(R.id.viewTextApply, 8);
        sViewsWithIds.put(R.id.viewTextRemove, 9);
        sViewsWithIds.put(R.id.viewTextCouponStatus, 10);
        sViewsWithIds.put(R.id.viewCardPlanDet, 11);
        sViewsWithIds.put(R.id.viewConstraintPaymentHeader, 12);
        sViewsWithIds.put(R.id.viewTextSelPlanLabel, 13);
        sViewsWithIds.put(R.id.viewTextPlanAmount, 14);
        sViewsWithIds.put(R.id.viewImageArrow, 15);
        sViewsWithIds.put(R.id.viewConstraintPricePlanDetails, 16);
        sViewsWithIds.put(R.id.guideLine70V, 17);
        sViewsWithIds.put(R.id.viewTextPriceLabel, 18);
        sViewsWithIds.put(R.id.viewTextPrice, 19);
        sViewsWithIds.put(R.id.viewTextGSTLabel, 20);
        sViewsWithIds.put(R.id.viewTextGST, 21);
        sViewsWithIds.put(R.id.viewTextCouponAppliedLabel, 22);
        sViewsWithIds.put(R.id.viewTextCouponApplied, 23);
        sViewsWithIds.put(R.id.viewTextTotalPriceLabel, 24);
        sViewsWithIds.put(R.id.viewTextTotalPrice, 25);
        sViewsWithIds.put(R.id.viewDivider, 26);
        sViewsWithIds.put(R.id.viewTextBillDate, 27);
        sViewsWithIds.put(R.id.viewTextPlanAmountWithGST, 28);
        sViewsWithIds.put(R.id.viewTextLabel, 29);
        sViewsWithIds.put(R.id.viewImage2, 30);
        sViewsWithIds.put(R.id.viewTextLogoutLabel, 31);
        sViewsWithIds.put(R.id.viewTextLogoutDes, 32);
        sViewsWithIds.put(R.id.viewImage1, 33);
        sViewsWithIds.put(R.id.viewTextOtherLabel, 34);
        sViewsWithIds.put(R.id.viewTextOtherDes, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public FragmentPaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the highest slot, 35, plus one; a view given a new slot needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the superclass constructor's parameter order; for example,
        // guideLine70V comes from slot 17 and viewImageBack from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags on the root and the three click targets are cleared once the array holds them;
        // setRootTag then records this binding on root.
        this.viewConstraintOthers.setTag(null);
        this.viewConstraintSubscription.setTag(null);
        this.viewImageBack.setTag(null);
        setRootTag(root);
        // Each callback carries a fixed source id for _internalCallbackOnClick: 1 for
        // viewImageBack, 2 for viewConstraintSubscription, 3 for viewConstraintOthers, matching
        // the listeners set in executeBindings.
        mCallback59 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        // Runs last, so the first rebind sees every field above already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with bit 1. A pending bit 0 is dropped with no effect, because
                // executeBindings does nothing extra for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted, the same id setPaymentViewModel passes to notifyPropertyChanged;
        // other ids return false.
        if (8 == variableId) {
            setPaymentViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        // Setting the bit under the lock keeps it from landing between the read and the reset in
        // executeBindings. Example: flags 0 become 0x1, and the next rebind sees 0x1 & 0x2 == 0
        // and leaves the listeners alone. That is enough because the callbacks read
        // mPaymentViewModel at click time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit set after this point starts
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewConstraintOthers.setOnClickListener(mCallback61);
            this.viewConstraintSubscription.setOnClickListener(mCallback60);
            this.viewImageBack.setOnClickListener(mCallback59);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;
                // The check and the call both use the local copy, so setting the view model to
                // null mid-click cannot cause a NullPointerException. With no view model set, the
                // click is ignored.
                boolean paymentViewModelJavaLangObjectNull = false;
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {
                    paymentViewModel.onClickBackButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;
                boolean paymentViewModelJavaLangObjectNull = false;
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {
                    paymentViewModel.onClickSubscriptionPayment();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel paymentViewModel = mPaymentViewModel;
                boolean paymentViewModelJavaLangObjectNull = false;
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {
                    paymentViewModel.onClickOthersPayment();
                }
                break;
            }
        }
    }
    // bit 0: view model changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
