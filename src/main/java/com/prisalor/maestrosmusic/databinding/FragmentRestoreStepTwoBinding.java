/*
 * Declares the second restore step's delete image, song list and song-count text as public fields.
 * It also holds a bindable restoreViewModel with an abstract setter and a plain getter. The static
 * inflate and bind methods produce a binding for R.layout.fragment_restore_step_two using the
 * default binding component. They return it typed as this class, with the concrete subclass chosen
 * by the data-binding library for that layout.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreViewModel;

/**
 * Binding for fragment_restore_step_two: the songs to restore and the download-all button.
 */
public abstract class FragmentRestoreStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageDelete;

  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final AppCompatTextView viewTextSongCount;

  /**
   * Written by the subclass's setter and read by getRestoreViewModel; it is null until a model is
   * set.
   */
  @Bindable
  protected RestoreViewModel mRestoreViewModel;

  protected FragmentRestoreStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageDelete,
      RecyclerView viewRecyclerSongs,
      AppCompatTextView viewTextSongCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageDelete = viewImageDelete;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewTextSongCount = viewTextSongCount;
  }

  public abstract void setRestoreViewModel(@Nullable RestoreViewModel restoreViewModel);

  @Nullable
  public RestoreViewModel getRestoreViewModel() {
    return mRestoreViewModel;
  }

  @NonNull
  public static FragmentRestoreStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: when true the inflated tree is added to
    // root, and when false root only supplies layout parameters.
    return ViewDataBinding.<FragmentRestoreStepTwoBinding>inflateInternal(inflater, R.layout.fragment_restore_step_two, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRestoreStepTwoBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_restore_step_two tree; the result is cast to this
    // type.
    return (FragmentRestoreStepTwoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_restore_step_two);
  }
}
