/*
 * Declares the contract for downloading a song from its media metadata, updating download status
 * by reference ID, deleting songs or all files, validating downloads and checking whether a song
 * is downloaded.
 */
package com.prisalor.maestrosmusic.redesign.data.download

import android.support.v4.media.MediaMetadataCompat

interface DownloadManger {
    fun restoreSongsDownload()

    fun downloadSong(mediaMetadataCompat: MediaMetadataCompat): String

    fun updateDownloadSongStatus(referenceID_in: String): Unit

    fun deleteSongs(songIDs: ArrayList<Int>): Unit

    fun deleteSongInPendingDetails(songIDs: java.util.ArrayList<Int>)

    fun deleteAllFiles()

    fun validateDownloadFiles(): Unit

    fun isSongDownloaded(songID: String): Boolean
}
