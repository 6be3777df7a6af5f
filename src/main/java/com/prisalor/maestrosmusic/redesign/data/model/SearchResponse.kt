/*
 * Combined search results: songs, albums, artists and popular artists, each null until set, plus
 * the keyword.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import java.util.ArrayList

class SearchResponse {
    var song: ArrayList<Song>? = null
    var album: ArrayList<Album>? = null
    var artist: ArrayList<Artist>? = null
    var popularArtists: ArrayList<PopularArtist>? = null
    var searchKeyWord: String = ""
}
