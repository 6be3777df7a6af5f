/*
 * Holds image and video names; in this package, Byte means this class, not kotlin.Byte.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Byte (

    var imageName: String?="",

    var videoName: String?="")
