/*
 * Request codes 200 to 202, kept apart from the 100-range action codes so the two sets cannot
 * collide.
 */
package com.prisalor.maestrosmusic.redesign.util

object INTENT_REQUEUST_CODE {
    const val INTENT_REQ_REFRESH_EXCL_VID_VIEW_COUNT = 200
    const val INTENT_REQ_REFRESH_PAYMENT_DET = 201
    const val INTENT_REQ_VIEW_ALBUM = 202
}
