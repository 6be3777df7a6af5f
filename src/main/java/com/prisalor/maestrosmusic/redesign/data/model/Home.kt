/*
 * Groups several nullable lists and single items under one object, so any section may be missing.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import com.google.gson.annotations.SerializedName

class Home {
    /**
     * The JSON key "byte" maps to this field under a different Kotlin name.
     */
    @SerializedName("byte")
    val byteInfo: Byte? = null
    var exclusiveVideo: List<ExclusiveVideo>? = null

    val otherLanguage: String? = null
    val popularArtists: List<PopularArtist>? = null
    val programs: List<LiveProgram>? = null
    var songOfDay: Song? = null
    val todayspecial: List<TodaySpecial>? = null
}
