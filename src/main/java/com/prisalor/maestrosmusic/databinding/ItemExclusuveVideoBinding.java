/*
 * Exposes the views of the item_exclusuve_video row as four final fields, set once by the
 * protected constructor and never reassigned: a ConstraintLayout, two AppCompatImageViews and an
 * AppCompatTextView. Instances come from inflate, which builds a new row from the layout, or from
 * bind, which wraps a view already inflated from it. Both go through ViewDataBinding with the
 * default binding component, which resolves R.layout.item_exclusuve_video to its concrete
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for item_exclusuve_video, one row of the player page's video list.
 */
public abstract class ItemExclusuveVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageRhythm;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  protected ItemExclusuveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewConstraintParent,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageRhythm,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConstraintParent = viewConstraintParent;
    this.viewImage = viewImage;
    this.viewImageRhythm = viewImageRhythm;
    this.viewTextTitle = viewTextTitle;
  }

  @NonNull
  public static ItemExclusuveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view.
    return ViewDataBinding.<ItemExclusuveVideoBinding>inflateInternal(inflater, R.layout.item_exclusuve_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExclusuveVideoBinding bind(@NonNull View view) {
    return (ItemExclusuveVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exclusuve_video);
  }
}
