/*
 * Mutable song record, open so it can be subclassed; every field has a default value.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

open class Song {
    var id = 0
    var songCount = 0
    var duration: String? = ""
    var mediaName: String? = ""
    var imageName: String? = ""
    var songName: String? = ""
    var createdDate: String? = ""
    var albumName: String? = ""
    var albumImageName: String? = ""
    /**
     * Artists are held twice: as strings here and as ArtistMetaData entries on the next field;
     * both start null.
     */
    var artistName: ArrayList<String>? = null
    var artist: ArrayList<ArtistMetaData>? = null
    var year = 0
}
