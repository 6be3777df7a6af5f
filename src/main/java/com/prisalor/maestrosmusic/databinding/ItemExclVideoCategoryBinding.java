/*
 * Exposes the views of the item_excl_video_category layout as final fields set once by the
 * protected constructor: two AppCompatTextViews, an AppCompatImageView and a RecyclerView. A
 * caller either inflates a fresh copy or wraps an already inflated view with bind. Both go through
 * ViewDataBinding and the default binding component, which resolve
 * R.layout.item_excl_video_category to its concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for item_excl_video_category, one category row with its horizontal video list.
 */
public abstract class ItemExclVideoCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageMore;

  @NonNull
  public final RecyclerView viewRecyclerHorizontal;

  @NonNull
  public final AppCompatTextView viewTextSectionTitle;

  @NonNull
  public final AppCompatTextView viewTextSeeAll;

  protected ItemExclVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageMore,
      RecyclerView viewRecyclerHorizontal,
      AppCompatTextView viewTextSectionTitle,
      AppCompatTextView viewTextSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageMore = viewImageMore;
    this.viewRecyclerHorizontal = viewRecyclerHorizontal;
    this.viewTextSectionTitle = viewTextSectionTitle;
    this.viewTextSeeAll = viewTextSeeAll;
  }

  @NonNull
  public static ItemExclVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemExclVideoCategoryBinding>inflateInternal(inflater, R.layout.item_excl_video_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExclVideoCategoryBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from item_excl_video_category; the layout id passed
    // here is what selects this binding class.
    return (ItemExclVideoCategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_excl_video_category);
  }
}
