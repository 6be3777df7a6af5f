/*
 * Parcelable playlist summary whose parcel code @Parcelize generates from its four constructor
 * properties.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Playlist(
    var id: Int = 0,
    var name: String? = "",
    var imageName: String? = "",
    var songCount: Int=0
) : Parcelable
