/*
 * Maps the song-list layout into its binding and tracks rebind state in a bit field. mapBindings
 * fills six slots: slot 0 is the root, which becomes viewParent, and slots 1 to 5 come from the id
 * table. Setting the song model marks bit 0x1 and schedules a rebind. executeBindings clears every
 * bit without writing to the views.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class ActivitySongListBindingImpl extends ActivitySongListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here does not follow the constructor's parameter order, so each cast must
        // keep matching its id's slot. For instance, viewFrameLayout is slot 4 yet the second view
        // argument.
        sViewsWithIds.put(R.id.viewAppBarLayout, 1);
        sViewsWithIds.put(R.id.viewToolBar, 2);
        sViewsWithIds.put(R.id.viewRecyclerSongs, 3);
        sViewsWithIds.put(R.id.viewFrameLayout, 4);
        sViewsWithIds.put(R.id.viewLayProgressBar, 5);
    }

    public ActivitySongListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // viewParent is the root, so clearing its tag here frees the root tag for setRootTag on
        // the next line.
        this.viewParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the catch-all bit 0x2 instead of ORing it in.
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
        // An id other than BR.songViewModel returns false and changes nothing.
        if (com.prisalor.maestrosmusic.BR.songViewModel == variableId) {
            setSongViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSongViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListViewModel SongViewModel) {
        this.mSongViewModel = SongViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prisalor.maestrosmusic.BR.songViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable to watch, so every change report is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock lets hasPendingBindings report false once
            // this has run.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): songViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
