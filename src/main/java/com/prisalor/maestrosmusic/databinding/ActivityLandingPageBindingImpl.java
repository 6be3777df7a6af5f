/*
 * Binds the landing page layout, whose root is a coordinator layout, and keeps no data variables
 * of its own; its job is to wire up four included bottom sheet layouts and keep them in step with
 * this parent. The static tables tell mapBindings where each include and each view with an id sits
 * in a 22-slot array, and the private constructor hands those slots to the superclass. One dirty
 * bit field records which include reported a change. hasPendingBindings and invalidateAll fan out
 * to all four includes, and executeBindings clears the bits and then runs each include's pending
 * bindings, with lifecycle owner changes forwarded the same way.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class ActivityLandingPageBindingImpl extends ActivityLandingPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 22 matches the array length passed to mapBindings. Each setIncludes call
        // below says that the container in the first slot hosts the named include layout, and that
        // the include's own binding object goes in the given slot; for example, slot 1 holds a
        // frame and slot 5 holds its overflow sheet binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_song_over_flow"},
            new int[] {5},
            new int[] {R.layout.bottom_sheet_song_over_flow});
        sIncludes.setIncludes(2, 
            new String[] {"bottom_sheet_song_detail"},
            new int[] {6},
            new int[] {R.layout.bottom_sheet_song_detail});
        sIncludes.setIncludes(3, 
            new String[] {"bottom_sheet_sleep_timer"},
            new int[] {7},
            new int[] {R.layout.bottom_sheet_sleep_timer});
        sIncludes.setIncludes(4, 
            new String[] {"bottom_sheet_download"},
            new int[] {8},
            new int[] {R.layout.bottom_sheet_download});
        // Maps view ids to slots so mapBindings can place views that carry an id; slots 9 to 21
        // follow slots 0 to 8, which hold the root, the four frames and the four include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.nav_view, 11);
        sViewsWithIds.put(R.id.viewConstraintForceUpgrade, 12);
        sViewsWithIds.put(R.id.viewImagePhone, 13);
        sViewsWithIds.put(R.id.viewTextUpdateNow, 14);
        sViewsWithIds.put(R.id.viewConstraintBottomBar, 15);
        sViewsWithIds.put(R.id.viewImage, 16);
        sViewsWithIds.put(R.id.viewMediaSeekbar, 17);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextTitle, 18);
        sViewsWithIds.put(R.id.viewImageFavourite, 19);
        sViewsWithIds.put(R.id.viewImagePlayPause, 20);
        sViewsWithIds.put(R.id.viewBottomSheetShadow, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag bits: 0x1 song detail, 0x2 overflow, 0x4 download, 0x8 sleep timer, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated view tree once to fill the 22-slot array, then delegates to the private
     * constructor, which reads the slots by index.
     */
    public ActivityLandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields; values 0 to 3 come back as localFieldId
        // in onFieldChange, one per included binding. Each cast must match the type of view the
        // layout puts in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) bindings[5]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetDownloadBinding) bindings[8]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding) bindings[6]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding) bindings[7]
            , (com.prisalor.maestrosmusic.redesign.util.MediaSeekBar) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the layout root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the root and the four frames are cleared because they held the markers
        // mapBindings read to find these views.
        this.mboundView0.setTag(null);
        this.standardBottomSheet.setTag(null);
        this.viewFrameBottomSheetDownload.setTag(null);
        this.viewFrameBottomSheetSong.setTag(null);
        this.viewFrameBottomSheetTimer.setTag(null);
        // Each include is registered as contained by this binding, so its rebind requests are
        // passed up to this parent.
        setContainedBinding(this.viewIncludeBottomSheet);
        setContainedBinding(this.viewIncludeBottomSheetDownload);
        setContainedBinding(this.viewIncludeBottomSheetSong);
        setContainedBinding(this.viewIncludeBottomSheetTimer);
        // Stores this binding on the root view so a later DataBindingUtil lookup on that view
        // returns this object.
        setRootTag(root);
        // Comes last because it calls into the include fields that the super call above has just
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-include bits, and the all-ones value
                // the field starts with, are replaced by the single invalidate-all bit.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so the rebind that follows refreshes every sheet
        // and not just this parent.
        viewIncludeBottomSheet.invalidateAll();
        viewIncludeBottomSheetSong.invalidateAll();
        viewIncludeBottomSheetTimer.invalidateAll();
        viewIncludeBottomSheetDownload.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock, then the includes are asked one by one
            // outside it, and the first one with work ends the scan. The method returns false only
            // when this binding and all four includes are idle.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewIncludeBottomSheet.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeBottomSheetSong.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeBottomSheetTimer.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeBottomSheetDownload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every include, so any LiveData they observe follows this
        // binding's lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheet.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheetSong.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheetTimer.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheetDownload.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 line up with flag bits 0x1, 0x2, 0x4 and 0x8 for song detail, overflow,
        // download and sleep timer. Any other id returns false, which reports that nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewIncludeBottomSheetSong((com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding) object, fieldId);
            case 1 :
                return onChangeViewIncludeBottomSheet((com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) object, fieldId);
            case 2 :
                return onChangeViewIncludeBottomSheetDownload((com.prisalor.maestrosmusic.databinding.BottomSheetDownloadBinding) object, fieldId);
            case 3 :
                return onChangeViewIncludeBottomSheetTimer((com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the included binding changed
    private boolean onChangeViewIncludeBottomSheetSong(com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding ViewIncludeBottomSheetSong, int fieldId) {
        // Other field ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheet(com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding ViewIncludeBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With the flags at 0x1, this makes them 0x3, so song detail and overflow are
                    // both pending.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheetDownload(com.prisalor.maestrosmusic.databinding.BottomSheetDownloadBinding ViewIncludeBottomSheetDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheetTimer(com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding ViewIncludeBottomSheetTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With the flags at 0x1, this makes them 0x9, so song detail and sleep timer
                    // are both pending.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change reported while they execute sets a
            // fresh bit that hasPendingBindings can see. No bit selects work here, because every
            // pass forwards to all four includes.
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings in this fixed order: overflow, song detail,
        // sleep timer, then download.
        executeBindingsOn(viewIncludeBottomSheet);
        executeBindingsOn(viewIncludeBottomSheetSong);
        executeBindingsOn(viewIncludeBottomSheetTimer);
        executeBindingsOn(viewIncludeBottomSheetDownload);
    }
}
