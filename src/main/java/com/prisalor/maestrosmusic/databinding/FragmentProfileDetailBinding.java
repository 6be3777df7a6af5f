/*
 * Declares the profile-detail screen's fourteen views as public final fields, from the app bar and
 * save button to the spinner and the label texts. It also holds a bindable profileViewModel, which
 * a subclass supplies through setProfileViewModel. Construction takes every view in one fixed
 * argument order and assigns each field once, so callers reach the widgets without looking them
 * up.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel;

public abstract class FragmentProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final AppCompatButton viewButtonSaveChanges;

  @NonNull
  public final AppCompatEditText viewEditEmail;

  @NonNull
  public final AppCompatEditText viewEditName;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final AppCompatImageView viewImageProfile;

  @NonNull
  public final AppCompatSpinner viewSpinner;

  @NonNull
  public final AppCompatTextView viewTextDOB;

  @NonNull
  public final AppCompatTextView viewTextDOBLabel;

  @NonNull
  public final AppCompatTextView viewTextEmailLabel;

  @NonNull
  public final AppCompatTextView viewTextGenderLabel;

  @NonNull
  public final AppCompatTextView viewTextMobileNum;

  @NonNull
  public final AppCompatTextView viewTextNameLabel;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  /**
   * Named without the m prefix, because FragmentProfileDetailBindingImpl assigns it by this name.
   */
  @Bindable
  protected ProfileViewModel profileViewModel;

  /**
   * Fourteen view arguments follow the three base ones, in the same order as the fields. If a
   * caller swaps two arguments of the same type, such as viewEditEmail and viewEditName, the code
   * still compiles but binds the wrong widgets.
   */
  protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout viewAppBarLayout, AppCompatButton viewButtonSaveChanges,
      AppCompatEditText viewEditEmail, AppCompatEditText viewEditName,
      AppCompatImageView viewImageBack, AppCompatImageView viewImageProfile,
      AppCompatSpinner viewSpinner, AppCompatTextView viewTextDOB, AppCompatTextView viewTextDOBLabel,
      AppCompatTextView viewTextEmailLabel, AppCompatTextView viewTextGenderLabel,
      AppCompatTextView viewTextMobileNum, AppCompatTextView viewTextNameLabel,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewButtonSaveChanges = viewButtonSaveChanges;
    this.viewEditEmail = viewEditEmail;
    this.viewEditName = viewEditName;
    this.viewImageBack = viewImageBack;
    this.viewImageProfile = viewImageProfile;
    this.viewSpinner = viewSpinner;
    this.viewTextDOB = viewTextDOB;
    this.viewTextDOBLabel = viewTextDOBLabel;
    this.viewTextEmailLabel = viewTextEmailLabel;
    this.viewTextGenderLabel = viewTextGenderLabel;
    this.viewTextMobileNum = viewTextMobileNum;
    this.viewTextNameLabel = viewTextNameLabel;
    this.viewTextTitle = viewTextTitle;
  }

  /**
   * Accepts null. This class declares no getter for profileViewModel, so subclasses read the
   * protected field directly.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);
}
