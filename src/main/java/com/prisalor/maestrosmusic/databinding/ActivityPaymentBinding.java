/*
 * Gives typed access to the payment screen's FrameLayout and progress RelativeLayout through final
 * fields. Static bind and inflate overloads all end in ViewDataBinding with the activity_payment
 * layout id, and they use DataBindingUtil's default component whenever the caller passes none.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Abstract; ActivityPaymentBindingImpl supplies both views through the protected constructor.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout viewFrameLayout;
    @NonNull
    public final RelativeLayout viewLayProgressBar;
    /**
     * Both views are assigned once here and never change afterward.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewFrameLayout,
            RelativeLayout viewLayProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewFrameLayout = viewFrameLayout;
        this.viewLayProgressBar = viewLayProgressBar;
    }

  /**
   * Binds an existing view with the default component.
   */
  public static ActivityPaymentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding type registered for this layout id.
        return (ActivityPaymentBinding)bind(bindingComponent, view, R.layout.activity_payment);
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean
            attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot straight through to inflateInternal.
        return (ActivityPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns the inflated view detached.
        return (ActivityPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment,
           null, false, bindingComponent);
    }
}
