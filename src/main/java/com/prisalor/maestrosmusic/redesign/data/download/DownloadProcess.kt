/*
 * Downloads songs through Android's DownloadManager and tracks them in three shared-preference
 * values: the song list under "DOWNLOAD_SONG_INFO", a songID-to-reference-ID map under
 * "DOWNLOAD_REF_ID", and the batch details under "PENDING_DOWNLOAD_SONG_DET". A request adds a
 * list entry, enqueues the file as "." + songID in the app's external files directory, and stores
 * its reference ID. When updateDownloadSongStatus or validateDownloadFiles finds the download
 * successful, moveToInternalFile copies the file to the internal files directory, marks the entry,
 * drops the reference and starts the next batch song through restoreSongsDownload. Most changes
 * re-read the stored value, edit it and save it whole.
 */
package com.prisalor.maestrosmusic.redesign.data.download

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.channels.FileChannel

/**
 * The private constructor leaves the companion's instance as the only object, so every caller
 * shares the same lazily fetched DownloadManager field below.
 */
class DownloadProcess private constructor() : DownloadManger {
    private val TAG = "DownloadProcess"
    /**
     * Filled from the system service the first time downloadSong, queryStatus,
     * deleteSongInPendingDetails or deleteSongs runs. startDownload and the remove calls in
     * validateDownloadFiles use it only through safe calls, so while it is null they do nothing;
     * validateDownloadFiles always calls queryStatus first, which fills it.
     */
    private var downloadManger: DownloadManager? = null

    companion object {
        @JvmField val instance: DownloadManger = DownloadProcess()

        /**
         * Returns the same object as the field, so both ways of access share one state.
         */
        fun getInstance(): DownloadManger {
            return instance
        }
    }

    /**
     * This method is used to create new download task for the particular song
     * Returns 2 if the song is already downloaded, 1 if the download is started and -1 on error
     */
    private fun downloadSong(song: Song): Int {
        // Any exception below is logged and turned into -1. restoreSongsDownload then leaves the
        // song at the head of the missing list and does not go on to the next one.
        try {
            if (downloadManger == null) {
                // The cast is unchecked; the manager is fetched once and reused by every later
                // call on the single instance.
                downloadManger = ApplicationCallBack.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }
            // Base URL of Song
            val server_id = 1
            // The media URL is the base URL that SPHelper stores under index 1 plus
            // song.mediaName. The icon URL below uses index 0 plus song.imageName. Both are read
            // again on every call.
            val baseURLOfSong = SPHelper.getInstance().getBaseUrl(server_id)
            val artistName = Helper.getInstance().extractArtistNameFromSong(song.artistName)
            val songID = song.id.toString()
            val songTitle = song.songName
            val songUri = baseURLOfSong + song.mediaName

            val baseUrl = SPHelper.getInstance().getBaseUrl(0)
            var iconUri: String = baseUrl + song.imageName
            AppDataLog.TLog(TAG, "Song ID= $songID \t Name=$songTitle \t Uri =$songUri", AppDataLog.NLOG_i)

            // The dot-prefixed id is the one file name used in both directories: startDownload's
            // subPath, moveToInternalFile's match and deleteSongs' paths all build "." + id, so a
            // change here must be made in all of them. For song id 42 the internal file is
            // filesDir/.42.
            val fileName = "." + songID
            val download_FilePath = ApplicationCallBack.getInstance().filesDir.absolutePath + "/" + fileName
            val download_File = File(download_FilePath)

            //Already Song Downloaded
            var status = -1
            // An internal file means a copy has already been made, so no network request is sent
            // and the method reports 2 whether or not the list needed updating.
            if (download_File.exists()) {
                AppDataLog.TLog(TAG, "Song Exist in Internal Directory Itself", AppDataLog.NLOG_i)
                var isAvailableInShareData = false
                // The loop only raises a flag and keeps scanning after a match; a null or empty
                // list leaves the flag false.
                var downloadList = SPHelper.getInstance().downloadList
                if (downloadList != null && downloadList.size > 0) {
                    for (downloadSong in downloadList) {
                        if (songID == downloadSong.id) {
                            isAvailableInShareData = true
                        }
                    }
                }
                // When the file exists but the list lacks the song, a finished entry is written so
                // isSongDownloaded, validateDownloadFiles and the count refresh all treat it as
                // downloaded.
                if (!isAvailableInShareData) {
                    if (downloadList == null)
                        downloadList = ArrayList()
                    val obj = DownloadSong()
                    obj.id = songID
                    obj.songName = songTitle
                    obj.imageUrl = iconUri
                    obj.artistName = artistName
                    obj.songUrl = songUri
                    obj.createdDate = song.createdDate
                    obj.isDownloaded = true
                    // Uri.fromFile gives a file URI for the internal copy, the same form
                    // moveToInternalFile writes, so every finished entry stores its path alike.
                    obj.localPath = Uri.fromFile(download_File).toString()
                    downloadList.add(obj)
                    AppDataLog.TLog(
                        TAG,
                        "Values Created : DownloadSongs () Size of " + downloadList.size,
                        AppDataLog.NLOG_d
                    )
                    // The whole list is written back under the key, replacing what was stored.
                    SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList)
                }
                status = 2
            } else {
                var downloadList = SPHelper.getInstance().downloadList
                // Both checks must hold to return 1 without a new request: the song is listed and
                // still has a reference ID, meaning its request has not yet been moved by
                // moveToInternalFile. If either is missing, the code falls through, appends an
                // entry and enqueues a fresh download.
                if (downloadList != null && downloadList.any { it.id == songID } &&
                    SPHelper.getInstance().downloadReferenceID?.containsKey(songID) == true)
                    return 1
                if (downloadList == null)
                    downloadList = ArrayList()
                val obj = DownloadSong()
                obj.id = songID
                obj.songName = songTitle
                obj.imageUrl = iconUri
                obj.artistName = artistName
                obj.songUrl = songUri
                obj.createdDate = song.createdDate
                // The new entry has no isDownloaded flag or localPath yet; moveToInternalFile
                // fills both once the file is copied, and validateDownloadFiles treats entries
                // without them as unfinished.
                downloadList.add(obj)
                AppDataLog.TLog(TAG, "Values Created : DownloadSongs () Size of " + downloadList.size, AppDataLog.NLOG_d)
                // The entry is saved before the request is enqueued, so an entry can exist without
                // a reference ID if startDownload fails; validateDownloadFiles skips such entries
                // because it finds no reference to query.
                SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList)

                val mediaUri = Uri.parse(songUri)
                // A null songName makes this call throw, which the catch below turns into -1 after
                // the list has been saved.
                startDownload(songID, songTitle!!, mediaUri)
                // 1 only means the request was handed on; completion is handled later through
                // updateDownloadSongStatus and moveToInternalFile.
                status = 1
            }
            return status
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            return -1
        }
    }

    /**
     * This method is used for moving the download files to internal storage.
     * Steps:
     * 1. Files will be download in the External storage
     * 2. Then moving the file to internal storage using Filechannel service
     * 3. Then deleting the file from External storage
     */
    private fun moveToInternalFile(songID_in: String) {

        // The outer try covers the directory lookups, while the try inside the loop keeps one
        // failing file from stopping the scan; the count refresh at the end runs whether or not
        // any file matched.
        try {
            AppDataLog.TLog(TAG, "moveToInternal() triggered", AppDataLog.NLOG_i)

            val Internal_FilePath = ApplicationCallBack.getInstance().filesDir.absolutePath
            // getExternalFilesDir returns null when shared storage is not available; the !! then
            // throws, the outer catch logs it, and nothing is moved or updated.
            val External_FilePath = ApplicationCallBack.getInstance().getExternalFilesDir(null)!!.absolutePath

            AppDataLog.TLog(TAG, "InternalDirPath=$Internal_FilePath", AppDataLog.NLOG_i)
            AppDataLog.TLog(TAG, "ExternalDirPath=$External_FilePath", AppDataLog.NLOG_i)

            // listFiles returns null when the path is not a readable directory, in which case the
            // loop is skipped.
            val files = File(External_FilePath).listFiles()

            files?.forEach {
                try {
                    // Only regular files are considered; subdirectories are ignored.
                    if (it.isFile) {
                        val fileName = it.name
                        // The match is by exact file name, so an empty songID_in matches no
                        // file name.
                        if (fileName == "." + songID_in) {

                            AppDataLog.TLog(
                                TAG,
                                "SongID is matching in External file for this song=$songID_in",
                                AppDataLog.NLOG_d
                            )
                            AppDataLog.TLog(
                                TAG,
                                "File Name(SONGID)=$fileName",
                                AppDataLog.NLOG_d
                            )

                            // This rebuilds the same path as the file being iterated; the target
                            // keeps the identical dot-prefixed name inside the internal directory.
                            val downloadedFile =
                                File(External_FilePath + "/" + fileName)
                            val newMoveFile =
                                File(Internal_FilePath + "/" + fileName)
                            var inChannel: FileChannel? = null
                            var outChannel: FileChannel? = null
                            try {
                                inChannel =
                                    FileInputStream(downloadedFile).channel
                                // FileOutputStream creates the target, or truncates it if a copy
                                // already exists, before any bytes are written.
                                outChannel = FileOutputStream(newMoveFile).channel
                                // transferTo copies the source from byte 0 for its whole size
                                // straight into the internal file.
                                inChannel?.transferTo(0, inChannel.size(), outChannel)

                                AppDataLog.TLog(
                                    TAG,
                                    "Succuessfully File Transfered for songID=$fileName",
                                    AppDataLog.NLOG_d
                                )

                            } catch (e: FileNotFoundException) {
                                AppDataLog.TPostExep(e)
                            } finally {
                                // Closing in finally releases both channels on every path,
                                // including after a failed copy.
                                if (inChannel != null) inChannel.close()
                                if (outChannel != null) outChannel.close()
                            }

                            //Deleting the Unwanted Files
                            if (newMoveFile.exists()) {
                                val isDeleted = downloadedFile.delete()

                                AppDataLog.TLog(
                                    TAG,
                                    "Source File Deleted: " + " $fileName \t Deleted=" + isDeleted,
                                    AppDataLog.NLOG_d
                                )
                            }

                            //Update Local Path for the current Song id
                            var isUpdated = false
                            var downloadList = SPHelper.getInstance().downloadList

                            // Every entry whose dot-prefixed id equals the file name is marked,
                            // not only the first, so duplicate entries for a song all receive the
                            // same local path.
                            if (downloadList != null && downloadList.size > 0) {
                                for (downloadModel: DownloadSong in downloadList) {
                                    val songID = downloadModel.id
                                    if (fileName == "." + songID) {
                                        downloadModel.isDownloaded = true
                                        downloadModel.localPath = Uri.fromFile(newMoveFile).toString()
                                        isUpdated = true

                                        AppDataLog.TLog(
                                            TAG,
                                            "Local Path is Updated for song=$songID_in",
                                            AppDataLog.NLOG_d
                                        )
                                    }
                                }
                            } else {
                                AppDataLog.TLog(
                                    TAG,
                                    "Download Obj either null or empty, so no cross checking ",
                                    AppDataLog.NLOG_e
                                )
                            }
                            // Saving the list and then dropping the reference mapping ends
                            // tracking of this request: updateDownloadSongStatus and
                            // validateDownloadFiles no longer find a reference ID, and the private
                            // downloadSong no longer returns 1 early for it.
                            if (isUpdated) {
                                SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList!!)

                                AppDataLog.TLog(
                                    TAG,
                                    "Local Path is Updated : DownloadSongs () Size of " + downloadList.size,
                                    AppDataLog.NLOG_d
                                )

                                val downloadReferenceMap = SPHelper.getInstance().downloadReferenceID

                                // The map is rewritten only when it holds entries; removing an
                                // absent key leaves it unchanged.
                                if (downloadReferenceMap != null && downloadReferenceMap.size > 0) {
                                    downloadReferenceMap.remove(songID_in)

                                    SPHelper.getInstance().saveValue("DOWNLOAD_REF_ID", downloadReferenceMap)
                                    AppDataLog.TLog(
                                        TAG,
                                        "ReferenceID Map Size after removal: Size" + downloadReferenceMap.size,
                                        AppDataLog.NLOG_d
                                    )
                                }
                            }
                            /**
                             * Check with PendingDownloadDetails status and only proceed with the next download
                             */
                            val pendingDetail = SPHelper.getInstance().pendingDownloadDetails

                            // Batch downloads run one song at a time: each finished file removes
                            // its song from missingSong and, if songs remain, starts the next. For
                            // missing [7, 9], finishing 7 leaves [9] and starts 9; finishing 9
                            // leaves [] and sets isDownloadCompleted, which ends the chain.
                            if (pendingDetail != null && pendingDetail.isDownloadStarted) {
                                val currentMissingSongs = pendingDetail.missingSong
                                if (currentMissingSongs != null && currentMissingSongs.size > 0) {
                                    AppDataLog.TLog(
                                        TAG,
                                        "Validating with PendingDetail Missing Song",
                                        AppDataLog.NLOG_d
                                    )
                                    var selectedSongObj: Song? = null
                                    // The loop keeps the last song whose id matches, so at most
                                    // one song object is removed per finished file.
                                    for (song: Song in currentMissingSongs) {
                                        val songID = song.id

                                        // This is an exact id match, like the checks on file
                                        // names above.
                                        if (songID.toString() == songID_in) {
                                            selectedSongObj = song
                                        }
                                    }

                                    if (selectedSongObj != null) {
                                        // Removal is by the object found above, from the list held
                                        // by pendingDetail, so the change is included in the save
                                        // below.
                                        currentMissingSongs.remove(selectedSongObj)

                                        AppDataLog.TLog(
                                            TAG,
                                            "Removing song in PendingDownloadDetails, so current size$currentMissingSongs",
                                            AppDataLog.NLOG_d
                                        )

                                    }

                                    if (currentMissingSongs.size == 0) {
                                        pendingDetail.isDownloadCompleted = true

                                        AppDataLog.TLog(
                                            TAG,
                                            "Current Size is 0, so enable the DownloadComplete Flag$currentMissingSongs",
                                            AppDataLog.NLOG_d
                                        )

                                    }
                                    // The details are saved even when no song matched, and they
                                    // must be saved before restoreSongsDownload because that
                                    // method reads them again from SPHelper.
                                    SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", pendingDetail)

                                    if (!pendingDetail.isDownloadCompleted) {
                                        AppDataLog.TLog(
                                            TAG,
                                            "PendingDetail:Proceeding with Next Song Download $currentMissingSongs",
                                            AppDataLog.NLOG_d
                                        )

                                        // restoreSongsDownload takes the new head of missingSong;
                                        // if that song is already on disk it removes it and keeps
                                        // going until one is enqueued or the list is empty.
                                        restoreSongsDownload()
                                    }
                                }

                            } else {
                                AppDataLog.TLog(
                                    TAG,
                                    "Pending Download Detail is Null or Not yet started by user, so no need to do anything on that",
                                    AppDataLog.NLOG_d
                                )

                            }
                        }

                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }

            // Refreshes the counts once after the scan, whether or not a file was moved.
            UniversalModel.getInstance().refreshMyCountInfo()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Query Status for each Download
     */
    private fun queryStatus(downloadId: Long): Int {
        // Returns the STATUS_ value from DownloadManager's row for the id, -2 when no cursor was
        // obtained, and -1 for an empty result or an exception. The platform's STATUS_ constants
        // are positive, so the two negative codes never collide with them.
        var c: Cursor? = null
        try {
            if (downloadManger == null) {
                downloadManger = ApplicationCallBack.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }
            if (downloadManger != null) {
                // The query is filtered to the single download id, so at most one row is expected.
                c = downloadManger!!.query(DownloadManager.Query().setFilterById(downloadId))
            }

            // A null cursor happens only when no manager is available or the query yields none;
            // callers treat -2 as "not found".
            if (c == null) {
                AppDataLog.TLog(TAG, "Download not found", AppDataLog.NLOG_w)
                return -2
            } else {
                // An id the system no longer knows, for example one already removed, gives zero
                // rows and falls through to -1 rather than -2.
                if (c.count > 0) {
                    c.moveToFirst()
                    // The next six calls only log columns of the first row; only the status column
                    // decides the result.
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_ID: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)),
                        AppDataLog.NLOG_w
                    )
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_BYTES_DOWNLOADED_SO_FAR: " + c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                        AppDataLog.NLOG_w
                    )
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_LAST_MODIFIED_TIMESTAMP: " + c.getLong(
                            c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP)
                        ),
                        AppDataLog.NLOG_w
                    )
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_LOCAL_URI: " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)),
                        AppDataLog.NLOG_w
                    )
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_STATUS: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)),
                        AppDataLog.NLOG_w
                    )
                    AppDataLog.TLog(
                        TAG,
                        "COLUMN_REASON: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)),
                        AppDataLog.NLOG_w
                    )

                    // The status is read before the finally block closes the cursor.
                    return c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                } else {
                    AppDataLog.TLog(TAG, "Cursor value is less than zero", AppDataLog.NLOG_w)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // above.
            c?.close()
        }

        return -1
    }

    /**
     * This method is used to start the DownloadManager for the particular song
     * After the download is enqueued, the referenceID is saved in sharedpreference
     * mapped with the songID
     */
    private fun startDownload(songID: String, songName: String, mediaUri: Uri) {

        // Failures are logged and swallowed, so callers cannot tell whether a request was
        // enqueued; only the saved map shows it.
        try {
            // The sub-path is the same dot-prefixed name the other methods use to find the file in
            // either directory.
            val subPath = "." + songID
            AppDataLog.TLog(TAG, "SubPath=$subPath", AppDataLog.NLOG_i)

            // The request allows mobile and Wi-Fi, including roaming, shows a notification, is
            // hidden from the Downloads app, and writes into the root of
            // getExternalFilesDir(null), the directory moveToInternalFile scans. With a null
            // manager the safe call yields null and no mapping is saved.
            val referenceID = downloadManger?.enqueue(
                DownloadManager.Request(mediaUri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                    .setTitle(songName)
                    .setDescription("Maestrosmusic - $songName")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setVisibleInDownloadsUi(false)
                    .setAllowedOverRoaming(true)
                    .setDestinationInExternalFilesDir(
                        ApplicationCallBack.getInstance(),
                        null,
                        subPath
                    )
            )

            AppDataLog.TLog(TAG, "ReferenceID=$referenceID", AppDataLog.NLOG_i)

            AppDataLog.TLog(
                TAG,
                "Files Directory===" + ApplicationCallBack.getInstance().getExternalFilesDir(null)!!,
                AppDataLog.NLOG_i
            )

            if (referenceID != null) {
                val downloadReferenceID = referenceID.toLong()
                try {
                    var downloadMap: HashMap<String, String>? =
                        SPHelper.getInstance().downloadReferenceID

                    if (downloadMap == null)
                        downloadMap = HashMap()

                    // A second request for the same song replaces the earlier reference. The ID is
                    // stored as a string, so lookups in updateDownloadSongStatus compare strings.
                    downloadMap[songID] = downloadReferenceID.toString()

                    // The whole map is saved back under the key each time one mapping changes.
                    SPHelper.getInstance().saveValue("DOWNLOAD_REF_ID", downloadMap)

                    AppDataLog.TLog(
                        TAG,
                        "Saved ReferenceID =  $downloadReferenceID for the song in Sharedpreference as SongID=$songID",
                        AppDataLog.NLOG_i
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * This method is used to delete all files in the external and internal folders
     */
    override fun deleteAllFiles() {
        // Every regular file in both directories is deleted, not only song files; subdirectories
        // stay. Shared preferences and queued DownloadManager requests are left as they are, and
        // each delete result is only logged.
        try {
            val Internal_FilePath = ApplicationCallBack.getInstance().filesDir.absolutePath
            // If there is no external directory, the !! throws before anything is deleted, so the
            // internal directory is left untouched as well.
            val External_FilePath = ApplicationCallBack.getInstance().getExternalFilesDir(null)!!.absolutePath

            val files = File(External_FilePath).listFiles()
            files?.forEach {
                try {
                    if (it.isFile) {
                        AppDataLog.TLog(
                            TAG,
                            "Deleted: External Files: Name " + it.name + " \t Deleted=" + it.delete(),
                            AppDataLog.NLOG_d
                        )
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            // The internal directory is cleared only after the external loop has finished.
            val internalfiles = File(Internal_FilePath).listFiles()
            internalfiles?.forEach {
                try {
                    if (it.isFile) {
                        AppDataLog.TLog(
                            TAG,
                            "Deleted: Internal Files: Name " + it.name + " \t Deleted=" + it.delete(),
                            AppDataLog.NLOG_d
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
     * This method is used to delete selected songs in pending details
     */
    override fun deleteSongInPendingDetails(songIDs: ArrayList<Int>) {
        try {
            if (downloadManger == null) {
                downloadManger = ApplicationCallBack.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }

            val pendingDownloadDetail = SPHelper.getInstance().pendingDownloadDetails

            // Nothing changes when the details, their missing list, or that list's contents are
            // absent.
            if (pendingDownloadDetail != null && pendingDownloadDetail.missingSong != null) {
                val missingSongs = pendingDownloadDetail.missingSong
                if (missingSongs!!.size > 0) {
                    // This is the same list object as missingSongs, so removals below change the
                    // details directly.
                    val currentMissingSongs = pendingDownloadDetail.missingSong

                    // For each requested id the last matching song is removed; ids that are not in
                    // the list are ignored.
                    for (entry: Int in songIDs) {
                        val songID = entry
                        var selectedObj: Song? = null

                        if (currentMissingSongs != null) {
                            for (song: Song in currentMissingSongs) {
                                if (song.id == songID) {
                                    selectedObj = song
                                }
                            }
                        }
                        if (selectedObj != null) {
                            AppDataLog.TLog(
                                TAG,
                                "Removed Song in Pending Details=$songID",
                                AppDataLog.NLOG_d
                            )

                            currentMissingSongs?.remove(selectedObj)
                        }
                    }

                    // When songs remain, the shortened details are saved; when none remain, the
                    // key is overwritten with a string instead of the details object.
                    if (currentMissingSongs!!.size > 0) {
                        AppDataLog.TLog(
                            TAG,
                            "Updated MissingSong and Current Size is" + currentMissingSongs.size,
                            AppDataLog.NLOG_d
                        )
                        pendingDownloadDetail.missingSong = currentMissingSongs
                        SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", pendingDownloadDetail)
                    } else {
                        AppDataLog.TLog(
                            TAG,
                            "Missing Song size is zero and removing pendingDownload Details in local",
                            AppDataLog.NLOG_d
                        )
                        SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", "")

                    }
                }
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)

        }

    }

    /**
     * This method is used to delete songs bases on the download SongID array
     */
    override fun deleteSongs(songIDs: ArrayList<Int>) {
        // For each id the request is cancelled, both files are deleted and the list entry is
        // removed. The map and the list are read again from SPHelper on each pass, so each pass
        // sees what the one before saved. Counts are refreshed once at the end.
        try {
            if (downloadManger == null) {
                downloadManger = ApplicationCallBack.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }

            for (entry: Int in songIDs) {
                //First check in download ReferenceID Map, if found remove it from there
                val downloadReferenceID = SPHelper.getInstance().downloadReferenceID

                var selectedModel: DownloadSong? = null

                // Keys are the song ids as strings, so the integer id is converted before the
                // lookup.
                if (downloadReferenceID != null && downloadReferenceID.size > 0 && downloadReferenceID.containsKey(entry.toString())) {
                    val referenceID = downloadReferenceID[entry.toString()]!!
                    AppDataLog.TLog(
                        TAG,
                        "Song Exist in DownloadReferenceID Map, so removing in the map and calling remove method based on referenceID = $referenceID",
                        AppDataLog.NLOG_i
                    )
                    // DownloadManager.remove cancels the request and deletes any file it has
                    // written, returning how many downloads were removed; the safe call yields
                    // null when there is no manager.
                    val removed = downloadManger?.remove(referenceID.toLong())

                    AppDataLog.TLog(
                        TAG,
                        "Removing the file and count is =$removed",
                        AppDataLog.NLOG_d
                    )


                    // Dropping the mapping means a later status update for this reference finds no
                    // song and moves nothing.
                    downloadReferenceID.remove(entry.toString())
                    SPHelper.getInstance().saveValue("DOWNLOAD_REF_ID", downloadReferenceID)

                }

                //check file in Internal storage, if exist deleting it
                val internalFIlePath =
                    ApplicationCallBack.getInstance().filesDir.absolutePath + "/." + entry.toString()

                val fileInternal = File(internalFIlePath)
                if (fileInternal.exists()) {
                    AppDataLog.TLog(
                        TAG,
                        "Song Exist in Internal Directory=> So we deleting in internal flow",
                        AppDataLog.NLOG_i
                    )

                    AppDataLog.TLog(
                        TAG,
                        "Deleted: Internal Files: Name " + fileInternal.name + " \t Deleted=" + fileInternal.delete(),
                        AppDataLog.NLOG_d
                    )
                }
                //Check file in External storage, if exist deleting it

                val external = ApplicationCallBack.getInstance().getExternalFilesDir(null)

                // With no external directory the string begins with "null", so no file is found
                // and nothing is deleted there.
                val externalPath = external?.absolutePath + "/." + entry.toString()

                val fileExternal = File(externalPath)

                if (fileExternal.exists()) {
                    AppDataLog.TLog(
                        TAG,
                        "Song Exist in External Directory=> So we deleting in external flow",
                        AppDataLog.NLOG_i
                    )

                    AppDataLog.TLog(
                        TAG,
                        "Deleted: External Files: Name " + fileExternal.name + " \t Deleted=" + fileExternal.delete(),
                        AppDataLog.NLOG_d
                    )
                }

                //remove from the sharedpreference
                var downloadList = SPHelper.getInstance().downloadList


                // The loop keeps the last entry with the id, so one entry is removed for each id
                // in songIDs.
                if (downloadList != null && downloadList.size > 0) {
                    for (downloadModel: DownloadSong in downloadList) {
                        val songID = downloadModel.id

                        if (songID == entry.toString()) {
                            AppDataLog.TLog(TAG, "Iterating the ForLoop: Song Found", AppDataLog.NLOG_i)
                            selectedModel = downloadModel

                        } else {
                            AppDataLog.TLog(TAG, "Iterating the ForLoop: Song Not Found ", AppDataLog.NLOG_i)
                        }
                    }
                    if (selectedModel != null) {
                        AppDataLog.TLog(TAG, "Removing in shared preference ", AppDataLog.NLOG_i)
                        downloadList.remove(selectedModel)
                        SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList)
                    }
                }
            }
            // Counts are refreshed once after all ids have been handled.
            UniversalModel.getInstance().refreshMyCountInfo()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * This method is used to validate the song download state, based on that will proceed
     */
    override fun isSongDownloaded(songID: String): Boolean {
        // Any listed entry counts, including one still queued without a local path; an exception
        // is logged and reported as false.
        try {
            val downloadList = SPHelper.getInstance().downloadList

            if (downloadList != null && downloadList.size > 0) {
                for (model: DownloadSong in downloadList) {
                    if (model.id == songID) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return false
    }

    /**
     * This method is used to restore the download song based on the PendingDownloadDetails
     */
    override fun restoreSongsDownload() {
        // Only the first missing song is tried. On 2 it is removed and the method calls itself for
        // the next one; on 1 it stops and waits for moveToInternalFile to continue the chain; on
        // -1 it stops and leaves the list unchanged.
        try {
            AppDataLog.TLog(TAG, "Restore:  restoreSongsDownload()", AppDataLog.NLOG_d)
            val pendingDownloadDetail = SPHelper.getInstance().pendingDownloadDetails
            if (pendingDownloadDetail != null && pendingDownloadDetail.isDownloadStarted) {
                if (pendingDownloadDetail.missingSong != null) {
                    val missingSongs = pendingDownloadDetail.missingSong
                    if (missingSongs!!.size > 0) {
                        var songToDownload: Song? = null
                        if (pendingDownloadDetail.missingSong != null) {
                            // The head of the list is always the next song, since finished songs
                            // are removed from it.
                            songToDownload = pendingDownloadDetail.missingSong!![0]
                        }
                        if (songToDownload != null) {

                            val status = downloadSong(songToDownload)

                            // 2: song is already downloaded
                            if (status == 2) {
                                AppDataLog.TLog(
                                    TAG,
                                    "Restore:  Song is already downloaded so we removing the song in missing list",
                                    AppDataLog.NLOG_d
                                )


                                // Removal is by object, so the song found at index 0 is the one
                                // that goes.
                                pendingDownloadDetail.missingSong?.remove(songToDownload)

                                if (pendingDownloadDetail.missingSong?.size == 0) {
                                    pendingDownloadDetail.isDownloadCompleted = true
                                }
                                // The save must come before the recursive call, which reads the
                                // details again from SPHelper.
                                SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", pendingDownloadDetail)

                                // Each already downloaded song adds one level of recursion before
                                // a song is enqueued or the list runs out.
                                restoreSongsDownload()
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
     * Based on the ReferenceID, finds the matching songID in sharedpreference and proceeds
     * according to the download status.
     * Mapping contains of songID and its referenceID
     */
    override fun updateDownloadSongStatus(referenceID_in: String) {
        // Finds the song mapped to the reference ID, asks DownloadManager for its status, and
        // moves the file only on success. Any other status leaves the mapping in place, so
        // validateDownloadFiles can deal with the download later.
        try {
            val downloadReferenceID = SPHelper.getInstance().downloadReferenceID
            if (downloadReferenceID != null && downloadReferenceID.size > 0) {
                // Stays empty when no mapping holds referenceID_in. In that case nothing is
                // moved.
                var songID = ""
                // The stored values are the reference IDs written by startDownload as strings, so
                // the match is on the exact string.
                for ((key, value) in downloadReferenceID.entries) {
                    val refID = value //referenceID

                    if (refID == referenceID_in) {
                        songID = key
                        break
                    }
                }
                AppDataLog.TLog(TAG, "Song ID $songID is found from DownloadReferenceID as $referenceID_in, so trigger moveToInternalFile Method", AppDataLog.NLOG_d)

                //Check the download state
                val download: Long = referenceID_in.toLong()
                // The status is queried even when no song matched; queryStatus also fetches the
                // manager if it is not yet set.
                val status = queryStatus(download)

                // Only STATUS_SUCCESSFUL leads to any change; every other result is only logged.
                when (status) {
                    -2 -> {
                        //download not found,
                        AppDataLog.TLog(TAG, "status => Download not found", AppDataLog.NLOG_d)
                    }
                    -1 -> {
                        AppDataLog.TLog(TAG, "status => Try-Catch Error Block", AppDataLog.NLOG_d)
                    }

                    DownloadManager.STATUS_SUCCESSFUL -> {
                        AppDataLog.TLog(TAG, "STATUS_SUCCESSFUL, save moving to Internal files", AppDataLog.NLOG_d)
                        //COPY THE FILE TO INTERNAL STORAGE
                        if (songID.isNotEmpty()) moveToInternalFile(songID)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        AppDataLog.TLog(TAG, "status => STATUS_FAILED", AppDataLog.NLOG_d)
                    }

                    DownloadManager.STATUS_PAUSED -> {
                        AppDataLog.TLog(TAG, "status => STATUS_PAUSED", AppDataLog.NLOG_d)
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        AppDataLog.TLog(TAG, "status => STATUS_RUNNING", AppDataLog.NLOG_d)
                    }
                    else -> {
                        AppDataLog.TLog(TAG, "status => Unhandled Case in QueryStatus", AppDataLog.NLOG_d)
                    }
                }
            } else {
                AppDataLog.TLog(TAG, "Reference ID Map is empty", AppDataLog.NLOG_d)
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Checks each song in the download list without a local path and, based on its download
     * status, moves it to internal storage or downloads it once again
     */
    override fun validateDownloadFiles() {
        // Retries every list entry that has no finished local copy. Entries with a reference ID
        // are checked against DownloadManager: successful ones are moved, running ones are left
        // alone, and failed, paused, unknown or error results are removed and enqueued again,
        // which maps the song to a new reference ID.
        try {
            AppDataLog.TLog(TAG, "STARTED -> Validation Download File Process", AppDataLog.NLOG_d)
            val downloadList = SPHelper.getInstance().downloadList

            if (downloadList != null && downloadList.size > 0) {
                for (model: DownloadSong in downloadList) {
                    val isDownloaded = model.isDownloaded
                    val localPath = model.localPath

                    // An entry is unfinished when its flag is false or its local path is null or
                    // empty.
                    if (!isDownloaded!! || localPath == null || localPath.isEmpty()) {
                        //Song is added to my downloads, but local path is missing
                        AppDataLog.TLog(TAG, "LocalPath is empty for Song=" + model.id, AppDataLog.NLOG_d)

                        var referenceID = ""
                        //get the ID from ReferenceMap based on songID
                        val downloadReferenceID = SPHelper.getInstance().downloadReferenceID
                        if (downloadReferenceID != null && downloadReferenceID.size > 0) {

                            // Map keys are unique, so at most one reference ID can match a song.
                            for ((key, value) in downloadReferenceID.entries) {
                                val songID = key
                                val referID = value //referenceID
                                if (songID == model.id) {
                                    referenceID = referID
                                }
                            }
                        }
                        // Entries without a reference ID, such as those saved before a failed
                        // enqueue, are skipped and not downloaded again.
                        if (referenceID.isNotEmpty()) {

                            AppDataLog.TLog(TAG, "Found the ReferenceID=$referenceID", AppDataLog.NLOG_d)
                            // queryStatus also fetches the manager if needed, so the remove calls
                            // and startDownload below have one to use.
                            val status = queryStatus(referenceID.toLong())
                            when (status) {
                                -2 -> {
                                    //download not found,
                                    val removed = downloadManger?.remove(referenceID.toLong())
                                    AppDataLog.TLog(TAG, "status => Download not found, so downloading once again : Removing the file and count is =$removed", AppDataLog.NLOG_d)
                                    //Download once again
                                    startDownload(
                                        model.id,
                                        model.songName!!,
                                        Uri.parse(model.songUrl)
                                    )
                                }
                                -1 -> {
                                    //Try catch error, so removing it and downloading once again
                                    val removed = downloadManger?.remove(referenceID.toLong())
                                    AppDataLog.TLog(TAG, "status => Try-Catch Error Block, so downloading once again : Removing the file and count is =$removed", AppDataLog.NLOG_d)
                                    //Download once again
                                    startDownload(
                                        model.id,
                                        model.songName!!,
                                        Uri.parse(model.songUrl)
                                    )
                                }

                                // moveToInternalFile marks the entry, drops the mapping and may
                                // start the next batch song.
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    AppDataLog.TLog(TAG, "STATUS_SUCCESSFUL, save moving to Internal files", AppDataLog.NLOG_d)
                                    //COPY THE FILE TO INTERNAL STORAGE
                                    moveToInternalFile(model.id)
                                }
                                DownloadManager.STATUS_FAILED -> {
                                    //Remove that file and again download process needs to start
                                    val removed = downloadManger?.remove(referenceID.toLong())
                                    AppDataLog.TLog(TAG, "status => STATUS_FAILED : Removing the file and count is =$removed", AppDataLog.NLOG_d)
                                    //Download once again
                                    startDownload(
                                        model.id,
                                        model.songName!!,
                                        Uri.parse(model.songUrl)
                                    )
                                }

                                // A paused download is handled the same way as a failed one: it is
                                // cancelled and enqueued again.
                                DownloadManager.STATUS_PAUSED -> {
                                    //Remove that file and again download process needs to start
                                    val removed = downloadManger?.remove(referenceID.toLong())
                                    AppDataLog.TLog(TAG, "status => STATUS_PAUSED : Removing the file and count is =$removed", AppDataLog.NLOG_d)

                                    //Download once again
                                    startDownload(
                                        model.id,
                                        model.songName!!,
                                        Uri.parse(model.songUrl)
                                    )
                                }
                                // A running download is left as it is; a later status update or
                                // validation pass will handle it.
                                DownloadManager.STATUS_RUNNING -> {
                                    //Already downloading the song
                                    AppDataLog.TLog(TAG, "status => STATUS_RUNNING", AppDataLog.NLOG_d)
                                }
                                else -> {
                                    AppDataLog.TLog(TAG, "status => Unhandled Case in QueryStatus", AppDataLog.NLOG_d)
                                }
                            }
                        }
                    }
                }
            }
            AppDataLog.TLog(TAG, "ENDED -> Validation Download File Process", AppDataLog.NLOG_d)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Based on MediaMetadataCompat, it will download song and returns the status of that
     * process.
     */
    override fun downloadSong(mediaMetadataCompat: MediaMetadataCompat): String {
        // The status stays empty only if an exception occurs before any branch sets it; later
        // exceptions return whatever was set last.
        var status = ""
        try {
            //Init download manager
            if (downloadManger == null) {
                downloadManger = ApplicationCallBack.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }
            val External_FilePath = ApplicationCallBack.getInstance().getExternalFilesDir(null)!!.absolutePath

            val files = File(External_FilePath).listFiles()

            // The loop only logs existing names, but a null listing makes the !! throw, so the
            // method then returns an empty status.
            for (file in files!!) {
                if (file.isFile) {
                    val fileName = file.name
                    AppDataLog.TLog(TAG, "Existing Files: Name=$fileName", AppDataLog.NLOG_i)
                }
            }
            // A missing mediaId or mediaUri throws here, and the method returns an empty status.
            val songID = mediaMetadataCompat.description.mediaId!!
            // toString on a null title gives the text "null", which is then stored as the song
            // name; the icon and subtitle below behave the same way.
            val songTitle = mediaMetadataCompat.description.title.toString()
            val mediaUri = mediaMetadataCompat.description.mediaUri!!
            val songUri = mediaUri.toString()
            AppDataLog.TLog(
                TAG,
                "Song ID= $songID \t Name=$songTitle \t Uri =$songUri",
                AppDataLog.NLOG_i
            )

            // Same dot-prefixed name as the private downloadSong, so both entry points find the
            // same internal file.
            val fileName = "." + songID
            val download_FilePath = ApplicationCallBack.getInstance().filesDir.absolutePath + "/" + fileName
            val download_File = File(download_FilePath)

            //Already Song Downloaded
            if (download_File.exists()) {
                AppDataLog.TLog(
                    TAG,
                    "Song Exist in Internal Directory Itself",
                    AppDataLog.NLOG_i
                )
                status = "Song Already Downloaded"
                var isAvailableInShareData = false
                var downloadList = SPHelper.getInstance().downloadList
                if (downloadList != null && downloadList.size > 0) {
                    for (downloadSong in downloadList) {
                        // This compares ids exactly, as the branch below does.
                        if (songID == downloadSong.id) {
                            isAvailableInShareData = true
                        }
                        status = "Song Already Downloaded"
                    }
                }
                if (!isAvailableInShareData) {
                    if (downloadList == null)
                        downloadList = ArrayList()
                    val obj = DownloadSong()
                    obj.id = songID
                    obj.songName = songTitle
                    obj.imageUrl = mediaMetadataCompat.description.iconUri.toString()
                    obj.artistName = mediaMetadataCompat.description.subtitle.toString()
                    obj.songUrl = songUri
                    obj.isDownloaded = true
                    obj.localPath = Uri.fromFile(download_File).toString()
                    downloadList.add(obj)
                    AppDataLog.TLog(
                        TAG,
                        "Values Created : DownloadSongs () Size of " + downloadList.size,
                        AppDataLog.NLOG_d
                    )
                    SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList)
                }
                status = "Song Already Downloaded"
            } else {
                // Unlike the private downloadSong, any entry with this id counts as queued here,
                // without checking the reference map, so no new request is sent.
                status = "Downloading..."
                var isAvailableInShareData = false
                var downloadList = SPHelper.getInstance().downloadList
                if (downloadList != null && downloadList.size > 0) {
                    for (downloadSong in downloadList) {
                        if (songID == downloadSong.id) {
                            isAvailableInShareData = true
                        }

                    }
                }
                if (isAvailableInShareData) {
                    status = "Song is already added in queue"
                } else {
                    if (downloadList == null)
                        downloadList = ArrayList()
                    val obj = DownloadSong()
                    obj.id = songID
                    obj.songName = songTitle
                    obj.imageUrl = mediaMetadataCompat.description.iconUri.toString()
                    obj.artistName = mediaMetadataCompat.description.subtitle.toString()
                    obj.songUrl = songUri
                    downloadList.add(obj)
                    AppDataLog.TLog(
                        TAG,
                        "Values Created : DownloadSongs () Size of " + downloadList.size,
                        AppDataLog.NLOG_d
                    )
                    // The entry is saved before startDownload, matching the private downloadSong's
                    // order.
                    SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", downloadList)

                    // startDownload catches its own errors, so the status stays "Downloading..."
                    // even if nothing was enqueued.
                    startDownload(songID, songTitle, mediaUri)
                }
            }

            AppDataLog.TLog(TAG, "Status=$status", AppDataLog.NLOG_i)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        // One of three fixed texts is returned, or an empty string when an exception came first.
        return status
    }
}
