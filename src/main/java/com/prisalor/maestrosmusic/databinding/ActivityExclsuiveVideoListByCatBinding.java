/*
 * Declares the final typed view fields and the bindable view-model slot for
 * activity_exclsuive_video_list_by_cat, including a toolbar title text view, and leaves the setter
 * to a concrete subclass. inflate() and bind() both resolve the binding by this layout's id
 * through DataBindingUtil's default component. The constructor takes the views in alphabetical
 * order by id, which can differ from their order in the layout, so a subclass must follow the
 * parameter list.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory.ExclusiveVideoListViewModel;

/**
 * Binding for activity_exclsuive_video_list_by_cat, the videos of one category.
 */
public abstract class ActivityExclsuiveVideoListByCatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerContent;

  @NonNull
  public final AppCompatTextView viewTextToolbarTitle;

  @NonNull
  public final Toolbar viewToolBar;

  @Bindable
  protected ExclusiveVideoListViewModel mExclusiveVideoListViewModel;

  protected ActivityExclsuiveVideoListByCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerContent,
      AppCompatTextView viewTextToolbarTitle,
      Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerContent = viewRecyclerContent;
    this.viewTextToolbarTitle = viewTextToolbarTitle;
    this.viewToolBar = viewToolBar;
  }

  public abstract void setExclusiveVideoListViewModel(@Nullable ExclusiveVideoListViewModel exclusiveVideoListViewModel);

  @Nullable
  public ExclusiveVideoListViewModel getExclusiveVideoListViewModel() {
    return mExclusiveVideoListViewModel;
  }

  @NonNull
  public static ActivityExclsuiveVideoListByCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the inflated tree is not added to root, and the caller attaches
    // the returned binding's root view itself.
    return ViewDataBinding.<ActivityExclsuiveVideoListByCatBinding>inflateInternal(inflater, R.layout.activity_exclsuive_video_list_by_cat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExclsuiveVideoListByCatBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of an inflated
    // activity_exclsuive_video_list_by_cat, since the binding class is chosen by that layout id.
    return (ActivityExclsuiveVideoListByCatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exclsuive_video_list_by_cat);
  }
}
