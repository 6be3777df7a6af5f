/*
 * Maps the activity_restore view tree into the restore binding and keeps a dirty-flag word that
 * records whether a rebind is due. Construction runs mapBindings with three slots, fills
 * viewImageBack and viewTextStepCount from slots 1 and 2, tags the root and invalidates.
 * setVariable routes BR.restoreViewModel to setRestoreViewModel. That setter stores the model,
 * sets bit 0x1, notifies listeners and requests a rebind. executeBindings only resets the flags.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of activity_restore and its restoreViewModel; there are no expressions.
 */
public class ActivityRestoreBindingImpl extends ActivityRestoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewImageBack lands in slot 1 and viewTextStepCount in slot 2. The casts in the private
        // constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewImageBack, 1);
        sViewsWithIds.put(R.id.viewTextStepCount, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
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
        // Any other id leaves the model untouched and returns false, so the caller knows the
        // variable is not handled here.
        if (BR.restoreViewModel == variableId) {
            setRestoreViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestoreViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel RestoreViewModel) {
        this.mRestoreViewModel = RestoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered through addOnPropertyChangedCallback hear of the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.restoreViewModel);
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
            // Copying and clearing inside one lock means a flag set by a later setter call is not
            // lost, because that setter requests a new rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restoreViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
