/*
 * Declares the final typed view fields of activity_exclsuive_video_player and the bindable
 * view-model slot, and leaves the setter to a concrete subclass. There are eleven view fields: a
 * toolbar and its title, a parent ConstraintLayout, six text views for the title, counts and
 * actions, a recycler and a progress layout. Unlike the other bindings here, the parent
 * ConstraintLayout is a public field, so callers get the root layout through this binding.
 * inflate() and bind() resolve the concrete class by this layout's id through DataBindingUtil's
 * default component.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerViewModel;

/**
 * Binding for activity_exclsuive_video_player: the player, the video details and the next videos.
 */
public abstract class ActivityExclsuiveVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerContent;

  @NonNull
  public final AppCompatTextView viewTextDisLike;

  @NonNull
  public final AppCompatTextView viewTextLike;

  @NonNull
  public final AppCompatTextView viewTextShare;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  @NonNull
  public final AppCompatTextView viewTextToolbarTitle;

  @NonNull
  public final AppCompatTextView viewTextViewCount;

  @NonNull
  public final Toolbar viewToolBar;

  @Bindable
  protected ExclusiveVideoPlayerViewModel mExclusiveVideoPlayerViewModel;

  /**
   * The views come in alphabetical order by id after the component, root and local field count,
   * and each is assigned once to its final field.
   */
  protected ActivityExclsuiveVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewConstraintParent,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerContent,
      AppCompatTextView viewTextDisLike,
      AppCompatTextView viewTextLike,
      AppCompatTextView viewTextShare,
      AppCompatTextView viewTextTitle,
      AppCompatTextView viewTextToolbarTitle,
      AppCompatTextView viewTextViewCount,
      Toolbar viewToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewConstraintParent = viewConstraintParent;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerContent = viewRecyclerContent;
    this.viewTextDisLike = viewTextDisLike;
    this.viewTextLike = viewTextLike;
    this.viewTextShare = viewTextShare;
    this.viewTextTitle = viewTextTitle;
    this.viewTextToolbarTitle = viewTextToolbarTitle;
    this.viewTextViewCount = viewTextViewCount;
    this.viewToolBar = viewToolBar;
  }

  public abstract void setExclusiveVideoPlayerViewModel(@Nullable ExclusiveVideoPlayerViewModel exclusiveVideoPlayerViewModel);

  @Nullable
  public ExclusiveVideoPlayerViewModel getExclusiveVideoPlayerViewModel() {
    return mExclusiveVideoPlayerViewModel;
  }

  @NonNull
  public static ActivityExclsuiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot true the tree is added to root right
    // away.
    return ViewDataBinding.<ActivityExclsuiveVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_exclsuive_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExclsuiveVideoPlayerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_exclsuive_video_player, because the
    // binding class is looked up from that layout id.
    return (ActivityExclsuiveVideoPlayerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exclsuive_video_player);
  }
}
