/*
 * Exposes the restore banner's button, image, title and message texts, and its ConstraintLayout
 * parent, as final fields. It gives two ways to get the binding: inflate builds
 * item_restore_downloads with it, while bind wraps a view already inflated from that layout. Both
 * use the default binding component, and a subclass supplies the views.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for item_restore_downloads, the restore banner at the top of the downloads list.
 */
public abstract class ItemRestoreDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonRestoreOrOk;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextMessage;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Called from a subclass with views found in the layout; the field count goes to the base class
   * unchanged.
   */
  protected ItemRestoreDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonRestoreOrOk,
      AppCompatImageView viewImage,
      ConstraintLayout viewParent,
      AppCompatTextView viewTextMessage,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonRestoreOrOk = viewButtonRestoreOrOk;
    this.viewImage = viewImage;
    this.viewParent = viewParent;
    this.viewTextMessage = viewTextMessage;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * With attachToRoot false the banner is not added to root, which only provides layout
   * parameters.
   */
  @NonNull
  public static ItemRestoreDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemRestoreDownloadsBinding>inflateInternal(inflater, R.layout.item_restore_downloads, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same default component as inflate and casts the result to this type.
   */
  public static ItemRestoreDownloadsBinding bind(@NonNull View view) {
    return (ItemRestoreDownloadsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_restore_downloads);
  }
}
