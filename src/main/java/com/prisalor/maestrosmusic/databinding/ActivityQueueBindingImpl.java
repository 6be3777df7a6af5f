/*
 * Connects the queue screen's back image and its play-next and remove texts to the view model
 * through three click listeners. The constructor maps 12 views, hands the id'd ones to the base
 * class and calls invalidateAll. Its flag 0x2 makes the first executeBindings attach the
 * listeners. Setting the model raises only 0x1, which changes no view, since each click reads
 * mQueueViewModel when it happens. All dirty-flag reads and writes happen under the instance lock.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Binds activity_queue. Its clicks call onClickBackButton, onClickPlayNext and onClickRemove of
 * the queueViewModel, read at click time; without a model set they do nothing.
 */
public class ActivityQueueBindingImpl extends ActivityQueueBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3, the three clickable views, get no id entry and are filled by mapBindings
        // from their binding tags.
        sViewsWithIds.put(R.id.viewNowPlayingLabel, 4);
        sViewsWithIds.put(R.id.viewCardImage, 5);
        sViewsWithIds.put(R.id.viewImageSong, 6);
        sViewsWithIds.put(R.id.viewTextSongName, 7);
        sViewsWithIds.put(R.id.viewTextArtist, 8);
        sViewsWithIds.put(R.id.viewTextUpNxt, 9);
        sViewsWithIds.put(R.id.viewRecyclerSongs, 10);
        sViewsWithIds.put(R.id.viewLayLinBottomTab, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 to 11, the highest being viewLayLinBottomTab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 becomes
        // viewCardImage and slot 11 becomes viewLayLinBottomTab.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the three clickable views drop their tags; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each listener passes its number as sourceId: 1 back, 2 play next, 3
        // remove.
        mCallback2 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        // Comes after the listeners exist, so the scheduled rebind attaches real objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, the only bit executeBindings
                // reacts to.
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
        // Only BR.queueViewModel is accepted; other ids return false and change nothing.
        if (BR.queueViewModel == variableId) {
            setQueueViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQueueViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueViewModel QueueViewModel) {
        this.mQueueViewModel = QueueViewModel;
        synchronized(this) {
            // Raises 0x1, which keeps hasPendingBindings true until the next pass but triggers no
            // view update.
            mDirtyFlags |= 0x1L;
        }
        // Reports the model change to property-change callbacks, then schedules a rebind.
        notifyPropertyChanged(BR.queueViewModel);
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
            // Snapshot and reset happen together, so a flag raised during the pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves 0x2 and the listeners are set; a later setQueueViewModel
        // leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueViewModel queueViewModel = mQueueViewModel;
        // A click before any model is set, or after one set to null, is ignored.
        if (queueViewModel == null) {
            return;
        }
        // Ids other than 1 to 3 fall through every case without effect.
        switch(sourceId) {
            case 1: {
                queueViewModel.onClickBackButton();
                break;
            }
            case 2: {
                queueViewModel.onClickPlayNext();
                break;
            }
            case 3: {
                queueViewModel.onClickRemove();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): queueViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
