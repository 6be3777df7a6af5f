/*
 * Feeds a RecyclerView with one header row followed by one row per album, so adapter position p
 * shows album p - 1. The header's search text and filter button call the view model's navigator.
 * Album rows load their cover with Glide and open the album detail page on tap. refreshView
 * changes the caller's album list in place, while temp keeps the starting albums and yearFilter
 * holds a year-sorted copy that updaterFilter switches between.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemAlbumListBinding
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchAlbumCellBinding
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.Collections

class OtherLangAlbumAdaptor(
    private val mContext: Context,
    private val mAlbums: ArrayList<Album>,
    private val mImageBaseUrl: String,
    private val mViewModel: OtherLangViewModel?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header type is 0 and is returned only for position 0.
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_ITEM = 1
    /**
     * Copy of the albums given at construction, put back by updaterFilter whenever the year filter
     * is not selected.
     */
    private val temp: ArrayList<Album> = ArrayList()
    /**
     * Filled on the first year-filter request and reused after that, so albums later passed to
     * refreshView are not added to it.
     */
    private var yearFilter: ArrayList<Album> = ArrayList()

    init {
        temp.addAll(mAlbums)
    }

    fun getItem(position: Int): Album {
        return mAlbums[position]
    }

    override fun getItemCount(): Int {
        // One extra row for the header: with 3 albums the count is 4 and positions 1 to 3 show
        // albums 0 to 2. An empty list still shows the header.
        return mAlbums.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_HEADER
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                // Subtract 1 to skip the header at position 0.
                val b = getItem(position - 1)
                holder.bind(b)
                holder.itemView.setOnClickListener {
                    // The listener captures b, so a tap opens the album bound at that moment, with
                    // its song count formatted as text.
                    mViewModel?.navigator?.openAlbumDetailPage(
                        "ALBUM",
                        b.name!!,
                        b.songCount.toString() + " songs",
                        b.id.toString()
                    )
                }
            } else if (holder is HeaderViewHolder) {
                holder.bind()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val binding: ItemHeaderSearchAlbumCellBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_header_search_album_cell, parent, false
            )
            return HeaderViewHolder(binding)
        } else {
            val binding: ItemAlbumListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_album_list, parent, false
            )
            return ItemViewHolder(binding)
        }
    }

    inner class ItemViewHolder(var binding: ItemAlbumListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(album: Album) {
            try {
                binding.viewTextAlbumName.text = album.name
                // For example, songCount 12 and year 1999 show "12 songs | Year: 1999".
                binding.viewTextCountAndYear.text =
                    album.songCount.toString() + " songs" + " | Year: " + album.year
                // The image address is the base URL joined directly to the image name, with no
                // separator added.
                Glide.with(mContext)
                    .load(mImageBaseUrl + album.imageName)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)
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
                binding.viewParent?.setOnClickListener {

                }
                binding.executePendingBindings()
                binding.viewButtonFilter?.setOnClickListener {
                    mViewModel?.navigator?.onClickFilter()
                }
                binding.viewTextSearch?.setOnClickListener {
                    mViewModel?.navigator?.onClickSearch()
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Clears and refills the same list object the caller passed in, then redraws every row.
     */
    fun refreshView(value_in: ArrayList<Album>) {
        mAlbums.clear()
        mAlbums.addAll(value_in)
        this.notifyDataSetChanged()
    }

    fun updaterFilter() {
        try {
            // Filter 110 shows the albums sorted by year
            if (mViewModel?.selectedFilter == 110) {
                // A cached sorted list is reused without sorting again.
                if (yearFilter.size > 0) {
                    this.refreshView(yearFilter)
                } else {
                    yearFilter.clear()
                    yearFilter.addAll(mAlbums)

                    // The copy is sorted in ascending year order, so years 2005, 1998, 2010 become
                    // 1998, 2005, 2010.
                    Collections.sort(yearFilter, Comparator<Album> { s1, s2 ->
                        // ## Ascending order
                        s1.year!!.compareTo(s2.year!!)
                    })
                    this.refreshView(yearFilter)
                }
            } else {
                // Any other filter value puts back the albums from construction.
                this.refreshView(temp)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
