/*
 * Video record that @Parcelize makes Parcelable by generating code for its constructor properties,
 * so it can be passed in Intents or Bundles.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ExclusiveVideo(
    var id: Int = 0,
    var name: String = "",
    var imageurl: String? = "",
    var videourl: String? = "",
    var typeId: Int = 0,
    var typeName: String = "",
    var viewCount: Int = 0,
    var likeCount: Int = 0,
    var dislikeCount: Int = 0,
    var deepLink: String? = ""
) : Parcelable
