/*
 * Backs a RecyclerView list of queued songs that supports drag-to-reorder and multi-select. The
 * adapter and QueueViewModel share one song list, so reorders and updateView change the view
 * model's data too. When shuffle is on, each drag swap is mirrored in the view model's
 * nextUpRandomValues, keeping the two lists aligned by index. When a drag ends, the new order is
 * sent to the media player through the view model.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import android.content.Context
import android.graphics.Color
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemQueueSongBinding
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Collections

class QueueAdaptor(
    private val mContext: Context,
    private val queueViewModel: QueueViewModel,
    startDragListener_in: StartDragListener
) :
    RecyclerView.Adapter<QueueAdaptor.ItemViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {
    val TAG = QueueAdaptor::class.java.simpleName
    /**
     * Replaced in init by the view model's own list, so both objects hold the same ArrayList
     * reference.
     */
    private var mSongs = ArrayList<MediaMetadataCompat>()
    private var mSelectedMediaID: String = ""
    private var mColorCodeYellow: Int = 0
    private var startDragListener: StartDragListener
    /**
     * Read once at construction. It decides whether drags also reorder nextUpRandomValues.
     */
    var isShuffleEnable: Boolean = false

    init {
        mSongs = queueViewModel.mSongs
        mColorCodeYellow = ContextCompat.getColor(mContext, R.color.golden_yellow)
        startDragListener = startDragListener_in
        isShuffleEnable = MediaBrowserModel.instance.isShuffleEnable
    }

    fun getItem(position: Int): MediaMetadataCompat {
        return mSongs[position]
    }

    override fun getItemCount(): Int {
        return mSongs.size
    }


    /**
     * Moves an item one adjacent swap at a time, so everything between the two positions shifts by
     * one. For example, moving 1 to 3 swaps (1,2) and then (2,3). Moving 3 to 1 swaps (3,2) and
     * then (2,1). When the positions are equal, no swaps happen, but the move is still notified.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        try {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mSongs, i, i + 1)
                    if (isShuffleEnable) {
                        // A failed swap in the random-value list is logged on its own, so the song
                        // swaps still finish.
                        try {
                            Collections.swap(queueViewModel.nextUpRandomValues, i, i + 1)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            } else {
                var i = fromPosition
                while (i >= toPosition + 1) {
                    Collections.swap(mSongs, i, i - 1)
                    if (isShuffleEnable) {
                        try {
                            Collections.swap(queueViewModel.nextUpRandomValues, i, i - 1)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                    i--
                }
            }
            notifyItemMoved(fromPosition, toPosition)
            AppDataLog.TLog(
                TAG,
                "onRowMoved: From:" + fromPosition + " ---- To:" + toPosition,
                AppDataLog.NLOG_d
            )
            // With shuffle on, the whole reordered random-value list is logged after each move.
            if (isShuffleEnable) {
                for (i_value in queueViewModel.nextUpRandomValues) {
                    AppDataLog.TLog(TAG, "RandomValues :$i_value", AppDataLog.NLOG_d)
                }

            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onRowSelected(myViewHolder: ItemViewHolder?) {
        AppDataLog.TLog(TAG, "onRowSelected", AppDataLog.NLOG_d)
    }

    /**
     * Runs when the drag is released. The order built up by the onRowMoved swaps is only pushed to
     * the player at this point.
     */
    override fun onRowClear(myViewHolder: ItemViewHolder?) {
        AppDataLog.TLog(TAG, "onRowClear", AppDataLog.NLOG_d)
        queueViewModel.updateReorderSongIntoMediaPlayer()
        // Rebinds every row, so rows that were moved get their position-based checkbox state
        // again.
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the shared list in place, so the view model's list gets the same
     * contents.
     */
    fun updateView(value: ArrayList<MediaMetadataCompat>) {
        try {
            mSongs.clear()
            mSongs.addAll(value)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // The listeners below capture this bind-time position and holder.
            holder.bind(mSongs[position],position)
            holder.viewImageSort.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Only the press on the sort handle starts a drag. Returning false leaves the
                    // event unconsumed.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        startDragListener.requestDrag(holder!!)
                    }
                    return false
                }
            })

            holder.viewImageMultiSelect.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    try {
                        // Records the tapped position in the view model, then redraws all rows so
                        // their checkboxes match the selection.
                        queueViewModel.addSelectedPosition(position)
                        notifyDataSetChanged()

                        (queueViewModel.navigator as QueueNavigator).updateDragAndDropListenerState(queueViewModel.selectedItemPosition.size==0)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemQueueSongBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_queue_song, parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemQueueSongBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var viewImageSort: ImageView = binding.viewImageSort
        var viewImageMultiSelect: ImageView = binding.viewImageMultiSelect
        fun bind(mediaMetadataCompat: MediaMetadataCompat, position: Int) {
            try {
                binding.viewTextSongName.setText(mediaMetadataCompat.description.title)
                binding.viewTextArtist.setText(mediaMetadataCompat.description.subtitle)
                // The song whose media id exactly matches mSelectedMediaID (case-sensitive) gets a
                // golden-yellow title. Every other song gets white.
                if (mediaMetadataCompat.description.mediaId.equals(
                        mSelectedMediaID,
                        ignoreCase = false
                    )
                ) {
                    binding.viewTextSongName.setTextColor(mColorCodeYellow)
                } else {
                    binding.viewTextSongName.setTextColor(Color.WHITE)
                }

                if (binding.viewImageSort != null) {
                    binding.viewImageSort.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {}
                    })
                }
                if (binding.viewCardImage != null) {
                    binding.viewCardImage.visibility = View.VISIBLE
                }
                // Loads the song's icon URI into the artwork view, with Glide choosing the disk
                // caching.
                Glide.with(mContext).load(mediaMetadataCompat.description.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImageSong);

                // The checkbox state comes from the row's position, not from the song, so it
                // depends on positions staying in line with the list.
                if(queueViewModel.selectedItemPosition.contains(position)){
                    viewImageMultiSelect.setImageResource(R.drawable.ic_checkbox_filled)
                }else{
                    viewImageMultiSelect.setImageResource(R.drawable.ic_checkbox_unfilled_gray)
                }
                // Applies the binding changes now rather than on the next frame, so a recycled row
                // doesn't briefly show old data.
                binding.executePendingBindings()

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
