/*
 * Concrete binding for the register home layout: it locates the layout's views once, wires the
 * three sign-in views to click callbacks, and forwards each tap to the current RegisterViewModel.
 * Construction maps the view tree into a ten-slot array and hands the slots to the base class. It
 * then creates three OnClickListener objects, each carrying a numeric source id that routes back
 * into _internalCallbackOnClick. Bits in mDirtyFlags record pending work: invalidateAll and
 * setRegisterViewModel set them and request a rebind, and executeBindings clears them and attaches
 * the listeners when bit 0x2 is set. Because a click reads mRegisterViewModel at tap time,
 * replacing the model needs no new listeners.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class FragmentRegisterHomeBindingImpl extends FragmentRegisterHomeBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 hold the root and the
     * three click-target views, which mapBindings fills from the rest of the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLineTop, 4);
        sViewsWithIds.put(R.id.guideLineLeft, 5);
        sViewsWithIds.put(R.id.guideLineBottom, 6);
        sViewsWithIds.put(R.id.viewImageLogo, 7);
        sViewsWithIds.put(R.id.viewTextWelcome, 8);
        sViewsWithIds.put(R.id.viewTextContLabel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * mCallback45, mCallback46 and mCallback47 carry source ids 1, 2 and 3, and that id selects
     * the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentRegisterHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the slot array, covering indices 0 through 9, which matches the
        // highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed. For example, slot 1 becomes viewGooglePlus and slot 2 becomes
        // viewFacebook, which must match the listeners attached in executeBindings.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These four views are the slots not listed in sViewsWithIds; their tags are reset to null
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.viewFacebook.setTag(null);
        this.viewGooglePlus.setTag(null);
        this.viewMobileNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and requests a rebind, so the listeners are attached on the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed, so any pending 0x1 bit is dropped;
                // executeBindings acts only on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 from setRegisterViewModel, even
            // though executeBindings changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type throws ClassCastException at the cast.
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
            // Sets only bit 0x1, so the listeners stay as they are; they already read
            // mRegisterViewModel on every tap.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // To trace a tap: viewGooglePlus fires mCallback45 with id 1 and runs onClickGPlusLogin.
        // viewFacebook gives id 2 and onClickFacebookLogin, and viewMobileNumber gives id 3 and
        // onClickMobileNumberLogin. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local so the null check and the call see the same
                // object; when no model is set, the tap is ignored.
                com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onClickGPlusLogin();
                }
                break;
            }
            case 2: {
                com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onClickFacebookLogin();
                }
                break;
            }
            case 3: {
                com.prisalor.maestrosmusic.redesign.ui.registration.RegisterViewModel registerViewModel = mRegisterViewModel;
                // registerViewModel != null
                boolean registerViewModelJavaLangObjectNull = false;



                registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
                if (registerViewModelJavaLangObjectNull) {




                    registerViewModel.onClickMobileNumberLogin();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-refresh bit attaches listeners; bit 0x1 alone changes nothing on screen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewFacebook.setOnClickListener(mCallback46);
            this.viewGooglePlus.setOnClickListener(mCallback45);
            this.viewMobileNumber.setOnClickListener(mCallback47);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
