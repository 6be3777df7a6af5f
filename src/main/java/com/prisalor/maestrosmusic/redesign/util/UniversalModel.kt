/*
 * Holds app-wide shared state: cached album details, exclusive video view counts, sort choices,
 * the selected image name, sleep timer state and the user's favourite songs. Favourites live in
 * three string-ID lists: the full set, plus pending additions and pending removals that record
 * local toggles. favouriteClickAction moves IDs between these lists, addFavouriteToModel lays the
 * pending toggles over an incoming list, and the reset methods drop pending entries. Changes to
 * these lists are written through SPHelper so loadFavoriteSPValueIntoModel can restore them. Four
 * observer lists let screens register for favourite changes, My Music count refreshes, free-trial
 * notices and player stop requests; each list ignores duplicate registrations.
 */
package com.prisalor.maestrosmusic.redesign.util

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog
import java.util.concurrent.TimeUnit

/**
 * The constructor is private and the companion creates one instance, so every caller shares these
 * lists and settings.
 */
class UniversalModel private constructor() {

    // Free trial observers, newest first
    private val iFreeTrialExistObserver = ArrayList<BaseNavigator>()

    // Album Details HashMap, keyed by album ID
    private val hmAlbumDetails = HashMap<String, AlbumDetail>()

    // Overall Favourite Song List
    @JvmField val overAllfavouriteSongsID = ArrayList<String>()

    //In progress of Adding to the list
    private val pendingAddedFavouriteSong = ArrayList<String>()

    //In progress of Removing from the List
    private val pendingRemovedFavouriteSong = ArrayList<String>()

    // Notified when a favourite is added or removed
    private val iFavouritesObserverList = ArrayList<IFavouriteUpdate>()

    // Notified to refresh My Music counts
    private val iMyMusicCountObserverList = ArrayList<IMyMusicCountUpdate>()

    // Notified to stop the player
    private val iExitPlayerObserverList = ArrayList<IExitPlayer>()

    // HashMap of Exclusive Video view counts, keyed by video ID
    private val hmExclusiveVideoCountInfo = HashMap<Int, Int>()

    // Selected Image name
    @JvmField var selectedImageName: String? = null

    // For Sort Number for Downloaded Items
    @JvmField var downloadSort = 1

    // For Sort Number for Album Items
    @JvmField var albumSort = 7

    // For Sort Number for LiveProgram Items
    @JvmField var liveProgramSort = 1

    // Sleep Timer status
    @JvmField var isSleepTimerOn: Boolean = false

    // Sleep Timer Time
    @JvmField var sleepTimerInMins: Int = 0

    // Sleep Timer Started Time
    private var sleepTimerStartedTime: Long = 0

    // Force upgrade message from the count info
    private var playerForceUpdateMessage: String? = null

    /**
     * The constructor only writes a log line; the favourite lists stay empty until
     * loadFavoriteSPValueIntoModel fills them.
     */
    init {
        AppDataLog.TLog(TAG, "Loaded Pending Favourite Value from SharedPreference", AppDataLog.NLOG_i)
    }

    /**
     * Caches an album under the string form of its id, replacing any earlier entry with the same
     * id, so getAlbumDetail must be asked with that same string form. If an exception is thrown,
     * it is logged and the album is not stored.
     */
    fun addAlbumDetail(albumDetail: AlbumDetail) {
        try {
            hmAlbumDetails[albumDetail.id.toString()] = albumDetail
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Registers a favourite listener once; adding the same object again is ignored, so it is
     * called only once per change.
     */
    fun addFavouriteObserver(iFavouritesObserver_in: IFavouriteUpdate) {
        if (!iFavouritesObserverList.contains(iFavouritesObserver_in)) {
            iFavouritesObserverList.add(iFavouritesObserver_in)
        }
    }

    /**
     * Rebuilds the full favourite set from an incoming list of song IDs, then reapplies the
     * pending local toggles so a toggle is not undone by the incoming list. Example: incoming [1,
     * 2], pending removals ["2"] and pending additions ["5"] give ["1", "5"]. A null list counts
     * as empty, which leaves only the pending additions. The pending lists themselves are not
     * changed here.
     */
    fun addFavouriteToModel(songIDs: List<Int>?) {
        try {
            overAllfavouriteSongsID.clear()
            if (songIDs != null) {
                for (intValue in songIDs) {
                    overAllfavouriteSongsID.add(intValue.toString())
                    AppDataLog.TLog(TAG, "OVERALL_FAV_SONG_RESPONSE=> Added SONG ID=$intValue", AppDataLog.NLOG_d)
                }
            }

            // Drop every ID the user removed locally, even if the incoming list still contains it.
            for (s in pendingRemovedFavouriteSong) {
                if (overAllfavouriteSongsID.contains(s)) {
                    overAllfavouriteSongsID.remove(s)
                    AppDataLog.TLog(TAG, "OVERALL_FAV_SONG_RESPONSE=> Removed SONG ID(with help of pendinglist)=$s", AppDataLog.NLOG_d)
                }
            }

            // Add back every ID the user added locally; the contains check avoids a duplicate when
            // the incoming list already has it.
            for (s in pendingAddedFavouriteSong) {
                if (!overAllfavouriteSongsID.contains(s)) {
                    overAllfavouriteSongsID.add(s)
                    AppDataLog.TLog(TAG, "OVERALL_FAV_SONG_RESPONSE=> Added SONG ID(with help of pendinglist)=$s", AppDataLog.NLOG_d)
                }
            }

            // Only the merged full list is saved here, because this method leaves the pending
            // lists as they were.
            SPHelper.instance.saveValue("OVER_ALL_FAV_SONG", overAllfavouriteSongsID)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun addFreeTrialExistObserver(iBaseNavigator: BaseNavigator) {
        // New free-trial observers go to index 0, so refreshFreeTrialExist notifies the most
        // recently added one first.
        if (!iFreeTrialExistObserver.contains(iBaseNavigator)) iFreeTrialExistObserver.add(0, iBaseNavigator)
    }

    fun addMyMusicObserver(iMyMusicCountUpdate: IMyMusicCountUpdate) {
        if (!iMyMusicCountObserverList.contains(iMyMusicCountUpdate)) {
            iMyMusicCountObserverList.add(iMyMusicCountUpdate)
        }
    }

    fun addPlayerExitObserver(iExitPlayer: IExitPlayer) {
        if (!iExitPlayerObserverList.contains(iExitPlayer)) {
            iExitPlayerObserverList.add(iExitPlayer)
        }
    }

    /**
     * Toggles a song's favourite state, deciding by the full list, and returns the message to
     * show. If an exception is logged before either message is set, it returns an empty string.
     * Each branch also puts the ID in the matching pending list and takes it out of the other, so
     * after a toggle the ID is never pending in both. Example: adding "7" while a removal of "7"
     * is pending clears that removal and records a pending addition.
     */
    fun favouriteClickAction(songID: String): String {
        var message = "";
        try {
            if (isFavouriteSong(songID)) {
                //REMOVE
                if (overAllfavouriteSongsID.contains(songID)) {
                    overAllfavouriteSongsID.remove(songID)
                    AppDataLog.TLog(TAG, "REMOVE_PROCESS=>Removed Favourite SONG in OverAllList; ID=$songID", AppDataLog.NLOG_d)
                }
                if (!pendingRemovedFavouriteSong.contains(songID)) {
                    pendingRemovedFavouriteSong.add(songID)
                    AppDataLog.TLog(TAG, "REMOVE_PROCESS=>Added Favourite SONG in RemovedList; ID=$songID", AppDataLog.NLOG_d)
                }
                if (pendingAddedFavouriteSong.contains(songID)) {
                    pendingAddedFavouriteSong.remove(songID)
                    AppDataLog.TLog(TAG, "REMOVE_PROCESS=>Removed Favourite SONG in AddedList; ID=$songID", AppDataLog.NLOG_d)
                }
                message = "Removed from Favorites"

            } else {
                //ADD
                if (!overAllfavouriteSongsID.contains(songID)) {
                    overAllfavouriteSongsID.add(songID)
                    AppDataLog.TLog(TAG, "ADD_PROCESS=>Added Favourite SONG in OverAllList; ID=$songID", AppDataLog.NLOG_d)
                }
                if (pendingRemovedFavouriteSong.contains(songID)) {
                    pendingRemovedFavouriteSong.remove(songID)
                    AppDataLog.TLog(TAG, "ADD_PROCESS=>Removed Favourite SONG in RemovedList; ID=$songID", AppDataLog.NLOG_d)
                }
                if (!pendingAddedFavouriteSong.contains(songID)) {
                    pendingAddedFavouriteSong.add(songID)
                    AppDataLog.TLog(TAG, "ADD_PROCESS=>Added Favourite SONG in AddedList; ID=$songID", AppDataLog.NLOG_d)
                }
                message = "Added to Favorites"

            }
            // All three lists are saved after every toggle, so the pending state survives a
            // restart and can be reloaded by loadFavoriteSPValueIntoModel.
            SPHelper.instance.saveValue("TEMP_FAV_ADD_SONG", pendingAddedFavouriteSong)
            SPHelper.instance.saveValue("TEMP_FAV_REMOVE_SONG", pendingRemovedFavouriteSong)
            SPHelper.instance.saveValue("OVER_ALL_FAV_SONG", overAllfavouriteSongsID)

            // Listeners run after saving, so they read the updated list. An exception from one
            // listener is logged and stops the rest, but the message is still returned.
            if (iFavouritesObserverList.size > 0) {
                for (favouriteUpdate in iFavouritesObserverList) {
                    favouriteUpdate.refreshFavourite()
                }
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
        return message;
    }

    /**
     * Returns null both for an unknown id and when the lookup throws.
     */
    fun getAlbumDetail(albumID: String): AlbumDetail? {
        try {
            if (hmAlbumDetails.containsKey(albumID)) {
                return hmAlbumDetails[albumID]
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    fun getAlbumSort(): Int {
        return albumSort
    }

    fun getDownloadSort(): Int {
        return downloadSort
    }

    /**
     * Returns the stored view count for a video, or 0 when none was stored, so an unknown video
     * looks the same as one with zero views.
     */
    fun getExclusiveVideoViewCount(videoID: Int): Int {
        try {
            if (hmExclusiveVideoCountInfo.containsKey(videoID)) {
                val num = hmExclusiveVideoCountInfo[videoID]!!
                return num
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
        return 0
    }

    fun getLiveProgramSort(): Int {
        return liveProgramSort
    }

    /**
     * Returns the live list rather than a copy; changes made through it skip the saving and
     * listener calls that favouriteClickAction performs.
     */
    fun getOverAllfavouriteSongsID(): ArrayList<String> {
        return overAllfavouriteSongsID
    }

    fun getSelectedImageName(): String? {
        return selectedImageName
    }

    fun getSleepTimerInMins(): Int {
        return sleepTimerInMins
    }

    /**
     * Epoch milliseconds from when the timer was last started, or 0 after it was turned off.
     */
    fun getSleetTimerStartedTime(): Long {
        return sleepTimerStartedTime
    }

    /**
     * Only the full list is checked; the pending lists do not affect the answer.
     */
    fun isFavouriteSong(songID: String): Boolean {
        return overAllfavouriteSongsID.contains(songID)
    }

    fun isSleepTimerOn(): Boolean {
        return isSleepTimerOn
    }

    /**
     * Replaces all three favourite lists with what SPHelper has stored, and any list it returns as
     * null stays empty. Clearing first means the in-memory lists end up exactly as stored, with
     * nothing merged in.
     */
    fun loadFavoriteSPValueIntoModel() {
        try {
            overAllfavouriteSongsID.clear()
            pendingAddedFavouriteSong.clear()
            pendingRemovedFavouriteSong.clear()

            val overAllFavouriteSong = SPHelper.instance.overAllFavouriteSong
            if (overAllFavouriteSong != null) {
                overAllfavouriteSongsID.addAll(overAllFavouriteSong)
            }
            val addedFavouriteSong = SPHelper.instance.addedFavouriteSong
            if (addedFavouriteSong != null) {
                pendingAddedFavouriteSong.addAll(addedFavouriteSong)
            }
            val removedFavouriteSong = SPHelper.instance.removedFavouriteSong
            if (removedFavouriteSong != null) {
                pendingRemovedFavouriteSong.addAll(removedFavouriteSong)
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Calls trialPeriodExist on each free-trial observer, newest first, and logs each observer's
     * class name. An exception from any observer is logged and stops the loop.
     */
    fun refreshFreeTrialExist() {
        try {
            if (iFreeTrialExistObserver.size > 0) {
                var it: Iterator<BaseNavigator> = iFreeTrialExistObserver.iterator()
                while (it.hasNext()) {
                    val iBaseNvaigator = it.next()
                    AppDataLog.TLog(TAG, "FreeTrial Observer Notifying ==>" + iBaseNvaigator.javaClass.canonicalName, AppDataLog.NLOG_w)
                    iBaseNvaigator.trialPeriodExist()
                }
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Unlike the other refresh methods, this one has no try block, so an exception from a listener
     * reaches the caller.
     */
    fun refreshMyCountInfo() {
        if (iMyMusicCountObserverList.size > 0) {
            for (myCountUpdate in iMyMusicCountObserverList) {
                myCountUpdate.refreshMyMusicCount()
            }
        }
    }

    /**
     * Asks each registered player-exit listener to stop the player, in registration order. An
     * exception is logged and the remaining listeners are skipped.
     */
    fun refreshPlayerExitObserver() {
        try {
            if (iExitPlayerObserverList.size > 0) {
                var it: Iterator<IExitPlayer> = iExitPlayerObserverList.iterator()
                while (it.hasNext()) {
                    val iBaseNvaigator = it.next()
                    AppDataLog.TLog(TAG, "PlayerExit Observer Notifying ==>" + iBaseNvaigator.javaClass.canonicalName, AppDataLog.NLOG_w)
                    iBaseNvaigator.stopPlayer()
                }
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Removing an object that was never added does nothing.
     */
    fun removeFavouriteObserver(iFavouritesObserver_in: IFavouriteUpdate) {
        if (iFavouritesObserverList.contains(iFavouritesObserver_in)) {
            iFavouritesObserverList.remove(iFavouritesObserver_in)
        }
    }

    fun removeFreeTrialExistObserver(iBaseNavigator: BaseNavigator) {
        if (iFreeTrialExistObserver.contains(iBaseNavigator)) iFreeTrialExistObserver.remove(iBaseNavigator)
    }

    fun removeMyMusicObserver(iMyMusicCountUpdate: IMyMusicCountUpdate) {
        if (iMyMusicCountObserverList.contains(iMyMusicCountUpdate)) {
            iMyMusicCountObserverList.remove(iMyMusicCountUpdate)
        }
    }

    fun removePlayerExitObserver(iExitPlayer: IExitPlayer) {
        if (iExitPlayerObserverList.contains(iExitPlayer)) {
            iExitPlayerObserverList.remove(iExitPlayer)
        }
    }

    /**
     * Drops the given IDs from the pending additions, converting each Int to its string form to
     * match the stored entries, then saves the list. IDs not found are only logged. Example:
     * pending ["3", "8"] with input [3, 4] leaves ["8"].
     */
    fun resetAddedFavourite(songsID: List<Int>) {
        try {
            for (intValue in songsID) {
                if (pendingAddedFavouriteSong.contains(intValue.toString())) {
                    AppDataLog.TLog(TAG, "ResetFlow: InProgress, Added Items =$intValue", AppDataLog.NLOG_w)
                    pendingAddedFavouriteSong.remove(intValue.toString())
                } else {
                    AppDataLog.TLog(TAG, "ResetFlow: InProgress, Added Items not found=$intValue", AppDataLog.NLOG_w)
                }
            }
            SPHelper.instance.saveValue("TEMP_FAV_ADD_SONG", pendingAddedFavouriteSong)
            AppDataLog.TLog(TAG, "ResetFlow: Completed, now current size of Added Items=" + pendingAddedFavouriteSong.size, AppDataLog.NLOG_w)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Works like resetAddedFavourite but on the pending removals, which are saved under
     * TEMP_FAV_REMOVE_SONG.
     */
    fun resetRemovedFavourite(songsID: List<Int>) {
        try {
            for (intValue in songsID) {
                if (pendingRemovedFavouriteSong.contains(intValue.toString())) {
                    AppDataLog.TLog(TAG, "ResetFlow: InProgress, Removed Items =$intValue", AppDataLog.NLOG_w)
                    pendingRemovedFavouriteSong.remove(intValue.toString())
                } else {
                    AppDataLog.TLog(TAG, "ResetFlow: InProgress, Removed Items not found=$intValue", AppDataLog.NLOG_w)
                }
            }
            SPHelper.instance.saveValue("TEMP_FAV_REMOVE_SONG", pendingRemovedFavouriteSong)
            AppDataLog.TLog(TAG, "ResetFlow: Completed, now current size of Removed Items=" + pendingRemovedFavouriteSong.size, AppDataLog.NLOG_w)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun setAlbumSort(albumSort_in: Int) {
        albumSort = albumSort_in
    }

    fun setDownloadSort(downloadSort_in: Int) {
        downloadSort = downloadSort_in
    }

    fun setLiveProgramSort(liveProgramSort_in: Int) {
        liveProgramSort = liveProgramSort_in
    }

    fun setPlayerForceUpdateMessage(message_in: String) {
        playerForceUpdateMessage = message_in
    }

    /**
     * Builds the remaining-time label for the sleep timer from whole minutes elapsed since it was
     * started, with 5 added to the set duration. Example: a 30 minute timer started 10 minutes ago
     * gives 30 - 10 + 5 = 25, shown as "25 mins left".
     */
    fun sleepTimerDifference(): String {
        try {
            if (isSleepTimerOn()) {
                val millis = System.currentTimeMillis() - sleepTimerStartedTime
                // toMinutes truncates, so 59 seconds elapsed still counts as 0 minutes.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
                val remaining = sleepTimerInMins - minutes + 5
                // A negative result, like a timer that is off, falls through to the empty string.
                if (remaining >= 0) {
                    // Cases are tried in order: exactly 120 gives "2 hr left", 0 or 1 gives "1 min
                    // left", 2 to 60 gives the minute count, and any other value of 62 or more
                    // gives "1 hr N mins left" with N = remaining - 60. For example, 90 gives "1
                    // hr 30 mins left", and 61 reaches the last case.
                    return when {
                        remaining == 2L.times(60) -> "2 hr left"
                        remaining <= 1 -> "1 min left"
                        remaining <= 60 -> remaining.toString() + " mins left"
                        remaining - 60 > 1 -> "1 hr ${remaining - 60} mins left"
                        else -> "1 hr 1 min left"
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return ""
    }

    /**
     * Merges counts by video id: ids in the input overwrite their old count, and ids absent from
     * the input keep theirs. If an exception is thrown part way, the entries already written stay.
     */
    fun updateExclusiveVideoCountInfo(values_in: List<ExclusiveVideoCountInfo>) {
        try {
            for (exclusiveVideoCountInfo in values_in) {
                hmExclusiveVideoCountInfo.put(exclusiveVideoCountInfo.id, exclusiveVideoCountInfo.viewCount)
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun updateSelectedImageName(image_in: String?) {
        selectedImageName = image_in
    }

    /**
     * A duration of -1 turns the timer off and clears the start time, while any other value,
     * including 0, starts it from now. sleepTimerInMins keeps the -1 after the timer is turned
     * off.
     */
    fun updateSleepTimerDuration(duration: Int) {
        this.sleepTimerInMins = duration
        if (duration == -1) {
            this.sleepTimerStartedTime = 0
            this.isSleepTimerOn = false
        } else {
            this.sleepTimerStartedTime = System.currentTimeMillis()
            this.isSleepTimerOn = true
        }
    }

    /**
     * instance is created together with the companion, and getInstance lets Java code call
     * UniversalModel.getInstance(). TAG labels this class's log lines and can be read through
     * getTAG.
     */
    companion object {
        private var TAG = "UniversalModel"
        @JvmField val instance = UniversalModel()
        @JvmStatic fun getInstance() = instance
        fun getTAG(): String {
            return TAG
        }
    }


}
