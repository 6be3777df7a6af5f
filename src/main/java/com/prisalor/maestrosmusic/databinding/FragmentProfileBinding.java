/*
 * Gives callers typed, non-null handles to the profile screen's email and name fields, back image
 * and continue row, each set once in the constructor and final afterwards. The layout declares no
 * variables, so there is no setter; a concrete subclass finds the views and passes them in.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText viewEditEmail;

  @NonNull
  public final AppCompatEditText viewEditName;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final LinearLayout viewLayLinContinue;

  /**
   * Parameters must come in this order; _localFieldCount sizes the base's table of observed
   * fields, and FragmentProfileBindingImpl passes 0.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText viewEditEmail,
      AppCompatEditText viewEditName,
      AppCompatImageView viewImageBack,
      LinearLayout viewLayLinContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewEditEmail = viewEditEmail;
    this.viewEditName = viewEditName;
    this.viewImageBack = viewImageBack;
    this.viewLayLinContinue = viewLayLinContinue;
  }
}
