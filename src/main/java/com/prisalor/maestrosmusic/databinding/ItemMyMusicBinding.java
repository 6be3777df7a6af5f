/*
 * Holds the four views of a my-music row as final fields, set once by a subclass's constructor: an
 * image, the title and description texts, and their ConstraintLayout parent.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyMusicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Passes the field count to the base class as given; the four views must be non-null, as their
   * annotations require.
   */
  protected ItemMyMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      ConstraintLayout viewParent,
      AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewParent = viewParent;
    this.viewTextDesc = viewTextDesc;
    this.viewTextTitle = viewTextTitle;
  }
}
