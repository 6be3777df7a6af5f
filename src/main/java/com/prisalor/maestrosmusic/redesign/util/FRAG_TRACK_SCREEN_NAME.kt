/*
 * Holds the readable labels reported for each screen or tab. Unlike the other constant holders
 * here, the values are spaced display text rather than copies of the names.
 */
package com.prisalor.maestrosmusic.redesign.util

object FRAG_TRACK_SCREEN_NAME {
    const val MOB_NUM = "Mobile Number Screen"
    const val OTP = "OTP Screen"
    const val REGISTER_HOME = "Register Home Screen"
    const val HOME_FRAG = "Home Screen"
    const val POP_ARTIST = "Popular Artist Screen"
    /**
     * Tab entries end in "Tab" and screen entries end in "Screen", so tabs and full screens stay
     * distinct in reports.
     */
    const val FOR_YOU = "ForYou Tab"
    const val ALBUM_LIST = "Album Tab"
    const val ARTIST_LIST = "Artist Tab"
    const val SEARCH_DET = "Search Detail Screen"
    const val SEARCH = "Search Screen"
    const val OTHER_LAN = "Other Language Screen"
    const val PLAY_LIST = "Playlist List Screen"
    const val SUB_PAYMENT = "Subscription Payment Screen"
    const val PROFILE_DET = "Profile Detail Screen"
    /**
     * The three restore steps differ only in their number, so each step reports its own label.
     */
    const val RESTORE_STEP1 = "Restore Step1 Screen"
    const val RESTORE_STEP2 = "Restore Step2 Screen"
    const val RESTORE_STEP3 = "Restore Step3 Screen"
    const val CANCEL_SUB = "Cancel Subscription Screen"
    const val FEEDBACK = "Feedback Screen"
    const val SUB_PLAN_LIST = "Subscription Plan List Screen"
    const val PROFILE_HOME = "Profile Home Screen"
    const val APP_ISSUE_TYPE = "App Issue Type Screen"
    const val PAYMENT_PROFILE_INFO = "Payment ProfileInfo Screen"
    const val APP_ISSUE = "App Issue Screen"
    const val SETTINGS = "Settings Screen"
    const val MY_MUSIC = "MyMusic Screen"

}
