/*
 * Mutable pair of nullable id and entity strings, both defaulting to empty.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Subscription(
    var id: String? = "",
    var entity: String? = "",
)
