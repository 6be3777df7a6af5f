/*
 * Exposes the six views of a play-queue row as final fields, among them the sort and multi-select
 * images. It offers inflate and bind to get a binding for item_queue_song. Both go through the
 * library with the default binding component, and the views themselves are supplied by a
 * subclass's constructor.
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

/**
 * Binding for item_queue_song, one row of the play queue.
 */
public abstract class ItemQueueSongBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImageMultiSelect;

  @NonNull
  public final AppCompatImageView viewImageSong;

  @NonNull
  public final AppCompatImageView viewImageSort;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  /**
   * The root is not among these fields; it goes only to the base class as _root.
   */
  protected ItemQueueSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage,
      AppCompatImageView viewImageMultiSelect,
      AppCompatImageView viewImageSong,
      AppCompatImageView viewImageSort,
      AppCompatTextView viewTextArtist,
      AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImageMultiSelect = viewImageMultiSelect;
    this.viewImageSong = viewImageSong;
    this.viewImageSort = viewImageSort;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  /**
   * Inflates item_queue_song and builds its binding in one call; with attachToRoot false, root
   * then only supplies layout parameters.
   */
  @NonNull
  public static ItemQueueSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemQueueSongBinding>inflateInternal(inflater, R.layout.item_queue_song, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing row view with the default component and casts the result.
   */
  public static ItemQueueSongBinding bind(@NonNull View view) {
    return (ItemQueueSongBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_queue_song);
  }
}
