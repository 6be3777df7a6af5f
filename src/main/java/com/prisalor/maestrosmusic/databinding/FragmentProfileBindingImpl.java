/*
 * Binds the profile layout. The four views listed by id fill slots 1 to 4 of a five-slot array
 * that mapBindings builds from the inflated tree, and the private constructor hands them to the
 * base class in its parameter order. The layout carries no variables, so setVariable stores
 * nothing. executeBindings just swaps the dirty flags to zero under the lock, and those flags are
 * all that hasPendingBindings looks at.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array element the constructor below casts to each view
        // type.
        sViewsWithIds.put(R.id.viewEditEmail, 1);
        sViewsWithIds.put(R.id.viewEditName, 2);
        sViewsWithIds.put(R.id.viewImageBack, 3);
        sViewsWithIds.put(R.id.viewLayLinContinue, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0 and the four ids above at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers from the static map; for example, slot 3 holds
        // R.id.viewImageBack and so becomes the AppCompatImageView argument. A wrong cast type
        // here throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Cleared before setRootTag because slot 0 is the root view, where setRootTag then records
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag here; invalidateAll sets it outright, and requestRebind
                // schedules the executeBindings pass that clears it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed under the same lock invalidateAll uses, so a flag set after this
            // block stays pending for hasPendingBindings and the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
