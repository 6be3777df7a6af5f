/*
 * Concrete create-playlist binding that maps eight inflated views into slots, creates two click
 * callbacks and routes each click to the current CreatePLViewModel. Setting the view model only
 * stores it and marks flag 0x1. The listeners are attached in executeBindings when the
 * full-invalidation flag 0x2 is set, and each click reads the view model at that moment. No
 * observable fields are tracked, so onFieldChange never reports a change.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class ActivityCreatePlaylistBindingImpl extends ActivityCreatePlaylistBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five views without a click handler are looked up by id, in slots 3 to 7. Slots
        // 0 to 2 hold the root, the back image and the create button, whose tags the constructor
        // clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarLayout, 3);
        sViewsWithIds.put(R.id.guideLineTop, 4);
        sViewsWithIds.put(R.id.viewTextLabel, 5);
        sViewsWithIds.put(R.id.viewEditPlaylistName, 6);
        sViewsWithIds.put(R.id.viewLayProgressBar, 7);
    }
    /**
     * Dispatches to _internalCallbackOnClick with source id 2, the create or update button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1, the back image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityCreatePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.viewButtonCreateOrUpdate.setTag(null);
        this.viewConstraintParent.setTag(null);
        this.viewImageBack.setTag(null);
        setRootTag(root);
        // The number passed becomes sourceId in _internalCallbackOnClick, so 1 and 2 must match
        // the switch cases there.
        mCallback21 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, and executeBindings uses it to attach the listeners.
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
        // Variable id 1 is the view model; any other id is rejected with false.
        if (1 == variableId) {
            setCreatePLViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatePLViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel CreatePLViewModel) {
        this.createPLViewModel = CreatePLViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable uses for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running at the same
            // time marks new work instead of having it erased after this pass reads them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the constructor's invalidateAll leaves 0x2, so the first pass sets both
        // listeners. A later setCreatePLViewModel sets only 0x1, and 0x1 & 0x2 is 0, so nothing is
        // reattached. The listeners need no reattaching because the callbacks read the view model
        // on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewButtonCreateOrUpdate.setOnClickListener(mCallback21);
            this.viewImageBack.setOnClickListener(mCallback20);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createPLViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // back button
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel createPLViewModel = this.createPLViewModel;
                boolean createPLViewModelJavaLangObjectNull = false;

                createPLViewModelJavaLangObjectNull = (createPLViewModel) != (null);
                if (createPLViewModelJavaLangObjectNull) {

                    createPLViewModel.exitPage();
                }
                break;
            }
            case 2: {
                // create or update button
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel createPLViewModel = this.createPLViewModel;
                boolean createPLViewModelJavaLangObjectNull = false;

                createPLViewModelJavaLangObjectNull = (createPLViewModel) != (null);
                if (createPLViewModelJavaLangObjectNull) {

                    // Same null rule: with no view model the tap is ignored.
                    createPLViewModel.createOrUpdatePlaylist();
                }
                break;
            }
        }
    }
}
