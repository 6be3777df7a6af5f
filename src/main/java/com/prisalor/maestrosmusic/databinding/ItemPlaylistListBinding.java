/*
 * Exposes five views of the item_playlist_list layout: a CardView framing an image, the image
 * itself, a second image view, and text views for a count and the playlist name. The root is not
 * among them. The inflate and bind overloads without a component look up DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those call ViewDataBinding with
 * R.layout.item_playlist_list and return the subclass the library builds.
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
 * Abstract: the fields are final and assigned once in the protected constructor, with views
 * supplied by a subclass.
 */
public abstract class ItemPlaylistListBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageViewMore;

  @NonNull
  public final AppCompatTextView viewTextCount;

  @NonNull
  public final AppCompatTextView viewTextPlaylistName;

  /**
   * Parameters follow field declaration order; a subclass must pass each view in that position.
   */
  protected ItemPlaylistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage, AppCompatImageView viewImage, AppCompatImageView viewImageViewMore,
      AppCompatTextView viewTextCount, AppCompatTextView viewTextPlaylistName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImage = viewImage;
    this.viewImageViewMore = viewImageViewMore;
    this.viewTextCount = viewTextCount;
    this.viewTextPlaylistName = viewTextPlaylistName;
  }

  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlaylistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the inflated view to it.
    return ViewDataBinding.<ItemPlaylistListBinding>inflateInternal(inflater, R.layout.item_playlist_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemPlaylistListBinding>inflateInternal(inflater, R.layout.item_playlist_list, null, false, component);
  }

  @Deprecated
  public static ItemPlaylistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_playlist_list, the layout id passed to bind.
    return (ItemPlaylistListBinding)bind(component, view, R.layout.item_playlist_list);
  }
}
