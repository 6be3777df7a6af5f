/*
 * Declares the final typed view fields and the bindable view-model slot for
 * activity_exclsuive_video_category, and leaves the setter to a concrete subclass. inflate() and
 * bind() both pass this layout's id and DataBindingUtil's default component, so each returns
 * whatever binding the registered mapper makes for that layout. The view fields are filled once in
 * the constructor and never change.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryViewModel;

/**
 * Binding for activity_exclsuive_video_category, the list of video categories.
 */
public abstract class ActivityExclsuiveVideoCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerExclVideoCategory;

  @NonNull
  public final Toolbar viewToolBar;

  @Bindable
  protected ExclusiveVideoCategoryViewModel mExclusiveVideoCategoryViewModel;

  protected ActivityExclsuiveVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerExclVideoCategory,
      Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerExclVideoCategory = viewRecyclerExclVideoCategory;
    this.viewToolBar = viewToolBar;
  }

  public abstract void setExclusiveVideoCategoryViewModel(@Nullable ExclusiveVideoCategoryViewModel exclusiveVideoCategoryViewModel);

  @Nullable
  public ExclusiveVideoCategoryViewModel getExclusiveVideoCategoryViewModel() {
    return mExclusiveVideoCategoryViewModel;
  }

  @NonNull
  public static ActivityExclsuiveVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityExclsuiveVideoCategoryBinding>inflateInternal(inflater, R.layout.activity_exclsuive_video_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExclsuiveVideoCategoryBinding bind(@NonNull View view) {
    // The binding class is looked up from the layout id, so the view must be the root of an
    // inflated activity_exclsuive_video_category for the cast to hold.
    return (ActivityExclsuiveVideoCategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exclsuive_video_category);
  }
}
