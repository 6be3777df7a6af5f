/*
 * Holds a playlist ID, empty by default, and a mutable list of song IDs.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class AddSongReqParam {
    var playlistId = ""
    var songIds = ArrayList<Int>()
}
