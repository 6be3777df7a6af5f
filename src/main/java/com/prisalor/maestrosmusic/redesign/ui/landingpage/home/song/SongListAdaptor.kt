/*
 * Backs the song list with one header row at adapter position 0, followed by one row per song, so
 * adapter position p shows mSongs[p - 1]. Artist names are worked out once per song id when the
 * adapter is built. Tapping a song's add icon records that song's list index and asks the view
 * model to add it. When the add succeeds, the activity calls removedAddedSong to drop that row.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchCellBinding
import com.prisalor.maestrosmusic.databinding.ItemSongListBinding
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.HashMap

class SongListAdaptor(private val mContext: Context, private val mSongs: ArrayList<Song>, private val mImageBaseUrl: String, private val mViewModel: SongListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1
    /**
     * List index of the song whose add is pending; -1 means none.
     */
    private var mSelectedPosition = -1
    /**
     * Keyed by song id as a string; songs that share an id share a single entry, which holds the
     * value computed last.
     */
    private val mapSongName = HashMap<String, String>()

    init {
        for (song in mSongs) {
            mapSongName[song.id.toString()] = Helper.getInstance().extractArtistNameFromSong(song.artistName)
        }
    }

    fun getItem(position: Int): Song {
        return mSongs[position]
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows the search header.
        return mSongs.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is HeaderViewHolder) {
                holder.bind()
            } else if (holder is ItemViewHolder) {
                // Undo the header offset: position 3 shows mSongs[2].
                val item = getItem(position - 1)
                holder.bind(item, position)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate(inflater, R.layout.item_header_search_cell, parent, false) as ItemHeaderSearchCellBinding
            HeaderViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate(inflater, R.layout.item_song_list, parent, false) as ItemSongListBinding
            ItemViewHolder(binding)
        }
    }

    /**
     * Example: tapping the row at adapter position 3 stores 2, so this removes mSongs[2], notifies
     * a removal at position 3, then resets to -1 so a repeated call does nothing.
     */
    fun removedAddedSong() {
        try {
            if (mSelectedPosition > -1) {
                mSongs.removeAt(mSelectedPosition)
                // Adapter positions are shifted by one for the header row
                this.notifyItemRemoved(mSelectedPosition + 1)
                // Rows below the removed one move up one position; rebinding them refreshes the
                // positions their click listeners captured.
                this.notifyItemRangeChanged(mSelectedPosition + 1, mSongs.size)
                mSelectedPosition = -1
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    inner class HeaderViewHolder(var binding: ItemHeaderSearchCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            try {
                // A tap reaches the activity registered as the view model's navigator and opens
                // the search panel.
                binding.viewParent?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        (mViewModel.getNavigator() as SongListNavigator).openSearchDetail()
                    }
                })
                binding.executePendingBindings()

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    inner class ItemViewHolder(var binding: ItemSongListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(c: Song, b: Int) {
            try {

                binding.viewTextSongName.text = c.songName

                // Loads base URL plus image name, cropped to a circle.
                Glide.with(mContext)
                        .load(mImageBaseUrl + c.imageName)
                        .apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.viewImage)

                // Uses the artist name precomputed in init.
                binding.viewTextArtist.text = mapSongName[c.id.toString()]
                binding.viewImageAddSong?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        try {
                            // b is the adapter position this row was bound at; subtracting one for
                            // the header gives the index removedAddedSong will remove.
                            mSelectedPosition = b - 1
                            mViewModel.addSongInPlaylist(c.id)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })

                binding.executePendingBindings()

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

}
