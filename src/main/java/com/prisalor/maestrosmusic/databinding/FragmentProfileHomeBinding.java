/*
 * Declares the profile-home layout's views as public final fields, holds the bindable profile view
 * model, and offers static factories that inflate or bind that layout. Each factory without a
 * component argument passes the default component from DataBindingUtil to its deprecated twin.
 * Those twins call inflateInternal or bind with R.layout.fragment_profile_home and cast the result
 * to this type. Subclasses supply the views through the protected constructor and must implement
 * setProfileViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileViewModel;

public abstract class FragmentProfileHomeBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout viewAppBarLayout;
  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewButtonUpgradePremium;
  /**
   * The card that holds the payment header and the payment content containers.
   */
  @NonNull
  public final androidx.cardview.widget.CardView viewCardPaymentDetail;
  /**
   * The subclass attaches a click listener here that calls onClickLogout on the current view
   * model, if there is one.
   */
  @NonNull
  public final ConstraintLayout viewConstraintLogout;
  @NonNull
  public final ConstraintLayout viewConstraintPaymentContent;
  @NonNull
  public final ConstraintLayout viewConstraintPaymentHeader;
  /**
   * The subclass attaches a click listener here that calls onClickProfileDetail on the current
   * view model, if there is one.
   */
  @NonNull
  public final ConstraintLayout viewConstraintProfileDetail;
  /**
   * Typed as plain View like the upgrade button, since only its View behaviour is needed.
   */
  @NonNull
  public final View viewDivider;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImage1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImage2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImageArrow;
  /**
   * Unlike the two containers, no listener is attached to this image in the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImageBack;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImageProfile;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextAutoRenewal;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextAutoRenewalLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextCancelSubscription;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextCurPlanLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextExpiryDate;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextLogoutDes;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextLogoutLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextPlanExp;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextPlanExpLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextPlanName;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextProfileDes;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextProfileLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextUpgradePremium;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewTextUserName;
  // variables
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Callers pass every view in exactly this order; the subclass fills them by casting slots of its
   * binding array, so a change to this list must be repeated in the subclass's super call.
   */
  protected FragmentProfileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout viewAppBarLayout, View viewButtonUpgradePremium
      , androidx.cardview.widget.CardView viewCardPaymentDetail, ConstraintLayout viewConstraintLogout
      , ConstraintLayout viewConstraintPaymentContent, ConstraintLayout viewConstraintPaymentHeader
      , ConstraintLayout viewConstraintProfileDetail, View viewDivider
      , androidx.appcompat.widget.AppCompatImageView viewImage1
      , androidx.appcompat.widget.AppCompatImageView viewImage2
      , androidx.appcompat.widget.AppCompatImageView viewImageArrow
      , androidx.appcompat.widget.AppCompatImageView viewImageBack
      , androidx.appcompat.widget.AppCompatImageView viewImageProfile
      , androidx.appcompat.widget.AppCompatTextView viewTextAutoRenewal
      , androidx.appcompat.widget.AppCompatTextView viewTextAutoRenewalLabel
      , androidx.appcompat.widget.AppCompatTextView viewTextCancelSubscription
      , androidx.appcompat.widget.AppCompatTextView viewTextCurPlanLabel
      , androidx.appcompat.widget.AppCompatTextView viewTextExpiryDate
      , androidx.appcompat.widget.AppCompatTextView viewTextLogoutDes
      , androidx.appcompat.widget.AppCompatTextView viewTextLogoutLabel
      , androidx.appcompat.widget.AppCompatTextView viewTextPlanExp
      , androidx.appcompat.widget.AppCompatTextView viewTextPlanExpLabel
      , androidx.appcompat.widget.AppCompatTextView viewTextPlanName
      , androidx.appcompat.widget.AppCompatTextView viewTextProfileDes
      , androidx.appcompat.widget.AppCompatTextView viewTextProfileLabel
      , androidx.appcompat.widget.AppCompatTextView viewTextUpgradePremium
      , androidx.appcompat.widget.AppCompatTextView viewTextUserName
      ) {
    // The base class keeps the component, the root and the local field count; the fields below are
    // then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppBarLayout = viewAppBarLayout;
    this.viewButtonUpgradePremium = viewButtonUpgradePremium;
    this.viewCardPaymentDetail = viewCardPaymentDetail;
    this.viewConstraintLogout = viewConstraintLogout;
    this.viewConstraintPaymentContent = viewConstraintPaymentContent;
    this.viewConstraintPaymentHeader = viewConstraintPaymentHeader;
    this.viewConstraintProfileDetail = viewConstraintProfileDetail;
    this.viewDivider = viewDivider;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
    this.viewImageArrow = viewImageArrow;
    this.viewImageBack = viewImageBack;
    this.viewImageProfile = viewImageProfile;
    this.viewTextAutoRenewal = viewTextAutoRenewal;
    this.viewTextAutoRenewalLabel = viewTextAutoRenewalLabel;
    this.viewTextCancelSubscription = viewTextCancelSubscription;
    this.viewTextCurPlanLabel = viewTextCurPlanLabel;
    this.viewTextExpiryDate = viewTextExpiryDate;
    this.viewTextLogoutDes = viewTextLogoutDes;
    this.viewTextLogoutLabel = viewTextLogoutLabel;
    this.viewTextPlanExp = viewTextPlanExp;
    this.viewTextPlanExpLabel = viewTextPlanExpLabel;
    this.viewTextPlanName = viewTextPlanName;
    this.viewTextProfileDes = viewTextProfileDes;
    this.viewTextProfileLabel = viewTextProfileLabel;
    this.viewTextUpgradePremium = viewTextUpgradePremium;
    this.viewTextUserName = viewTextUserName;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies the bindable property and asks for
   * a rebind.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Returns the last model set, or null until setProfileViewModel is called.
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned binding's root is detached.
    return (FragmentProfileHomeBinding)inflateInternal(inflater, R.layout.fragment_profile_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as part of inflation.
    return (FragmentProfileHomeBinding)inflateInternal(inflater, R.layout.fragment_profile_home, root, attachToRoot, component);
  }

  public static FragmentProfileHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding to create for the view; the result is cast
    // to this type.
    return (FragmentProfileHomeBinding)bind(component, view, R.layout.fragment_profile_home);
  }
}
