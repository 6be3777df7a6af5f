/*
 * Drives the landing screen: it starts the background work that runs once the user is in, controls
 * playback through MediaBrowserHelper and enforces a daily listening limit when the user has no
 * remaining days. initValues starts one worker thread that asks the repositories for favourites,
 * counts and the download sync, refreshes the push token and sets Crashlytics keys. Every
 * repository call gets a result LiveData and the shared errorResponse, and the screen reads them
 * through the read-only getters at the end. validateFeatureRestriction, its timer task and
 * onCleared share the timer field and the GET_TODAY_DATE, IS_TIME_OUT and DURATION preference
 * values.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.CountInfo
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.model.UserTrackResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.util.Timer
import java.util.TimerTask

/**
 * Takes a Context for string resources and three repositories that do the network work; screen
 * callbacks reach the screen through the LPNavigator held by BaseViewModel.
 */
class LandingPageViewModel(
    private val mContext: Context
    , private val mMediaRepository: MediaRepository,
    private val mUserTrackRepository: UserTrackRepository,
    private val mUserRepository: UserRepository,
) : BaseViewModel<LPNavigator>() {
    private val TAG: String = LandingPageViewModel::class.java.simpleName
    /**
     * One error stream shared by every repository call in this class, so an observer cannot tell
     * from the stream alone which request failed.
     */
    private var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    private var overAllFavouriteSongsIDResponse: MutableLiveData<List<Int>> = MutableLiveData()
    private var countInfoResponse: MutableLiveData<CountInfo> = MutableLiveData()
    private var userTrackResponse: MutableLiveData<UserTrackResponse> = MutableLiveData()
    private var updatePushNotificationResponseLiveData: MutableLiveData<GenericResponse> =
        MutableLiveData()
    private var addSongResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    private var songResponse: MutableLiveData<Song> = MutableLiveData()
    var isBottomSheetFetchSongFlow: Boolean = false
    /**
     * Set from outside; onClickPlayPause reads its FEATURE_NAME extra before resuming playback.
     */
    var mSelectedMedia: MediaMetadataCompat? = null
    var scrollUpInHomeTab: MutableLiveData<Boolean> = MutableLiveData()
    var scrollUpInSearchTab: MutableLiveData<Boolean> = MutableLiveData()
    var scrollUpInSettingsTab: MutableLiveData<Boolean> = MutableLiveData()

    //Whether media is playing; decides pause or play in onClickPlayPause
    var isPlaying = true

    /**
     * Sends the token to the server through the repository, with the success LiveData exposed by
     * getUpdatePushNotificationResponseLiveData and the shared error LiveData.
     */
    fun updatePushNotification(pushNotification: String) {
        mUserRepository.updatePushNotification(
            updatePushNotificationResponseLiveData,
            errorResponse,
            pushNotification
        )
    }

    /**
     * Reads the current Firebase instance token asynchronously, stores it locally and sends it to
     * the server only when it differs from the one on the stored user. The outer try only covers
     * registering the listener; errors inside the callback are caught by the inner try.
     */
    private fun updateTokenInSharedPref() {
        try {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult?> {
                override fun onComplete(task: Task<InstanceIdResult?>) {
                    try {
                        // On failure nothing is saved or sent, so the stored NOTIFICATION_ID keeps
                        // its earlier value.
                        if (!task.isSuccessful) {
                            AppDataLog.TLog("")
                            AppDataLog.PostExcepCase("getInstanceID failed in FCM flow")
                            return
                        }
                        val instanceIdResult: InstanceIdResult? = task.result
                        val token: String? = instanceIdResult?.token
                        // A null token makes the !! throw here, so the inner catch logs it and the
                        // server update is skipped.
                        SPHelper.getInstance().saveValue("NOTIFICATION_ID", token!!)
                        // If no user is stored, the left side is null and never equals the token,
                        // so the mismatch branch runs and the token is uploaded.
                        when (SPHelper.getInstance().user?.pushNotificationID == token) {
                            true -> {
                                AppDataLog.TLog(
                                    TAG,
                                    "Push Notification is  Matching",
                                    AppDataLog.NLOG_d
                                )
                            }
                            else -> {
                                AppDataLog.TLog(
                                    TAG,
                                    "Push Notification is  Mis-Matching,so upload push Notification ID into server.",
                                    AppDataLog.NLOG_d
                                )
                                updatePushNotification(token)
                            }
                        }
                        AppDataLog.TLog(
                            TAG,
                            "FirebaseInstanceID() : TokenID from instance = $token",
                            AppDataLog.NLOG_d
                        )
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e);
        }
    }

    /**
     * Sends the IDs of all locally listed downloaded songs to the server. A null or empty list
     * sends no request.
     */
    fun addSongsInDownload() {
        try {
            val downList: ArrayList<DownloadSong>? = SPHelper.getInstance().downloadList
            if (downList != null) {
                try {
                    if (downList.size > 0) {
                        val addDownloadSongReqParam = AddDownloadSongReqParam()
                        // If no user is stored, the !! throws and the inner catch logs it, so no
                        // request is sent.
                        addDownloadSongReqParam.userId = SPHelper.getInstance().user?.userID!!
                        for (i: DownloadSong in downList) {
                            // Each stored id is turned into an Int with toInt(), so an id that
                            // cannot be converted throws and the whole request is dropped.
                            addDownloadSongReqParam.songIds.add(i.id.toInt())
                        }
                        mUserTrackRepository.addSongInDownload(
                            addSongResponse,
                            errorResponse,
                            addDownloadSongReqParam
                        )
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {

            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Requests the count summary for the stored user into countInfoResponse. With no stored user
     * the !! throws to the caller.
     */
    internal fun fetchCountInfo() {
        mUserTrackRepository.getCountInfo(
            countInfoResponse,
            errorResponse,
            SPHelper.getInstance().user?.userID!!
        )
    }

    /**
     * Loads the locally saved favourites into UniversalModel first, so the model has values before
     * the server list arrives in overAllFavouriteSongsIDResponse.
     */
    internal fun fetchFavoriteSongIDs() {
        UniversalModel.getInstance().loadFavoriteSPValueIntoModel()
        mMediaRepository.getFavouriteSongsID(overAllFavouriteSongsIDResponse, errorResponse)
    }

    /**
     * Result goes to songResponse, read by the screen through getSongResponseLiveData.
     */
    internal fun fetchSongByID(songID: String) {
        mMediaRepository.fetchSong(songResponse, errorResponse, songID)
    }

    /**
     * Runs the start-up steps on a new thread so the caller returns at once. A failure in any step
     * is caught by the thread's catch, which skips every later step in that run.
     */
    fun initValues() {
        try {
            Thread(object : Runnable {
                override fun run() {
                    try {
                        AppDataLog.TLog(
                            TAG,
                            "InitValues : ThreadID=" + Thread.currentThread().id, AppDataLog.NLOG_d
                        )
                        // The steps run in this order. For example, with no stored user,
                        // fetchCountInfo throws at its !!, so the token refresh, download sync,
                        // device update and Crashlytics keys never run.
                        fetchFavoriteSongIDs()
                        fetchCountInfo()
                        // Only registers the token listener; the token work itself finishes later
                        // in the listener callback.
                        updateTokenInSharedPref()
                        addSongsInDownload()
                        // Device information is sent unless the stored
                        // APP_VER_INFO_FOR_DEVICE_UPDATE value equals this exact string; a missing
                        // or different value sends it again on each start.
                        if (SPHelper.getInstance()
                                .getStringValue("APP_VER_INFO_FOR_DEVICE_UPDATE") == "2.5.1"
                        ) {
                            AppDataLog.TLog(
                                TAG,
                                "No Need to update the Device Information",
                                AppDataLog.NLOG_d
                            )
                        } else {
                            mUserRepository.updateDeviceInformation()
                        }

                        //Crashlytics Work
                        SPHelper.getInstance().user?.apply {
                            // Tags crash reports with the stored user's ID and sets each extra key
                            // only when its value is non-empty; email and name are also checked
                            // for null. With no stored user, the apply block is skipped.
                            FirebaseCrashlytics.getInstance().setUserId(this.userID.toString())
                            if (this.mobileNumber.isNotEmpty())
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("MobileNumber", this.mobileNumber)
                            if (this.email != null && this.email?.isNotEmpty()!!)
                                FirebaseCrashlytics.getInstance().setCustomKey("EMail", this.email!!)
                            if (this.name != null && this.name?.isNotEmpty()!!)
                                FirebaseCrashlytics.getInstance().setCustomKey("Name", this.name!!)
                            if (this.loginType.isNotEmpty())
                                FirebaseCrashlytics.getInstance()
                                    .setCustomKey("LoginType", this.loginType)
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }).start()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Toggles playback according to isPlaying, which the screen must keep in step with the player
     * state. Resuming first asks isFeatureRestricted about the selected media's feature.
     */
    fun onClickPlayPause() {
        try {
            when (isPlaying) {
                true -> MediaBrowserHelper.getInstance().transportControls?.pause()
                false -> {
                    // Throws if no media is selected or its bundle lacks FEATURE_NAME; the catch
                    // logs it and nothing plays.
                    val featureRestricted: String =
                        mSelectedMedia?.bundle?.getString("FEATURE_NAME")!!
                    // A restricted feature calls navigator.trialPeriodExist() instead of play, so
                    // the player stays paused.
                    if (isFeatureRestricted(featureRestricted))
                        navigator.trialPeriodExist()
                    else
                        MediaBrowserHelper.getInstance().transportControls?.play()
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Starts mediaItem at queuePosition, switching the player to a new playlist when playlistId
     * differs from the one saved by the last call, then saves playlistId as the current one.
     */
    internal fun playDLRelatedMedia(
        playlistId: String,
        mediaItem: MediaMetadataCompat,
        queuePosition: Int,
    ) {
        try {
            AppDataLog.TLog(
                TAG, "onMediaSelected() Triggered = ${mediaItem.description.mediaId!!}",
                AppDataLog.NLOG_d
            )
            // The comparisons below use this value, so the PLAYLIST_ID saved at the end only
            // affects the next call.
            val oldPlaylistId = SPHelper.getInstance().playlistId
            // On a playlist change, the model is given the new item before the subscription switch
            // below.
            if (playlistId != oldPlaylistId) MediaBrowserModel.getInstance()
                .setMediaItems(mediaItem)

            val extras = Bundle()
            extras.putInt("MEDIA_QUEUE_POSITION", queuePosition)

            // Same playlist: only the queue position is sent. New playlist: QUEUE_NEW_PLAYLIST is
            // added and the subscription moves from the old ID to the new one before playing.
            when (playlistId) {
                oldPlaylistId -> {
                    MediaBrowserHelper.getInstance().transportControls?.playFromMediaId(
                        mediaItem.description.mediaId,
                        extras
                    )
                }
                else -> {
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    // If no previous playlist ID is stored, the !! throws before anything plays,
                    // and the new ID is not saved because the save comes after this block.
                    MediaBrowserHelper.getInstance()
                        .subscribeToNewPlaylist(oldPlaylistId!!, playlistId)
                    MediaBrowserHelper.getInstance().transportControls?.playFromMediaId(
                        mediaItem.description.mediaId,
                        extras
                    )
                }
            }
            // Saved only after a play request is made without an exception, so a failed switch
            // leaves the old ID in place for the next comparison.
            SPHelper.getInstance().saveValue("PLAYLIST_ID", playlistId)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Builds a metadata item for the live stream in code and plays it as its own playlist.
     */
    internal fun playRadio() {
        try {
            // The value from getBaseUrl(3) becomes the stream's media URI; the value from
            // getBaseUrl(0) prefixes the placeholder image file name.
            val BASE_URL: String = SPHelper.getInstance().getBaseUrl(3)
            val IMG_BASE_URL: String = SPHelper.getInstance().getBaseUrl(0)
            // PLAYER_TYPE and FEATURE_NAME are both RADIO. The RADIO feature name is one of the
            // names validateFeatureRestriction skips.
            val mm: MediaMetadataCompat =
                MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "LIVE_RADIO")
                    .putString(
                        MediaMetadataCompat.METADATA_KEY_ARTIST,
                        mContext.getString(R.string.mm_radio_desc)
                    )
                    .putString(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                        IMG_BASE_URL + "no_image.jpg"
                    )
                    .putString(
                        MediaMetadataCompat.METADATA_KEY_TITLE,
                        mContext.getString(R.string.mm_rad)
                    )
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, BASE_URL)
                    .putString(
                        "PLAYER_TYPE",
                        "RADIO"
                    )
                    .putString(
                        "FEATURE_NAME",
                        "RADIO"
                    ).build()
            // Uses LIVE_RADIO as both playlist ID and media ID at position 0. The first radio play
            // after other music takes the new-playlist path, and a repeat while radio is current
            // just replays from the media ID.
            playDLRelatedMedia(
                "LIVE_RADIO",
                mm, 0
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Requests a track update for songID under the stored user; a missing user throws at the !! to
     * the caller.
     */
    internal fun updateUserTrack(songID: Int) {
        mUserTrackRepository.updateUserTrack(
            userTrackResponse,
            errorResponse,
            SPHelper.getInstance().user?.userID!!, songID
        )
    }

    /**
     * Cancels the limit timer when the ViewModel is destroyed so its task does not keep writing
     * preferences and stopping playback afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            if (timer != null) {
                timer?.cancel()
                AppDataLog.TLog(
                    TAG,
                    "Cancel is getting triggered in onCleared()",
                    AppDataLog.NLOG_d
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Applies a daily listening budget to users whose remaining days are below 1, counted by a
     * timer and kept in preferences so it lasts across calls on the same date. Users with days
     * left get the counters reset. With no stored user, nothing happens.
     */
    fun validateFeatureRestriction(featureName_in: String) {
        try {
            // These four feature names are exempt and only logged; every other name, including an
            // empty one, goes on to the check.
            when (featureName_in == "SOD"
                    || featureName_in == "AOD"
                    || featureName_in == "RADIO"
                    || featureName_in == "TRENDING_SONG") {
                true -> AppDataLog.TLog(
                    TAG,
                    "Feature Name=" + featureName_in + ", so skipping the feature restriction flow",
                    AppDataLog.NLOG_d
                )
                else -> {
                    SPHelper.getInstance().user?.let {
                        when {
                            // Zero or negative remaining days enter the limited path; any value of
                            // 1 or more goes to the reset branch below.
                            it.rdays < 1 -> {
                                try {
                                    AppDataLog.TLog(
                                        TAG,
                                        "Validation Process: ThreadID=" + Thread.currentThread().id,
                                        AppDataLog.NLOG_d
                                    )
                                    // An empty stored date is treated as today: it is saved and
                                    // used at once, so the first check of the day starts the timer
                                    // right away.
                                    var getTodayDate: String = SPHelper.getInstance().getStringValue("GET_TODAY_DATE")
                                    val getCurrentDate: String = Helper.getInstance().todayDate
                                    when {
                                        getTodayDate.isEmpty() -> {
                                            SPHelper.getInstance()
                                                .saveValue(
                                                    "GET_TODAY_DATE",
                                                    getCurrentDate
                                                )
                                            getTodayDate = getCurrentDate
                                        }
                                    }
                                    // A stored date that differs from today only resets the date,
                                    // flag and duration on this call; the timer starts on the next
                                    // call made on that date.
                                    when (getTodayDate == getCurrentDate) {
                                        true -> {
                                            // Once the day's timeout flag is set, no new timer is
                                            // started until the date changes or days are added.
                                            when (SPHelper.getInstance()
                                                .getBooleanValue("IS_TIME_OUT")) {
                                                true -> AppDataLog.TLog(
                                                    TAG,
                                                    "TimeOut is Already Enable for this flow",
                                                    AppDataLog.NLOG_d
                                                )
                                                else -> {
                                                    AppDataLog.TLog(
                                                        TAG,
                                                        "Date is matching, still timeout is not enable",
                                                        AppDataLog.NLOG_d
                                                    )
                                                    // Only one timer is created per ViewModel; while the
                                                    // field is non-null, later calls only log.
                                                    if (timer == null) {
                                                        timer = Timer()
                                                        // Runs every 10000 ms starting at once and adds 10
                                                        // to DURATION per run. From 0, the first run gives
                                                        // 10, and the thirtieth run, about 290 seconds in,
                                                        // reaches 300 and ends the session. DURATION kept
                                                        // from earlier that day shortens this: starting from
                                                        // 150, fifteen runs reach 300.
                                                        timer?.scheduleAtFixedRate(object : TimerTask() {
                                                            override fun run() {
                                                                try {
                                                                    AppDataLog.TLog(
                                                                        TAG,
                                                                        "Timer Running: ThreadID=" + Thread.currentThread().id,
                                                                        AppDataLog.NLOG_d
                                                                    )
                                                                    // The user is read again on every run, so days added
                                                                    // while the timer runs are seen at the next run. A
                                                                    // missing user throws here; the catch logs it and
                                                                    // the timer keeps its schedule.
                                                                    when (val remainingDays = SPHelper.getInstance().user?.rdays!!) {
                                                                        in 1..Int.MAX_VALUE -> {
                                                                            AppDataLog.TLog(
                                                                                TAG,
                                                                                "Timer Running: But Remaining Days=$remainingDays, so cancelling the timer task",
                                                                                AppDataLog.NLOG_d
                                                                            )
                                                                            // Days are available again, so counting stops and
                                                                            // the date, flag and duration are reset to their
                                                                            // starting values.
                                                                            timer?.cancel()
                                                                            SPHelper.getInstance()
                                                                                .saveValue(
                                                                                    "GET_TODAY_DATE",
                                                                                    Helper.getInstance().todayDate
                                                                                )
                                                                            SPHelper.getInstance()
                                                                                .saveValue(
                                                                                    "IS_TIME_OUT",
                                                                                    false
                                                                                )
                                                                            SPHelper.getInstance()
                                                                                .saveValue(
                                                                                    "DURATION",
                                                                                    0
                                                                                )
                                                                        }
                                                                        else -> {
                                                                            // The flag may already be set by an earlier timer,
                                                                            // so this run stops without counting more.
                                                                            when (SPHelper.getInstance()
                                                                                .getBooleanValue(
                                                                                    "IS_TIME_OUT"
                                                                                )) {
                                                                                true -> {
                                                                                    AppDataLog.TLog(
                                                                                        TAG,
                                                                                        "Timer Running: TimeOut is already enable so cancelling the timer",
                                                                                        AppDataLog.NLOG_d
                                                                                    )
                                                                                    timer?.cancel()
                                                                                }
                                                                                else -> {
                                                                                    // The duration is read from preferences, added to
                                                                                    // and written back on every run, so counting goes on
                                                                                    // from any value already stored that day.
                                                                                    val currentDuration: Int = SPHelper.getInstance().getIntValue("DURATION") + 10
                                                                                    SPHelper.getInstance()
                                                                                        .saveValue(
                                                                                            "DURATION",
                                                                                            currentDuration
                                                                                        )
                                                                                    AppDataLog.TLog(
                                                                                        TAG,
                                                                                        "Timer Running, current Duration=$currentDuration",
                                                                                        AppDataLog.NLOG_d
                                                                                    )
                                                                                    when {
                                                                                        // At 300 or more, the flag is set before playback is
                                                                                        // stopped, so later checks that day see the timeout
                                                                                        // even after this timer ends.
                                                                                        currentDuration >= 300 -> {
                                                                                            AppDataLog.TLog(
                                                                                                TAG,
                                                                                                "Timer Running, Timer is running more than or equal to 300 so enable the timeout falg and stopping the timer",
                                                                                                AppDataLog.NLOG_d
                                                                                            )
                                                                                            SPHelper.getInstance()
                                                                                                .saveValue(
                                                                                                    "IS_TIME_OUT",
                                                                                                    true
                                                                                                )
                                                                                            timer?.cancel()
                                                                                            // Stops the player directly rather than pausing,
                                                                                            // then asks UniversalModel to refresh its trial
                                                                                            // state.
                                                                                            MediaBrowserHelper.getInstance().transportControls?.stop()
                                                                                            UniversalModel.getInstance().refreshFreeTrialExist()
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (e: Exception) {
                                                                    AppDataLog.TPostExep(e)
                                                                }
                                                            }
                                                        }, 0, 10000)
                                                    } else AppDataLog.TLog(
                                                        TAG,
                                                        "Timer is already running",
                                                        AppDataLog.NLOG_d
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            // On a new date, the stored counters from the earlier
                                            // day are cleared so the budget starts again from 0.
                                            SPHelper.getInstance()
                                                .saveValue(
                                                    "GET_TODAY_DATE",
                                                    getCurrentDate
                                                )
                                            SPHelper.getInstance()
                                                .saveValue("IS_TIME_OUT", false)
                                            SPHelper.getInstance()
                                                .saveValue("DURATION", 0)
                                            AppDataLog.TLog(
                                                TAG,
                                                "Date is mismatching, so resetting the values related to the feature restriction flow",
                                                AppDataLog.NLOG_d
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    AppDataLog.TPostExep(e)
                                }
                            }
                            else -> {
                                // Users with days left keep a cleared flag and duration, so if
                                // they later drop below 1 day they start with a full budget.
                                SPHelper.getInstance().saveValue("IS_TIME_OUT", false)
                                SPHelper.getInstance().saveValue("DURATION", 0)
                                AppDataLog.TLog(
                                    TAG,
                                    "Remaining Days=" + it.rdays + ", so skipping the feature restriction flow",
                                    AppDataLog.NLOG_d
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * One timer shared by validateFeatureRestriction, its own task and onCleared. It is assigned
     * only while null, and cancel() does not clear the field.
     */
    private var timer: Timer? = null

    /**
     * Each getter exposes its backing MutableLiveData as read-only LiveData, so only this
     * ViewModel and the repositories it passes them to can set values.
     */
    internal val errorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    internal val overAllFavouriteSongsIDResponseLiveData: LiveData<List<Int>>
        get() = overAllFavouriteSongsIDResponse

    internal val countInfoResponseLiveData: LiveData<CountInfo>
        get() = countInfoResponse

    internal val getSongResponseLiveData: LiveData<Song>
        get() = songResponse

    internal val getUpdatePushNotificationResponseLiveData: LiveData<GenericResponse>
        get() = updatePushNotificationResponseLiveData
}
