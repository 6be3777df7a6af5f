/*
 * Exposes the search-detail screen's nine views as public final fields: a search field, back and
 * empty-state images, a progress overlay, two lists and three texts. Each is set once from views a
 * subclass supplies. The class declares no bindable variables.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText viewEditSearch;

  @NonNull
  public final AppCompatImageView viewEmptyStatusImage;

  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerRecentSearch;

  @NonNull
  public final RecyclerView viewRecyclerSearchResponse;

  @NonNull
  public final AppCompatTextView viewTextClear;

  @NonNull
  public final AppCompatTextView viewTextEmptyStatus;

  @NonNull
  public final AppCompatTextView viewTextLabel;

  /**
   * The argument order differs from the layout's id order, so FragmentSearchDetailBindingImpl
   * reorders its slots to fit; for example, viewEditSearch, the first parameter, comes from slot
   * 2.
   */
  protected FragmentSearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText viewEditSearch,
      AppCompatImageView viewEmptyStatusImage,
      AppCompatImageView viewImageBack,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerRecentSearch,
      RecyclerView viewRecyclerSearchResponse,
      AppCompatTextView viewTextClear,
      AppCompatTextView viewTextEmptyStatus,
      AppCompatTextView viewTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewEditSearch = viewEditSearch;
    this.viewEmptyStatusImage = viewEmptyStatusImage;
    this.viewImageBack = viewImageBack;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerRecentSearch = viewRecyclerRecentSearch;
    this.viewRecyclerSearchResponse = viewRecyclerSearchResponse;
    this.viewTextClear = viewTextClear;
    this.viewTextEmptyStatus = viewTextEmptyStatus;
    this.viewTextLabel = viewTextLabel;
  }
}
