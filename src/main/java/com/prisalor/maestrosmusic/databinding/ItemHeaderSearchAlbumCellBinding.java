/*
 * Holds three views as final fields set once by the protected constructor: a ConstraintLayout, an
 * AppCompatImageView and an AppCompatTextView. Unlike the row bindings, it offers no static
 * inflate or bind, so instances come only through a concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderSearchAlbumCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewButtonFilter;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextSearch;

  protected ItemHeaderSearchAlbumCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewButtonFilter,
      ConstraintLayout viewParent,
      AppCompatTextView viewTextSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonFilter = viewButtonFilter;
    this.viewParent = viewParent;
    this.viewTextSearch = viewTextSearch;
  }
}
