/*
 * Holds the views of a recent-search album row as public fields: the cover image, a remove image
 * and two text views. No variable or listener is bound here, so any content or click handling must
 * be set on these fields directly. The constructor only stores what the subclass hands in.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageRemove;

  @NonNull
  public final AppCompatTextView viewTextAlbumName;

  @NonNull
  public final AppCompatTextView viewTextCountAndYear;

  protected ItemAlbumRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageRemove,
      AppCompatTextView viewTextAlbumName,
      AppCompatTextView viewTextCountAndYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewImageRemove = viewImageRemove;
    this.viewTextAlbumName = viewTextAlbumName;
    this.viewTextCountAndYear = viewTextCountAndYear;
  }
}
