/*
 * Builds today_program from a root LinearLayout and three FrameLayout wrappers, each holding one
 * included today_program_item_cell binding. It forwards invalidation, pending checks and the
 * lifecycle owner to those children. A five-bit dirty mask drives executeBindings: the bit from
 * invalidateAll attaches the three click listeners, and every pass then runs the included
 * bindings. Each listener carries a source id from 1 to 3, and _internalCallbackOnClick switches
 * on it.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Binds today_program. Its clicks call onClickAOD, onClickSOD and onClickTrendingSong of the
 * forYouViewModel, read at click time; without a model set they do nothing.
 */
public class TodayProgramBindingImpl extends TodayProgramBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 to 3 are the FrameLayouts, and 4 to 6 are the
        // included cells. This 7 must match the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The wrapper in slot 1 includes today_program_item_cell, and its binding lands in slot 4.
        // Slots 2 and 3 pair with 5 and 6 the same way below.
        sIncludes.setIncludes(1, 
            new String[] {"today_program_item_cell"},
            new int[] {4},
            new int[] {R.layout.today_program_item_cell});
        sIncludes.setIncludes(2, 
            new String[] {"today_program_item_cell"},
            new int[] {5},
            new int[] {R.layout.today_program_item_cell});
        sIncludes.setIncludes(3, 
            new String[] {"today_program_item_cell"},
            new int[] {6},
            new int[] {R.layout.today_program_item_cell});
        // No plain views are looked up by id. Every slot comes from the root, the wrappers or the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public TodayProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TodayProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one per included cell, and onFieldChange maps local ids 0, 1
        // and 2 to them. Slots 4, 5 and 6 become the AOD, SOD and trending fields, in that order.
        super(bindingComponent, root, 3
            , (com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) bindings[4]
            , (com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) bindings[5]
            , (com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links each cell to this binding as its container, so the cell's rebind requests are
        // handled through this one.
        setContainedBinding(this.viewIncludeAOD);
        setContainedBinding(this.viewIncludeSOD);
        setContainedBinding(this.viewIncludeTrendingSongs);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        // Called after the listeners exist, because the rebind it requests is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with bit 0x10 alone. For example, a pending mask of 0x9
                // becomes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so each cell also rebinds fully on the next pass.
        viewIncludeAOD.invalidateAll();
        viewIncludeSOD.invalidateAll();
        viewIncludeTrendingSongs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A cell with its own pending flags makes this binding pending even when its own mask is
        // zero.
        if (viewIncludeAOD.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeSOD.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeTrendingSongs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.forYouViewModel is accepted, and any other id returns false with nothing
        // changed. A non-null object of another type fails the cast.
        if (BR.forYouViewModel == variableId) {
            setForYouViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForYouViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel ForYouViewModel) {
        // The field is written before the flag and the notification, so observers of
        // BR.forYouViewModel read the new model.
        this.mForYouViewModel = ForYouViewModel;
        synchronized(this) {
            // executeBindings has no step for bit 0x8. The listeners read mForYouViewModel when
            // clicked, so a new model takes effect without reattaching them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.forYouViewModel);
        // Schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to each cell, so all three includes share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewIncludeAOD.setLifecycleOwner(lifecycleOwner);
        viewIncludeSOD.setLifecycleOwner(lifecycleOwner);
        viewIncludeTrendingSongs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the constructor order: 0 is AOD, 1 is SOD and 2 is trending. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewIncludeAOD((com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) object, fieldId);
            case 1 :
                return onChangeViewIncludeSOD((com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) object, fieldId);
            case 2 :
                return onChangeViewIncludeTrendingSongs((com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewIncludeAOD(com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding ViewIncludeAOD, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true. A change to a
        // single property returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIncludeSOD(com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding ViewIncludeSOD, int fieldId) {
        // Same rule as above, with bit 0x2 for the SOD cell.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewIncludeTrendingSongs(com.prisalor.maestrosmusic.databinding.TodayProgramItemCellBinding ViewIncludeTrendingSongs, int fieldId) {
        // Same rule again, with bit 0x4 for the trending cell.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set after this point wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 comes only from invalidateAll or the all-ones start value, so the listeners are
        // attached after construction and after each full invalidation. For example, a mask of 0x8
        // from a new model skips this block.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The cells run on every pass whatever bits were set, so their own pending flags are
        // flushed in the same pass.
        executeBindingsOn(viewIncludeAOD);
        executeBindingsOn(viewIncludeSOD);
        executeBindingsOn(viewIncludeTrendingSongs);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
        // The single local read means the null check and the call below use the same object, even
        // if setForYouViewModel runs meanwhile.
        if (forYouViewModel == null) {
            return;
        }
        // sourceId is the id given to each listener in the constructor. 1 is the wrapper of the
        // AOD cell, 2 the SOD wrapper and 3 the trending wrapper, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                forYouViewModel.onClickAOD();
                break;
            }
            case 2: {
                forYouViewModel.onClickSOD();
                break;
            }
            case 3: {
                forYouViewModel.onClickTrendingSong();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewIncludeAOD
        flag 1 (0x2L): viewIncludeSOD
        flag 2 (0x4L): viewIncludeTrendingSongs
        flag 3 (0x8L): forYouViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
