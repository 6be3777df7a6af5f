/*
 * Exposes typed references to the views of the song-list item layout, including its root
 * ConstraintLayout as viewParent, and provides static factories that create them. All inflate
 * overloads reach inflateInternal with R.layout.item_song_list. The bind overloads reach
 * ViewDataBinding.bind with the same id and cast the result. The short forms supply
 * DataBindingUtil.getDefaultComponent(), so callers only need to pass a component when they use
 * the deprecated overloads.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class ItemSongListBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageAddSong;

  /**
   * The layout's root view itself, exposed here so the subclass needs no separate private root
   * field.
   */
  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  /**
   * Each argument is stored once in a final field; the subclass must pass the views in exactly
   * this order.
   */
  protected ItemSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage, AppCompatImageView viewImage, AppCompatImageView viewImageAddSong,
      ConstraintLayout viewParent, AppCompatTextView viewTextArtist,
      AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImage = viewImage;
    this.viewImageAddSong = viewImageAddSong;
    this.viewParent = viewParent;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongListBinding>inflateInternal(inflater, R.layout.item_song_list, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that already exists, such as one inflated elsewhere from item_song_list.
   */
  public static ItemSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongListBinding)bind(component, view, R.layout.item_song_list);
  }
}
