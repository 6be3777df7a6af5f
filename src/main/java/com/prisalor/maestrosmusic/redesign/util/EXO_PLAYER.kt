/*
 * Collects string keys that playback code shares for extras, custom action names and saved queue
 * and seek-bar state. Each value repeats its constant's name, so keys stay distinct only while the
 * names do.
 */
package com.prisalor.maestrosmusic.redesign.util

object EXO_PLAYER {
    const val MEDIA_QUEUE_POSITION = "MEDIA_QUEUE_POSITION"
    const val MEDIA_SAVE_QUEUE_POSITION = "MEDIA_SAVE_QUEUE_POSITION"
    const val NOW_PLAYING = "NOW_PLAYING"
    const val EMPTY_MEDIA = "EMPTY_MEDIA"
    /**
     * Custom action names must match exactly on the side that sends an action and the side that
     * handles it.
     */
    const val CUSTOM_ACTION_ADD_SONGS = "CUSTOM_ACTION_ADD_SONGS"
    const val CUSTOM_ACTION_ADD_TO_QUEUE = "CUSTOM_ACTION_ADD_TO_QUEUE"
    const val CUSTOM_ACTION_REORDER_SONGS = "CUSTOM_ACTION_REORDER_SONGS"
    const val SONGS_INFO = "SONGS_INFO"
    const val SONG_INFO = "SONG_INFO"
    const val IS_MEDIA_NEW_ITEM = "IS_MEDIA_NEW_ITEM"
    const val IS_SEEK_BAR_RESET = "IS_SEEK_BAR_RESET"
    const val SEEK_BAR_PROGRESS = "SEEK_BAR_PROGRESS"
    const val SEEK_BAR_MAX = "SEEK_BAR_MAX"
    const val PLAYLIST_ID = "PLAYLIST_ID"
    const val QUEUE_NEW_PLAYLIST = "QUEUE_NEW_PLAYLIST"
    const val PLAYLIST_IDENTIFIER = "PLAYLIST_IDENTIFIER"
    const val LAST_ARTIST = "LAST_ARTIST"
    const val LAST_ARTIST_IMAGE = "LAST_ARTIST_IMAGE"
    const val LAST_CATEGORY = "LAST_CATEGORY"
}
