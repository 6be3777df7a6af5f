/*
 * Holds typed references to the seven views of the song item layout and offers static factories
 * that inflate or bind it. Each inflate overload resolves to inflateInternal with
 * R.layout.item_song, and each bind overload resolves to ViewDataBinding.bind with the same id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The fields are
 * final and set once in the constructor, so a binding keeps the same views for its whole life.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class ItemSongBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final View viewDummy;

  @NonNull
  public final AppCompatImageView viewImageFavourite;

  @NonNull
  public final AppCompatImageView viewImageSong;

  @NonNull
  public final AppCompatImageView viewImageViewMore;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  /**
   * Called by the subclass with views it has already located and cast; the parameter order here
   * fixes the order in which the subclass must pass them.
   */
  protected ItemSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage, View viewDummy, AppCompatImageView viewImageFavourite,
      AppCompatImageView viewImageSong, AppCompatImageView viewImageViewMore,
      AppCompatTextView viewTextArtist, AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewDummy = viewDummy;
    this.viewImageFavourite = viewImageFavourite;
    this.viewImageSong = viewImageSong;
    this.viewImageViewMore = viewImageViewMore;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the new root is added to root depends on attachToRoot; root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongBinding>inflateInternal(inflater, R.layout.item_song, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one, using the default component.
   */
  public static ItemSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongBinding)bind(component, view, R.layout.item_song);
  }
}
