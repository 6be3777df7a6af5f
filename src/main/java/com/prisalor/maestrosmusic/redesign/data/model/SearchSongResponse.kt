/*
 * Song results of a search, kept with the keyword; song starts null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

class SearchSongResponse {
    var song: ArrayList<Song>? = null
    var searchKeyWord: String = ""
}
