/*
 * Album record whose year is an Int and whose song list starts as null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class AlbumDetail {
    var id = 0
    var name: String? = ""
    var imageName: String? = ""
    var year = 0
    var songsList: ArrayList<Song>? = null
}
