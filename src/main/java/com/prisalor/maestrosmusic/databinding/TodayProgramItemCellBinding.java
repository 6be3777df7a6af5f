/*
 * Exposes the image, play icon, title and description views as final, non-null fields, which the
 * subclass constructor fills once. inflate creates a new tree from the layout, and bind wraps an
 * existing one, both through the default DataBindingComponent. TodayProgramBindingImpl holds three
 * of these as its included cells.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

/**
 * Binding for today_program_item_cell, one cell of today's programs.
 */
public abstract class TodayProgramItemCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatImageView viewPlayIcon;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  protected TodayProgramItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImage,
      AppCompatImageView viewPlayIcon,
      AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImage = viewImage;
    this.viewPlayIcon = viewPlayIcon;
    this.viewTextDesc = viewTextDesc;
    this.viewTextTitle = viewTextTitle;
  }

  @NonNull
  public static TodayProgramItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null, in which
    // case no parent supplies layout params.
    return ViewDataBinding.<TodayProgramItemCellBinding>inflateInternal(inflater, R.layout.today_program_item_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TodayProgramItemCellBinding bind(@NonNull View view) {
    // For a view already inflated from today_program_item_cell. The layout id picks the binding
    // class, and the result is cast to this type.
    return (TodayProgramItemCellBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.today_program_item_cell);
  }
}
