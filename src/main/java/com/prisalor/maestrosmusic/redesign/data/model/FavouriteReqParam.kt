/*
 * Request body that pairs one user id with a list of song ids; both start empty.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class FavouriteReqParam {
    var userId: String = ""
    var songIds: ArrayList<Int> = ArrayList()
}
