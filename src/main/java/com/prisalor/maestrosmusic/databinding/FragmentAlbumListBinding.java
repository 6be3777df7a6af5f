/*
 * Typed access to the two views of fragment_album_list: a RelativeLayout progress container and
 * the albums RecyclerView. Static bind and inflate factories resolve R.layout.fragment_album_list
 * via ViewDataBinding and cast to this type. The short overloads fill in DataBindingUtil's default
 * component. A subclass supplies both views through the protected constructor.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;

public abstract class FragmentAlbumListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerAlbums;

  /**
   * Takes the progress container before the recycler, in name order. A subclass's casts must
   * follow that order.
   */
  protected FragmentAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout viewLayProgressBar, RecyclerView viewRecyclerAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerAlbums = viewRecyclerAlbums;
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static FragmentAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (FragmentAlbumListBinding)bind(component, view, R.layout.fragment_album_list);
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAlbumListBinding)inflateInternal(inflater, R.layout.fragment_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root.
    return (FragmentAlbumListBinding)inflateInternal(inflater, R.layout.fragment_album_list, null, false, component);
  }
}
