/*
 * String error codes reported when a service call fails. Codes "0" to "2" cover network-level
 * failures, while codes from "100" upward each name one specific request, such as OTP login, album
 * or song fetches, favourites, playlists, subscriptions, downloads and exclusive videos. Every
 * value is distinct, so a received code maps back to exactly one constant.
 */
package com.prisalor.maestrosmusic.redesign.util

object ServiceErrorCode {
    const val NETWORK_ERROR = "0"
    const val NETWORK_ERROR_IO_EXC = "1"
    const val NETWORK_ERROR_WARN = "2"
    /**
     * Request-specific codes start at "100", leaving a clear gap after the three network codes.
     */
    const val SEND_LOGIN_OTP_ERR = "100"
    const val RESEND_OTP_ERR = "101"
    const val VERIFY_OTP_ERR = "102"
    const val SOCIAL_MEDIA_LOGIN_ERR = "103"
    const val GET_ALBUM = "104"
    const val GET_ARTISTS = "105"
    const val GET_SONGS = "106"
    const val ADD_FAVOURITE_SONG = "107"
    const val REMOVE_FAVOURITE_SONG = "108"
    const val GET_COUNT_INFO = "109"
    const val OTHER_LANG_ALBUM = "110"
    const val GET_USER = "111"
    const val GET_NOTIFICATION = "112"
    const val DEL_NOTIFICATION = "113"
    const val GET_PLAN_DETAILS = "114"
    const val UPDATE_PAYMENT = "115"
    const val CREATE_SUBSCRIPTION = "116"
    const val CANCEL_SUBSCRIPTION = "117"
    const val APPLY_COUPON = "118"
    const val FETCH_SONG = "119"
    const val FETCH_POP_ARTTIST_DETAIL = "120"
    const val FETCH_PLAYLIST_DETAIL = "121"
    const val DELETE_PLAYLIST = "122"
    const val RENAME_PLAYLIST = "123"
    const val CREATE_PLAYLIST = "124"
    const val GET_PLAYLIST = "125"
    const val ADD_SONG_IN_PLAYLIST = "126"
    const val REMOVE_SONG_IN_PLAYLIST = "127"
    const val ADD_SONG_IN_DOWNLOAD = "128"
    const val REMOVE_SONG_IN_DOWNLOAD = "129"
    const val GET_DOWNLOADED_SONGS = "130"
    const val GET_SONG_BY_ID = "131"

    /**
     * Exclusive-video and album-detail requests continue the same sequence, from "132" to "138".
     */
    const val GET_EXCL_VIDEOS = "132"
    const val GET_EXCL_VIDEOS_BY_CAT_ID = "133"
    const val GET_EXCL_VID_VIEW_COUNT = "134"
    const val UPDATE_EXCL_VID_ACTION = "135"
    const val GET_USER_LIKE_DISLIKE_INFO = "136"
    const val GET_ALBUM_DETAIL = "137"
    const val GET_ALBUM_DETAIL_BY_SONG_ID = "138"
}
