/*
 * Gives typed access to the create-playlist views and to a bindable CreatePLViewModel, plus static
 * factories that inflate or bind the activity_create_playlist layout. The concrete subclass fills
 * the view fields, implements setCreatePLViewModel and wires clicks to the view model. Callers get
 * an instance through inflate or bind, and the default binding component is supplied when none is
 * given.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePLViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCreatePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final AppCompatButton viewButtonCreateOrUpdate;

  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final AppCompatEditText viewEditPlaylistName;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final AppCompatTextView viewTextLabel;

  @Bindable
  protected CreatePLViewModel createPLViewModel;

  /**
   * Parameters are stored as given; which inflated view ends up in each field is decided by the
   * subclass that calls this.
   */
  protected ActivityCreatePlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLineTop, AppBarLayout viewAppBarLayout,
      AppCompatButton viewButtonCreateOrUpdate, ConstraintLayout viewConstraintParent,
      AppCompatEditText viewEditPlaylistName, AppCompatImageView viewImageBack,
      RelativeLayout viewLayProgressBar, AppCompatTextView viewTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineTop = guideLineTop;
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewButtonCreateOrUpdate = viewButtonCreateOrUpdate;
    this.viewConstraintParent = viewConstraintParent;
    this.viewEditPlaylistName = viewEditPlaylistName;
    this.viewImageBack = viewImageBack;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewTextLabel = viewTextLabel;
  }

  /**
   * Abstract so the subclass can also mark the binding dirty and request a rebind when the model
   * changes.
   */
  public abstract void setCreatePLViewModel(@Nullable CreatePLViewModel createPLViewModel);

  @Nullable
  public CreatePLViewModel getCreatePLViewModel() {
    return createPLViewModel;
  }

  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through the base class, which returns the concrete binding for that
    // layout.
    return ViewDataBinding.<ActivityCreatePlaylistBinding>inflateInternal(inflater, R.layout.activity_create_playlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from a parent are not applied and nothing is attached.
    return ViewDataBinding.<ActivityCreatePlaylistBinding>inflateInternal(inflater, R.layout.activity_create_playlist, null, false, component);
  }

  public static ActivityCreatePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityCreatePlaylistBinding)bind(component, view, R.layout.activity_create_playlist);
  }
}
