package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import androidx.recyclerview.widget.RecyclerView

/**
 * Asked by the adapter to start dragging a row when its handle is touched.
 */
interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder?)
}
