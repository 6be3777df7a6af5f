/*
 * Declares typed fields for the five views of the recent-search song item layout, plus static
 * factories that produce a binding for it. All inflate overloads funnel into inflateInternal with
 * R.layout.item_song_recent_search, and both bind overloads funnel into ViewDataBinding.bind with
 * that id, so the layout id appears only in the deprecated forms. Callers that pass no component
 * get DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSongRecentSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageRemove;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  /**
   * The subclass supplies views it has already found; each is kept in a final field, so the
   * references never change after construction.
   */
  protected ItemSongRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage, AppCompatImageView viewImage, AppCompatImageView viewImageRemove,
      AppCompatTextView viewTextArtist, AppCompatTextView viewTextSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImage = viewImage;
    this.viewImageRemove = viewImageRemove;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static ItemSongRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the layout params from the item's root are
   * not resolved against any container.
   */
  @NonNull
  public static ItemSongRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSongRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSongRecentSearchBinding>inflateInternal(inflater, R.layout.item_song_recent_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSongRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSongRecentSearchBinding>inflateInternal(inflater, R.layout.item_song_recent_search, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated item_song_recent_search view tree; the cast in the overload below
   * relies on that layout.
   */
  public static ItemSongRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSongRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSongRecentSearchBinding)bind(component, view, R.layout.item_song_recent_search);
  }
}
