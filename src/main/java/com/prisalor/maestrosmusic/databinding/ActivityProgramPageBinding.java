/*
 * Declares the program page's views as final public fields, plus a nullable ProgramViewModel slot.
 * There are two entry points: inflate builds a new tree from activity_program_page, and bind wraps
 * a view that already holds that layout. Both go through the default binding component and hand
 * back the subclass typed as this class. The model is written only by the subclass's
 * setProgramViewModel, which also notifies and schedules a rebind; this class just reads it back.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramViewModel;
import com.prisalor.maestrosmusic.redesign.util.MediaSeekBar;

/**
 * Binding for activity_program_page: program tabs and pager above the player bar.
 */
public abstract class ActivityProgramPageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout viewConstraintPlayer;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatImageView viewImageOverFlow;

  @NonNull
  public final AppCompatImageView viewImagePlayPause;

  @NonNull
  public final AppCompatImageView viewImageSort;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final MediaSeekBar viewMediaSeekbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatTextView viewTextCurDur;

  @NonNull
  public final AppCompatTextView viewTextTotDur;

  @Bindable
  protected ProgramViewModel mProgramViewModel;

  /**
   * Each view argument goes unchanged into its field. The order must match the casts in
   * ActivityProgramPageBindingImpl's constructor, which pass array slots in this sequence.
   */
  protected ActivityProgramPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs,
      ConstraintLayout viewConstraintPlayer,
      AppCompatImageView viewImage,
      AppCompatImageView viewImageBack,
      AppCompatImageView viewImageOverFlow,
      AppCompatImageView viewImagePlayPause,
      AppCompatImageView viewImageSort,
      RelativeLayout viewLayProgressBar,
      MediaSeekBar viewMediaSeekbar,
      ViewPager viewPager,
      AppCompatTextView viewTextCurDur,
      AppCompatTextView viewTextTotDur) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewConstraintPlayer = viewConstraintPlayer;
    this.viewImage = viewImage;
    this.viewImageBack = viewImageBack;
    this.viewImageOverFlow = viewImageOverFlow;
    this.viewImagePlayPause = viewImagePlayPause;
    this.viewImageSort = viewImageSort;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewMediaSeekbar = viewMediaSeekbar;
    this.viewPager = viewPager;
    this.viewTextCurDur = viewTextCurDur;
    this.viewTextTotDur = viewTextTotDur;
  }

  public abstract void setProgramViewModel(@Nullable ProgramViewModel programViewModel);

  @Nullable
  public ProgramViewModel getProgramViewModel() {
    // Returns null until a model is set, and again after a set with null.
    return mProgramViewModel;
  }

  @NonNull
  public static ActivityProgramPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Following LayoutInflater, attachToRoot true with a non-null root adds the inflated tree to
    // root; a false flag or null root leaves it detached.
    return ViewDataBinding.<ActivityProgramPageBinding>inflateInternal(inflater, R.layout.activity_program_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProgramPageBinding bind(@NonNull View view) {
    // Binds an existing tree laid out from activity_program_page through the default component,
    // then casts the result to this type.
    return (ActivityProgramPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_program_page);
  }
}
