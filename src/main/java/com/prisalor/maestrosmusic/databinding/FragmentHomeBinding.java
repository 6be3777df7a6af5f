/*
 * Declares the home screen's view holder: a tab strip, a view pager and a progress layout. Each is
 * a non-null final field set once by the subclass constructor, which also passes the binding
 * component, root and local field count up to ViewDataBinding.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout viewLayProgressBar;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs,
      RelativeLayout viewLayProgressBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewLayProgressBar = viewLayProgressBar;
    this.viewPager = viewPager;
  }
}
