/*
 * Connects the mobile-number layout to a RegisterViewModel: the constructor maps the layout's
 * views into an array, passes them to the superclass and schedules a first binding. State lives in
 * mDirtyFlags, a bit set guarded by synchronized(this), where 0x1 marks a new view model and 0x2 a
 * full invalidation. executeBindings takes and clears those bits and, on a full invalidation,
 * attaches mCallback1 to viewButtonNext. A click then reaches _internalCallbackOnClick, which
 * calls sendLoginOTP on whatever model is set at that moment.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class FragmentMobileNumberBindingImpl extends FragmentMobileNumberBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 to 7 come from view ids; index 0 (the root) and 1 (viewButtonNext) are absent
        // here, so mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.viewImageBack, 2);
        sViewsWithIds.put(R.id.viewText, 3);
        sViewsWithIds.put(R.id.viewConstraintMobile, 4);
        sViewsWithIds.put(R.id.viewTextCountryCode, 5);
        sViewsWithIds.put(R.id.viewDivider, 6);
        sViewsWithIds.put(R.id.viewEditMobileNumber, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMobileNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and button tags are cleared once mapBindings has read them; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.viewButtonNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback1 is created, so the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone forces the listener to be
                // reattached; the initial -1 never survives the constructor.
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
        if (13 == variableId) {
            setRegisterViewModel((com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel RegisterViewModel) {
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            // Only 0x1 is set and executeBindings acts only on 0x2, so swapping the model leaves
            // the button alone; the click handler reads the new model when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            // Reading and zeroing under one lock keeps any bit another thread sets during binding
            // pending for the next pass. Example: after construction the flags are 0x2 and the
            // listener is attached; after setRegisterViewModel they are 0x1, cleared with no view
            // change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                this.viewButtonNext.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel registerViewModel = mRegisterViewModel;
        boolean registerViewModelJavaLangObjectNull = false;

        // The model is read once into a local, so the check and the call see the same object; with
        // no model set the click does nothing. sourceId is unused because mCallback1 is the only
        // callback.
        registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
        if (registerViewModelJavaLangObjectNull) {

            registerViewModel.sendLoginOTP();
        }
    }
    /* flag mapping
        flag 0 (0x1L): registerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
