/*
 * Declares a callback that receives a Bitmap, which may be null.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.service

import android.graphics.Bitmap

interface ICallback {
    fun done(bitmap: Bitmap?)
}
