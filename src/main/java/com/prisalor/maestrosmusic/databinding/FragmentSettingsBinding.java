/*
 * Declares the settings screen's views as public final fields, each set once by the constructor.
 * They include an upgrade button and text, a profile image, a progress overlay, a scroll container
 * and texts for the version, expiry date and user name. A bindable mSettingsViewModel is held for
 * subclasses, which supply it through the abstract setSettingsViewModel.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonUpgradePremium;

  @NonNull
  public final AppCompatImageView viewImageProfile;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final NestedScrollView viewScrollParent;

  @NonNull
  public final AppCompatTextView viewTextAppVersion;

  @NonNull
  public final AppCompatTextView viewTextExpiryDate;

  @NonNull
  public final AppCompatTextView viewTextUpgradePremium;

  @NonNull
  public final AppCompatTextView viewTextUserName;

  /**
   * No getter is declared in this class, so subclasses read the protected field directly.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Eight views follow the three base arguments, in the same order as the fields. The four
   * AppCompatTextView arguments share a type, so a misordered call compiles but binds the wrong
   * texts.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonUpgradePremium,
      AppCompatImageView viewImageProfile,
      RelativeLayout viewLayProgressBar,
      NestedScrollView viewScrollParent,
      AppCompatTextView viewTextAppVersion,
      AppCompatTextView viewTextExpiryDate,
      AppCompatTextView viewTextUpgradePremium,
      AppCompatTextView viewTextUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonUpgradePremium = viewButtonUpgradePremium;
    this.viewImageProfile = viewImageProfile;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewScrollParent = viewScrollParent;
    this.viewTextAppVersion = viewTextAppVersion;
    this.viewTextExpiryDate = viewTextExpiryDate;
    this.viewTextUpgradePremium = viewTextUpgradePremium;
    this.viewTextUserName = viewTextUserName;
  }

  /**
   * Accepts null; what storing the model triggers is left to the implementing subclass.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);
}
