/*
 * Holds typed references to the five views of the fragment_playlist layout: an AppBarLayout, an
 * image, a RelativeLayout, a RecyclerView and a text view. It also offers static inflate and bind
 * entry points for that layout. No layout variable is declared, so this binding carries only
 * views. The overloads without a component argument forward DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerPlaylist;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * _localFieldCount goes straight to the superclass. Each view is stored as given and never
   * reassigned.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout, AppCompatImageView viewImageBack, RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerPlaylist, AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewImageBack = viewImageBack;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerPlaylist = viewRecyclerPlaylist;
    this.viewTextTitle = viewTextTitle;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and with attachToParent true the new root is also added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must put the binding's root into a
    // view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
  }

  public static FragmentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_playlist instead of inflating again, and casts
    // the result to this type.
    return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
  }
}
