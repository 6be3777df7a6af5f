/*
 * Shows the artists in a RecyclerView, with a search row fixed at position 0 ahead of them. The
 * adaptor keeps its own list in mValues, so adapter position p maps to mValues[p - 1];
 * getItemCount, getItemViewType and onBindViewHolder all depend on that one-row shift. Artist rows
 * load a circle-cropped image from the base URL plus the artist's image name. A tap on an artist
 * row asks the view model's navigator to open that artist's album page, and a tap on the header
 * forwards to the view model's search action. updateView replaces the list and redraws every row.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemArtistsListBinding
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchCellBinding
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ArtistListAdaptor(private val mContext: Context, private val mArtists: ArrayList<Artist>,
                        private val mImageBaseUrl: String, private val mViewModel: ArtistListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    /**
     * Filled from mArtists at construction and replaced by updateView; it is a separate ArrayList,
     * so later changes to the list passed in do not reach it.
     */
    val mValues: ArrayList<Artist>

    init {
        this.mValues = ArrayList()
        mValues.addAll(mArtists)
    }

    /**
     * Takes an index into mValues, not an adapter position, so callers subtract the header row
     * first: adapter position 3 reads mValues[2].
     */
    fun getItem(position: Int): Artist {
        return mValues[position]
    }


    /**
     * With no artists the count is 1, so only the search header shows.
     */
    override fun getItemCount(): Int {
        // one extra row for the search header
        return mValues.size + 1
    }

    /**
     * Only position 0 is the header, which matches the position - 1 lookup used when binding
     * artist rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            TYPE_HEADER
        else
            TYPE_ITEM

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                // Shift past the header: position 1 binds mValues[0].
                val artist = getItem(position - 1)
                holder.bind(artist)
                // The listener is set on every bind so that it captures this row's artist; a
                // recycled holder gets a new listener for its new artist.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    // Sends the literal type "ALBUM", the artist name, a label such as "12 songs"
                    // for songCount 12, and the id as text.
                    override fun onClick(view: View) {
                        (mViewModel.navigator as ArtistListNavigator).openAlbumDetailPage("ALBUM", artist.name!!,
                                artist.songCount.toString() + " songs", artist.id.toString())
                    }
                })
            } else if (holder is HeaderViewHolder) {
                holder.bind()
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        mViewModel.onClickSearch()
                    }
                })
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so a row can stay partly bound.
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * viewType comes from getItemViewType, so the header layout is inflated only for the header
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ItemHeaderSearchCellBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_header_search_cell, parent, false)
            return HeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemArtistsListBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_artists_list, parent, false)
            return ItemViewHolder(binding)
        }

    }

    /**
     * A null list clears every artist and leaves only the header row; notifyDataSetChanged redraws
     * all rows because no finer change is tracked.
     */
    fun updateView(artists: ArrayList<Artist>?) {
        try {
            mValues.clear()
            if (artists != null) {
                mValues.addAll(artists)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Inner class, so bind can reach the adaptor's mContext and mImageBaseUrl.
     */
    inner class ItemViewHolder(var binding: ItemArtistsListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(artist: Artist) {
            try {
                binding.viewTextAlbumName.setText(artist.name)
                binding.viewTextCount.setText(artist.songCount.toString() + " songs")
                // The URL is mImageBaseUrl joined directly to imageName, with no separator added
                // between them.
                Glide.with(mContext)
                        .load(mImageBaseUrl + artist.imageName)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.viewImage)
                // Applies the pending binding now, so the row's views are set before RecyclerView
                // lays it out.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    /**
     * The header row holds no artist data; bind only sets the search hint text.
     */
    inner class HeaderViewHolder(var binding: ItemHeaderSearchCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            try {
                binding.viewTextSearch.setText(mContext.getString(R.string.search_hint_art))
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
