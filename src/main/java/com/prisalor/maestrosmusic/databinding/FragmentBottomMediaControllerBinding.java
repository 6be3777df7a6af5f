/*
 * Exposes five typed views and a bindable MCFragmentViewModel for the
 * fragment_bottom_media_controller layout. Two static helpers either inflate that layout or bind a
 * view already inflated from it. A subclass maps the views and implements the setter that stores
 * the model.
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
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer.MCFragmentViewModel;
import com.prisalor.maestrosmusic.redesign.util.MediaSeekBar;

/**
 * Binding for fragment_bottom_media_controller, the mini player above the bottom bar.
 */
public abstract class FragmentBottomMediaControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageFavourite;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  @NonNull
  public final MediaSeekBar viewMediaSeekbar;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * This field is written by the subclass's setter and read both by the getter and at click time.
   */
  @Bindable
  protected MCFragmentViewModel mMediaControllerFragmentViewModel;

  /**
   * The parameters are in field order; the subclass pulls them from array slots 3, 1, 2, 5 and 4.
   */
  protected FragmentBottomMediaControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageFavourite,
      AppCompatImageView viewImagePlayPause,
      MediaSeekBar viewMediaSeekbar,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewImageFavourite = viewImageFavourite;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewMediaSeekbar = viewMediaSeekbar;
    this.viewTextTitle = viewTextTitle;
  }

  public abstract void setMediaControllerFragmentViewModel(@Nullable MCFragmentViewModel mediaControllerFragmentViewModel);

  @Nullable
  public MCFragmentViewModel getMediaControllerFragmentViewModel() {
    return mMediaControllerFragmentViewModel;
  }

  @NonNull
  public static FragmentBottomMediaControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout with the default binding component. As with LayoutInflater, attachToRoot
    // adds the new view to root only when root is non-null, and a null root means the layout's own
    // root parameters are not applied.
    return ViewDataBinding.<FragmentBottomMediaControllerBinding>inflateInternal(inflater, R.layout.fragment_bottom_media_controller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBottomMediaControllerBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component, and casts the
    // result to this type.
    return (FragmentBottomMediaControllerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bottom_media_controller);
  }
}
