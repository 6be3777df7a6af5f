/*
 * Declares typed view fields for the notification screen and the static entry points that bind or
 * inflate it. Every overload ends in either ViewDataBinding's bind or inflateInternal with the
 * activity_notification_new layout id, and the overloads without a component argument supply
 * DataBindingUtil's default component. The shown subclass, ActivityNotificationNewBindingImpl,
 * passes in the six views through the protected constructor.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so callers work with the declared view fields while the concrete subclass supplies the
 * views.
 */
public abstract class ActivityNotificationNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout viewAppBarLayout;
    @NonNull
    public final AppCompatImageView viewImageBack;
    @NonNull
    public final RelativeLayout viewLayProgressBar;
    @NonNull
    public final RecyclerView viewRecyclerNotification;
    @NonNull
    public final AppCompatTextView viewTextNotificationStatus;
    @NonNull
    public final AppCompatTextView viewTextTitle;
    /**
     * Each view field is final and assigned only here; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected ActivityNotificationNewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout viewAppBarLayout,
            AppCompatImageView viewImageBack, RelativeLayout viewLayProgressBar, RecyclerView viewRecyclerNotification,
            AppCompatTextView viewTextNotificationStatus, AppCompatTextView viewTextTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewAppBarLayout = viewAppBarLayout;
        this.viewImageBack = viewImageBack;
        this.viewLayProgressBar = viewLayProgressBar;
        this.viewRecyclerNotification = viewRecyclerNotification;
        this.viewTextNotificationStatus = viewTextNotificationStatus;
        this.viewTextTitle = viewTextTitle;
    }

  /**
   * Binds a view that is already inflated, using DataBindingUtil's default component.
   */
  public static ActivityNotificationNewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
    public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean
            attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on bind returning the binding type registered for this layout id.
        return (ActivityNotificationNewBinding)bind(bindingComponent, view, R.layout.activity_notification_new);
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,boolean
            attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot through unchanged, so the same binding type comes back
        // whether or not the view is attached.
        return (ActivityNotificationNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_new,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no parent; delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns the new view detached from any parent.
        return (ActivityNotificationNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_new,
           null, false, bindingComponent);
    }
}
