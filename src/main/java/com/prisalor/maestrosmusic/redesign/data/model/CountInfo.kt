/*
 * Holds three counters that start at zero and a nullable message that starts null.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class CountInfo {
    var favouriteCount = 0
    var playlistCount = 0
    var recentlyPlayedCount = 0
    var forceUpgradeMsg: String? = null
}
