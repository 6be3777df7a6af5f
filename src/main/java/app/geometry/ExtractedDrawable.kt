/*
 * Pairs a Drawable with an isImageViewDrawable flag that defaults to false.
 */
package app.geometry

import android.graphics.drawable.Drawable

data class ExtractedDrawable(
    val drawable: Drawable,
    val isImageViewDrawable: Boolean = false
)
