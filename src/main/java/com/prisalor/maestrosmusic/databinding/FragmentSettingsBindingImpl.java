/*
 * Binds the settings screen layout to a SettingsViewModel by routing clicks on six text views to
 * its handlers. The constructor maps the inflated views into a 15-slot array, keeps slots 0 to 6
 * as private fields and passes slots 7 to 14 up as named views. It then creates six numbered
 * listeners and marks the binding dirty. executeBindings attaches the listeners only when flag 0x2
 * is set, and only invalidateAll sets that flag, so they are attached after construction or a full
 * invalidate; setting a view model sets 0x1 alone. On each click, _internalCallbackOnClick reads
 * the current view model and dispatches on the listener's number.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.BR;
import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.generated.callback.OnClickListener;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.SettingsViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slots 7 to 14 hold views that have ids
        // but no bound expressions, and they are passed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewButtonUpgradePremium, 7);
        sViewsWithIds.put(R.id.viewImageProfile, 8);
        sViewsWithIds.put(R.id.viewLayProgressBar, 9);
        sViewsWithIds.put(R.id.viewScrollParent, 10);
        sViewsWithIds.put(R.id.viewTextAppVersion, 11);
        sViewsWithIds.put(R.id.viewTextExpiryDate, 12);
        sViewsWithIds.put(R.id.viewTextUpgradePremium, 13);
        sViewsWithIds.put(R.id.viewTextUserName, 14);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView1 to mboundView6 receive mCallback1 to mCallback6 in matching order in
     * executeBindings.
     */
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
    @NonNull
    private final AppCompatTextView mboundView6;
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
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 0 for the root FrameLayout, 1 to 6 for the clickable text views
        // and 7 to 14 for the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (NestedScrollView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // mapBindings has already found these views, so their layout tags are cleared.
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
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each number from 1 to 6 matches a case in the switch of _internalCallbackOnClick, and
        // the view of the same index that the listener is attached to.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one bit that executeBindings tests; 0x1 has no step of its
                // own there.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setSettingsViewModel, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the settingsViewModel id is accepted; any other id is ignored along with its value
        // and reported as false.
        if (BR.settingsViewModel == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel) {
        // The click handler reads this field on each click, so a new view model takes effect at
        // once without reattaching listeners.
        this.mSettingsViewModel = settingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the parent gets a count of 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock so a flag that another thread sets during this pass is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2, so the listeners attach; after
        // setSettingsViewModel alone it is 0x1, the test fails and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SettingsViewModel settingsViewModel = mSettingsViewModel;
        // Clicks that arrive before a view model is set, or after it is set to null, are dropped.
        if (settingsViewModel == null) {
            return;
        }
        // sourceId 1 comes from mCallback1 on mboundView1, and so on up to 6; any other number
        // does nothing.
        switch(sourceId) {
            case 1:
                settingsViewModel.onClickProfile();
                break;
            case 2:
                settingsViewModel.onClickNotificationHistory();
                break;
            case 3:
                settingsViewModel.onClickAppIssue();
                break;
            case 4:
                settingsViewModel.onClickFeedback();
                break;
            case 5:
                settingsViewModel.onClickTermCond();
                break;
            case 6:
                settingsViewModel.onClickPrivacyPolicy();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
