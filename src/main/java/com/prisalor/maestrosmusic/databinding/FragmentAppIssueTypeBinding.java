/*
 * Declares the bindable FeedbackViewModel slot and its abstract setter for a layout whose views
 * are mapped only by tag, so the base class carries no view fields; a subclass wires the clicks.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public abstract class FragmentAppIssueTypeBinding extends ViewDataBinding {
  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  protected FragmentAppIssueTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);
}
