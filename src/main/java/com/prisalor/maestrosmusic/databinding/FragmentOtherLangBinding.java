/*
 * Gives typed access to the app bar, back image, title text, album RecyclerView and progress-bar
 * container of layout fragment_other_lang, plus static factories to inflate or bind it. The
 * convenience factories supply DataBindingUtil.getDefaultComponent() and call the overloads that
 * take a component. Those in turn call ViewDataBinding with the layout id. No bindable variable is
 * declared, so callers drive these views directly.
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

public abstract class FragmentOtherLangBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerAlbums;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * The subclass passes in views it has already resolved; they are kept in final fields and stay
   * fixed for the binding's lifetime.
   */
  protected FragmentOtherLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout, AppCompatImageView viewImageBack,
      RelativeLayout viewLayProgressBar, RecyclerView viewRecyclerAlbums,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewImageBack = viewImageBack;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerAlbums = viewRecyclerAlbums;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * root may be null, in which case nothing is attached whatever attachToRoot says.
   */
  @NonNull
  public static FragmentOtherLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtherLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_other_lang; it forwards with the default component.
   */
  @NonNull
  public static FragmentOtherLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherLangBinding>inflateInternal(inflater, R.layout.fragment_other_lang, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtherLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflate(inflater, null, false, component), so the root view comes back unattached.
    return ViewDataBinding.<FragmentOtherLangBinding>inflateInternal(inflater, R.layout.fragment_other_lang, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOtherLangBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtherLangBinding)bind(component, view, R.layout.fragment_other_lang);
  }
}
