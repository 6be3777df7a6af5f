/*
 * Exposes the three views of the item_excl_video_list_by_cat row as final fields that the
 * protected constructor sets once: an AppCompatImageView and two AppCompatTextViews. A row is
 * obtained either by inflate, which creates it from the layout, or by bind, which wraps a view
 * already inflated from it. Both go through ViewDataBinding with the default binding component,
 * which resolves R.layout.item_excl_video_list_by_cat to the concrete subclass.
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

import com.prisalor.maestrosmusic.R;

/**
 * Binding for item_excl_video_list_by_cat, one row of a category's video list.
 */
public abstract class ItemExclVideoListByCatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  @NonNull
  public final AppCompatTextView viewTextViewCount;

  protected ItemExclVideoListByCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatTextView viewTextTitle,
      AppCompatTextView viewTextViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewTextTitle = viewTextTitle;
    this.viewTextViewCount = viewTextViewCount;
  }

  @NonNull
  public static ItemExclVideoListByCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemExclVideoListByCatBinding>inflateInternal(inflater, R.layout.item_excl_video_list_by_cat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExclVideoListByCatBinding bind(@NonNull View view) {
    // The cast only holds for views inflated from item_excl_video_list_by_cat, since that layout
    // id drives the lookup.
    return (ItemExclVideoListByCatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_excl_video_list_by_cat);
  }
}
