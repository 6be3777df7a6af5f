/*
 * Binds the download-list screen's views to typed fields, and no data is pushed into them. A
 * static table gives each view ID a slot. The public constructor has mapBindings fill a 14-slot
 * array from the inflated tree, and the private constructor hands those slots to the superclass.
 * Rebinding rests on one dirty bit: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it, which is all hasPendingBindings observes.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of fragment_download_list; there are no variables and no expressions.
 */
public class FragmentDownloadListBindingImpl extends FragmentDownloadListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 holds the root, so IDs
        // start at 1, and the highest slot, 13, fits the size of 14 passed in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewAppBarLayout, 1);
        sViewsWithIds.put(R.id.viewConstraintCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.viewLayPlayPause, 3);
        sViewsWithIds.put(R.id.viewImagePlayPause, 4);
        sViewsWithIds.put(R.id.viewTextPlayPause, 5);
        sViewsWithIds.put(R.id.viewImageDelete, 6);
        sViewsWithIds.put(R.id.viewToolBar, 7);
        sViewsWithIds.put(R.id.viewImageBack, 8);
        sViewsWithIds.put(R.id.viewTextToolbarTitle, 9);
        sViewsWithIds.put(R.id.viewNestedScrollView, 10);
        sViewsWithIds.put(R.id.viewRecyclerSongs, 11);
        sViewsWithIds.put(R.id.viewConstraintEmptyState, 12);
        sViewsWithIds.put(R.id.viewLayProgressBar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDownloadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must cover slots 0 to 13: the root plus every slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on that view, so
        // a later lookup from the view finds the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones starting value with bit 0 alone.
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
        // No observable fields are registered, so a change elsewhere never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting share one lock. A concurrent invalidateAll is therefore either
            // consumed here or left pending for the next pass. With no expressions, clearing the
            // bits is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
