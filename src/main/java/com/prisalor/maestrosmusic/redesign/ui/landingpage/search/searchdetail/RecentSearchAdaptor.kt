/*
 * Shows recent search results as a list of songs, artists, popular artists and albums, followed by
 * a fixed footer row that clears the whole list. updateView fills the shared list mSearchResponse
 * and a map of artist names keyed by song id. getItemViewType picks a row type from each item's
 * runtime class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row and wires its clicks to the view model's navigator. Each row's remove icon goes through
 * removeValue, which drops that row or clears everything when it is the last result;
 * updateSelectedMediaID recolours the song that is selected for playback.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemAlbumRecentSearchBinding
import com.prisalor.maestrosmusic.databinding.ItemArtistsRecentSearchBinding
import com.prisalor.maestrosmusic.databinding.ItemNotificationFooterBinding
import com.prisalor.maestrosmusic.databinding.ItemSongRecentSearchBinding
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.HashMap

/**
 * mImageBaseUrl is prefixed to each item's imageName to build the URL Glide loads. Every call on
 * mViewModel is null-safe, so with a null view model, removals and clears still change the local
 * list but nothing is persisted or navigated.
 */
class RecentSearchAdaptor(  private val mContext: Context,  private val mImageBaseUrl: String,
                            private val mViewModel: SearchDetailViewModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = RecentSearchAdaptor::class.java.simpleName
    /**
     * The view-type values must stay distinct: onCreateViewHolder tests them in turn and sends
     * every unmatched value to the album layout.
     */
    private val TYPE_ALBUM: Int = 1
    private val TYPE_ARTIST = 2
    private val TYPE_FOOTER = 3
    private val TYPE_POP_ARTIST = 4
    private var TYPE_SONG = 0
    private val mSearchResponse = ArrayList<Any>()
    /**
     * Keys are song ids as strings and values are the extracted artist names. The map is rebuilt
     * on each updateView and is read only when the view model's viewType is not 1.
     */
    private val mapSongName = HashMap<String, String>()
    /**
     * Compared against song.id.toString() in AddSongViewHolder; it is reset to blank when the
     * stored playlist does not match the searched one.
     */
    private var mSelectedMediaID = ""

    /**
     * The view model clears its stored searches first, then the local list. The size is read
     * before clear() so the removal notice covers the right range; three results give
     * notifyItemRangeRemoved(0, 3). The footer survives because getItemCount adds one.
     */
    fun clearAllValues() {
        try {
            mViewModel?.recentSearchClearAll()
            val size = mSearchResponse.size
            mSearchResponse.clear()
            notifyItemRangeRemoved(0, size)
            mViewModel?.navigator?.showDefaultStatusScreen()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * No bounds check, so the footer position (equal to the list size) must never be passed;
     * getItemViewType tests for it first.
     */
    fun getItem(position: Int): Any {
        return mSearchResponse[position]
    }

    // One extra row for the "clear recent searches" footer
    override fun getItemCount(): Int {
        return mSearchResponse.size + 1
    }

    /**
     * With two results, positions 0 and 1 are typed by class and position 2 is the footer. Any
     * class other than Song, Artist or PopularArtist is treated as an album.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == mSearchResponse.size) {
            return TYPE_FOOTER
        }
        val item = getItem(position)
        return when (item) {
            is Song -> {
                TYPE_SONG
            }
            is Artist -> {
                TYPE_ARTIST
            }
            is PopularArtist -> {
                TYPE_POP_ARTIST
            }
            else -> {
                TYPE_ALBUM
            }
        }
    }

    /**
     * Each branch casts the item to the type its holder was created for, which holds because
     * onCreateViewHolder chose the holder from getItemViewType. The click listeners capture the
     * item bound at this pass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is AlbumItemViewHolder) {
                val album: Album = getItem(position) as Album
                holder.bind(album, position)
                holder.itemView.setOnClickListener {
                    // Albums and artists both open the detail page as "ALBUM" and differ only in
                    // the source tag; popular artists open as "PLAY_LIST".
                    mViewModel?.navigator?.openAlbumDetailPage("ALBUM",
                        album.name!!, "${album.songCount} songs", album.id.toString(), "SEARCH_ALBUM")
                }
            } else if (holder is AddSongViewHolder) {
                val song: Song = getItem(position) as Song
                holder.bind(song, position)
                holder.itemView.setOnClickListener {
                    mViewModel?.onClickSong(song)
                }
            } else if (holder is ArtistItemViewHolder) {
                val artist: Artist = getItem(position) as Artist
                holder.bind(artist, position)
                holder.itemView.setOnClickListener {
                    mViewModel?.navigator?.openAlbumDetailPage("ALBUM",
                        artist.name!!, "${artist.songCount} songs", artist.id.toString(), "SEARCH_ARTIST")
                }
            } else if (holder is PopularArtistItemViewHolder) {
                try {
                    val popularArtist: PopularArtist = getItem(position) as PopularArtist
                    holder.bind(popularArtist, position)
                    holder.itemView.setOnClickListener {
                        try {
                            // The image name is stored in UniversalModel before navigating, with a
                            // null name turned into an empty string.
                            val imageName = popularArtist.imageName ?: ""
                            UniversalModel.getInstance().updateSelectedImageName(imageName)
                            mViewModel?.navigator?.openAlbumDetailPage("PLAY_LIST",
                                popularArtist.name!!, "${popularArtist.songCount} songs", popularArtist.id.toString(), "SEARCH_POPULAR_ARTIST")
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            } else if (holder is FooterViewHolder) {
                holder.bind()
                holder.itemView.setOnClickListener {
                    clearAllValues()
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Artist and popular-artist rows share the artists layout but get different holders, so their
     * binding and remove behaviour differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER){
            val binding: ItemNotificationFooterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_notification_footer,
                parent, false)
            return FooterViewHolder(binding)
        }else if (viewType == TYPE_SONG) {
            val binding: ItemSongRecentSearchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_song_recent_search,
                parent, false)
            return AddSongViewHolder(binding)
        }else if (viewType == TYPE_ARTIST) {
            val binding: ItemArtistsRecentSearchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_artists_recent_search,
                parent, false)
            return ArtistItemViewHolder(binding)
        }else if (viewType == TYPE_POP_ARTIST) {
            val binding: ItemArtistsRecentSearchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_artists_recent_search,
                parent, false)
            return PopularArtistItemViewHolder(binding)
        }

        val binding: ItemAlbumRecentSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_album_recent_search,
            parent, false)
        return AlbumItemViewHolder(binding)
    }

    /**
     * Binds one song row; the remove icon asks the view model to delete the song, then drops the
     * row locally.
     */
    inner class AddSongViewHolder(var binding: ItemSongRecentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(song: Song, position: Int) {
            try {
                binding.viewTextSongName.text = song.songName
                // Highlight the song that is currently selected for playback
                if (song.id.toString() == mSelectedMediaID) {
                    binding.viewTextSongName.setTextColor(ContextCompat.getColor(mContext, R.color.golden_yellow))
                } else {
                    binding.viewTextSongName.setTextColor(Color.WHITE)
                }
                Glide.with(mContext).load(mImageBaseUrl + song.imageName).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.viewImage)
                // When viewType is 1 the subtitle is a generic "song" label; otherwise it is the
                // artist name precomputed in updateView.
                if (mViewModel?.viewType == 1) {
                    binding.viewTextArtist.text = mContext.getString(R.string.song)
                } else {
                    binding.viewTextArtist.text = mapSongName[song.id.toString()]
                }
                binding.viewImageRemove?.setOnClickListener {
                    // itemCount above 2 means at least two results plus the footer. With exactly
                    // one result the per-item delete is skipped, and removeValue calls
                    // clearAllValues, which clears the stored searches instead. With two songs,
                    // itemCount is 3, so the song is deleted and then its row is removed.
                    if (itemCount > 2) {
                        mViewModel?.removeSongInRecentSearch(song.id)
                    }
                    removeValue(position)
                }
                // Applies pending data-binding changes right away, inside this bind pass.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Binds the footer row; its click is wired in onBindViewHolder.
     */
    inner class FooterViewHolder(var binding: ItemNotificationFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            try {
                binding.viewParent?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.royal_blue))
                binding.viewTextMessage.text = mContext.getString(R.string.cl_rec_search)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Album rows use a square image, while song and artist rows are circle-cropped.
     */
    inner class AlbumItemViewHolder(var binding: ItemAlbumRecentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(album: Album, position: Int) {
            try {
                binding.viewTextAlbumName.text = album.name
                if (mViewModel?.viewType == 1) {
                    binding.viewTextCountAndYear.setText(mContext.getText(R.string.album))
                } else {
                    // A songCount of 12 gives "12 songs | Year: " followed by the album's year.
                    binding.viewTextCountAndYear.text = "${album.songCount} songs" + " | Year: " + album.year
                }
                Glide.with(mContext).load(mImageBaseUrl + album.imageName).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.viewImage)
                binding.viewImageRemove?.setOnClickListener {
                    if (itemCount > 2) {
                        mViewModel?.removeAlbumInRecentSearch(album.id)
                    }
                    removeValue(position)
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    inner class ArtistItemViewHolder(var binding: ItemArtistsRecentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(artist: Artist, position: Int) {
            try {
                binding.viewTextAlbumName.text = artist.name
                if (mViewModel?.viewType == 1) {
                    binding.viewTextCount.text = mContext.getString(R.string.artists)
                } else {
                    binding.viewTextCount.text = "${artist.songCount} songs"
                }
                Glide.with(mContext).load(mImageBaseUrl + artist.imageName).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.viewImage)
                binding.viewImageRemove?.setOnClickListener {
                    if (itemCount > 2) {
                        mViewModel?.removeArtistInRecentSearch(artist.id)
                    }
                    removeValue(position)
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Same remove rule as the other rows, with the delete sent through the view model's generic
     * removeRecentSearch call.
     */
    inner class PopularArtistItemViewHolder(var binding: ItemArtistsRecentSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(popularArtist: PopularArtist, position: Int) {
            try {
                binding.viewTextAlbumName.text = popularArtist.name
                binding.viewTextCount.text = mContext.getString(R.string.pop_arts)
                Glide.with(mContext).load(mImageBaseUrl + popularArtist.imageName).apply(RequestOptions.circleCropTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.viewImage)
                binding.viewImageRemove?.setOnClickListener {
                    if (itemCount > 2) {
                        mViewModel?.removeRecentSearch(6, popularArtist.id)
                    }
                    removeValue(position)
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * The position comes from the holder's last bind, not from a live lookup. That is why the
     * following rows are rebound after a removal, which refreshes the positions their remove
     * listeners captured.
     */
    fun removeValue(position: Int) {
        try {
            // Only the footer would remain, so clear everything
            if (itemCount == 2) {
                clearAllValues()
            } else if (position > -1) {
                mSearchResponse.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, mSearchResponse.size)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Acts only when viewType is 1 and otherwise leaves the selection and the rows untouched. The
     * stored playlist id is compared case-sensitively with the playlist the searched songs came
     * from. A match keeps the given media id; any other case blanks it, so no row is highlighted.
     */
    fun updateSelectedMediaID(mediaID: String) {
        try {
            if (mViewModel?.viewType == 1) {
                if (SPHelper.getInstance().playlistId.equals(mViewModel.searchedSongPlaylistID, ignoreCase = false)) {
                    mSelectedMediaID = mediaID
                } else {
                    mSelectedMediaID = ""
                }
                // A full refresh is needed because both the old and the new highlighted rows must
                // be recoloured.
                notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Replaces the contents instead of appending. A null input leaves only the footer showing.
     */
    fun updateView(value_in: ArrayList<Any>?) {
        try {
            mapSongName.clear()
            mSearchResponse.clear()
            value_in?.forEach { value ->

                if (value is Song) {
                    // Artist names are extracted once here so song binding only does a map lookup.
                    // If two songs share an id, the later one's name wins.
                    mapSongName[value.id.toString()] = Helper.getInstance().extractArtistNameFromSong(value.artistName)
                }
                mSearchResponse.add(value)
            }
            // A full refresh is used because the whole list has been replaced.
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
