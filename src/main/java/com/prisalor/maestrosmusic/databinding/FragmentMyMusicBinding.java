/*
 * Exposes the single RecyclerView of layout fragment_my_music, along with static factories that
 * inflate that layout or bind an existing view of it. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component. Those
 * pass the layout id to ViewDataBinding. No bindable variable is declared.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;

public abstract class FragmentMyMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView viewRecyclerMyMusic;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass passes 0 since it observes
   * nothing.
   */
  protected FragmentMyMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView viewRecyclerMyMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRecyclerMyMusic = viewRecyclerMyMusic;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMusicBinding>inflateInternal(inflater, R.layout.fragment_my_music, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentMyMusicBinding>inflateInternal(inflater, R.layout.fragment_my_music, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_my_music, the layout id
    // passed with it.
    return (FragmentMyMusicBinding)bind(component, view, R.layout.fragment_my_music);
  }
}
