/*
 * Holds typed references to a RelativeLayout and a RecyclerView for one inflated layout, with no
 * bindable variables; a subclass supplies both views.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentArtistListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final RecyclerView viewRecyclerArtist;

  /**
   * The arguments follow the field order, not the array slots the subclass takes them from.
   */
  protected FragmentArtistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout viewLayProgressBar,
      RecyclerView viewRecyclerArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewRecyclerArtist = viewRecyclerArtist;
  }
}
