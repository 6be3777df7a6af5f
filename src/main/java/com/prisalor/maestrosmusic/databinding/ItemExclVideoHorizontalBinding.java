/*
 * Exposes the four views of the item_excl_video_horizontal card as final fields: one
 * AppCompatImageView and three AppCompatTextViews, set once by the protected constructor and never
 * reassigned. An instance comes either from inflate, which builds a new card from the layout, or
 * from bind, which wraps a view already inflated from it. Both go through ViewDataBinding with the
 * default binding component, which resolves R.layout.item_excl_video_horizontal to its concrete
 * subclass.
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
 * Binding for item_excl_video_horizontal, one video card of a horizontal list.
 */
public abstract class ItemExclVideoHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextCatName;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  @NonNull
  public final AppCompatTextView viewTextViewCount;

  protected ItemExclVideoHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatTextView viewTextCatName,
      AppCompatTextView viewTextTitle,
      AppCompatTextView viewTextViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewTextCatName = viewTextCatName;
    this.viewTextTitle = viewTextTitle;
    this.viewTextViewCount = viewTextViewCount;
  }

  @NonNull
  public static ItemExclVideoHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass attachToRoot false inside an adapter. Root then only supplies layout params, and the
    // RecyclerView or the caller adds the view.
    return ViewDataBinding.<ItemExclVideoHorizontalBinding>inflateInternal(inflater, R.layout.item_excl_video_horizontal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExclVideoHorizontalBinding bind(@NonNull View view) {
    return (ItemExclVideoHorizontalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_excl_video_horizontal);
  }
}
