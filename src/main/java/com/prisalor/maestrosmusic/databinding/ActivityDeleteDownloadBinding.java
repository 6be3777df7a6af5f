/*
 * Gives typed access to the views of the delete-downloads layout and static factories that inflate
 * or bind activity_delete_download. It declares no binding variables, so callers work through the
 * view fields alone. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityDeleteDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final ConstraintLayout viewConstraintSelectAll;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatImageView viewImageCheckBox;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final AppCompatTextView viewTextDelete;

  /**
   * A plain View rather than a text view, so only generic view properties are available on it.
   */
  @NonNull
  public final View viewTextDeleteBG;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Stores each view as passed; the base class receives the component, root and local field count.
   */
  protected ActivityDeleteDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout viewAppBarLayout,
      ConstraintLayout viewConstraintSelectAll, AppCompatImageView viewImageBack,
      AppCompatImageView viewImageCheckBox, RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerSongs, AppCompatTextView viewTextDelete, View viewTextDeleteBG,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewConstraintSelectAll = viewConstraintSelectAll;
    this.viewImageBack = viewImageBack;
    this.viewImageCheckBox = viewImageCheckBox;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewTextDelete = viewTextDelete;
    this.viewTextDeleteBG = viewTextDeleteBG;
    this.viewTextTitle = viewTextTitle;
  }

  @NonNull
  public static ActivityDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteDownloadBinding>inflateInternal(inflater, R.layout.activity_delete_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityDeleteDownloadBinding>inflateInternal(inflater, R.layout.activity_delete_download, null, false, component);
  }

  public static ActivityDeleteDownloadBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ActivityDeleteDownloadBinding)bind(component, view, R.layout.activity_delete_download);
  }
}
