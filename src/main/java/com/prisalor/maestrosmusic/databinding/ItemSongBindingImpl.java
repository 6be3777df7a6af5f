/*
 * Binds the song item layout to the seven view fields of its parent class. Construction runs one
 * mapBindings scan into an eight-slot array and casts the slots to their widget types. It then
 * keeps the root ConstraintLayout privately, tags the root with this binding and calls
 * invalidateAll. The layout has no variables or observed fields, so executeBindings only resets
 * mDirtyFlags, which is the value hasPendingBindings checks.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class ItemSongBindingImpl extends ItemSongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id's value is its slot in the scanned array; slot 0 is kept for the root, so the
        // seven ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCardImage, 1);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewImageSong, 2);
        sViewsWithIds.put(R.id.viewDummy, 3);
        sViewsWithIds.put(R.id.viewImageViewMore, 4);
        sViewsWithIds.put(R.id.viewImageFavourite, 5);
        sViewsWithIds.put(R.id.viewTextSongName, 6);
        sViewsWithIds.put(R.id.viewTextArtist, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order: bindings[3] is viewDummy, cast only to
        // View, and bindings[5] is viewImageFavourite, which comes before viewImageSong at slot 2.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (View) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; any nonzero value keeps hasPendingBindings true
                // until executeBindings clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
