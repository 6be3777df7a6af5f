/*
 * Ties the views of the profile-detail layout to the fields of its parent binding class, then
 * tracks with a bit-flag word whether a binding pass is pending. The public constructor has
 * mapBindings fill a 15-slot array from the root view, using the static ID-to-slot map. The
 * private constructor casts each slot into the parent constructor. invalidateAll and
 * hasPendingBindings work on the shared mDirtyFlags word under the instance lock. executeBindings
 * only clears that word and sets no view property, and setVariable sends variable id 9 to
 * setProfileViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view ID names the array slot that mapBindings writes that view into; slot 0 is kept
        // for the root layout, so the numbers start at 1, and the top slot, 14, is why 15 is
        // passed as the array size.
        sViewsWithIds.put(R.id.viewAppBarLayout, 1);
        sViewsWithIds.put(R.id.viewImageBack, 2);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextTitle, 3);
        sViewsWithIds.put(R.id.viewImageProfile, 4);
        sViewsWithIds.put(R.id.viewTextMobileNum, 5);
        sViewsWithIds.put(R.id.viewTextNameLabel, 6);
        sViewsWithIds.put(R.id.viewEditName, 7);
        sViewsWithIds.put(R.id.viewTextEmailLabel, 8);
        sViewsWithIds.put(R.id.viewEditEmail, 9);
        sViewsWithIds.put(R.id.viewTextDOBLabel, 10);
        sViewsWithIds.put(R.id.viewTextDOB, 11);
        sViewsWithIds.put(R.id.viewTextGenderLabel, 12);
        sViewsWithIds.put(R.id.viewSpinner, 13);
        sViewsWithIds.put(R.id.viewButtonSaveChanges, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root once and returns the views as an Object array indexed by
     * the slots above.
     */
    public FragmentProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameter order slot for slot, or a
        // view lands in the wrong field or the cast throws; 0 is the count of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is cleared of its tag once it has been taken from the array; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass as soon as the views are
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by bit 1 (0x2L), the
                // bit the flag mapping labels null and not tied to any variable; for example 0x1
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only when the id is not 9, so callers learn whether this
        // binding holds the variable.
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
        // Only the field is written: no dirty bit is set and no rebind is requested here.
        this.profileViewModel = ProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits under the lock makes hasPendingBindings report false after the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
