/*
 * Defines the screen actions that RegisterViewModel calls through `navigator`, covering login
 * routes, OTP steps and the progress dialog. The host screen implements these, so the view model
 * never touches views directly.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.content.IntentSender

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface RegisterNavigator:BaseNavigator
{
    fun launchLandingPage()

    fun openMobileNumberFragment()

    // Implementers may throw IntentSender.SendIntentException, and callers have to handle it.
    @Throws(IntentSender.SendIntentException::class)
    fun getHintPhoneNumber()

    fun fbLoginProcess()

    fun googlePlusLoginProcess()

    fun openRegisterFragment()

    fun openOTPFragment()

    fun registerUser()

    fun verifyProcess(otp:String)

    fun resendOTP()

    fun updateProgressDialog(isShown:Boolean)

    fun clearOTP()

}
