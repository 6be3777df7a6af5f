/*
 * Parcelable category that groups exclusive videos under an id and a name; every field has a
 * default, so an empty category can be built.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ExclusiveVideoCategory(
    var id: Int = 0,
    var name: String = "",
    var exclusiveVideo: List<ExclusiveVideo> = ArrayList()
) : Parcelable
