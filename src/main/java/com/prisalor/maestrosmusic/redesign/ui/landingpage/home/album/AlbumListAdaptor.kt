/*
 * Shows albums in a RecyclerView with a search header as the first row, so each album sits one
 * position after its index in the backing list. onCreateViewHolder picks the header or album
 * layout from the view type that getItemViewType returns. onBindViewHolder then fills the row:
 * albums get their name, song count, year and a Glide-loaded cover, while taps on the header and
 * on rows go to the optional view model. The backing list is shared state that refreshView
 * replaces and updaterFilter sorts in place, and both then redraw the whole list.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemAlbumListBinding
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchAlbumCellBinding
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AlbumListAdaptor(
    private val mContext: Context,
    private val mAlbums: ArrayList<Album>,
    private val mImageBaseUrl: String,
    private val mViewModel: AlbumListViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = AlbumListAdaptor::class.java.simpleName
    /**
     * These view type codes are returned by getItemViewType and read back in onCreateViewHolder to
     * choose a layout.
     */
    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    inner class ItemViewHolder(var binding: ItemAlbumListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(album: Album) {
            try {
                binding.viewTextAlbumName.text = album.name
                // For example, songCount 12 and year 2001 give "12 songs | Year: 2001".
                binding.viewTextCountAndYear.text = album.songCount.toString() + " songs" + " | Year: ${album.year}"
                // The cover URL is the base URL and the image name joined directly, with no
                // separator added between them.
                Glide.with(mContext).load(mImageBaseUrl + album.imageName)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.viewImage)
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    inner class HeaderViewHolder(var binding: ItemHeaderSearchAlbumCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            try {
                binding.viewTextSearch.text = mContext.getString(R.string.search_hint_alb_lst)
                // When the view model is null, both the filter and search taps do nothing, because
                // each call goes through a safe call.
                binding.viewButtonFilter?.setOnClickListener { v ->
                    mViewModel?.onClickFilter()
                }
                binding.viewTextSearch?.setOnClickListener { view ->
                    mViewModel?.onClickSearch()
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    /**
     * Takes an index into the album list, not an adapter position, so callers subtract one to skip
     * the header row.
     */
    fun getItem(position: Int): Album {
        return mAlbums.get(position)
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    // One extra row for the search header at position 0
    override fun getItemCount(): Int {
        return mAlbums.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position)) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * Clears the list and then copies the new albums in, so the adapter keeps its own list rather
     * than holding the caller's.
     */
    fun refreshView(value_in: ArrayList<Album>) {
        mAlbums.clear()
        mAlbums.addAll(value_in)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                // Adapter position 3 maps to album index 2, because position 0 is always the
                // header.
                val b: Album = getItem(position - 1)
                (holder as ItemViewHolder).bind(b)
                // The listener is set again on every bind, so a recycled row opens the album it
                // currently shows.
                holder?.itemView?.setOnClickListener { v ->
                    mViewModel?.navigator?.openAlbumDetailPage("ALBUM", b.name!!, b.songCount.toString() + " songs", b.id.toString())
                }
            } else if (holder is HeaderViewHolder) {
                (holder as HeaderViewHolder).bind()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val view: ItemHeaderSearchAlbumCellBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_header_search_album_cell,
                parent,
                false
            )
            return HeaderViewHolder(view)
        }

        val view: ItemAlbumListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_album_list,
            parent,
            false
        )
        return ItemViewHolder(view)
    }


    /**
     * Sorts the shared list in place using the choice from UniversalModel: 1 sorts by year
     * descending, 2 by year ascending, 7 by name ascending and 8 by name descending. Any other
     * value keeps the current order. Lists with one album skip sorting.
     */
    fun updaterFilter() {
        try {
            if (mAlbums.size > 0) {
                when (UniversalModel.getInstance().getAlbumSort()) {
                    1 -> {
                        if (mAlbums.size > 1)
                        mAlbums.sortByDescending { it.year }
                    }
                    2 -> {
                        if (mAlbums.size > 1)
                        mAlbums.sortBy { it.year }
                    }
                    7 -> {
                        if (mAlbums.size > 1)
                        mAlbums.sortBy { it.name }
                    }
                    8 -> {
                        if (mAlbums.size > 1)
                        mAlbums.sortByDescending { it.name }
                    }
                }

            }
            // Redraws even when the list is empty or the sort value is unknown.
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
