/*
 * Holds view, like and dislike counts for the item with this id; every count defaults to zero.
 */
package com.prisalor.maestrosmusic.redesign.data.model

data class ExclusiveVideoCountInfo(
    var id: Int = 0,
    var viewCount: Int = 0,
    var likeCount: Int = 0,
    var dislikeCount: Int = 0
)
