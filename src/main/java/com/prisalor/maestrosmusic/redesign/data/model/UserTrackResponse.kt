/*
 * Extends GenericResponse with a recently-played count that defaults to zero.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class UserTrackResponse : GenericResponse() {
    var recentlyPlayedCount = 0
}
