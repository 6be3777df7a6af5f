/*
 * Holds a user ID and a mutable list of song IDs for one request.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class AddDownloadSongReqParam {
    var userId = 0
    var songIds = ArrayList<Int>()
}
