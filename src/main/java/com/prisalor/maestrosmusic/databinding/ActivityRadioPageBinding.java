/*
 * Declares the radio page's four id'd views as final public fields, plus a nullable
 * RadioPageViewModel slot filled by the subclass setter. inflate builds a new tree from
 * activity_radio_page, and bind wraps an existing one. Both use the default binding component and
 * return this type.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio.RadioPageViewModel;

/**
 * Binding for activity_radio_page: the radio equalizer, play/pause and the overflow menu.
 */
public abstract class ActivityRadioPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageGif;

  @NonNull
  public final AppCompatImageView viewImageOverFlow;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  @NonNull
  public final AppCompatTextView viewTextPlayPause;

  @Bindable
  protected RadioPageViewModel mRadioPageViewModel;

  /**
   * Argument order must match the casts in ActivityRadioPageBindingImpl, where slot 4 is
   * viewImageGif and slot 2 is viewImagePlayPause.
   */
  protected ActivityRadioPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageGif,
      AppCompatImageView viewImageOverFlow,
      AppCompatImageView viewImagePlayPause,
      AppCompatTextView viewTextPlayPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageGif = viewImageGif;
    this.viewImageOverFlow = viewImageOverFlow;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewTextPlayPause = viewTextPlayPause;
  }

  public abstract void setRadioPageViewModel(@Nullable RadioPageViewModel radioPageViewModel);

  @Nullable
  public RadioPageViewModel getRadioPageViewModel() {
    return mRadioPageViewModel;
  }

  @NonNull
  public static ActivityRadioPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, as
    // LayoutInflater does.
    return ViewDataBinding.<ActivityRadioPageBinding>inflateInternal(inflater, R.layout.activity_radio_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRadioPageBinding bind(@NonNull View view) {
    // The layout id picks the binding, so the view must come from activity_radio_page before the
    // cast succeeds.
    return (ActivityRadioPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_radio_page);
  }
}
