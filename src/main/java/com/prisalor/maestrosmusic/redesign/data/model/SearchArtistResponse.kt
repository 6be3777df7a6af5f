/*
 * Artist results of a search, kept with the keyword; artist starts null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

class SearchArtistResponse {
    var artist: ArrayList<Artist>? = null
    var searchKeyWord: String = ""
}
