/*
 * Declares seven final typed view fields of the feedback layout, which a generated subclass fills
 * once through the constructor. The class has no bindable variables and, unlike the video
 * bindings, no static inflate() or bind() of its own.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonNoEmail;

  @NonNull
  public final AppCompatButton viewButtonSubmit;

  @NonNull
  public final AppCompatEditText viewEditEmail;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View viewTransparent;

  /**
   * The views arrive in alphabetical order by id; _localFieldCount is the number of observable
   * fields the subclass tracks, and the subclass passes 0.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonNoEmail,
      AppCompatButton viewButtonSubmit,
      AppCompatEditText viewEditEmail,
      AppCompatImageView viewImageBack,
      RelativeLayout viewLayProgressBar,
      AppCompatTextView viewTextTitle,
      View viewTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonNoEmail = viewButtonNoEmail;
    this.viewButtonSubmit = viewButtonSubmit;
    this.viewEditEmail = viewEditEmail;
    this.viewImageBack = viewImageBack;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewTextTitle = viewTextTitle;
    this.viewTransparent = viewTransparent;
  }
}
