/*
 * Builds the media-style notification for MediaService's session. Four actions, made once at
 * construction, each send a media-button PendingIntent for play, pause, skip-next or skip-previous
 * back through MediaButtonReceiver. buildNotification creates the channel on Android O and later,
 * then lays out either a radio form with a single play/pause button or a track form whose previous
 * and next buttons depend on the actions enabled in the PlaybackStateCompat. Tapping the
 * notification opens LandingPage with the current metadata, and dismissing it sends a stop
 * media-button intent.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.session.MediaButtonReceiver

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.exoplayer.service.MediaService
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.util.AppDataLog

class MediaNotificationManager(private val mMediaService: MediaService) {

    /**
     * Fetched from the service at construction; used for channel setup and the initial cancelAll.
     */
    val notificationManager: NotificationManager = mMediaService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val mPlayAction = NotificationCompat.Action(
            R.drawable.ic_play_radio, mMediaService.getString(R.string.label_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                    mMediaService,
                    PlaybackStateCompat.ACTION_PLAY
            )
    )

    private val mPauseAction = NotificationCompat.Action(
            R.drawable.ic_pause, mMediaService.getString(R.string.label_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                    mMediaService,
                    PlaybackStateCompat.ACTION_PAUSE
            )
    )

    private val mNextAction = NotificationCompat.Action(
            R.drawable.ic_skip_forward, mMediaService.getString(R.string.label_next),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                    mMediaService,
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
    )

    private val mPrevAction = NotificationCompat.Action(
            R.drawable.ic_skip_previous, mMediaService.getString(R.string.label_previous),
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                    mMediaService,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
    )

    init {
        // Removes all notifications this app currently shows as soon as the manager is created.
        notificationManager.cancelAll()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        // Channel setup runs only when the ID is unknown; Android keeps a channel's settings once
        // created, so later edits to the values below won't change a channel already on a device.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // The user-visible name of the channel.
            val name: CharSequence = "MediaSession"
            // The user-visible description of the channel.
            val description = "MediaSession and MediaPlayer"
            // Low importance means the channel makes no sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            // Configure the notification channel.
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)

            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            notificationManager.createNotificationChannel(mChannel)

            Log.d(TAG, "createChannel: New channel created")
        } else {
            Log.d(TAG, "createChannel: Existing channel reused")
        }
    }

    private fun createContentIntent(metaData: MediaMetadataCompat): PendingIntent {
        val openUI = Intent(mMediaService, LandingPage::class.java)
        openUI.putExtra("isNotificationFlow", true)
        openUI.putExtra("META_DATA", metaData)
        // Starts LandingPage as a fresh task, clearing any activities already in it.
        openUI.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Each call cancels the earlier PendingIntent with this request code and makes a new one,
        // so the extras always carry the newest metadata.
        return PendingIntent.getActivity(mMediaService, REQUEST_CODE, openUI,
                PendingIntent.FLAG_CANCEL_CURRENT)
    }

    private fun isAndroidOOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun buildNotification(state: PlaybackStateCompat,
                          token: MediaSessionCompat.Token,
                          metadata: MediaMetadataCompat,
                          bitmap: Bitmap,
                          isRadioType: Boolean): Notification? {
        try {
            val isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING
            // The channel must exist before posting on O and later; the builder below uses the
            // same CHANNEL_ID.
            if (isAndroidOOrHigher()) {
                createChannel()
            }
            val notificationBuilder = NotificationCompat.Builder(mMediaService, CHANNEL_ID)


            // Radio layout: only play/pause is added, so the compact view shows index 0 alone.
            if (isRadioType)
                notificationBuilder.setStyle(
                        androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(token)
                                .setShowActionsInCompactView(0))
                        .setColor(ContextCompat.getColor(mMediaService, R.color.dark_gray1))
                        .setSmallIcon(R.mipmap.ic_notification_icon)
                        .setContentIntent(createContentIntent(metadata))
                        .setContentTitle(metadata.description?.title)
                        .setContentText(metadata.description.subtitle)
                        .setLargeIcon(bitmap)
                        .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mMediaService, PlaybackStateCompat.ACTION_STOP))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .addAction(if (isPlaying) mPauseAction else mPlayAction)
            else
                notificationBuilder.setStyle(
                        androidx.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(token)
                                .setShowActionsInCompactView(*IntArray(1 + (if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) 1 else 0) + (if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) 1 else 0)) { it }))
                        .setColor(ContextCompat.getColor(mMediaService, R.color.dark_gray1))
                        .setSmallIcon(R.mipmap.ic_notification_icon)
                        .setContentIntent(createContentIntent(metadata))
                        .setContentTitle(metadata.description?.title)
                        .setContentText(metadata.description?.subtitle)
                        .setLargeIcon(bitmap)
                        .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mMediaService, PlaybackStateCompat.ACTION_STOP))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // Actions go in the order previous, play/pause, next, matching the compact-view array
            // built above, which holds 0 up to its count minus one. Example: with both skip
            // actions allowed the array is [0,1,2] and all three buttons show compact; with only
            // skip-next it is [0,1] for play/pause and next; with neither it is [0].
            if (!isRadioType) {
                //Previous
                if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
                    notificationBuilder.addAction(mPrevAction)
                }
                //Play or pause
                notificationBuilder.addAction(if (isPlaying) mPauseAction else mPlayAction)
                //Skip Song
                if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
                    notificationBuilder.addAction(mNextAction)
                }
            }

            return notificationBuilder.build()

        } catch (e: Exception) {
            // Any failure while building is logged and null is returned, so callers must handle a
            // missing notification.
            AppDataLog.TPostExep(e)
            return null
        }
    }

    companion object {
        private var TAG = "MediaNotificationManage"
        /**
         * Also passed to the builder on versions before O, where it has no effect.
         */
        private var CHANNEL_ID = "com.prisalor.maestrosmusic.musicplayer.channel"
        /**
         * Fixed request code shared by every content intent, which FLAG_CANCEL_CURRENT relies on
         * to replace the previous one.
         */
        private var REQUEST_CODE = 101

        /**
         * Shared notification ID, exposed to Java as a field and also through
         * getNOTIFICATION_ID().
         */
        @JvmField var NOTIFICATION_ID = 201
        fun getNOTIFICATION_ID() = NOTIFICATION_ID
    }
}
