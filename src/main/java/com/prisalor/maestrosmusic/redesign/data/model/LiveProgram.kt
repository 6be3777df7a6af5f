/*
 * Parcelable program entry; every field is nullable but defaults to zero or an empty string.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class LiveProgram(
    var id: Int? = 0,
    var name: String? = "",
    var imageName: String? = "",
    var fileName: String? = "",
    var programDate: String? = ""
) : Parcelable
