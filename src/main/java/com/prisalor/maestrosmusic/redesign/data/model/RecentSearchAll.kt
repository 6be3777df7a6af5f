/*
 * One recent-search entry: an id, an int type and four nullable item slots.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class RecentSearchAll {
    var id = 0
    var type = 0
    var album: Album? = null
    var artist: Artist? = null
    var song: Song? = null
    var popularArtist: PopularArtist? = null
}
