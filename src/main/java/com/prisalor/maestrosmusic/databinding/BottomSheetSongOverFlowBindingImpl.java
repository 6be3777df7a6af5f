/*
 * Builds the concrete binding for bottom_sheet_song_over_flow: each view id is mapped to a slot,
 * the filled array is cast into the parent's constructor order, and one dirty flag tracks whether
 * a rebind is pending. With no variables and no observed fields, executeBindings only clears that
 * flag and never writes to a view. The public constructor calls mapBindings with thirty slots; the
 * private one passes the views up, tags the root, then calls invalidateAll, whose requestRebind
 * schedules the first executeBindings.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.maestrosmusicinc.maestrosmusic.R;

public class BottomSheetSongOverFlowBindingImpl extends BottomSheetSongOverFlowBinding {

    /**
     * Null because no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, values are slot indexes; slots 1 to 29 are listed once each, and slot
        // 0 is read by the constructor as the ConstraintLayout. The ids come from two R classes,
        // so each key must match the id the inflated layout really carries or its slot stays
        // unfilled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewImageSongOverFlow, 1);
        sViewsWithIds.put(R.id.viewTextOverFlowTitle, 2);
        sViewsWithIds.put(R.id.viewTextOverFlowDesc, 3);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewConstraintViewMoreOption, 4);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImageAddToQueue, 5);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewTextAddToQueue, 6);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGAddToQueue, 7);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImagePlayNext, 8);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewTextPlayNext, 9);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGPlayNext, 10);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewDivider, 11);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImageSleeper, 12);
        sViewsWithIds.put(R.id.viewTextSleeperInfo, 13);
        sViewsWithIds.put(R.id.viewBGSleeperInfo, 14);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImageSongInfo, 15);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewTextSongInfo, 16);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGSongInfo, 17);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImageViewAlbum, 18);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewTextViewAlbum, 19);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGAlbum, 20);
        sViewsWithIds.put(R.id.viewImageCreatePlaylist, 21);
        sViewsWithIds.put(R.id.viewTextCreatePlaylist, 22);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGAddOrRemovePlaylist, 23);
        sViewsWithIds.put(R.id.viewImageOverFlowDownload, 24);
        sViewsWithIds.put(R.id.viewTextDownload, 25);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGDownload, 26);
        sViewsWithIds.put(R.id.viewImageOverFlowFavourite, 27);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewTextFavourite, 28);
        sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBGFavourite, 29);
    }
    /**
     * -1 has every bit set, so hasPendingBindings returns true from construction; invalidateAll in
     * the constructor then sets it to 1.
     */
    private long mDirtyFlags = -1;
    public BottomSheetSongOverFlowBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 30 is the array size: twenty-nine mapped slots 1 to 29 plus slot 0. Mapping a new view
        // to index 30 requires raising this to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Written under the instance lock shared with invalidateAll and hasPendingBindings.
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
        // There are no included bindings to ask, so a zero flag alone means nothing is pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit; requestRebind then schedules executeBindings, which resets it
            // to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever marks this binding dirty; the parent was given
        // 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and drops the value, since no field stores it.
        boolean variableSet = true;
        return variableSet;
    }

    private BottomSheetSongOverFlowBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Each cast reads the slot its id was mapped to and places it in the parent's parameter
        // order; for example viewBGAddOrRemovePlaylist is first there but comes from bindings[23],
        // and viewImageSongOverFlow comes from bindings[1]. A slot holding a view of another type
        // throws ClassCastException here; one of the same type binds the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tag on the ConstraintLayout from slot 0, then setRootTag records this binding
        // on root.
        this.viewConstraintParent.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first requested rebind runs with every view
        // in place.
        invalidateAll();
    }
}
