/*
 * Holds what the user enters across the feedback, app-issue and cancel-subscription screens and
 * sends it through the user and payment repositories. The send handlers hide the keyboard and read
 * the stored user. With a non-empty email they show progress and send. Otherwise they set
 * isEmailMissingFlow and open the email screen. Each request gets its own private MutableLiveData,
 * plus errorResponse for failures. Callers see these only through read-only getters. selectedIssue
 * and typedFeedbackOrIssue are read when the request is sent, so they must be set first.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.PaymentRepository
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class FeedbackViewModel(private val userRepository: UserRepository,
                        private val mPaymentRepository: PaymentRepository) : BaseViewModel<FeedbackNavigator>() {
    private val TAG = FeedbackViewModel::class.java.simpleName
    /**
     * Set by onClickIssue and sent only with app-issue reports.
     */
    var selectedIssue = ""
    /**
     * Written by the fragment on each edit and used by both feedback and app-issue sends.
     */
    var typedFeedbackOrIssue = ""
    var typedCancelSubscriptionMessage = ""
    var isFeedbackViewModel = false
    /**
     * Updated on every send click: true when the stored email was null or empty and the email
     * screen opened instead.
     */
    var isEmailMissingFlow = false
    var isCancelSubscriptionFlow = false
    /**
     * Handed to the repositories, which fill them in; outside code reads them only through the
     * getters.
     */
    private var sendFeedbackResponseLiveData = MutableLiveData<GenericResponse>()
    private var cancelSubscriptionResponseLiveData = MutableLiveData<GenericResponse>()
    private var sendAppIssueResponseLiveData = MutableLiveData<GenericResponse>()
    /**
     * One error stream serves all three requests, so an error value alone does not show which
     * request failed.
     */
    var errorResponse = MutableLiveData<GenericResponse>()

    internal val getFeedbackResponseLiveData: LiveData<GenericResponse>
        get() = sendFeedbackResponseLiveData

    internal val getCancelSubscriptionResponseLiveData: LiveData<GenericResponse>
        get() = cancelSubscriptionResponseLiveData

    internal val getAppIssueResponseLiveData: LiveData<GenericResponse>
        get() = sendAppIssueResponseLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    fun onClickSendFeedback() {
        try {
            navigator.closeKeyboard()
            val user = SPHelper.getInstance().user
            // An email of "" fails the isNotEmpty test just like null does, so both go to the
            // email screen.
            if (user?.email != null && user.email?.isNotEmpty()!!) {
                isEmailMissingFlow = false
                navigator.updateProgressDialog(true)
                sendFeedback(user.email!!)
            } else {
                isEmailMissingFlow = true
                navigator.openEmailValidatorScreen()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickSendAppIssue() {
        try {
            navigator.closeKeyboard()
            val user = SPHelper.getInstance().user
            if (user?.email != null && user.email?.isNotEmpty()!!) {
                isEmailMissingFlow = false
                navigator.updateProgressDialog(true)
                sendAppIssue(user.email!!)
            } else {
                isEmailMissingFlow = true
                navigator.openEmailValidatorScreen()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Unlike the other send handlers, this one has no email check and no exception catch.
     */
    fun onClickCancelSubscription() {
        navigator.updateProgressDialog(true)
        mPaymentRepository.cancelSubscription(cancelSubscriptionResponseLiveData, errorResponse,
                typedCancelSubscriptionMessage)
    }

    /**
     * Public, so it can be called with an email that was not read from the stored user.
     */
    fun sendFeedback(email: String) {
        userRepository.sendFeedback(sendFeedbackResponseLiveData, errorResponse, typedFeedbackOrIssue,
                email)
    }

    fun sendAppIssue(email: String) {
        userRepository.sendAppIssue(sendAppIssueResponseLiveData, errorResponse, selectedIssue,
                typedFeedbackOrIssue, email)
    }

    /**
     * The issue is stored before navigation so the next screen and sendAppIssue can read it.
     */
    fun onClickIssue(issue: String) {
        selectedIssue = issue
        navigator.openAppIssueFragment()
    }
}
