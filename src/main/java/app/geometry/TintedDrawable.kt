package app.geometry

import android.graphics.drawable.Drawable

/**
 * Plain class, so equality is by identity; a null tintColor means no tint set.
 */
class TintedDrawable(
    val drawable: Drawable,
    var tintColor: Int? = null,
    var visible: Boolean = false
)
