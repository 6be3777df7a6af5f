/*
 * Groups a View with its full and visible bounds as value-equal data.
 */
package app.geometry

import android.graphics.Rect
import android.view.View

data class RenderingListItem(
    val fullViewRect: Rect,
    val visibleViewRect: Rect,
    val view: View
)
