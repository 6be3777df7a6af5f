/*
 * Wires the last restore step's OK button to the restore view model through one click callback.
 * The constructor maps the tree into five slots and creates mCallback1 with source id 1.
 * invalidateAll then sets flag 0x2, so the first executeBindings attaches that listener to
 * viewButtonOk. setRestoreViewModel only stores the model and raises flag 0x1, which
 * executeBindings does not act on, so swapping the model needs no listener rebinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Binds fragment_restore_step_three. Its clicks call onClickDownloadCompleted of the
 * restoreViewModel, read at click time; without a model set they do nothing.
 */
public class FragmentRestoreStepThreeBindingImpl extends FragmentRestoreStepThreeBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 to 4 are listed; slot 1, viewButtonOk, is filled by mapBindings without an
        // entry here.
        sViewsWithIds.put(R.id.viewImage, 2);
        sViewsWithIds.put(R.id.viewTextTitle, 3);
        sViewsWithIds.put(R.id.viewTextDesc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRestoreStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the button at 1, and the ids above at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, which is why slot 4
        // (R.id.viewTextDesc) comes before slot 3 (R.id.viewTextTitle).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewButtonOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built just above this call, so the full bind it schedules has a listener
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind flag and 0x1 belongs to restoreViewModel. Overwriting drops
                // a pending 0x1, which loses nothing, since executeBindings tests only 0x2.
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
        // Returns false for any other id, so a caller learns the variable was not taken. A
        // matching id whose value is not a RestoreViewModel fails the cast with
        // ClassCastException.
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
            // Set under the same lock as executeBindings' read-and-clear, so this bit is not lost
            // between that read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.restoreViewModel hear of the change first; requestRebind then schedules
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tests 0x2 only. After the constructor the flags are 0x2, so the listener is attached. A
        // later setRestoreViewModel leaves 0x1, 0x1 & 0x2 is 0, and the listener already in place
        // stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewButtonOk.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel restoreViewModel = mRestoreViewModel;
        // With no model set the click is dropped. Checking the local copy means a concurrent
        // setRestoreViewModel(null) cannot null it between the check and the call.
        if (restoreViewModel == null) {
            return;
        }
        // sourceId is the 1 given to mCallback1; any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                restoreViewModel.onClickDownloadCompleted();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restoreViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
