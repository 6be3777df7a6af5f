/*
 * Stores each non-null count update in shared preferences under two keys, then asks UniversalModel
 * to refresh its count info. A null update does nothing, and any exception is logged rather than
 * thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import androidx.lifecycle.Observer

import com.prisalor.maestrosmusic.redesign.data.model.CountInfo
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

object CountInfoObserver : Observer<CountInfo> {
    override fun onChanged(countInfo: CountInfo?) {
        try {
            if (countInfo != null) {
                SPHelper.getInstance().saveValue("COUNT_RECENTLY_PLAYED", countInfo.recentlyPlayedCount)
                SPHelper.getInstance().saveValue("COUNT_PLAYLIST_COUNT", countInfo.playlistCount)
                // The refresh is requested only after both saves succeed; a failing save skips it.
                UniversalModel.getInstance().refreshMyCountInfo()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
