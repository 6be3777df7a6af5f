/*
 * Concrete binding for activity_exclsuive_video_category: it casts four mapped view slots into the
 * parent's fields and tracks one variable, the category view model, with a two-bit dirty mask. The
 * model can be set directly or through setVariable with its BR id. Either way the setter stores
 * it, sets bit 0x1, notifies property observers and requests a rebind. executeBindings() only
 * takes and clears the mask under the binding's lock, because the layout has no expressions that
 * read the model.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of activity_exclsuive_video_category and its exclusiveVideoCategoryViewModel;
 * there are no expressions.
 */
public class ActivityExclsuiveVideoCategoryBindingImpl extends ActivityExclsuiveVideoCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; these ids take slots 1 to 3. The private constructor passes them in
        // the parent's parameter order, so the progress layout in slot 3 is the first view
        // argument.
        sViewsWithIds.put(R.id.viewToolBar, 1);
        sViewsWithIds.put(R.id.viewRecyclerExclVideoCategory, 2);
        sViewsWithIds.put(R.id.viewLayProgressBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityExclsuiveVideoCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExclsuiveVideoCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything-dirty bit in the flag mapping; 0x1 belongs to the view
                // model, so a full invalidate leaves that bit clear.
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
        // Any other id leaves the binding unchanged and returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.exclusiveVideoCategoryViewModel == variableId) {
            setExclusiveVideoCategoryViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExclusiveVideoCategoryViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryViewModel ExclusiveVideoCategoryViewModel) {
        this.mExclusiveVideoCategoryViewModel = ExclusiveVideoCategoryViewModel;
        synchronized(this) {
            // OR keeps any pending bit: if the model is set before the first pass has run, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding are told about the new model before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.exclusiveVideoCategoryViewModel);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setter call that comes after
            // them marks the next pass instead of being lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exclusiveVideoCategoryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
