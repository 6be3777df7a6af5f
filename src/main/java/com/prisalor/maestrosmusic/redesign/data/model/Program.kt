/*
 * Mutable program record; every parameter has a default, so a no-argument constructor exists.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Program(
    var id: Int? = 0,
    var name: String? = "",
    var imageName: String? = "",
    var mediaName: String? = "",
    var startDate: String? = "",
    var type: Int = 0,
)
