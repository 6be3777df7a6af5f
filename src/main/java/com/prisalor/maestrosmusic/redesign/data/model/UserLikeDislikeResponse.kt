/*
 * Carries optional exclusive-video counts, the returned user action and a message.
 */
package com.prisalor.maestrosmusic.redesign.data.model

data class UserLikeDislikeResponse(
    var exclusiveVideoCountInfo: ExclusiveVideoCountInfo? =null,
    var userAction:String?="",
    var message:String=""
)
