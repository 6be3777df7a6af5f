/*
 * Holds the four My Music tiles and the count map they display, and turns tile taps into navigator
 * calls. values is built once in init, in a fixed order that the adapter's position-based click
 * mapping relies on. countInfo starts empty and is filled by the hosting fragment. Each tap first
 * checks a feature restriction, then either asks the navigator for a warning dialog or opens the
 * matching screen.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic

import android.content.Context
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.model.MyMusic
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.MyMusicNavigator
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

class MyMusicViewModel(val mContext: Context) : BaseViewModel<MyMusicNavigator>() {
    private val TAG = MyMusicViewModel::class.java.simpleName
    val values = ArrayList<MyMusic>()
    /**
     * Keyed by the localized tile title. A missing key makes getCountInfo return its "No Songs" or
     * "No Playlists" text.
     */
    val countInfo = HashMap<String, Int>()

    init {
        // Runs during construction, so values is complete before the fragment builds the adapter
        // that copies it.
        initValues()
    }

    internal fun initValues() {
        try {
            // Clearing first stops a repeated call from adding a second set of tiles.
            values.clear()

            // The order is Favourites, Recently Played, Playlists, Downloads. Changing it changes
            // which handler each row position triggers in MyMusicAdaptor.
            values.add(
                MyMusic(
                    mContext.getString(R.string.my_favour),
                    UniversalModel.instance.overAllfavouriteSongsID.size,
                    R.drawable.gradient_violet,
                    R.drawable.ic_favorites
                )
            )
            values.add(
                MyMusic(
                    mContext.getString(R.string.recently_played),
                    0,
                    R.drawable.gradient_blue,
                    R.drawable.ic_recently_played
                )
            )
            values.add(
                MyMusic(
                    mContext.getString(R.string.my_play_list),
                    0,
                    R.drawable.gradient_green,
                    R.drawable.ic_play_list
                )
            )
            values.add(
                MyMusic(
                    mContext.getString(R.string.my_downloads),
                    0,
                    R.drawable.gradient_orange,
                    R.drawable.ic_download_white
                )
            )

        } catch (e: Exception) {
            // If building fails partway, values keeps the tiles added so far and the list shows
            // fewer rows.
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickDownload() {
        try {

            if (isFeatureRestricted("MY_DOWNLOAD")) {
                // Only the downloads path passes true to showWarningDialog; the other three pass
                // false.
                navigator.showWarningDialog(true)
                return
            }

            navigator.openDownload()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickFavourite() {
        try {

            if (isFeatureRestricted("MY_FAVOURITE")) {
                navigator.showWarningDialog(false)
                return
            }

            navigator.openFavourite()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickPlayList() {
        try {

            if (isFeatureRestricted("MY_PLAYLIST")) {
                navigator.showWarningDialog(false)
                return
            }

            navigator.openPlayList()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickRecentlyPlayed() {
        try {

            if (isFeatureRestricted("RECENTLY_PLAYED")) {
                navigator.showWarningDialog(false)
                return
            }

            navigator.openRecentlyPlayed()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun getCountInfo(key_in: String): String {

        // Playlists get their own wording; every other title is counted in songs.
        if (key_in == mContext.getString(R.string.my_play_list)) {
            if (countInfo.containsKey(key_in)) {
                val item = countInfo.get(key_in)!!
                // Zero or a negative stored value falls through to the fallback. For example, 0
                // gives "No Playlists", 1 gives "1 Playlist" and 4 gives "4 Playlists".
                if (item > 0) {
                    return if (item == 1) {
                        "$item Playlist"
                    } else {
                        "$item Playlists"
                    }
                }
            }
            return "No Playlists"
        } else {
            if (countInfo.containsKey(key_in)) {
                val item = countInfo.get(key_in)!!
                // The same rule applies in songs: 1 gives "1 Song", 12 gives "12 Songs", and a
                // missing key or 0 gives "No Songs".
                if (item > 0) {
                    return if (item == 1) {
                        "$item Song"
                    } else {
                        "$item Songs"
                    }
                }
            }

            return "No Songs"
        }


    }
}
