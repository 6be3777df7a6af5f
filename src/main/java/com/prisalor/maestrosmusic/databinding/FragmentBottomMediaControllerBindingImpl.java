/*
 * Maps six views of the media controller layout and keeps the root, the favourite image and the
 * play/pause image. It creates three click callbacks numbered 1 to 3. When the invalidate bit is
 * set, executeBindings attaches callback 1 to the favourite image, 2 to the play/pause image and 3
 * to the root layout. All three route through _internalCallbackOnClick, which switches on the
 * callback number to pick the model method. Setting the model only marks a dirty bit and needs no
 * re-wiring.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Binds fragment_bottom_media_controller. Its clicks call onClickFavourite, onClickPlayPause and
 * onClickParent of the mediaControllerFragmentViewModel, read at click time; without a model set
 * they do nothing.
 */
public class FragmentBottomMediaControllerBindingImpl extends FragmentBottomMediaControllerBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewImage, 3);
        sViewsWithIds.put(R.id.viewTextTitle, 4);
        // Slots 3, 4 and 5 (the image, the title and the seek bar) are found by id. Slots 1 and 2,
        // the two clickable images, and slot 0, the root, come from binding tags.
        sViewsWithIds.put(R.id.viewMediaSeekbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentBottomMediaControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, for indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomMediaControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base class's field order: image 3, favourite 1,
        // play/pause 2, seek bar 5, title 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.prisalor.maestrosmusic.redesign.util.MediaSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag-mapped views have their mapping tags cleared once the array is built.
        this.viewImageFavourite.setTag(null);
        this.viewImagePlayPause.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // These numbers are the sourceId values that the switch in _internalCallbackOnClick
        // dispatches on.
        mCallback2 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit so the first pass attaches all three listeners.
                mDirtyFlags = 0x2L;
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
        // Only the mediaControllerFragmentViewModel id is accepted; any other id returns false and
        // changes nothing.
        if (BR.mediaControllerFragmentViewModel == variableId) {
            setMediaControllerFragmentViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer.MCFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaControllerFragmentViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer.MCFragmentViewModel MediaControllerFragmentViewModel) {
        this.mMediaControllerFragmentViewModel = MediaControllerFragmentViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model change, but executeBindings reacts only to 0x2, so the
            // existing listeners use the new model without being re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaControllerFragmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so flags raised by another
            // thread land in either this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewImageFavourite.setOnClickListener(mCallback1);
            // Example: tapping the play/pause image fires mCallback2. Its id 2 selects case 2, and
            // onClickPlayPause runs on the current model.
            this.viewImagePlayPause.setOnClickListener(mCallback2);
            // The root layout itself gets callback 3, which the switch routes to onClickParent.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer.MCFragmentViewModel mediaControllerFragmentViewModel = mMediaControllerFragmentViewModel;
        if (mediaControllerFragmentViewModel == null) {
            return;
        }
        // A sourceId outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                mediaControllerFragmentViewModel.onClickFavourite();
                break;
            }
            case 2: {
                mediaControllerFragmentViewModel.onClickPlayPause();
                break;
            }
            case 3: {
                mediaControllerFragmentViewModel.onClickParent();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaControllerFragmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
