/*
 * Same shape as ExclusiveVideoCategory, but the name and video list are nullable, and the list
 * starts null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

data class ExclusiveVideosByCatResponse(
    var id: Int = 0,
    var name: String? = "",
    var exclusiveVideo: List<ExclusiveVideo>? = null
)
