/*
 * Links the song-list item layout to the fields of its parent class. mapBindings scans the tree
 * once into a six-slot array. The root slot becomes viewParent, and the other slots become the
 * image, the add-song icon and the text views. The constructor then clears the scan tag, tags the
 * root with this binding and marks it dirty; executeBindings only clears mDirtyFlags because
 * nothing is bound from data.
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

public class ItemSongListBindingImpl extends ItemSongListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Values are array slots after slot 0, which holds the root; for example, viewImageAddSong
        // is read back from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCardImage, 1);
        sViewsWithIds.put(R.id.viewImage, 2);
        sViewsWithIds.put(R.id.viewTextSongName, 3);
        sViewsWithIds.put(R.id.viewTextArtist, 4);
        sViewsWithIds.put(R.id.viewImageAddSong, 5);
    }

    private long mDirtyFlags = -1L;
    public ItemSongListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSongListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // viewParent is bindings[0], the root; its scan tag is removed before setRootTag stores
        // this binding on the root view.
        this.viewParent.setTag(null);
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
        return variableSet;
    }

    /**
     * No observable fields are registered (the count passed up is 0), so a field change never
     * requests a rebind.
     */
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
