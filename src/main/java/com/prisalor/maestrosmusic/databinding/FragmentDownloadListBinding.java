/*
 * Declares thirteen typed view references for the fragment_download_list layout, plus two static
 * factories that either inflate the layout or bind a view already inflated from it. There are no
 * bindable variables and no setter, so callers drive the views directly. A subclass fills every
 * field once through the protected constructor. The fields are final, so they stay the same for
 * the life of the binding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prisalor.maestrosmusic.R;

/**
 * Binding for fragment_download_list: the downloads header, the song list and the empty state.
 */
public abstract class FragmentDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final ConstraintLayout viewConstraintCollapsingToolbar;

  @NonNull
  public final ConstraintLayout viewConstraintEmptyState;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatImageView viewImageDelete;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  @NonNull
  public final LinearLayout viewLayPlayPause;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final NestedScrollView viewNestedScrollView;

  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final AppCompatTextView viewTextPlayPause;

  @NonNull
  public final AppCompatTextView viewTextToolbarTitle;

  @NonNull
  public final Toolbar viewToolBar;

  /**
   * Parameters are assigned to fields one for one in the listed order. Passing views of the same
   * type in another order, such as the two ConstraintLayouts or the three AppCompatImageViews,
   * would compile but swap the references.
   */
  protected FragmentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout,
      ConstraintLayout viewConstraintCollapsingToolbar,
      ConstraintLayout viewConstraintEmptyState,
      AppCompatImageView viewImageBack,
      AppCompatImageView viewImageDelete,
      AppCompatImageView viewImagePlayPause,
      LinearLayout viewLayPlayPause,
      RelativeLayout viewLayProgressBar,
      NestedScrollView viewNestedScrollView,
      RecyclerView viewRecyclerSongs,
      AppCompatTextView viewTextPlayPause,
      AppCompatTextView viewTextToolbarTitle,
      Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewConstraintCollapsingToolbar = viewConstraintCollapsingToolbar;
    this.viewConstraintEmptyState = viewConstraintEmptyState;
    this.viewImageBack = viewImageBack;
    this.viewImageDelete = viewImageDelete;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewLayPlayPause = viewLayPlayPause;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewNestedScrollView = viewNestedScrollView;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewTextPlayPause = viewTextPlayPause;
    this.viewTextToolbarTitle = viewTextToolbarTitle;
    this.viewToolBar = viewToolBar;
  }

  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_download_list with the default binding component. As with LayoutInflater,
    // attachToRoot takes effect only when root is non-null, and root also supplies layout params
    // for the new view.
    return ViewDataBinding.<FragmentDownloadListBinding>inflateInternal(inflater, R.layout.fragment_download_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDownloadListBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_download_list, using the default component, and
    // casts the result to this type.
    return (FragmentDownloadListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_download_list);
  }
}
