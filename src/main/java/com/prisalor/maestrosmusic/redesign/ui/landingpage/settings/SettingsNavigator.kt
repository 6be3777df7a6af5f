/*
 * Callbacks that a settings screen host implements, so the view model can open each settings
 * destination and show or hide a progress dialog.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface SettingsNavigator : BaseNavigator {
    fun openPrivacyPolicy()
    fun openTermsAndCond()
    fun openNotificationHistory()
    fun openSubscription()
    fun openAppIssue()
    fun openFeedback()
    fun openProfilePage()

    fun updateProgressDialog(isShown: Boolean)
}
