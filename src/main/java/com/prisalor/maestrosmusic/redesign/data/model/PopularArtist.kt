/*
 * Mutable record of a popular artist's id, name, song count and images; @Parcelize generates its
 * Parcelable code, so it can be put into a Bundle.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PopularArtist(

    var id: Int = 0,
    var name: String? = "",
    var songCount: Int = 0,
    var imageName: String? = null,
    var images: List<String>? = null
) : Parcelable
