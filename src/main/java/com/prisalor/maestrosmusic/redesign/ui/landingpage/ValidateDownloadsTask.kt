/*
 * A Runnable singleton that, each time it runs, asks DownloadProcess to validate the download
 * files.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess

object ValidateDownloadsTask : Runnable {

    override fun run() {
        val downloadProcess = DownloadProcess.getInstance()
        downloadProcess.validateDownloadFiles()
    }
}
