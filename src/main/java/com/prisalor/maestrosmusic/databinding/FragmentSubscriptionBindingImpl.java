/*
 * Wires the subscription layout's back image and payment button to a PaymentViewModel. The
 * constructor maps six view slots, hands them to the parent by name, creates two numbered click
 * listeners and marks the binding dirty. executeBindings attaches both listeners when flag 0x2 is
 * set, and only invalidateAll sets that flag. setPaymentViewModel stores the model, sets 0x1 and
 * requests a rebind. When a view is clicked, _internalCallbackOnClick reads the current model and
 * calls its back handler or its plan handler by number.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.generated.callback.OnClickListener;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentViewModel;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are id-only views; slots 1 and 2, the back image and the payment button,
        // are the clickable ones, and slot 0 is the root.
        sViewsWithIds.put(R.id.viewConstraintPlanDetail, 3);
        sViewsWithIds.put(R.id.viewTextGSTLabel, 4);
        sViewsWithIds.put(R.id.viewTextPlanAmount, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in all: the root at 0, the two clickable views at 1 and 2, and the three ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order: slot 2 is the
        // payment button and slot 1 is the back image.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, these two views are the only ones whose tags are cleared, because they
        // are the ones bound to listeners.
        this.viewImageBack.setTag(null);
        this.viewConstraintPaymentButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than paymentViewModel is ignored and returns false.
        if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel) {
        // The click handler reads this field on each click, so the newest model receives clicks
        // without reattaching listeners.
        this.mPaymentViewModel = paymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x2 and both listeners attach; a later
        // setPaymentViewModel gives 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewImageBack.setOnClickListener(mCallback1);
            this.viewConstraintPaymentButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel paymentViewModel = mPaymentViewModel;
        // With no model set, a click on either view does nothing.
        if (paymentViewModel == null) {
            return;
        }
        // 1 is mCallback1 on the back image; 2 is mCallback2 on the payment button.
        switch(sourceId) {
            case 1:
                paymentViewModel.onClickBackButton();
                break;
            case 2:
                paymentViewModel.onClickPlanType();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
