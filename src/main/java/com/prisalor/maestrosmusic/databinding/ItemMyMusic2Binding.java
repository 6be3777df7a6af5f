/*
 * Holds the four views of the song-count row as final fields: the image, the title and song-count
 * texts, and the ConstraintLayout parent. A concrete subclass supplies them through the
 * constructor.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyMusic2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextSongCount;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Called from a subclass's constructor with views it has already found in the inflated layout.
   */
  protected ItemMyMusic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      ConstraintLayout viewParent,
      AppCompatTextView viewTextSongCount,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewParent = viewParent;
    this.viewTextSongCount = viewTextSongCount;
    this.viewTextTitle = viewTextTitle;
  }
}
