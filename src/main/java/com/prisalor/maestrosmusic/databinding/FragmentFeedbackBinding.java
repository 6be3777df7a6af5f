/*
 * Gives typed access to the send button, message edit text and label of the fragment_feedback
 * layout, plus a bindable FeedbackViewModel slot whose setter a subclass must supply. Every static
 * inflate and bind form ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_feedback, and the shorter forms only add DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton viewButtonSendFB;

  @NonNull
  public final AppCompatEditText viewEditTextMessage;

  @NonNull
  public final AppCompatTextView viewTextLabel;

  /**
   * Protected so the subclass setter can store it; it stays null until a view model is set, and
   * getFeedbackViewModel returns it unchanged.
   */
  @Bindable
  protected FeedbackViewModel mFeedbackViewModel;

  /**
   * The widgets arrive already found in the view tree and are fixed here as final fields;
   * _localFieldCount goes to ViewDataBinding for its tracking of observed fields.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton viewButtonSendFB, AppCompatEditText viewEditTextMessage,
      AppCompatTextView viewTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewButtonSendFB = viewButtonSendFB;
    this.viewEditTextMessage = viewEditTextMessage;
    this.viewTextLabel = viewTextLabel;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind as well as
   * storing the field.
   */
  public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);

  @Nullable
  public FeedbackViewModel getFeedbackViewModel() {
    return mFeedbackViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is left
    // unattached.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree has no parent and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating one; the cast is needed
    // because the base method returns a general ViewDataBinding.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
