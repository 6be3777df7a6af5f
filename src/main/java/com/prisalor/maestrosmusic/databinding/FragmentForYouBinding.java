/*
 * Gives typed access to the widgets of the fragment_for_you layout: its buttons, cards,
 * containers, images, scroll view, recycler views and text views. Included layouts are exposed as
 * their own bindings (ProgramHeaderCellBinding, ItemMyMusicBinding, TodayProgramBinding), so their
 * inner views are reached through those objects rather than through this class. A bindable
 * ForYouViewModel slot is declared, with its setter left to a subclass. The static inflate and
 * bind forms all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_for_you,
 * and the shorter forms add DataBindingUtil.getDefaultComponent() as the component.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel;

public abstract class FragmentForYouBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonUpgradePremium;

  @NonNull
  public final CardView viewCardOtherLang;

  @NonNull
  public final ConstraintLayout viewConstraintPayment;

  @NonNull
  public final ConstraintLayout viewConstraintRadio;

  @NonNull
  public final ConstraintLayout viewConstraintSubscribe;

  /**
   * This is a nested binding, not a view, so the header's own widgets are reached through its
   * fields.
   */
  @NonNull
  public final ProgramHeaderCellBinding viewExclVideoHeader;

  @NonNull
  public final AppCompatImageView viewImage1;

  @NonNull
  public final AppCompatImageView viewImageBytes;

  @NonNull
  public final AppCompatImageView viewImageLogo;

  @NonNull
  public final AppCompatImageView viewImageOtherLang;

  @NonNull
  public final AppCompatImageView viewImagePlay;

  @NonNull
  public final AppCompatImageView viewImageRadio;

  /**
   * It is one of four fields of type ItemMyMusicBinding; each is a distinct field reached by its
   * own name, and its inner views come through that binding.
   */
  @NonNull
  public final ItemMyMusicBinding viewIncludeDownloads;

  @NonNull
  public final ItemMyMusicBinding viewIncludeFavourites;

  /**
   * The name is used exactly as declared, so references elsewhere must keep this spelling.
   */
  @NonNull
  public final ItemMyMusicBinding viewIncludePlayist;

  @NonNull
  public final ItemMyMusicBinding viewIncludeRecentlyPlayed;

  /**
   * Holds the scrollable content; nothing in this class scrolls it or reads its position.
   */
  @NonNull
  public final NestedScrollView viewNestedScrollView;

  @NonNull
  public final ConstraintLayout viewParent;

  @NonNull
  public final ProgramHeaderCellBinding viewPopularArtistsHeader;

  @NonNull
  public final ProgramHeaderCellBinding viewProgramHeader;

  /**
   * This class attaches no adapter or layout manager to any of the three recycler views; it only
   * holds the references.
   */
  @NonNull
  public final RecyclerView viewRecyclerExclVideo;

  @NonNull
  public final RecyclerView viewRecyclerPopularArtist;

  @NonNull
  public final RecyclerView viewRecyclerProgram;

  @NonNull
  public final AppCompatTextView viewTextAppIssues;

  @NonNull
  public final AppCompatTextView viewTextGiveFeedback;

  @NonNull
  public final AppCompatTextView viewTextIll;

  @NonNull
  public final AppCompatTextView viewTextIllDes;

  @NonNull
  public final AppCompatTextView viewTextLabel1;

  @NonNull
  public final AppCompatTextView viewTextLabel2;

  @NonNull
  public final AppCompatTextView viewTextMMRadioLabel;

  @NonNull
  public final AppCompatTextView viewTextMyMusicLabel;

  @NonNull
  public final AppCompatTextView viewTextNotificationHistory;

  @NonNull
  public final AppCompatTextView viewTextOtherLangLabel;

  @NonNull
  public final AppCompatTextView viewTextQuickSettings;

  @NonNull
  public final AppCompatTextView viewTextRadioDesc;

  @NonNull
  public final AppCompatTextView viewTextRadioLabel;

  @NonNull
  public final AppCompatTextView viewTextSubscribe;

  /**
   * An included layout exposed as its own binding object, like the header and my-music fields.
   */
  @NonNull
  public final TodayProgramBinding viewTodayProgram;

  /**
   * Protected so the subclass setter can store it; it is null until a view model is set.
   */
  @Bindable
  protected ForYouViewModel mForYouViewModel;

  /**
   * The parameters must be passed in exactly this order, since each one is copied into the field
   * of the same name and a swapped pair of the same type would bind the wrong view without any
   * error.
   */
  protected FragmentForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonUpgradePremium, CardView viewCardOtherLang,
      ConstraintLayout viewConstraintPayment, ConstraintLayout viewConstraintRadio,
      ConstraintLayout viewConstraintSubscribe, ProgramHeaderCellBinding viewExclVideoHeader,
      AppCompatImageView viewImage1, AppCompatImageView viewImageBytes,
      AppCompatImageView viewImageLogo, AppCompatImageView viewImageOtherLang,
      AppCompatImageView viewImagePlay, AppCompatImageView viewImageRadio,
      ItemMyMusicBinding viewIncludeDownloads, ItemMyMusicBinding viewIncludeFavourites,
      ItemMyMusicBinding viewIncludePlayist, ItemMyMusicBinding viewIncludeRecentlyPlayed,
      NestedScrollView viewNestedScrollView, ConstraintLayout viewParent,
      ProgramHeaderCellBinding viewPopularArtistsHeader, ProgramHeaderCellBinding viewProgramHeader,
      RecyclerView viewRecyclerExclVideo, RecyclerView viewRecyclerPopularArtist,
      RecyclerView viewRecyclerProgram, AppCompatTextView viewTextAppIssues,
      AppCompatTextView viewTextGiveFeedback, AppCompatTextView viewTextIll,
      AppCompatTextView viewTextIllDes, AppCompatTextView viewTextLabel1,
      AppCompatTextView viewTextLabel2, AppCompatTextView viewTextMMRadioLabel,
      AppCompatTextView viewTextMyMusicLabel, AppCompatTextView viewTextNotificationHistory,
      AppCompatTextView viewTextOtherLangLabel, AppCompatTextView viewTextQuickSettings,
      AppCompatTextView viewTextRadioDesc, AppCompatTextView viewTextRadioLabel,
      AppCompatTextView viewTextSubscribe, TodayProgramBinding viewTodayProgram) {
    // The base constructor runs first, before any widget field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonUpgradePremium = viewButtonUpgradePremium;
    this.viewCardOtherLang = viewCardOtherLang;
    this.viewConstraintPayment = viewConstraintPayment;
    this.viewConstraintRadio = viewConstraintRadio;
    this.viewConstraintSubscribe = viewConstraintSubscribe;
    this.viewExclVideoHeader = viewExclVideoHeader;
    this.viewImage1 = viewImage1;
    this.viewImageBytes = viewImageBytes;
    this.viewImageLogo = viewImageLogo;
    this.viewImageOtherLang = viewImageOtherLang;
    this.viewImagePlay = viewImagePlay;
    this.viewImageRadio = viewImageRadio;
    this.viewIncludeDownloads = viewIncludeDownloads;
    this.viewIncludeFavourites = viewIncludeFavourites;
    this.viewIncludePlayist = viewIncludePlayist;
    this.viewIncludeRecentlyPlayed = viewIncludeRecentlyPlayed;
    this.viewNestedScrollView = viewNestedScrollView;
    this.viewParent = viewParent;
    this.viewPopularArtistsHeader = viewPopularArtistsHeader;
    this.viewProgramHeader = viewProgramHeader;
    this.viewRecyclerExclVideo = viewRecyclerExclVideo;
    this.viewRecyclerPopularArtist = viewRecyclerPopularArtist;
    this.viewRecyclerProgram = viewRecyclerProgram;
    this.viewTextAppIssues = viewTextAppIssues;
    this.viewTextGiveFeedback = viewTextGiveFeedback;
    this.viewTextIll = viewTextIll;
    this.viewTextIllDes = viewTextIllDes;
    this.viewTextLabel1 = viewTextLabel1;
    this.viewTextLabel2 = viewTextLabel2;
    this.viewTextMMRadioLabel = viewTextMMRadioLabel;
    this.viewTextMyMusicLabel = viewTextMyMusicLabel;
    this.viewTextNotificationHistory = viewTextNotificationHistory;
    this.viewTextOtherLangLabel = viewTextOtherLangLabel;
    this.viewTextQuickSettings = viewTextQuickSettings;
    this.viewTextRadioDesc = viewTextRadioDesc;
    this.viewTextRadioLabel = viewTextRadioLabel;
    this.viewTextSubscribe = viewTextSubscribe;
    this.viewTodayProgram = viewTodayProgram;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind when the model
   * changes.
   */
  public abstract void setForYouViewModel(@Nullable ForYouViewModel forYouViewModel);

  @Nullable
  public ForYouViewModel getForYouViewModel() {
    // It returns null if no view model has been set yet.
    return mForYouViewModel;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It uses the default component supplied by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // It inflates with no parent, which the four-argument-free overload below does by passing null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForYouBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<FragmentForYouBinding>inflateInternal(inflater, R.layout.fragment_for_you, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned without a parent.
    return ViewDataBinding.<FragmentForYouBinding>inflateInternal(inflater, R.layout.fragment_for_you, null, false, component);
  }

  @Deprecated
  public static FragmentForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentForYouBinding)bind(component, view, R.layout.fragment_for_you);
  }
}
