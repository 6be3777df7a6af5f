/*
 * Concrete binding for the first restore step: it finds the layout's views once, attaches click
 * callbacks to the yes and no buttons, and forwards each tap to the current RestoreViewModel. An
 * eight-slot array from mapBindings supplies the views to the base constructor. Two
 * OnClickListener objects with source ids 1 and 2 route taps into _internalCallbackOnClick.
 * mDirtyFlags tracks pending work; invalidateAll and setRestoreViewModel set bits, and
 * executeBindings consumes them, wiring the listeners only for bit 0x2.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class FragmentRestoreStepOneBindingImpl extends FragmentRestoreStepOneBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 7. Slot 0 is the root, and slots 1 and 2 are the buttons, whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewImageMusicIcon, 3);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextTitle, 4);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextDesc, 5);
        sViewsWithIds.put(R.id.viewTextMessage1, 6);
        sViewsWithIds.put(R.id.viewTextMessage2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public FragmentRestoreStepOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRestoreStepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot order, slot 1 becomes viewButtonYes and slot 2 becomes viewButtonNo;
        // executeBindings relies on that pairing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewButtonNo.setTag(null);
        this.viewButtonYes.setTag(null);
        // Once the buttons are bound, their tags and the root's tag are cleared, and then the root
        // is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback49 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // Queues the first pass that attaches both button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of OR-ing them, so a pending 0x1 is discarded;
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x1 left by setRestoreViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled; other ids return false, and a mistyped value fails at the cast
        // with ClassCastException.
        if (14 == variableId) {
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
            // Bit 0x1 triggers no view change, since the callbacks read mRestoreViewModel on every
            // tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, this never requests a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // To trace a tap: viewButtonYes fires mCallback48 with id 1 and calls
        // onClickProceedDownload, and viewButtonNo fires mCallback49 with id 2 and calls
        // onClickSkipDownload.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local before the null check; with no model set, the tap
                // does nothing.
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel restoreViewModel = mRestoreViewModel;
                // restoreViewModel != null
                boolean restoreViewModelJavaLangObjectNull = false;



                restoreViewModelJavaLangObjectNull = (restoreViewModel) != (null);
                if (restoreViewModelJavaLangObjectNull) {




                    restoreViewModel.onClickProceedDownload();
                }
                break;
            }
            case 2: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel restoreViewModel = mRestoreViewModel;
                // restoreViewModel != null
                boolean restoreViewModelJavaLangObjectNull = false;



                restoreViewModelJavaLangObjectNull = (restoreViewModel) != (null);
                if (restoreViewModelJavaLangObjectNull) {




                    restoreViewModel.onClickSkipDownload();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock keeps a bit set mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full refresh, and the same listener objects are reused
        // on every pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewButtonNo.setOnClickListener(mCallback49);
            this.viewButtonYes.setOnClickListener(mCallback48);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restoreViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
