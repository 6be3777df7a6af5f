/*
 * Holds a title, a count and two integer fields, bgColor and iconResource; each defaults to empty
 * or zero.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class MyMusic(var title: String? = "", var count: Int = 0, var bgColor: Int = 0, var iconResource: Int = 0)
