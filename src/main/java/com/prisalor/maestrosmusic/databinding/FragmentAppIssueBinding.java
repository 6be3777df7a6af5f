/*
 * Holds typed references to a button, a message field and a text label, plus a FeedbackViewModel
 * slot, for one inflated layout. A subclass supplies the three views through the constructor and
 * implements the setter that stores the model.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public abstract class FragmentAppIssueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonSendIssue;

  @NonNull
  public final AppCompatEditText viewEditTextMessage;

  @NonNull
  public final AppCompatTextView viewTextIssueType;

  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  protected FragmentAppIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonSendIssue,
      AppCompatEditText viewEditTextMessage,
      AppCompatTextView viewTextIssueType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonSendIssue = viewButtonSendIssue;
    this.viewEditTextMessage = viewEditTextMessage;
    this.viewTextIssueType = viewTextIssueType;
  }

  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);
}
