/*
 * Exposes the six views of a program card as final fields and provides two entry points: inflate
 * creates item_program and its binding together, and bind wraps a view already inflated from that
 * layout. Both use the default binding component, and a concrete subclass supplies the views.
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
 * Binding for item_program, one program card.
 */
public abstract class ItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatImageView viewImageProgram;

  @NonNull
  public final View viewTextBG;

  @NonNull
  public final AppCompatTextView viewTextDisplayDate;

  @NonNull
  public final AppCompatTextView viewTextDisplayNew;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Here the root is one of the fields, since the subclass passes slot 0, the root, as
   * viewConstraintParent.
   */
  protected ItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewConstraintParent,
      AppCompatImageView viewImageProgram,
      View viewTextBG,
      AppCompatTextView viewTextDisplayDate,
      AppCompatTextView viewTextDisplayNew,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConstraintParent = viewConstraintParent;
    this.viewImageProgram = viewImageProgram;
    this.viewTextBG = viewTextBG;
    this.viewTextDisplayDate = viewTextDisplayDate;
    this.viewTextDisplayNew = viewTextDisplayNew;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the card is not added to it.
   */
  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemProgramBinding>inflateInternal(inflater, R.layout.item_program, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same default component as inflate; the result is cast to this type.
   */
  public static ItemProgramBinding bind(@NonNull View view) {
    return (ItemProgramBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_program);
  }
}
