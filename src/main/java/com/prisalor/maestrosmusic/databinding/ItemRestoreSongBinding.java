/*
 * Declares the typed view fields of the restore-song item layout and the static ways to get a
 * binding for it. Every inflate overload ends in inflateInternal with R.layout.item_restore_song,
 * and every bind overload ends in ViewDataBinding.bind with the same id, so the concrete subclass
 * is chosen from that layout. The short overloads only fill in the default component from
 * DataBindingUtil.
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

public abstract class ItemRestoreSongBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImageSong;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount is how many
   * observable fields the binding tracks.
   */
  protected ItemRestoreSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage, AppCompatImageView viewImageSong, AppCompatTextView viewTextArtist,
      AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImageSong = viewImageSong;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  @NonNull
  public static ItemRestoreSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the item root's layout params are not
   * resolved against a container and the caller must add the view itself.
   */
  @NonNull
  public static ItemRestoreSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestoreSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRestoreSongBinding>inflateInternal(inflater, R.layout.item_restore_song, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRestoreSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestoreSongBinding>inflateInternal(inflater, R.layout.item_restore_song, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ItemRestoreSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestoreSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding being created for item_restore_song.
    return (ItemRestoreSongBinding)bind(component, view, R.layout.item_restore_song);
  }
}
