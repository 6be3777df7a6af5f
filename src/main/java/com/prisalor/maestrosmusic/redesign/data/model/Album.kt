/*
 * Plain album record; every field has a default, so a no-argument constructor exists.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Album(
	var id: Int = 0,
	var name: String? = "",
	var imageName:String? = "",
	var year: String? ="",
	var songCount: Int = 0
)
