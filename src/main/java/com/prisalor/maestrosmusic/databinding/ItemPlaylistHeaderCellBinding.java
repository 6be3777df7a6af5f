/*
 * Provides typed access to the two views of item_playlist_header_cell, a button and the
 * ConstraintLayout root. The short inflate and bind overloads take DataBindingUtil's default
 * component and forward to the deprecated overloads that accept one. Those overloads call
 * ViewDataBinding with R.layout.item_playlist_header_cell, so the library builds the concrete
 * subclass. The class only exposes the views; it sets no text and attaches no listeners.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Abstract: the views reach it only through the protected constructor, called by a subclass.
 */
public abstract class ItemPlaylistHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonCreatePlayList;

  @NonNull
  public final ConstraintLayout viewParent;

  /**
   * The button comes before the root in this list, so a subclass passes bindings[1] and then
   * bindings[0].
   */
  protected ItemPlaylistHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonCreatePlayList, ConstraintLayout viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonCreatePlayList = viewButtonCreatePlayList;
    this.viewParent = viewParent;
  }

  @NonNull
  public static ItemPlaylistHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlaylistHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlaylistHeaderCellBinding bind(@NonNull View view) {
    // view should be the root of item_playlist_header_cell; the overload below casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaylistHeaderCellBinding>inflateInternal(inflater, R.layout.item_playlist_header_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPlaylistHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ItemPlaylistHeaderCellBinding>inflateInternal(inflater, R.layout.item_playlist_header_cell, null, false, component);
  }

  @Deprecated
  public static ItemPlaylistHeaderCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaylistHeaderCellBinding)bind(component, view, R.layout.item_playlist_header_cell);
  }
}
