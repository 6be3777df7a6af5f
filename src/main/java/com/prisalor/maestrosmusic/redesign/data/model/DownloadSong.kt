/*
 * Record of one song download, where id is a non-null String and isDownloaded is a nullable
 * Boolean that starts false.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class DownloadSong {
    var id: String = ""
    var songName: String? = ""
    var artistName: String? = ""
    var imageUrl: String? = ""
    var songUrl: String? = ""
    var score: Double = 0.0
    var isDownloaded: Boolean? = false
    var localPath: String? = ""
    var createdDate: String? = ""
}
