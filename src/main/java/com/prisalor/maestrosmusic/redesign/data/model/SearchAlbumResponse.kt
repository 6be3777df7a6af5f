/*
 * Album results of a search, kept with the keyword; album starts null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

class SearchAlbumResponse {
    var album: ArrayList<Album>? = null
    var searchKeyWord: String = ""
}
