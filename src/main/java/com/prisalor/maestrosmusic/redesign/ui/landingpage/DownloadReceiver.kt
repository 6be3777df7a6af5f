/*
 * Receives broadcasts carrying a DownloadManager download ID, logs the ID and passes it as a
 * string to DownloadProcess to update that song's download status. Exceptions are logged rather
 * than thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.util.AppDataLog

class DownloadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // An intent without this extra yields -1, which is still passed on as "-1".
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            AppDataLog.TLog("DownloadReceiver_" + javaClass.simpleName, "ReferenceID=" + downloadId, AppDataLog.nLOG_e)
            DownloadProcess.getInstance().updateDownloadSongStatus(downloadId.toString())
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
