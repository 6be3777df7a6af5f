/*
 * Holds the search screen's progress overlay, popular-artist list and background view as public
 * final fields, assigned once by the constructor from views its subclass looks up.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerPopularArtist;

  @NonNull
  public final View viewSearchBG;

  /**
   * Parameters are taken in this order, which FragmentSearchBindingImpl must match when passing
   * its mapped views.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerPopularArtist,
      View viewSearchBG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerPopularArtist = viewRecyclerPopularArtist;
    this.viewSearchBG = viewSearchBG;
  }
}
