/*
 * Mutable featured-item record with nullable ids and text; images defaults to null, not empty.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class TodaySpecial(
    var featureID: Int? = 0,
    var id: Int? = 0,
    var title: String? = "",
    var subtilte: String? = "",
    var name: String? = "",
    var images: List<String>? = null,
)
