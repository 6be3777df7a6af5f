/*
 * Declares the step-navigation and close actions that RestoreViewModel calls and RestoreActivity
 * carries out.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface RestoreNavigator: BaseNavigator {

    fun openStepThreeFragment()
    fun openStepTwoFragment()
    fun openStepOneFragment()
    fun killPage()
}
