/*
 * Shows the playlists in a RecyclerView with one header row on top, which holds a create-playlist
 * button, followed by one row per playlist. Each row shows the name, the song count and a cover
 * image, and its taps go to PlayListViewModel. In the add-song flow, both the row and its more
 * icon add the pending song to that playlist; otherwise they open the detail page or the view-more
 * screen. Binding errors are caught and passed to AppDataLog.TPostExep instead of reaching
 * RecyclerView.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemPlaylistHeaderCellBinding
import com.prisalor.maestrosmusic.databinding.ItemPlaylistListBinding
import com.prisalor.maestrosmusic.redesign.data.model.Playlist
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PlaylistListAdaptor(
    private val mContext: Context,
    private val mPlaylists: ArrayList<Playlist>,
    private val mImageBaseUrl: String,
    private val mViewModel: PlayListViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    fun getItem(position: Int): Playlist {
        return mPlaylists[position]
    }

    override fun getItemCount(): Int {
        // Adds one slot for the header, so 3 playlists give 4 rows: position 0 is the header and
        // positions 1 to 3 map to list indexes 0 to 2.
        return mPlaylists.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            TYPE_HEADER
        else
            TYPE_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is HeaderViewHolder) {
                holder.bind()
            } else if (holder is ItemViewHolder) {
                // Position 0 is the header cell, so items are shifted by one
                val playlist = getItem(position - 1)
                holder.bind(playlist)

                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The listener is set again on every bind, so a recycled view acts on the
                        // playlist it now shows. The detail page gets type "PLAY_LIST", the name
                        // as title, a description such as "5 songs" and the id as a string; the
                        // name must be non-null here.
                        if (mViewModel?.viewType == "IS_ADD_SONG_TO_PLAY_LIST_FLOW") {
                            mViewModel?.addSongToPlaylist(playlist.id)
                        } else {
                            mViewModel?.openAlbumDetailPage("PLAY_LIST", playlist.name ?: throw NullPointerException(), "${playlist.songCount} songs", "${playlist.id}")
                        }
                    }
                })
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so only position 0 gets the header layout and every
        // other value inflates a playlist row.
        if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ItemPlaylistHeaderCellBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_playlist_header_cell,
                parent,
                false
            );
            return HeaderViewHolder(binding);
        } else {
            val binding = DataBindingUtil.inflate<ItemPlaylistListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_playlist_list,
                parent,
                false
            );
            return ItemViewHolder(binding)
        }

    }

    inner class ItemViewHolder(binding: ItemPlaylistListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding = binding

        fun bind(playlist: Playlist) {
            try {

                binding.viewTextPlaylistName.text = playlist.name
                binding.viewTextCount.text = "${playlist.songCount} songs"

                // A null or empty imageName falls back to the bundled placeholder. Otherwise the
                // name is appended to mImageBaseUrl, e.g. the base plus "a.png", and Glide loads
                // it with its automatic disk cache strategy.
                if (playlist.imageName == null || playlist.imageName!!.isEmpty()) {
                    binding.viewImage.setImageResource(R.drawable.ic_place_holder_playlist)
                } else {
                    val url = mImageBaseUrl + playlist.imageName
                    Glide.with(mContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.viewImage)
                }

                // The more icon is nullable in the binding, so the safe call skips it when it is
                // absent. In the add-song flow it behaves the same as tapping the row.
                binding.viewImageViewMore?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (mViewModel?.viewType == "IS_ADD_SONG_TO_PLAY_LIST_FLOW") {
                            mViewModel?.addSongToPlaylist(playlist.id)
                        } else {
                            mViewModel?.openViewMoreActivity(playlist)
                        }

                    }
                })

                // Applies pending binding changes now, so the row shows this playlist's data on
                // the current frame.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    inner class HeaderViewHolder(binding: ItemPlaylistHeaderCellBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding = binding

        fun bind() {
            try {

                binding.viewButtonCreatePlayList?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Passes no playlist and marks the create flow.
                        mViewModel?.openCreatePLPage(null, true)
                    }
                })

                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
