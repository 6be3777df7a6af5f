/*
 * Plain artist record with a default for every field and an empty body.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Artist(
    var id: Int = 0,
    var name: String? = "",
    var imageName: String? = "",
    var songCount: Int = 0
) {

}
