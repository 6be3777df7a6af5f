/*
 * Screen callbacks the payment view model drives: progress dialog, payment-type or profile screen,
 * page exit.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface PaymentNavigator : BaseNavigator {
    fun updateProgressDialog(isShown: Boolean)
    fun openPaymentTypeFragment()
    fun openProfileFragment()
    fun exitPage()
}
