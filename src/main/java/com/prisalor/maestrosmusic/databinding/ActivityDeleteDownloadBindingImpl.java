/*
 * Maps the views of activity_delete_download into the fields of its abstract parent and keeps the
 * data binding dirty-flag cycle, which has nothing to write because the layout declares no
 * variables. The public constructor walks the view tree once with mapBindings into a 10-slot
 * array. The private constructor casts each slot into the parent's fields and keeps slot 0, the
 * root ConstraintLayout, for itself. mDirtyFlags is guarded by this binding's monitor:
 * invalidateAll() sets it and executeBindings() clears it.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of activity_delete_download; there are no variables and no expressions.
 */
public class ActivityDeleteDownloadBindingImpl extends ActivityDeleteDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the casts below must use the same
        // slots; for example, viewRecyclerSongs lands in slot 6 and is cast to RecyclerView as the
        // parent's sixth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarLayout, 1);
        sViewsWithIds.put(R.id.viewImageBack, 2);
        sViewsWithIds.put(R.id.viewTextTitle, 3);
        sViewsWithIds.put(R.id.viewConstraintSelectAll, 4);
        sViewsWithIds.put(R.id.viewImageCheckBox, 5);
        sViewsWithIds.put(R.id.viewRecyclerSongs, 6);
        sViewsWithIds.put(R.id.viewTextDeleteBG, 7);
        sViewsWithIds.put(R.id.viewTextDelete, 8);
        sViewsWithIds.put(R.id.viewLayProgressBar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeleteDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at slot 0 plus the nine ids at slots 1 to 9, so adding an
        // id means changing both the map and this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the root's layout tag is cleared, and setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction by marking the binding dirty and scheduling the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below, so this one bit stands for everything
                // being dirty.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the same lock that invalidateAll() uses, so an
        // invalidate that arrives after this point stays set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
