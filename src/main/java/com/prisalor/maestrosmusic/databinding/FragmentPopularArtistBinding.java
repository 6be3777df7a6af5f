/*
 * Declares the popular-artist screen's view holder: a back image and a recycler view, both final
 * and non-null. A subclass constructor sets them and also passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPopularArtistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageBack;

  @NonNull
  public final RecyclerView viewRecyclerPopularArtist;

  protected FragmentPopularArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageBack,
      RecyclerView viewRecyclerPopularArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageBack = viewImageBack;
    this.viewRecyclerPopularArtist = viewRecyclerPopularArtist;
  }
}
