/*
 * Connects the restore-song item layout to its view fields. The public constructor scans the
 * inflated tree once with mapBindings into a five-slot array, passes four slots to the parent
 * class and keeps the root ConstraintLayout privately in rootLayout, since the parent exposes no
 * field for it. invalidateAll sets mDirtyFlags and schedules a rebind, and executeBindings only
 * clears the flags, because the layout binds no variables.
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

public class ItemRestoreSongBindingImpl extends ItemRestoreSongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers index the array that mapBindings fills, with slot 0 for the root:
        // viewTextSongName goes to bindings[3] and viewTextArtist to bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCardImage, 1);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewImageSong, 2);
        sViewsWithIds.put(R.id.viewTextSongName, 3);
        sViewsWithIds.put(R.id.viewTextArtist, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ItemRestoreSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRestoreSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why bindings[4]
        // (artist) comes before bindings[3] (song name).
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout tag used during the scan, then tags the root with this binding, before
        // marking all fields dirty.
        this.rootLayout.setTag(null);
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
