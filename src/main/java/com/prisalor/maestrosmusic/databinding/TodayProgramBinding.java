/*
 * Exposes the three included cell bindings as final fields and keeps the @Bindable ForYouViewModel
 * variable, whose setter the subclass supplies. inflate builds a new tree from
 * R.layout.today_program, and bind wraps one already inflated. Both use the default
 * DataBindingComponent.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel;

/**
 * Binding for today_program: three today_program_item_cell includes (album, song of the day,
 * trending). The including fragment_for_you binding passes its forYouViewModel on, and the cells'
 * clicks go to it.
 */
public abstract class TodayProgramBinding extends ViewDataBinding {
  @NonNull
  public final TodayProgramItemCellBinding viewIncludeAOD;

  @NonNull
  public final TodayProgramItemCellBinding viewIncludeSOD;

  @NonNull
  public final TodayProgramItemCellBinding viewIncludeTrendingSongs;

  /**
   * Set by the subclass's setForYouViewModel and null until a model is given. The getter below
   * returns it as is.
   */
  @Bindable
  protected ForYouViewModel mForYouViewModel;

  protected TodayProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TodayProgramItemCellBinding viewIncludeAOD,
      TodayProgramItemCellBinding viewIncludeSOD,
      TodayProgramItemCellBinding viewIncludeTrendingSongs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIncludeAOD = viewIncludeAOD;
    this.viewIncludeSOD = viewIncludeSOD;
    this.viewIncludeTrendingSongs = viewIncludeTrendingSongs;
  }

  /**
   * TodayProgramBindingImpl implements this. It also raises the model flag, notifies
   * BR.forYouViewModel and requests a rebind, and writing the field directly would skip all three.
   */
  public abstract void setForYouViewModel(@Nullable ForYouViewModel forYouViewModel);

  @Nullable
  public ForYouViewModel getForYouViewModel() {
    return mForYouViewModel;
  }

  @NonNull
  public static TodayProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.today_program under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<TodayProgramBinding>inflateInternal(inflater, R.layout.today_program, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TodayProgramBinding bind(@NonNull View view) {
    // Wraps a view already inflated from today_program. The layout id tells the library which
    // binding class to build.
    return (TodayProgramBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.today_program);
  }
}
