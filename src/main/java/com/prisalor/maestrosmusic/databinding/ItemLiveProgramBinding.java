/*
 * Exposes the seven views of the live-program row layout as final fields. It offers two ways to
 * obtain a binding: inflate builds the layout and its binding together, while bind wraps a view
 * that is already inflated. Both go through the library with the default binding component, and a
 * concrete subclass fills the fields from the views it finds.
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
 * Binding for item_live_program, one row of a program's episode list.
 */
public abstract class ItemLiveProgramBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageRhythm;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final View viewTextBG;

  @NonNull
  public final AppCompatTextView viewTextDisplayNew;

  @NonNull
  public final AppCompatTextView viewTextProgramName;

  @NonNull
  public final AppCompatTextView viewTextTime;

  /**
   * Called from a subclass, which passes the views it has already found in the layout; the field
   * count is forwarded to the base class unchanged.
   */
  protected ItemLiveProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageRhythm,
      ConstraintLayout viewParent,
      View viewTextBG,
      AppCompatTextView viewTextDisplayNew,
      AppCompatTextView viewTextProgramName,
      AppCompatTextView viewTextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewImageRhythm = viewImageRhythm;
    this.viewParent = viewParent;
    this.viewTextBG = viewTextBG;
    this.viewTextDisplayNew = viewTextDisplayNew;
    this.viewTextProgramName = viewTextProgramName;
    this.viewTextTime = viewTextTime;
  }

  /**
   * With attachToRoot false the row is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemLiveProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemLiveProgramBinding>inflateInternal(inflater, R.layout.item_live_program, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same default binding component as inflate, so both paths yield the same kind of
   * binding.
   */
  public static ItemLiveProgramBinding bind(@NonNull View view) {
    return (ItemLiveProgramBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_program);
  }
}
