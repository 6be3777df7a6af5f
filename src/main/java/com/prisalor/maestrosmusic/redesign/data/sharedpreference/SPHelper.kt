/*
 * Persists app state in one private SharedPreferences file: Int, String and Boolean values are
 * stored directly, and any other object is written as Gson JSON, then parsed back on demand by
 * typed getters. Every getter reads through getStringValue, getIntValue or getBooleanValue
 * (directly or via another getter), and those open the file through getSharedPref on each call, so
 * this class keeps no copy of stored values and only the Gson is reused. Failures are logged and
 * turned into a fallback (null, empty string, -1, false or 0), so callers must treat those values
 * as absent. One shared instance is reached through the companion object.
 */
package com.prisalor.maestrosmusic.redesign.data.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.redesign.data.model.PendingDownloadDetail
import com.prisalor.maestrosmusic.redesign.data.model.RecentSearchAll
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.model.StartOfDay
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SPHelper private constructor() : SPManager() {


    private val TAG = SPHelper::class.java.simpleName
    /**
     * Built lazily by getGson and reused for every parse and serialization afterwards.
     */
    private var gson: Gson? = null
    private val isEncrypted = false

    private fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson as Gson
    }

    companion object {

        /**
         * Created eagerly when the companion loads; the private constructor keeps this the only
         * instance, and getInstance returns this same object.
         */
        @JvmField val instance = SPHelper()
        fun getInstance(): SPHelper {
            return instance
        }
    }

    /**
     * Returns null when the context lookup throws. Callers dereference the result with !!, so a
     * null here becomes an exception that their own catch blocks turn into a fallback value.
     */
    private fun getSharedPref(): SharedPreferences? {
        try {
            val context: Context = ApplicationCallBack.getInstance().applicationContext
            if (!isEncrypted) {
                val PREFERENCES_NAME = "SP_MM"
                return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }


    override fun isUserRegistered(): Boolean {
        return getBooleanValue("IS_USER_REG")
    }

    /**
     * Resets keys to default values instead of removing them. Cleared JSON keys become "", which
     * the parsing getters treat as absent and return null. RANDOM_INDEX goes back to 1, not 0.
     * Keys not listed here, such as DOWNLOAD_SONG_INFO, DOWNLOAD_REF_ID, QUEUE_INDEX and
     * PLAYLIST_ID, are left as they are.
     */
    override fun clearSharedPreference() {
        try {
            val sharedPreferences: SharedPreferences = getSharedPref()!!
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("IS_USER_REG", false)
            editor.putString("NOTIFICATION_ID", "")
            editor.putString("USER_INFO", "")
            editor.putString("HOME_INFO", "")
            editor.putString("SOD_INFO", "")
            editor.putString("OVER_ALL_FAV_SONG", "")
            editor.putString("TEMP_FAV_ADD_SONG", "")
            editor.putString("TEMP_FAV_REMOVE_SONG", "")
            editor.putInt("COUNT_RECENTLY_PLAYED", 0)
            editor.putInt("COUNT_PLAYLIST_COUNT", 0)
            editor.putString("RECENT_SEARCH_ALL", "")
            editor.putString("RECENT_SEARCH_ALBUM", "")
            editor.putString("RECENT_SEARCH_ARTIST", "")
            editor.putString("RECENT_SEARCH_SONG", "")
            editor.putString("GET_TODAY_DATE", "")
            editor.putInt("DURATION", 0)
            editor.putInt("RANDOM_INDEX", 1)
            editor.putBoolean("IS_TIME_OUT", false)
            editor.putString("PENDING_DOWNLOAD_SONG_DET", "")
            editor.putString("APP_VER_INFO_FOR_DEVICE_UPDATE", "")
            // apply updates the in-memory values right away and writes to disk in the background,
            // so reads that follow already see the reset values.
            editor.apply()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    val user: User? @JvmName("user") get() = getUser()
    fun getUser(): User? {
        try {
            val result = getStringValue("USER_INFO")
            // A missing or cleared key gives "" and returns null without parsing. Malformed JSON
            // throws, is logged, and also ends in null.
            if (!TextUtils.isEmpty(result)) {
                return getGson().fromJson(result, User::class.java) as User
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val home: Home? @JvmName("home") get() = getHome()
    fun getHome(): Home? {
        try {
            val result = getStringValue("HOME_INFO")
            if (!TextUtils.isEmpty(result)) {
                return getGson().fromJson(result, Home::class.java) as Home
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val overAllFavouriteSong: List<String>? @JvmName("overAllFavouriteSong") get() = getOverAllFavouriteSong()
    fun getOverAllFavouriteSong(): List<String>? {
        try {
            val result = getStringValue("OVER_ALL_FAV_SONG")
            if (!TextUtils.isEmpty(result)) {
                // The anonymous TypeToken subclass captures the generic list type, so Gson builds
                // an ArrayList of strings instead of raw objects.
                val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val addedFavouriteSong: List<String>? @JvmName("addedFavouriteSong") get() = getAddedFavouriteSong()
    fun getAddedFavouriteSong(): List<String>? {
        try {
            val result = getStringValue("TEMP_FAV_ADD_SONG")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val removedFavouriteSong: List<String>? @JvmName("removedFavouriteSong") get() = getRemovedFavouriteSong()
    fun getRemovedFavouriteSong(): List<String>? {
        try {
            val result = getStringValue("TEMP_FAV_REMOVE_SONG")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<String?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val recentSearch: ArrayList<RecentSearchAll>? @JvmName("recentSearch") get() = getRecentSearch()
    fun getRecentSearch(): ArrayList<RecentSearchAll>? {
        try {
            val result = getStringValue("RECENT_SEARCH_ALL")
            if (!TextUtils.isEmpty(result)) {
                // The same pattern repeats for each recent-search list: each reads its own key,
                // and "" or unparsable JSON gives null.
                val type: Type = object : TypeToken<ArrayList<RecentSearchAll?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val albumRecentSearch: ArrayList<Album>? @JvmName("albumRecentSearch") get() = getAlbumRecentSearch()
    fun getAlbumRecentSearch(): ArrayList<Album>? {
        try {
            val result = getStringValue("RECENT_SEARCH_ALBUM")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<Album?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val artistRecentSearch: ArrayList<Artist>? @JvmName("artistRecentSearch") get() = getArtistRecentSearch()
    fun getArtistRecentSearch(): ArrayList<Artist>? {
        try {
            val result = getStringValue("RECENT_SEARCH_ARTIST")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<Artist?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val songRecentSearch: ArrayList<Song>? @JvmName("songRecentSearch") get() = getSongRecentSearch()
    fun getSongRecentSearch(): ArrayList<Song>? {
        try {
            val result = getStringValue("RECENT_SEARCH_SONG")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<Song?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    /**
     * A missing key gives false. A key stored under another type makes getBoolean throw, which is
     * logged and also gives false.
     */
    override fun getBooleanValue(stKey_in: String): Boolean {
        try {
            return getSharedPref()!!.getBoolean(stKey_in, false)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return false
    }

    /**
     * -1 is the sentinel for a missing key or a failed read, so it is never a valid stored value
     * for callers that test for it.
     */
    override fun getIntValue(stKey_in: String): Int {
        try {
            return getSharedPref()!!.getInt(stKey_in, -1)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return -1
    }

    /**
     * Never returns null: a missing key and a failed read both return "", which is what the JSON
     * getters test with TextUtils.isEmpty.
     */
    override fun getStringValue(stKey_in: String): String {
        try {
            return getSharedPref()!!.getString(stKey_in, "")!!
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return ""
    }

    /**
     * Chooses the storage form by runtime type. saveValue("QUEUE_INDEX", 3) calls putInt.
     * saveValue("USER_INFO", user) stores the user's JSON text. A Long or Float is not matched and
     * is saved as a JSON string, so a later getIntValue on that key throws ClassCastException and
     * returns -1.
     */
    override fun saveValue(stKey: String, value_in: Any) {
        try {
            val sharedPreferences: SharedPreferences = getSharedPref()!!
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            if (value_in is Int) {
                editor.putInt(stKey, value_in)
            } else if (value_in is String) {
                editor.putString(stKey, value_in.toString())
            } else if (value_in is Boolean) {
                editor.putBoolean(stKey, value_in)
            } else {
                editor.putString(stKey, getGson().toJson(value_in))
            }
            // The value is committed asynchronously; the in-memory map reflects it right away.
            editor.apply()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * flag picks one field of the stored StartOfDay: 0 image URL, 1 song URL, 2 video URL, 3 radio
     * URL, 4 YouTube key. Any other flag or a missing SOD_INFO returns "". A null field makes !!
     * throw, which is logged and also gives "".
     */
    fun getBaseUrl(flag: Int): String {
        try {
            val result = getStringValue("SOD_INFO")
            if (!TextUtils.isEmpty(result)) {
                val sod = getGson().fromJson(
                    result,
                    StartOfDay::class.java
                ) as StartOfDay
                if (flag == 0) {
                    return sod.imageUrl!!
                } else if (flag == 1) {
                    return sod.songUrl!!
                } else if (flag == 2) {
                    return sod.videoUrl!!
                } else if (flag == 3) {
                    return sod.radioAndroidUrl!!
                } else if (flag == 4) {
                    return sod.youtubeKey!!
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return ""
    }

    val razorPayID: String @JvmName("razorPayID") get() = getRazorPayID()
    /**
     * Reads one key-id field from the same StartOfDay JSON. A missing record gives "", and a null
     * field throws, is logged, and gives "".
     */
    fun getRazorPayID(): String {
        try {
            val result = getStringValue("SOD_INFO")
            if (!TextUtils.isEmpty(result)) {
                return (getGson().fromJson(result, StartOfDay::class.java) as StartOfDay)
                    .razorpayKeyId!!
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return ""
    }

    val downloadList: ArrayList<DownloadSong>? @JvmName("downloadList") get() = getDownloadList()
    fun getDownloadList(): ArrayList<DownloadSong>? {
        try {
            val result = getStringValue("DOWNLOAD_SONG_INFO")
            if (!TextUtils.isEmpty(result)) {
                val type: Type = object : TypeToken<ArrayList<DownloadSong?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val completedDownloadList: ArrayList<DownloadSong>? @JvmName("completedDownloadList") get() = getCompletedDownloadList()
    /**
     * Never returns null. Because the result list is created outside the try, an entry with a null
     * isDownloaded stops the loop, but the entries already collected before it are still returned.
     */
    fun getCompletedDownloadList(): ArrayList<DownloadSong>? {
        val downloadListCompleted: ArrayList<DownloadSong> = ArrayList<DownloadSong>()
        try {
            val downloadList: ArrayList<DownloadSong>? = getDownloadList()
            if (downloadList != null && downloadList.size > 0) {
                for (downloadSong in downloadList) {
                    if (downloadSong.isDownloaded!!) {
                        downloadListCompleted.add(downloadSong)
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return downloadListCompleted
    }

    val downloadCount: Int @JvmName("downloadCount") get() = getDownloadCount()
    /**
     * Counts entries whose isDownloaded is true. For example, flags true, false, true give 2. An
     * empty or missing list gives 0. A null flag throws and gives 0, not a partial count, because
     * count is local to the try.
     */
    fun getDownloadCount(): Int {
        try {
            val downloadList: ArrayList<DownloadSong>? = getDownloadList()
            if (downloadList != null && downloadList.size > 0) {
                var count: Int = 0
                for (downloadSong in downloadList) {
                    if (downloadSong.isDownloaded!!) {
                        count++
                    }
                }
                return count
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return 0
    }

    val downloadReferenceID: HashMap<String, String>? @JvmName("downloadReferenceID") get() = getDownloadReferenceID()
    /**
     * Parses the stored JSON object into a string-to-string map. "" or invalid JSON gives null.
     */
    fun getDownloadReferenceID(): HashMap<String, String>? {
        try {
            val result = getStringValue("DOWNLOAD_REF_ID")
            if (!TextUtils.isEmpty(result)) {
                val type: Type =
                    object : TypeToken<HashMap<String?, String?>?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }

    val queuePosition: Int @JvmName("queuePosition") get() = getQueuePosition()
    /**
     * Returns -1 when no queue index has been saved yet.
     */
    fun getQueuePosition(): Int {
        return getIntValue("QUEUE_INDEX")
    }

    val playlistId: String? @JvmName("playlistId") get() = getPlaylistId()
    /**
     * The return type is nullable, but the value is "" whenever the key is missing.
     */
    fun getPlaylistId(): String? {
        return getStringValue("PLAYLIST_ID")
    }

    val pendingDownloadDetails: PendingDownloadDetail? @JvmName("pendingDownloadDetails") get() = getPendingDownloadDetails()
    /**
     * The TypeToken produces the plain PendingDownloadDetail type. This key is reset to "" by
     * clearSharedPreference, which makes this method return null.
     */
    fun getPendingDownloadDetails(): PendingDownloadDetail? {
        try {
            val result = getStringValue("PENDING_DOWNLOAD_SONG_DET")
            if (!TextUtils.isEmpty(result)) {
                val type: Type =
                    object : TypeToken<PendingDownloadDetail?>() {}.type
                return getGson().fromJson(result, type)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return null
    }


}
