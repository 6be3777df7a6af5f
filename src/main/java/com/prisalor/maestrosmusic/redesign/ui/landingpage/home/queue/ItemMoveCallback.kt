/*
 * Wires ItemTouchHelper's drag gestures to an ItemTouchHelperContract. Dragging is vertical only.
 * Each time the dragged row passes another, the contract gets a pair of adapter positions. Drag
 * start goes to the contract as onRowSelected and drag end as onRowClear, with the holder cast to
 * QueueAdaptor.ItemViewHolder, or null if the cast fails.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows move up and down by their drag handle only (no long press, no swipe). Each step is handed
 * to the contract; onRowClear comes once when the drag ends.
 */
class ItemMoveCallback(private val mAdapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    /**
     * With long press off, a drag can begin only through an explicit ItemTouchHelper.startDrag
     * call.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Drag flags are UP or DOWN and swipe flags are 0, so rows can be neither moved sideways nor
     * swiped away.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move took effect, so the drag continues from
        // the target's slot.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only a drag start is forwarded here. On release ItemTouchHelper calls this with
        // ACTION_STATE_IDLE and a null holder, and the end of the drag is reported from clearView
        // instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mAdapter.onRowSelected(viewHolder as? QueueAdaptor.ItemViewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Super first resets the view's drag state, and only then is the contract told that the
        // drag is over.
        super.clearView(recyclerView, viewHolder)
        mAdapter.onRowClear(viewHolder as? QueueAdaptor.ItemViewHolder)
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: QueueAdaptor.ItemViewHolder?)
        fun onRowClear(myViewHolder: QueueAdaptor.ItemViewHolder?)
    }
}
