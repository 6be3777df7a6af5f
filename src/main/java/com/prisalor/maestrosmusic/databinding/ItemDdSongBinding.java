/*
 * Exposes the four views of the item_dd_song row layout as final fields: two AppCompatImageViews
 * and two AppCompatTextViews, set once by the protected constructor and never reassigned. A caller
 * gets an instance in one of two ways: inflate builds a new row from the layout, and bind wraps a
 * view already inflated from it. Both paths go through ViewDataBinding with the default binding
 * component, which resolves R.layout.item_dd_song to its concrete subclass.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for item_dd_song, one selectable row of the delete-downloads list.
 */
public abstract class ItemDdSongBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageCheckBox;

  @NonNull
  public final AppCompatImageView viewImageSong;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  protected ItemDdSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageCheckBox,
      AppCompatImageView viewImageSong,
      AppCompatTextView viewTextArtist,
      AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageCheckBox = viewImageCheckBox;
    this.viewImageSong = viewImageSong;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  @NonNull
  public static ItemDdSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller adds the returned view
    // itself, as a RecyclerView adapter must.
    return ViewDataBinding.<ItemDdSongBinding>inflateInternal(inflater, R.layout.item_dd_song, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDdSongBinding bind(@NonNull View view) {
    return (ItemDdSongBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dd_song);
  }
}
