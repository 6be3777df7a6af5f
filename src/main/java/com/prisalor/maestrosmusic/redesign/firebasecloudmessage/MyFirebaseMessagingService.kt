/*
 * Turns Firebase Cloud Messaging data messages into system notifications that open the Splash
 * activity. onMessageReceived resets the per-message fields, reads the id and the optional keys
 * (imageurl, type, attrmid, deepLink) from the data map, then calls sendNotification.
 * sendNotification reads those same fields back, so they must be set before that call. It builds
 * the launch intent, loads a large image from the URL or the app logo, and posts a big-picture
 * notification, creating a channel on Android O and later. Exceptions are passed to TPostExep
 * instead of propagating.
 */
package com.prisalor.maestrosmusic.redesign.firebasecloudmessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.ui.splash.Splash
import com.prisalor.maestrosmusic.util.AppDataLog
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationId = 0
    private var notification: Any? = null
    private var imageUrl: String? = null
    private var notificationType: String? = null
    /**
     * These fields are reset for each message and assigned only when it carries the matching key.
     */
    private var notificationAttrId: String? = ""
    private var bitmapLogo: Bitmap? = null

    /**
     * Only data payloads produce a notification; a message with an empty data map is logged and
     * dropped.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            AppDataLog.TLog(TAG, "From: " + remoteMessage.from!!, NLOG_d)

            // Check if message contains a data payload.

            val dataPayload = remoteMessage.data
            // Clear the previous message's values first, because sendNotification reads these
            // fields rather than taking them as parameters.
            imageUrl = null
            notificationType = null
            notificationAttrId = ""
            notification = remoteMessage.data["id"]
            // A missing id makes the !! throw, and a non-numeric id makes toInt throw. Either is
            // caught at the outer handler, so no notification is shown.
            notificationId = notification!!.toString().toInt()
            if (dataPayload.size > 0) {
                AppDataLog.TLog(TAG, "\nMessageDataPayload=" + remoteMessage.data, NLOG_d)
                // Each optional key is read in its own try, so a failure on one key still lets the
                // later keys and the notification go ahead.
                if (dataPayload.containsKey("ncount")) {
                    try {
                        val ncount = dataPayload["ncount"]
                        imageUrl = remoteMessage.data["imageurl"]
                        val imagename = remoteMessage.data["imagename"]
                        AppDataLog.TLog(TAG, "ImageUrl=$imageUrl", NLOG_d)
                        AppDataLog.TLog(TAG, "Imagename=$imagename", NLOG_d)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                if (dataPayload.containsKey("type")) {
                    try {
                        notificationType = dataPayload["type"]
                        AppDataLog.TLog(TAG, "NotificationType=$notificationType", NLOG_d)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                if (dataPayload.containsKey("attrmid")) {
                    try {
                        notificationAttrId = dataPayload["attrmid"]
                        AppDataLog.TLog(TAG, "NotificationAttrId=$notificationAttrId", NLOG_d)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                // When no deepLink key is present, the empty default is still parsed into the
                // intent's data.
                var deepLinkUrl = ""
                if(dataPayload.containsKey("deepLink")) {
                    deepLinkUrl = dataPayload["deepLink"].toString()
                }
                sendNotification(
                    remoteMessage.data["title"],
                    remoteMessage.data["message"],
                    notificationId,deepLinkUrl
                )

            }

            // Check if message contains a notification payload.
            val notificationPayload = remoteMessage.notification
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     */
    private fun sendNotification(
        messageTitle: String?,
        messageBody: String?,
        notificationId: Int,
        deepLinkUrl: String
    ) {
        try {
            AppDataLog.TLog(TAG, "\nMessageTitle=" + messageTitle!!, NLOG_d)
            AppDataLog.TLog(TAG, "\nMessageBody=" + messageBody!!, NLOG_d)
            AppDataLog.TLog(TAG, "\nNotificationID=$notificationId", NLOG_d)

            val mIntent = Intent(ApplicationCallBack.getInstance().applicationContext, Splash::class.java)
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            var findNType = -1

            // A type of "3" becomes extra 3. An absent or empty type leaves -1. A non-numeric type
            // makes parseInt throw, which is caught at the end of this method, so nothing is
            // posted.
            if (notificationType != null && !notificationType!!.isEmpty()) {
                findNType = Integer.parseInt(notificationType!!)
            }

            mIntent.putExtra("NOTIFICATION_TYPE", findNType)

            // The !! holds because onMessageReceived resets this field to "" before each message.
            if (notificationAttrId!!.isNotEmpty()) {
                mIntent.putExtra("NOTIFICATION_ATTR_ID", notificationAttrId)
            }

            mIntent.putExtra("IS_PUSH_NOTIFICATION_FLOW",true)
            mIntent.data = Uri.parse(deepLinkUrl)
            // Using the notification id as the request code keeps the pending intents of different
            // notifications apart. FLAG_ONE_SHOT lets each one be sent only once.
            val pendingIntent = PendingIntent.getActivity(
                ApplicationCallBack.getInstance().applicationContext,
                notificationId,
                mIntent,
                PendingIntent.FLAG_ONE_SHOT
            )
            // Android reads this as alternating off/on durations in milliseconds: wait 500,
            // vibrate 500, pause 500, vibrate 500, pause 500.
            val vibrate = longArrayOf(500, 500, 500, 500, 500)

            notificationBuilder = NotificationCompat.Builder(ApplicationCallBack.getInstance().applicationContext)
            // When an image URL is present, the image is downloaded and decoded synchronously in
            // this method. If the download fails, the exception skips the rest of the method, so
            // the notification is not posted.
            if (imageUrl != null && !imageUrl!!.isEmpty()) {
                val url = URL(imageUrl)
                bitmapLogo = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } else {
                bitmapLogo = BitmapFactory.decodeResource(
                    ApplicationCallBack.getInstance().applicationContext.resources,
                    R.mipmap.app_logo
                )
            }
            notificationBuilder!!.setSmallIcon(R.mipmap.ic_notification_icon)
            notificationBuilder!!.setLargeIcon(bitmapLogo)
            notificationBuilder!!.setContentTitle(messageTitle)
            notificationBuilder!!.setContentText(messageBody)
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.setVibrate(vibrate)
            notificationBuilder!!.setLights(Color.BLUE, 1, 1)
            notificationBuilder!!.setSound(notificationSound)
            notificationBuilder!!.setContentIntent(pendingIntent)

            // The same bitmap serves as the large icon and as the expanded picture, with the title
            // and body repeated in the expanded view.
            val style = NotificationCompat.BigPictureStyle()
            style.setBigContentTitle(messageTitle)
            style.bigPicture(bitmapLogo)
            style.setSummaryText(messageBody)
            notificationBuilder!!.setStyle(style)

            val notificationManager =
                ApplicationCallBack.getInstance().applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O. On those versions the builder must name one, and
            // recreating an existing channel id on each message does not create a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Create a Notification Channel
                lateinit var notificationChannel: NotificationChannel
                val channelId = "PN_MMUpdates"
                val name = "Maestro'sMusic Updates"

                notificationChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
                // The channel itself is created with its sound cleared.
                notificationChannel.setSound(null, null)
                notificationManager.createNotificationChannel(notificationChannel)
                notificationBuilder!!.setChannelId(notificationChannel.id)
            }
            AppDataLog.TLog(TAG, "\nTriggering Notify", NLOG_d)
            // Posting with an id that is already shown replaces that notification instead of
            // adding a new one.
            notificationManager.notify(notificationId, notificationBuilder!!.build())
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    companion object {
        private var TAG: String = "MyFirebaseMessagingService"
    }
}
