/*
 * Holds the two views of a cell layout, its ConstraintLayout and an AppCompatTextView, as final
 * fields set once by the protected constructor. With no static inflate or bind here, instances
 * come only from a concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderSearchCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextSearch;

  protected ItemHeaderSearchCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewParent,
      AppCompatTextView viewTextSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewParent = viewParent;
    this.viewTextSearch = viewTextSearch;
  }
}
