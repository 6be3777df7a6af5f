/*
 * Turns the restore flow's button actions into navigator calls on RestoreActivity. Download-all
 * marks the stored pending download as started, saves it back under the same key and starts the
 * restore download. Download-completed overwrites that key before closing the page, and each
 * handler logs exceptions rather than throwing them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.PendingDownloadDetail
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class RestoreViewModel : BaseViewModel<RestoreNavigator>() {
    private var TAG: String = RestoreViewModel::class.java.simpleName

    fun onClickDownloadAll() {
        try {
            // Navigation runs first; if no pending detail is stored, the thrown exception is
            // logged and neither the save nor restoreSongsDownload runs.
            navigator.openStepThreeFragment()
            val pendingDownloadDetail: PendingDownloadDetail =
                SPHelper.getInstance().pendingDownloadDetails
                    ?: throw NullPointerException()
            pendingDownloadDetail.isDownloadStarted = true
            // The started flag is persisted before the download is started.
            SPHelper.getInstance().saveValue(
                "PENDING_DOWNLOAD_SONG_DET",
                pendingDownloadDetail
            )
            DownloadProcess.getInstance().restoreSongsDownload()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickDownloadCompleted() {
        try {
            SPHelper.getInstance().saveValue(
                "PENDING_DOWNLOAD_SONG_DET",
                ""
            )
            navigator.killPage()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickProceedDownload() {
        try {
            navigator.openStepTwoFragment()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickSkipDownload() {
        try {
            navigator.killPage()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
