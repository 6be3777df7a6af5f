/*
 * Wires the program page's previous, play/pause and next buttons to the view model through three
 * click listeners. The constructor maps 15 views, gives the id'd ones to the base class, and calls
 * invalidateAll. Its flag 0x2 makes the first executeBindings attach the listeners. Setting the
 * model raises only flag 0x1, which executeBindings ignores. Listeners need no reattaching,
 * because each click reads mProgramViewModel afresh. Dirty flags are read and written under the
 * instance lock so that setters and the rebind don't race.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Binds activity_program_page. Its clicks call onClickPrevious, onClickPlayPause and onClickNext
 * of the programViewModel, read at click time; without a model set they do nothing.
 */
public class ActivityProgramPageBindingImpl extends ActivityProgramPageBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only id'd views get entries; slots 1 to 3 (the previous image, play/pause and next
        // image) have none and are filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.viewImageBack, 4);
        sViewsWithIds.put(R.id.viewImageSort, 5);
        sViewsWithIds.put(R.id.viewImageOverFlow, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.viewConstraintPlayer, 9);
        sViewsWithIds.put(R.id.viewImage, 10);
        sViewsWithIds.put(R.id.viewMediaSeekbar, 11);
        sViewsWithIds.put(R.id.viewTextCurDur, 12);
        sViewsWithIds.put(R.id.viewTextTotDur, 13);
        sViewsWithIds.put(R.id.viewLayProgressBar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityProgramPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, so every index cast below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityProgramPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, slot 2
        // becomes viewImagePlayPause and slot 4 becomes viewImageBack.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.prisalor.maestrosmusic.redesign.util.MediaSeekBar) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // viewImagePlayPause was already stored by the base constructor, so its tag is cleared
        // here like the other clickable views.
        this.viewImagePlayPause.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own number as the sourceId that _internalCallbackOnClick
        // switches on: 1 previous, 2 play/pause, 3 next.
        mCallback2 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        // Runs after the listener fields are assigned, so no rebind can find them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone suffices because executeBindings
                // checks no other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setProgramViewModel, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (BR.programViewModel == variableId) {
            setProgramViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramViewModel ProgramViewModel) {
        // A null model is accepted; clicks then return early in _internalCallbackOnClick.
        this.mProgramViewModel = ProgramViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks the model changed, then schedules a rebind.
        notifyPropertyChanged(BR.programViewModel);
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
            // Copying and clearing together under the lock means a setter running meanwhile raises
            // a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll. After setProgramViewModel alone, dirtyFlags is 0x1 and 0x1 &
        // 0x2 is 0, so no listener is reset.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.viewImagePlayPause.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramViewModel programViewModel = mProgramViewModel;
        // With no model the click is dropped; the single read ensures the null check and the call
        // below use the same model.
        if (programViewModel == null) {
            return;
        }
        // A sourceId outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                programViewModel.onClickPrevious();
                break;
            }
            case 2: {
                programViewModel.onClickPlayPause();
                break;
            }
            case 3: {
                programViewModel.onClickNext();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
