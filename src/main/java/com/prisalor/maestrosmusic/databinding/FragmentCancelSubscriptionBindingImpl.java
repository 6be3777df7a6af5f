/*
 * Binds one inflated layout to a FeedbackViewModel through a single click path. The constructor
 * maps four views, keeps the root and the button, creates callback 1 and marks the binding dirty.
 * executeBindings attaches that callback to the button once the invalidate bit is set. A tap then
 * reads the current model and calls onClickCancelSubscription on it. Setting the model just raises
 * a dirty bit and requests a rebind.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.generated.callback.OnClickListener;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public class FragmentCancelSubscriptionBindingImpl extends FragmentCancelSubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewEditTextMessage, 2);
        // The message field (slot 2) and the billing-period label (slot 3) are found by id; the
        // root (0) and the button (1) are located through binding tags.
        sViewsWithIds.put(R.id.viewTextBillingPeriod, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentCancelSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Mapping is done, so the tags on the root and the button are cleared.
        this.mboundView0.setTag(null);
        this.viewButtonCancelSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is set here; it is what makes executeBindings attach
                // the listener.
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
        // Any id other than BR.feedbackViewModel returns false without touching the binding.
        if (BR.feedbackViewModel == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel) {
        this.mFeedbackViewModel = feedbackViewModel;
        synchronized(this) {
            // The model change is marked as bit 0x1, which executeBindings does not test. The
            // listener set earlier stays in place and finds the new model on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedbackViewModel);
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
            // Example: after construction the flags are 0x2, and setting a model makes them 0x3.
            // This pass copies 0x3, resets the flags to 0, and attaches the listener because 0x3 &
            // 0x2 is nonzero. A later model change leaves only 0x1, so the listener is not
            // touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewButtonCancelSub.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FeedbackViewModel feedbackViewModel = mFeedbackViewModel;
        // A tap before any model is set is ignored.
        if (feedbackViewModel == null) {
            return;
        }
        feedbackViewModel.onClickCancelSubscription();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
