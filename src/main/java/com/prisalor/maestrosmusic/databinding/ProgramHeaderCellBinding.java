/*
 * Exposes the logo image and the title, description and see-all text views as final, non-null
 * fields, which the subclass constructor fills once. A binding can be made in two ways: inflate
 * builds a new tree, and bind wraps one that is already inflated. Both go through the default
 * DataBindingComponent.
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
 * Binding for program_header_cell, a section header with a logo, title, description and see-all.
 */
public abstract class ProgramHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewImageLogo;

  @NonNull
  public final AppCompatTextView viewTextDesc;

  @NonNull
  public final AppCompatTextView viewTextSeeAll;

  @NonNull
  public final AppCompatTextView viewTextTitle;

  protected ProgramHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewImageLogo,
      AppCompatTextView viewTextDesc,
      AppCompatTextView viewTextSeeAll,
      AppCompatTextView viewTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageLogo = viewImageLogo;
    this.viewTextDesc = viewTextDesc;
    this.viewTextSeeAll = viewTextSeeAll;
    this.viewTextTitle = viewTextTitle;
  }

  @NonNull
  public static ProgramHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.program_header_cell under root. When attachToRoot is false, root only
    // supplies layout params and the inflated tree is not added to it.
    return ViewDataBinding.<ProgramHeaderCellBinding>inflateInternal(inflater, R.layout.program_header_cell, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProgramHeaderCellBinding bind(@NonNull View view) {
    // For a view tree already inflated from program_header_cell. The layout id tells the library
    // which binding class to build, and the result is cast to this type.
    return (ProgramHeaderCellBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.program_header_cell);
  }
}
