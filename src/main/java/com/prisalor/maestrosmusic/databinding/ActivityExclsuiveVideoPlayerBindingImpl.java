/*
 * Concrete binding for activity_exclsuive_video_player: it casts ten mapped slots into the
 * parent's fields and tracks one variable, the player view model, in a two-bit mask. The root in
 * slot 0 becomes the parent's public viewConstraintParent, so this class keeps no view field of
 * its own. Setting the model stores it, sets bit 0x1, notifies observers and requests a rebind.
 * executeBindings() takes and clears the mask under the lock without touching any view, because
 * the layout has no expressions.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;

/**
 * Holds the views of activity_exclsuive_video_player and its exclusiveVideoPlayerViewModel; there
 * are no expressions.
 */
public class ActivityExclsuiveVideoPlayerBindingImpl extends ActivityExclsuiveVideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine ids take slots 1 to 9; the private constructor reorders them to the parent's
        // alphabetical parameters, e.g. viewTextDisLike in slot 6 comes fourth, before
        // viewTextLike in slot 5.
        sViewsWithIds.put(R.id.viewToolBar, 1);
        sViewsWithIds.put(R.id.viewTextToolbarTitle, 2);
        sViewsWithIds.put(R.id.viewTextTitle, 3);
        sViewsWithIds.put(R.id.viewTextViewCount, 4);
        sViewsWithIds.put(R.id.viewTextLike, 5);
        sViewsWithIds.put(R.id.viewTextDisLike, 6);
        sViewsWithIds.put(R.id.viewTextShare, 7);
        sViewsWithIds.put(R.id.viewRecyclerContent, 8);
        sViewsWithIds.put(R.id.viewLayProgressBar, 9);
    }
    // views

    public ActivityExclsuiveVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExclsuiveVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root's tag is cleared through the parent's field, since slot 0 was stored there and
        // not in a local mboundView0.
        this.viewConstraintParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; the view-model bit 0x1 is set only by the
                // setter.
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
        // Returns true only for this layout's model id; other ids are rejected with false and no
        // state changes.
        if (BR.exclusiveVideoPlayerViewModel == variableId) {
            setExclusiveVideoPlayerViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExclusiveVideoPlayerViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerViewModel ExclusiveVideoPlayerViewModel) {
        this.mExclusiveVideoPlayerViewModel = ExclusiveVideoPlayerViewModel;
        synchronized(this) {
            // OR, not assignment, so a pending full invalidate (0x2) stays set and the mask
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notify first, then schedule the rebind; both happen after the lock is released.
        notifyPropertyChanged(BR.exclusiveVideoPlayerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The whole mask is claimed and zeroed in one locked step, so concurrent setters either
        // land in this pass's snapshot or leave a bit for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exclusiveVideoPlayerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
