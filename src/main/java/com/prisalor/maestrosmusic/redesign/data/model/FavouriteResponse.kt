/*
 * Adds a background-process flag, false by default, to the shared message and code fields.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class FavouriteResponse : GenericResponse() {
    var isBackGroundProcess: Boolean = false
}
