/*
 * Binds a layout of five text views under a LinearLayout root to a FeedbackViewModel. The
 * constructor takes all six views from tag-based mapping, clears their tags, gives each text view
 * its own click callback numbered 1 to 5, and marks the binding dirty. executeBindings attaches
 * the five callbacks once the invalidate bit is set. A click on any of them reads the current
 * model and passes that view's own text to onClickIssue, so the issue type is whatever label was
 * tapped.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.generated.callback.OnClickListener;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public class FragmentAppIssueTypeBindingImpl extends FragmentAppIssueTypeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: all six views are reached through binding tags, at index 0 for the
        // root and 1 to 5 for the text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public FragmentAppIssueTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, for indices 0 to 5. Each slot must hold a view, because the
        // constructor calls setTag on every one of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppIssueTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Mapping is finished, so the tag that located each view is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x2 is set here; the model bit 0x1 is left for
                // setFeedbackViewModel.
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
        // Returns true only for BR.feedbackViewModel. Any other id returns false, so the caller
        // can tell it is not a variable of this layout.
        if (BR.feedbackViewModel == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel) {
        this.mFeedbackViewModel = feedbackViewModel;
        synchronized(this) {
            // Raising bit 0x1 alone does not re-attach the listeners, because executeBindings
            // tests only 0x2. The existing callbacks pick up the new model at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedbackViewModel);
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
            // The flags are taken and reset in one locked step. Example: construction leaves 0x2,
            // and setting a model makes it 0x3, so this pass attaches the listeners. The next
            // pass, after another model change, sees only 0x1 and skips them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FeedbackViewModel feedbackViewModel = mFeedbackViewModel;
        // A click before any model is set is dropped. The cast of the clicked view to TextView
        // holds because every wired view is an AppCompatTextView.
        if (feedbackViewModel == null) {
            return;
        }
        // Every row passes its own label as the issue type.
        feedbackViewModel.onClickIssue(((TextView) callbackArg_0).getText().toString());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
