/*
 * Implements the feedback binding: the constructor collects the views of the inflated tree into an
 * indexed array, assigns them, and schedules a first binding pass. Pending work is kept as bits in
 * mDirtyFlags, read and written only under synchronized(this): bit 0x1 is set when the view model
 * changes and bit 0x2 by invalidateAll. executeBindings takes and clears the bits, and when 0x2 is
 * set it attaches the click listener to the send button. A click reads the current view model and
 * calls onClickSendFeedback on it only if it is not null.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.generated.callback.OnClickListener;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label and the message field are mapped by id to array slots 2 and 3; the root in
        // slot 0 and the send button in slot 1 are found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTextLabel, 2);
        sViewsWithIds.put(R.id.viewEditTextMessage, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared after mapping so the views no longer carry binding markers.
        this.mboundView0.setTag(null);
        this.viewButtonSendFB.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches mCallback1 to the send button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly bit 0x2, the only bit executeBindings acts on.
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
        // 5 is the id of the feedbackViewModel variable, the same id passed to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (5 == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel) {
        // The field is written before the flag, and since executeBindings ignores bit 0x1 a new
        // model changes no view; it takes effect because the click handler reads
        // mFeedbackViewModel at click time.
        this.mFeedbackViewModel = feedbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only setFeedbackViewModel the flags are 0x1, so this test fails and
        // the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.viewButtonSendFB.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // feedbackViewModel != null
        boolean feedbackViewModelJavaLangObjectNull = false;
        // feedbackViewModel
        FeedbackViewModel feedbackViewModel = mFeedbackViewModel;

        // A click before any view model is set, or after it is set to null, does nothing.
        feedbackViewModelJavaLangObjectNull = (feedbackViewModel) != (null);
        if (feedbackViewModelJavaLangObjectNull) {
            feedbackViewModel.onClickSendFeedback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
