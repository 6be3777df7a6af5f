/*
 * Holds the image and two text views of an album list row as public fields for callers to fill. It
 * binds no variables, and its constructor stores the views after passing the component, root and
 * field count to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewTextAlbumName;

  @NonNull
  public final AppCompatTextView viewTextCountAndYear;

  /**
   * The subclass passes the views already cast from its mapped bindings array.
   */
  protected ItemAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatTextView viewTextAlbumName,
      AppCompatTextView viewTextCountAndYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewTextAlbumName = viewTextAlbumName;
    this.viewTextCountAndYear = viewTextCountAndYear;
  }
}
