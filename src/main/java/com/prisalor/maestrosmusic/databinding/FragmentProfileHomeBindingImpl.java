/*
 * Implements the profile-home binding: it maps the layout's views into a 28-slot array and wires
 * two containers to click callbacks that reach the profile view model. Two OnClickListener objects
 * from the callback package carry source ids 1 and 2 back to _internalCallbackOnClick.
 * executeBindings attaches them when bit 1 of mDirtyFlags is set, which invalidateAll does.
 * setProfileViewModel sets only bit 0, and that needs no view work, because each click reads
 * mProfileViewModel when it happens. mDirtyFlags is read and written under the instance lock.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class FragmentProfileHomeBindingImpl extends FragmentProfileHomeBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 27 come from this map; slots 1 and 2 are not listed, yet the constructor
        // reads them as the profile-detail and logout containers, so mapBindings fills them by
        // another route.
        sViewsWithIds.put(R.id.viewAppBarLayout, 3);
        sViewsWithIds.put(R.id.viewImageBack, 4);
        sViewsWithIds.put(R.id.viewImageProfile, 5);
        sViewsWithIds.put(R.id.viewTextUserName, 6);
        sViewsWithIds.put(R.id.viewTextExpiryDate, 7);
        sViewsWithIds.put(R.id.viewButtonUpgradePremium, 8);
        sViewsWithIds.put(R.id.viewTextUpgradePremium, 9);
        sViewsWithIds.put(R.id.viewCardPaymentDetail, 10);
        sViewsWithIds.put(R.id.viewConstraintPaymentHeader, 11);
        sViewsWithIds.put(R.id.viewTextCurPlanLabel, 12);
        sViewsWithIds.put(R.id.viewTextPlanName, 13);
        sViewsWithIds.put(R.id.viewImageArrow, 14);
        sViewsWithIds.put(R.id.viewConstraintPaymentContent, 15);
        sViewsWithIds.put(R.id.viewTextPlanExpLabel, 16);
        sViewsWithIds.put(R.id.viewTextPlanExp, 17);
        sViewsWithIds.put(R.id.viewTextAutoRenewalLabel, 18);
        sViewsWithIds.put(R.id.viewTextAutoRenewal, 19);
        sViewsWithIds.put(R.id.viewDivider, 20);
        sViewsWithIds.put(R.id.viewTextCancelSubscription, 21);
        sViewsWithIds.put(R.id.viewImage1, 22);
        sViewsWithIds.put(R.id.viewTextProfileLabel, 23);
        sViewsWithIds.put(R.id.viewTextProfileDes, 24);
        sViewsWithIds.put(R.id.viewImage2, 25);
        sViewsWithIds.put(R.id.viewTextLogoutLabel, 26);
        sViewsWithIds.put(R.id.viewTextLogoutDes, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Built in the constructor with source id 1 and attached to the profile-detail container; its
     * sibling above carries id 2 for the logout container.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentProfileHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the top slot, 27, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentProfileHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so the containers from slots
        // 2 and 1 become the logout and profile-detail fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two clickable containers are also cleared of their tags after being captured, just
        // like the root.
        this.viewConstraintLogout.setTag(null);
        this.viewConstraintProfileDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding and a source id that picks the case in
        // _internalCallbackOnClick; both are created before invalidateAll so that the first pass
        // has them to attach.
        mCallback22 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the bit executeBindings checks before it attaches the click listeners.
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
        // Only variable id 9 is accepted; any other id leaves variableSet false and nothing is
        // stored.
        boolean variableSet = true;
        // 9 is the id of the profileViewModel variable
        if (9 == variableId) {
            setProfileViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.
                    profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // ORing keeps any bits already pending; for example 0x2 before the first pass becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the bindable property with id 9 has changed.
        notifyPropertyChanged(9);
        // Schedules a pass so hasPendingBindings and executeBindings see the new bit.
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
            // Copying and clearing under one lock means a flag set while the pass runs starts a
            // new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 attaches the listeners; a pass with bit 0 alone does nothing, because the
        // listeners fetch the model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewConstraintLogout.setOnClickListener(mCallback23);
            this.viewConstraintProfileDetail.setOnClickListener(mCallback22);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reused in each case to hold whether a model was present.
        boolean callbackArg_0_ = false;

        // sourceId is the id given when the listener was made: 1 for profile detail, 2 for logout;
        // any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel profileViewModel = mProfileViewModel;
                // The model is read once into a local, so a concurrent setProfileViewModel cannot
                // turn it null between the check and the call; with no model the click is ignored.
                callbackArg_0_ = profileViewModel != null;

                if (callbackArg_0_) {
                    profileViewModel.onClickProfileDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel profileViewModel = mProfileViewModel;
                // Same single read and null check as case 1, so a logout click before any model is
                // set does nothing.
                callbackArg_0_ = profileViewModel != null;

                if (callbackArg_0_) {
                    profileViewModel.onClickLogout();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
