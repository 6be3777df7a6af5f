/*
 * Holds typed references to a button, a message field and a text label, plus a FeedbackViewModel
 * slot, for one inflated layout. A subclass supplies the three views and implements the setter
 * that stores the model.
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

public abstract class FragmentCancelSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonCancelSub;

  @NonNull
  public final AppCompatEditText viewEditTextMessage;

  @NonNull
  public final AppCompatTextView viewTextBillingPeriod;

  /**
   * The field is protected so the subclass's click handler can read the model that is current at
   * tap time.
   */
  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  /**
   * The views arrive already cast from the subclass's mapped array, in field order.
   */
  protected FragmentCancelSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonCancelSub,
      AppCompatEditText viewEditTextMessage,
      AppCompatTextView viewTextBillingPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonCancelSub = viewButtonCancelSub;
    this.viewEditTextMessage = viewEditTextMessage;
    this.viewTextBillingPeriod = viewTextBillingPeriod;
  }

  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);
}
