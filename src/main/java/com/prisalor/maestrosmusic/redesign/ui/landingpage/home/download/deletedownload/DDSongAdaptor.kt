/*
 * Lists either Song or DownloadSong rows for multi-selection. Both row kinds share one layout and
 * differ only in how they are bound. Selection lives in ddViewModel.selectedSongID as id strings,
 * outside the adaptor. Each bind reads that set to draw the checkbox, and each tap adds or removes
 * an id, redraws the row and asks the view model's navigator, cast to DDNavigator, to update its
 * buttons. updateSong and updateDownloadSong each replace the whole list.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemDdSongBinding
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DDSongAdaptor(
    private val mContext: Context,
    private val ddViewModel: DDViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids from getItemViewType: a Song gives 0 and any other item gives 1.
     */
    private var TYPE_SONG = 0
    private val TYPE_DOWNLOAD_SONG = 1
    /**
     * Holds Song or DownloadSong objects, and is cleared and refilled as a whole by the two update
     * methods.
     */
    private val mValue: ArrayList<Any> = ArrayList()
    private var imgBaseUrl: String = ""

    /**
     * The base URL is read once, at construction. Later changes in SPHelper do not reach an
     * adaptor that already exists.
     */
    init {
        imgBaseUrl = SPHelper.getInstance().getBaseUrl(0)
    }

    fun getItem(position: Int): Any {
        return mValue[position]
    }

    override fun getItemCount(): Int {
        return mValue.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a Song is treated as a download row and cast to DownloadSong when
        // bound.
        return if (getItem(position) is Song) TYPE_SONG else TYPE_DOWNLOAD_SONG
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        try {
            val item = mValue[position]

            // Binding dispatches on the holder's class, which onCreateViewHolder chose from the
            // view type.
            if (holder is SongItemViewHolder) {
                holder.bind(item as Song)
                // The listener toggles membership in the shared set. An id already present is
                // removed and the box is unfilled, otherwise it is added and filled. The listener
                // is replaced on every bind.
                holder.binding.root.setOnClickListener {
                    try {
                        // Ids are kept as strings, so a Song id of 42 is stored and looked up as
                        // "42".
                        val id = (item as Song).id.toString()
                        if (ddViewModel.selectedSongID.contains(id)) {
                            ddViewModel.selectedSongID.remove(id)
                            holder.binding.viewImageCheckBox.setImageResource(R.drawable.ic_checkbox_unfilled)
                        } else {
                            ddViewModel.selectedSongID.add(id)
                            holder.binding.viewImageCheckBox.setImageResource(R.drawable.ic_checkbox_filled)
                        }
                        // Rebinding the row makes bind read the set again, so the checkbox matches
                        // the stored selection.
                        notifyItemChanged(position)
                        (ddViewModel.navigator as DDNavigator).updateButtonVisibility()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            } else if (holder is DownloadSongItemViewHolder) {
                holder.bind(item as DownloadSong)
                // Same toggle as for Song rows, keyed on the DownloadSong id.
                holder.binding.root.setOnClickListener {
                    try {
                        val id = (item as DownloadSong).id.toString()
                        if (ddViewModel.selectedSongID.contains(id)) {
                            ddViewModel.selectedSongID.remove(id)
                            holder.binding.viewImageCheckBox.setImageResource(R.drawable.ic_checkbox_unfilled)
                        } else {
                            ddViewModel.selectedSongID.add(id)
                            holder.binding.viewImageCheckBox.setImageResource(R.drawable.ic_checkbox_filled)
                        }
                        notifyItemChanged(position)
                        (ddViewModel.navigator as DDNavigator).updateButtonVisibility()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Both branches inflate item_dd_song. Only the holder class differs, and that decides which
     * bind runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_SONG) {
            val binding: ItemDdSongBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_dd_song,
                parent,
                false
            )
            return SongItemViewHolder(binding)

        } else {
            val binding: ItemDdSongBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_dd_song,
                parent,
                false
            )
            return DownloadSongItemViewHolder(binding)
        }
    }

    /**
     * The selection set is not cleared here, so ids still in selectedSongID show as checked after
     * the refresh.
     */
    fun updateDownloadSong(downloadSongs: ArrayList<DownloadSong>) {
        try {
            mValue.clear()
            mValue.addAll(downloadSongs)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun updateSong(songs: ArrayList<Song>) {
        try {
            mValue.clear()
            mValue.addAll(songs)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    inner class SongItemViewHolder(var binding: ItemDdSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(song: Song) {
            try {
                binding.viewTextSongName.text = song.songName
                binding.viewTextArtist.text =
                    Helper.getInstance().extractArtistNameFromSong(song.artistName)
                // The base URL and image name are joined with no separator added, so any slash
                // between them must already be in one of the two values.
                Glide.with(mContext)
                    .load("${imgBaseUrl + song.imageName}")
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImageSong)
                // Rows are recycled, so the checkbox state is set on every bind from the shared
                // set rather than left from the last use.
                if (ddViewModel.selectedSongID.contains(song.id.toString())) {
                    binding.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_filled)
                } else {
                    binding.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_unfilled)
                }

                // Applies pending data-binding changes now, so a recycled row does not briefly
                // show the previous item's values.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

    }

    inner class DownloadSongItemViewHolder(var binding: ItemDdSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(downloadSong: DownloadSong) {
            try {
                binding.viewTextSongName.text = downloadSong.songName
                binding.viewTextArtist.text = downloadSong.artistName
                // Download rows load their own imageUrl and show artistName as is, without the
                // base URL or the artist-name extraction used for Song rows.
                Glide.with(mContext).load(downloadSong.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImageSong)
                // Same per-bind checkbox restore as for Song rows.
                if (ddViewModel.selectedSongID.contains(downloadSong.id)) {
                    binding.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_filled)
                } else {
                    binding.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_unfilled)
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

    }

}
