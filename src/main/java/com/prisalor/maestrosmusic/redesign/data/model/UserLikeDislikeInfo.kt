/*
 * Pairs an id with a user action, which is stored as text.
 */
package com.prisalor.maestrosmusic.redesign.data.model

data class UserLikeDislikeInfo(
    var id:Int=0,
    var userAction:String="0"
)
