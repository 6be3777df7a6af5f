/*
 * Loads and deletes the current user's notifications through UserTrackRepository, passing it
 * private MutableLiveData that it fills with results, while the UI observes read-only LiveData
 * views. Fetch and delete-all share the single errorResponse LiveData, so an observer cannot tell
 * which request failed. Both requests take the user ID from SPHelper at call time.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Notification
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class NotificationViewModel(private val userTrackRepository: UserTrackRepository) :
    BaseViewModel<NotificationNavigator>() {

    private val notificationResponseLiveData: MutableLiveData<List<Notification>> =
        MutableLiveData()

    private val deleteAllNotificationResponseLiveData: MutableLiveData<GenericResponse> =
        MutableLiveData()

    var errorResponse = MutableLiveData<GenericResponse>()
    private val TAG = NotificationViewModel::class.java.simpleName


    /**
     * The progress dialog is switched on before the request and is not switched off in this class,
     * so observers of the delete or error result must dismiss it. A missing user or userID makes
     * the !! throw a NullPointerException after the dialog is shown.
     */
    fun deleteAllNotifications() {
        navigator.updateProgressDialog(true)
        userTrackRepository.deleteNotification(
            deleteAllNotificationResponseLiveData,
            errorResponse,
            SPHelper.getInstance().user?.userID!!
        )
    }


    /**
     * The same saved-user precondition applies here, but no progress dialog is shown for the
     * fetch.
     */
    fun fetchNotifications() {
        userTrackRepository.getNotifications(
            notificationResponseLiveData,
            errorResponse,
            SPHelper.getInstance().user?.userID!!
        )
    }

    internal val getNotificationResponseLiveData: LiveData<List<Notification>>
        get() = notificationResponseLiveData

    internal val getDeleteAllNotificationResponseLiveData: LiveData<GenericResponse>
        get() = deleteAllNotificationResponseLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    /**
     * Passes the notification's type and attrmId to the navigator. Any exception is logged through
     * AppDataLog and swallowed, not passed on.
     */
    fun onClickNotification(notification: Notification) {
        try {
            navigator.handleNotificationClickAction(notification.type, notification.attrmId)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
