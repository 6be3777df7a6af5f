/*
 * Concrete binding for the song overflow bottom sheet that maps the inflated views into four slots
 * and forwards all rebinding to the included sheet layout. It keeps no variables of its own. The
 * dirty flags only record a full invalidation or a change reported by the included binding.
 * executeBindings clears them before running the nested binding's pending work.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class ActivityBottomSheetSongOverFlowBindingImpl extends ActivityBottomSheetSongOverFlowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the CoordinatorLayout root, 1 the FrameLayout, 2 the included binding
        // and 3 the shadow view. The include entry says slot 1 holds bottom_sheet_song_over_flow
        // and its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_song_over_flow"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_song_over_flow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBottomSheetShadow, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityBottomSheetSongOverFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBottomSheetSongOverFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included binding, so changes it reports arrive at
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.standardBottomSheet.setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(this.viewIncludeBottomSheet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation; the included binding is invalidated too
                // so both rebind together.
                mDirtyFlags = 0x2L;
        }
        viewIncludeBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewIncludeBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewIncludeBottomSheet((com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewIncludeBottomSheet(com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding ViewIncludeBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the included binding reports field 0, flag 0x1 is set, and true is
                    // returned to signal the change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the nested work runs, so a change reported during it sets them
        // again instead of being erased.
        executeBindingsOn(viewIncludeBottomSheet);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewIncludeBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewIncludeBottomSheet.setLifecycleOwner(lifecycleOwner);
    }
}
