/*
 * Callback reporting a chosen action code with the affected song's metadata.
 */
package com.prisalor.maestrosmusic.redesign.util

import android.support.v4.media.MediaMetadataCompat

interface IBottomSheetSongActionListener {
    fun onSelectedAction(actionCode: Int, metadataCompat: MediaMetadataCompat)
}
