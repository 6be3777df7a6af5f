/*
 * Declares the program-list layout's three views as public final fields and offers static
 * factories that inflate R.layout.fragment_program or bind a view already built from it. The
 * factories without a component argument pass the default component from DataBindingUtil to their
 * deprecated twins, which call inflateInternal or bind and cast the result. A subclass supplies
 * the views through the protected constructor.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public abstract class FragmentProgramBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewImageFilter;
  /**
   * The list view this layout shows; its adapter and layout manager are not set in this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewRecyclerProgram;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewText;

  /**
   * The views arrive in this fixed order, and the subclass passes them by casting slots 2, 3 and 1
   * of its binding array.
   */
  protected FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView viewImageFilter
      , androidx.recyclerview.widget.RecyclerView viewRecyclerProgram
      , androidx.appcompat.widget.AppCompatTextView viewText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImageFilter = viewImageFilter;
    this.viewRecyclerProgram = viewRecyclerProgram;
    this.viewText = viewText;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned binding's root detached.
    return (FragmentProgramBinding)inflateInternal(inflater, R.layout.fragment_program, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the layout is added to root as part of inflation.
    return (FragmentProgramBinding)inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
  }

  public static FragmentProgramBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
  }
}
