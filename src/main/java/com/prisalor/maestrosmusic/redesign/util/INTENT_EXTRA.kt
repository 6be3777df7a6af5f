/*
 * String keys under which values are put into and read from intent extras. The string value is
 * what travels, not the constant's name, so values must stay unique and match on both sides. Some
 * values differ from their names, such as IS_NOTIFCATION_FLOW, IS_CREATE_FLOW and ATTR_ID, and
 * VALUE_YES is a value to store rather than a key.
 */
package com.prisalor.maestrosmusic.redesign.util

object INTENT_EXTRA {
    const val NAME = "NAME"
    const val TITLE = "TITLE"
    const val ACTION = "ACTION"
    const val IMG_URL = "IMG_URL"
    const val MEDIA_ID = "MEDIA_ID"
    const val SONG_ID = "SONG_ID"
    const val CAT_NAME = "CAT_NAME"
    const val CAT_ID = "CAT_ID"
    const val DESC = "DESC"
    const val IS_PLAYING = "IS_PLAYING"
    const val POP_ART_LIST = "POP_ART_LIST"
    const val META_DATA = "META_DATA"
    const val PLAY_LIST = "PLAY_LIST"
    const val PLAY_LIST_ID = "PLAY_LIST_ID"
    const val IS_PUSH_NOTIFICATION_FLOW = "IS_PUSH_NOTIFICATION_FLOW"
    const val IS_DYNAMIC_LINK_FLOW = "IS_DYNAMIC_LINK_FLOW"
    const val IS_FEEDBACK_FLOW = "IS_FEEDBACK_FLOW"
    const val IS_LOGOUT_FLOW = "IS_LOGOUT_FLOW"
    /**
     * Unlike the others, this value is camel case, so it must be spelled exactly this way wherever
     * it is read.
     */
    const val IS_NOTIFCATION_FLOW = "isNotificationFlow"
    const val NOTIFICATION_ATTR_ID = "NOTIFICATION_ATTR_ID"
    const val NOTIFICATION_PARAM_3 = "NOTIFICATION_PARAM_3"
    const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
    const val ATTR_ID = "ID"
    const val USER_INFO = "USER_INFO"
    const val IS_PENDING_DOWNLOAD_DEL_FLOW =
        "IS_PENDING_DOWNLOAD_DEL_FLOW"
    const val IS_CANCEL_SUB_FLOW = "IS_CANCEL_SUB_FLOW"
    const val IS_ADD_SONG_TO_PLAY_LIST_FLOW =
        "IS_ADD_SONG_TO_PLAY_LIST_FLOW"
    const val IS_CREATE_FLOW = "CREATE_FLOW"
    const val SEL_SORT = "SEL_SORT"
    const val SEL_FILTER_DATA = "SEL_FILTER_DATA"
    const val QUEUE_INDEX = "QUEUE_INDEX"
    const val LAST_PLAYED_MEDIA_ID = "LAST_PLAYED_MEDIA_ID"
    const val VIDEO_ID = "VIDEO_ID"
    const val VALUE_YES = "YES"
    const val RAAJATHI_RAJA_PROG_META_DATA_LIST = "RAAJATHI_RAJA_PROG_META_DATA_LIST"
}
