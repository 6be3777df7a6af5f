/*
 * Screen callbacks that NotificationActivity implements and hands to its view model through
 * setNavigator, on top of BaseNavigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.Notification

interface NotificationNavigator : BaseNavigator {

    fun onClickNotification(notification: Notification)
    fun clearAll()
    fun updateProgressDialog(isShown: Boolean)
    fun handleNotificationClickAction(type: Int, attrID: Int)
}
