/*
 * Binds the media player screen's views to a MediaPlayerViewModel and sends taps on ten controls
 * to that model's handlers. The constructor turns the inflated view tree into a 31-slot array,
 * passes the named views to the superclass, wraps each control in a listener that carries a
 * numeric source id, and then calls invalidateAll. invalidateAll sets flag 0x10, so the first
 * executeBindings attaches the ten listeners and then runs the three included bottom-sheet
 * bindings. A click returns through _internalCallbackOnClick, which switches on the source id and
 * calls the matching model method only when a model is set. mDirtyFlags is read and written only
 * while holding this binding's own lock.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerViewModel;

/**
 * Implements the callback Listener interface so that each wrapped OnClickListener can hand its
 * click back here together with its own source id.
 */
public class ActivityMediaPlayerBindingImpl extends ActivityMediaPlayerBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings where the included layouts sit: three include slots, each placed inside a
     * FrameLayout parent slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count that mapBindings fills: slots 0 to 16 hold tagged views and
        // the includes, and slots 17 to 30 hold views known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The overflow sheet include fills slot 14 inside the view in slot 11; slot 11 becomes
        // standardBottomSheet and slot 14 becomes viewIncludeBottomSheet.
        sIncludes.setIncludes(11, 
            new String[] {"bottom_sheet_song_over_flow"},
            new int[] {14},
            new int[] {R.layout.bottom_sheet_song_over_flow});
        // The song detail sheet fills slot 15 inside slot 12, which becomes
        // viewFrameBottomSheetSong.
        sIncludes.setIncludes(12, 
            new String[] {"bottom_sheet_song_detail"},
            new int[] {15},
            new int[] {R.layout.bottom_sheet_song_detail});
        // The sleep timer sheet fills slot 16 inside slot 13, which becomes
        // viewFrameBottomSheetTimer.
        sIncludes.setIncludes(13, 
            new String[] {"bottom_sheet_sleep_timer"},
            new int[] {16},
            new int[] {R.layout.bottom_sheet_sleep_timer});
        // Each slot number here must match the bindings[] index read in the private constructor;
        // for example, viewMediaSeekbar goes to slot 25 and is cast to MediaSeekBar there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent, 17);
        sViewsWithIds.put(R.id.viewAppBarLayout, 18);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextTitle, 19);
        sViewsWithIds.put(R.id.viewImage, 20);
        sViewsWithIds.put(R.id.viewConstraintContent, 21);
        sViewsWithIds.put(R.id.viewTextHeader, 22);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextDesc, 23);
        sViewsWithIds.put(R.id.viewImageFavourite, 24);
        sViewsWithIds.put(R.id.viewMediaSeekbar, 25);
        sViewsWithIds.put(R.id.viewTextCurDur, 26);
        sViewsWithIds.put(R.id.viewTextTotDur, 27);
        sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, 28);
        sViewsWithIds.put(R.id.viewLayProgressBar, 29);
        sViewsWithIds.put(R.id.viewBottomSheetShadow, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Each listener wraps this binding with one source id, and the number in a field name differs
     * from that id: mCallback11 carries id 8 and is attached to viewImagePre.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * Walks root once with mapBindings to fill all 31 slots, then hands the array to the private
     * constructor.
     */
    public ActivityMediaPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMediaPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields this binding can observe, matching the ids 0 to 2
        // handled in onFieldChange; the casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) bindings[14]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding) bindings[15]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding) bindings[16]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.prisalor.maestrosmusic.redesign.util.MediaSeekBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            );
        // Slot 0 is always the root CoordinatorLayout of the layout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.standardBottomSheet.setTag(null);
        this.viewFrameBottomSheetSong.setTag(null);
        this.viewFrameBottomSheetTimer.setTag(null);
        this.viewImageAddPlaylist.setTag(null);
        this.viewImageBack.setTag(null);
        this.viewImageDownload.setTag(null);
        this.viewImageNext.setTag(null);
        this.viewImagePlayPause.setTag(null);
        this.viewImagePre.setTag(null);
        this.viewImageRepeat.setTag(null);
        this.viewImageShuffle.setTag(null);
        this.viewImageViewMore.setTag(null);
        // Registers each included sheet binding as contained in this one.
        setContainedBinding(this.viewIncludeBottomSheet);
        setContainedBinding(this.viewIncludeBottomSheetSong);
        setContainedBinding(this.viewIncludeBottomSheetTimer);
        this.viewTextQueue.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        // Must run after all ten listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier flags; 0x10 on its own is what
                // makes executeBindings attach the click listeners.
                mDirtyFlags = 0x10L;
        }
        // Each included sheet is invalidated as well, so a full refresh reaches all four bindings.
        this.viewIncludeBottomSheet.invalidateAll();
        this.viewIncludeBottomSheetSong.invalidateAll();
        this.viewIncludeBottomSheetTimer.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first pending flag it finds, checking this binding first and
            // then each included sheet in turn.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding uses for songViewModel, the same id later passed to
        // notifyPropertyChanged. For example, setVariable(16, vm) stores vm and returns true,
        // while setVariable(3, x) stores nothing and returns false.
        if (16 == variableId) {
            setSongViewModel((MediaPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSongViewModel(@Nullable MediaPlayerViewModel SongViewModel) {
        // Each click case reads mSongViewModel at click time, so a newly set model handles the
        // very next tap.
        this.mSongViewModel = SongViewModel;
        synchronized(this) {
            // Sets flag 0x8; executeBindings tests only 0x10, so the resulting pass clears this
            // flag and runs the included sheets.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to every included sheet, so all four bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheet.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheetSong.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheetTimer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the song detail sheet, 1 is the overflow sheet and 2 is the timer
        // sheet; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewIncludeBottomSheetSong((com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding) object, fieldId);
            case 1 :
                return onChangeViewIncludeBottomSheet((com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) object, fieldId);
            case 2 :
                return onChangeViewIncludeBottomSheetTimer((com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheetSong(com.prisalor.maestrosmusic.databinding.BottomSheetSongDetailBinding ViewIncludeBottomSheetSong, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports the change as handled; any other field id
        // leaves the flags alone and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheet(com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding ViewIncludeBottomSheet, int fieldId) {
        // The same rule applies here with flag 0x2 for the overflow sheet.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheetTimer(com.prisalor.maestrosmusic.databinding.BottomSheetSleepTimerBinding ViewIncludeBottomSheetTimer, int fieldId) {
        // The same rule applies here with flag 0x4 for the timer sheet.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // new flags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x10, so the listeners are attached at construction and after
        // each full invalidation, not when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.viewImageAddPlaylist.setOnClickListener(mCallback6);
            this.viewImageBack.setOnClickListener(mCallback4);
            this.viewImageDownload.setOnClickListener(mCallback7);
            this.viewImageNext.setOnClickListener(mCallback13);
            this.viewImagePlayPause.setOnClickListener(mCallback9);
            this.viewImagePre.setOnClickListener(mCallback11);
            this.viewImageRepeat.setOnClickListener(mCallback12);
            this.viewImageShuffle.setOnClickListener(mCallback10);
            this.viewImageViewMore.setOnClickListener(mCallback8);
            this.viewTextQueue.setOnClickListener(mCallback5);
        }
        // The included sheets run on every pass, whatever flags were set.
        executeBindingsOn(viewIncludeBottomSheet);
        executeBindingsOn(viewIncludeBottomSheetSong);
        executeBindingsOn(viewIncludeBottomSheetTimer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id a listener was given at construction. For example, a tap on
        // viewImageNext goes to mCallback13, which was built with id 10, so it lands in case 10
        // and calls onClickNext.
        switch(sourceId) {
            // Case 1 comes from viewImageBack through mCallback4.
            case 1: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                // When no view model has been set, the tap is ignored instead of throwing.
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickBackButton();
                }
                break;
            }
            // Case 10 comes from viewImageNext through mCallback13.
            case 10: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickNext();
                }
                break;
            }
            // Case 2 comes from viewTextQueue through mCallback5.
            case 2: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickQueue();
                }
                break;
            }
            // Case 7 comes from viewImageShuffle through mCallback10.
            case 7: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickShuffle();
                }
                break;
            }
            // Case 4 comes from viewImageDownload through mCallback7.
            case 4: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickDownload();
                }
                break;
            }
            // Case 5 comes from viewImageViewMore through mCallback8.
            case 5: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickViewMoreOption();
                }
                break;
            }
            // Case 6 comes from viewImagePlayPause through mCallback9.
            case 6: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickPlayPause();
                }
                break;
            }
            // Case 3 comes from viewImageAddPlaylist through mCallback6.
            case 3: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickAddToPlaylist();
                }
                break;
            }
            // Case 9 comes from viewImageRepeat through mCallback12.
            case 9: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickRepeat();
                }
                break;
            }
            // Case 8 comes from viewImagePre through mCallback11.
            case 8: {
                // localize variables for thread safety
                // songViewModel
                MediaPlayerViewModel songViewModel = mSongViewModel;
                // songViewModel != null
                boolean songViewModelJavaLangObjectNull = false;



                songViewModelJavaLangObjectNull = (songViewModel) != (null);
                if (songViewModelJavaLangObjectNull) {



                    songViewModel.onClickPrevious();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewIncludeBottomSheetSong
        flag 1 (0x2L): viewIncludeBottomSheet
        flag 2 (0x4L): viewIncludeBottomSheetTimer
        flag 3 (0x8L): songViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
