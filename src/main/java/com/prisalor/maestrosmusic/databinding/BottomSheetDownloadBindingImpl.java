/*
 * Maps the download sheet's view tree into its binding through an eight-slot array: slot 0 is the
 * root and slots 1 to 7 come from the id table. After filling the fields, the constructor clears
 * the root's tag, stores the binding on the root and invalidates. The only state is one dirty bit,
 * 0x1, which invalidateAll sets and executeBindings clears.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of bottom_sheet_download; there are no variables and no expressions.
 */
public class BottomSheetDownloadBindingImpl extends BottomSheetDownloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order below, not the constructor parameters. For example,
        // viewBGDelete is slot 4 but the first view argument.
        sViewsWithIds.put(R.id.viewImageSongOverFlow, 1);
        sViewsWithIds.put(R.id.viewTextOverFlowTitle, 2);
        sViewsWithIds.put(R.id.viewTextOverFlowDesc, 3);
        sViewsWithIds.put(R.id.viewBGDelete, 4);
        sViewsWithIds.put(R.id.viewBGSongInfo, 5);
        sViewsWithIds.put(R.id.viewBGSleeperInfo, 6);
        sViewsWithIds.put(R.id.viewTextSleeperInfo, 7);
    }
    // views

    public BottomSheetDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // viewConstraintParent is slot 0, the root view, so this frees its tag for setRootTag.
        this.viewConstraintParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for every id even though nothing is stored.
            return variableSet;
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
            // Taking and clearing the flags in one locked step makes hasPendingBindings false once
            // this completes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
