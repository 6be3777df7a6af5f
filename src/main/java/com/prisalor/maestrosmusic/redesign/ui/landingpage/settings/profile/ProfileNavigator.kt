/*
 * Callbacks ProfileViewModel uses to drive ProfileActivity: the logout dialog, the detail
 * fragment, the calendar and the progress bar.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface ProfileNavigator : BaseNavigator {
    fun openLogoutDialog()
    fun openProfileDetailFragment()
    fun openCalender(date: String)
    fun updateProgressDialog(isShown: Boolean)
}
