/*
 * Callbacks the feedback view model makes on its host: switching between feedback, email,
 * app-issue and cancel-subscription screens, hiding the keyboard and showing or hiding progress.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface FeedbackNavigator : BaseNavigator {
    fun openFeedbackFragment()
    fun closeKeyboard()
    fun openEmailValidatorScreen()
    fun updateProgressDialog(isShown: Boolean)
    fun openAppIssueFragment()
    fun openAppIssueTypeFragment()
    fun openCancelSubscriptionFragment()
}
