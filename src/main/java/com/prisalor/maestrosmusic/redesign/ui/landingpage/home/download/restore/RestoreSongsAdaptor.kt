/*
 * Lists songs for the restore flow in a RecyclerView, each row showing name, artist and a cover
 * image loaded by Glide. Callers push a new list through updateValues, which copies it into the
 * adapter's own list and rebinds every row. onBindViewHolder then hands each song to its view
 * holder. The image base URL is read once at construction, and both bind paths log any exception
 * instead of throwing.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemRestoreSongBinding
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList

class RestoreSongsAdaptor(private var mContext: Context) :
    RecyclerView.Adapter<RestoreSongsAdaptor.ItemViewHolder>() {

    private var mSongs: ArrayList<Song> = ArrayList()
    private var imageBaseUrl: String = ""

    init {
        // Read only here, so a later change to the stored base URL is not seen by an existing
        // adapter.
        imageBaseUrl = SPHelper.getInstance().getBaseUrl(0)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): Song {
        return mSongs[position]
    }

    override fun getItemCount(): Int {
        return mSongs.size
    }

    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter without another call.
     */
    fun updateValues(songs: ArrayList<Song>) {
        mSongs.clear()
        mSongs.addAll(songs)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val song = mSongs[position]
            holder.bind(song)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemRestoreSongBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_restore_song,
            parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemRestoreSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(song: Song) {
            try {
                binding.viewTextSongName.text = song.songName
                binding.viewTextArtist.text =
                    Helper.getInstance().extractArtistNameFromSong(song.artistName)


                // The URL is plain concatenation, so the base must carry the separator: base /img/
                // with imageName a.jpg gives /img/a.jpg, but base /img gives /imga.jpg.
                Glide.with(mContext)
                    .load(imageBaseUrl + song.imageName)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImageSong)
                // Applies the binding now rather than on the next frame, so a recycled row does
                // not briefly show the previous song.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
