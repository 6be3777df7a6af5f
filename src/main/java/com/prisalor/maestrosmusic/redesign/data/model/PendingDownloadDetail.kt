/*
 * Download start and completion flags, plus missingSong, a Song list that stays null until
 * assigned.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

class PendingDownloadDetail {
    var isDownloadStarted: Boolean = false
    var isDownloadCompleted: Boolean = false
    var missingSong: ArrayList<Song>? = null
}
