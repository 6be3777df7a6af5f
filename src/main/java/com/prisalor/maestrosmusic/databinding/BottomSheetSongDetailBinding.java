/*
 * Exposes the views of the bottom_sheet_song_detail layout as public final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with R.layout.bottom_sheet_song_detail
 * and casts the result to this type. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to a deprecated overload, so any change to how
 * the layout is bound belongs in those deprecated overloads. The fields are filled once, in the
 * constructor, which the subclass BottomSheetSongDetailBindingImpl calls with views taken from its
 * id-to-slot array.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;

public abstract class BottomSheetSongDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier viewBarrierBottom;

  @NonNull
  public final CardView viewCardImage;

  /**
   * Filled from slot 0 of the subclass's binding array, the one slot with no entry in
   * sViewsWithIds; the subclass also clears this view's tag after construction.
   */
  @NonNull
  public final ConstraintLayout viewConstraintParent;

  @NonNull
  public final NestedScrollView viewConstraintViewMoreOption;

  @NonNull
  public final Guideline viewGuideLine50;

  @NonNull
  public final AppCompatImageView viewImageAlbum;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerArtist;

  @NonNull
  public final AppCompatTextView viewTextAlbumLabel;

  @NonNull
  public final AppCompatTextView viewTextAlbumName;

  @NonNull
  public final AppCompatTextView viewTextArtistLabel;

  @NonNull
  public final AppCompatTextView viewTextOtherDetLabel;

  @NonNull
  public final AppCompatTextView viewTextRelYear;

  @NonNull
  public final AppCompatTextView viewTextRelYearLabel;

  @NonNull
  public final AppCompatTextView viewTextSongCount;

  @NonNull
  public final AppCompatTextView viewTextSongDur;

  @NonNull
  public final AppCompatTextView viewTextSongDurLabel;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so a subclass
   * must pass each one in exactly this position; swapping two arguments of the same type, such as
   * two AppCompatTextView ones, still compiles but binds the wrong view. The subclass passes 0 for
   * _localFieldCount, matching its onFieldChange that observes nothing.
   */
  protected BottomSheetSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier viewBarrierBottom, CardView viewCardImage, ConstraintLayout viewConstraintParent,
      NestedScrollView viewConstraintViewMoreOption, Guideline viewGuideLine50,
      AppCompatImageView viewImageAlbum, RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerArtist, AppCompatTextView viewTextAlbumLabel,
      AppCompatTextView viewTextAlbumName, AppCompatTextView viewTextArtistLabel,
      AppCompatTextView viewTextOtherDetLabel, AppCompatTextView viewTextRelYear,
      AppCompatTextView viewTextRelYearLabel, AppCompatTextView viewTextSongCount,
      AppCompatTextView viewTextSongDur, AppCompatTextView viewTextSongDurLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBarrierBottom = viewBarrierBottom;
    this.viewCardImage = viewCardImage;
    this.viewConstraintParent = viewConstraintParent;
    this.viewConstraintViewMoreOption = viewConstraintViewMoreOption;
    this.viewGuideLine50 = viewGuideLine50;
    this.viewImageAlbum = viewImageAlbum;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerArtist = viewRecyclerArtist;
    this.viewTextAlbumLabel = viewTextAlbumLabel;
    this.viewTextAlbumName = viewTextAlbumName;
    this.viewTextArtistLabel = viewTextArtistLabel;
    this.viewTextOtherDetLabel = viewTextOtherDetLabel;
    this.viewTextRelYear = viewTextRelYear;
    this.viewTextRelYearLabel = viewTextRelYearLabel;
    this.viewTextSongCount = viewTextSongCount;
    this.viewTextSongDur = viewTextSongDur;
    this.viewTextSongDurLabel = viewTextSongDurLabel;
  }

  /**
   * Use on a view that was already inflated from bottom_sheet_song_detail; no new views are
   * created, the binding only looks up and holds the existing ones.
   */
  public static BottomSheetSongDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout parameters for the inflated root and
   * the caller adds it to a view group later; with true, the root is added to parent during
   * inflation.
   */
  @NonNull
  public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSongDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from; the cast expects
    // the binding built for it to be of this type.
    return (BottomSheetSongDetailBinding)bind(component, view, R.layout.bottom_sheet_song_detail);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BottomSheetSongDetailBinding)inflateInternal(inflater, R.layout.bottom_sheet_song_detail, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes are not turned into layout parameters
   * and the view is not attached anywhere.
   */
  @NonNull
  public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetSongDetailBinding)inflateInternal(inflater, R.layout.bottom_sheet_song_detail, null, false, component);
  }
}
