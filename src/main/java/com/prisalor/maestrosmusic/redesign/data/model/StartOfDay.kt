/*
 * Mutable holder of URLs and keys, with isForceUpdate stored as an Int; every parameter has a
 * default, so a no-argument constructor exists.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class StartOfDay(
    var songUrl: String? = "",
    var imageUrl: String? = "",
    var videoUrl: String? = "",
    var radioUrl: String? = "",
    var radioAndroidUrl: String? = "",
    var razorpayKeyId: String? = "",
    var youtubeKey: String? = "",
    var isForceUpdate: Int = 0,
)
