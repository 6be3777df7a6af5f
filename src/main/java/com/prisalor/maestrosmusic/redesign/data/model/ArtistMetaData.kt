/*
 * Pairs an artist name with an image name, both nullable and defaulting to empty.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class ArtistMetaData(var artistName: String? = "", var imageName: String? = "")
