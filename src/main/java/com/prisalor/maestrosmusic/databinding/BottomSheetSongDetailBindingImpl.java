/*
 * Builds the concrete binding for bottom_sheet_song_detail: it maps each view id to a fixed slot,
 * passes the filled array to the parent constructor, and keeps a single dirty flag. There are no
 * variables or observed fields, so executeBindings only clears mDirtyFlags and never touches a
 * view. The public constructor runs mapBindings; the private one casts the slots into the parent's
 * parameter order, tags the root and calls invalidateAll, whose requestRebind schedules the first
 * executeBindings. hasPendingBindings reports true from construction until that first run.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class BottomSheetSongDetailBindingImpl extends BottomSheetSongDetailBinding {

    /**
     * Null because no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, values are slot indexes in the array mapBindings returns; slots 1 to
        // 16 are listed, and slot 0 is read by the constructor as the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewConstraintViewMoreOption, 1);
        sViewsWithIds.put(R.id.viewTextAlbumLabel, 2);
        sViewsWithIds.put(R.id.viewCardImage, 3);
        sViewsWithIds.put(R.id.viewImageAlbum, 4);
        sViewsWithIds.put(R.id.viewTextAlbumName, 5);
        sViewsWithIds.put(R.id.viewTextSongCount, 6);
        sViewsWithIds.put(R.id.viewBarrierBottom, 7);
        sViewsWithIds.put(R.id.viewTextArtistLabel, 8);
        sViewsWithIds.put(R.id.viewRecyclerArtist, 9);
        sViewsWithIds.put(R.id.viewTextOtherDetLabel, 10);
        sViewsWithIds.put(R.id.viewGuideLine50, 11);
        sViewsWithIds.put(R.id.viewTextSongDurLabel, 12);
        sViewsWithIds.put(R.id.viewTextSongDur, 13);
        sViewsWithIds.put(R.id.viewTextRelYearLabel, 14);
        sViewsWithIds.put(R.id.viewTextRelYear, 15);
        sViewsWithIds.put(R.id.viewLayProgressBar, 16);
    }
    /**
     * -1 has every bit set, so hasPendingBindings is true even before invalidateAll runs; the
     * constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1;
    public BottomSheetSongDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the array size: the sixteen mapped slots 1 to 16 plus slot 0. A view added to
        // sViewsWithIds with index 17 needs this count raised to 18, or its slot falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Written under the instance lock, the same one invalidateAll and hasPendingBindings use
        // for this field.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings there is nothing else to consult, so a zero flag alone means
        // no pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, then requestRebind schedules executeBindings, which clears it
            // again.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed object ever triggers a rebind; the parent
        // was told there are 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and the value is discarded, since no field holds
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    private BottomSheetSongDetailBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each cast takes the slot its id was mapped to and places it in the parent's parameter
        // order; for example viewBarrierBottom is first there but comes from bindings[7] because
        // R.id.viewBarrierBottom maps to 7. An index pointing at a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tag on the ConstraintLayout from slot 0, then setRootTag records this binding
        // on root.
        this.viewConstraintParent.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }
}
