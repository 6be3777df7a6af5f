/*
 * Pairs an integer gravity value with a compound rectangle as value-equal data.
 */
package app.geometry

import android.graphics.Rect

data class CompoundDrawableMetrics(
    val gravity: Int,
    val compoundRect: Rect
)
