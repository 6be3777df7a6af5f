/*
 * Shows a mixed list of search results in a RecyclerView, choosing a row layout from each item's
 * runtime class: Song, Artist and PopularArtist have their own rows, and anything else is treated
 * as an Album. updateSearchResponse replaces the whole list and works out each song's artist name
 * ahead of time. Binding fills each row and sets click handlers that record a recent search and
 * open a detail page through the view model's navigator. Two pieces of state link the calls:
 * mSelectedPosition is set when a song's add icon is tapped and is consumed by removedAddedSong,
 * and mSelectedMediaID chooses which song title is highlighted.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemAlbumListBinding
import com.prisalor.maestrosmusic.databinding.ItemArtistsListBinding
import com.prisalor.maestrosmusic.databinding.ItemSongListBinding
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

class SearchAdaptor(
    private val mContext: Context,
    private val mImageBaseUrl: String,
    private val mViewModel: SearchDetailViewModel?
) : RecyclerView.Adapter<ViewHolder>() {
    private val TAG = SearchAdaptor::class.java.simpleName

    /**
     * Items in display order; the list is cleared and refilled only by updateSearchResponse and
     * shrunk only by removedAddedSong.
     */
    private val mSearchResponse = ArrayList<Any>()
    /**
     * Maps a song id, as a string, to the artist name taken from that song's artistName;
     * AddSongViewHolder reads it when viewType is not 1.
     */
    private val mapSongName: HashMap<String, String?> = HashMap<String, String?>()
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; TYPE_SONG is
     * 0 and TYPE_ALBUM is the fallback.
     */
    private val TYPE_ALBUM = 1
    private val TYPE_ARTIST = 2
    private val TYPE_POP_ARTIST = 3
    /**
     * Index of the song whose add icon was tapped last; -1 means no removal is pending.
     */
    private var mSelectedPosition = -1
    /**
     * Id of the song whose title is drawn in golden yellow; it is set or cleared only in
     * updateSelectedMediaID.
     */
    private var mSelectedMediaID: String = ""
    private var TYPE_SONG = 0

    fun getItem(position: Int): Any {
        return mSearchResponse[position]
    }

    override fun getItemCount(): Int {
        return mSearchResponse.size
    }

    /**
     * Checks Song, then Artist, then PopularArtist; any other object, of whatever class, gets
     * TYPE_ALBUM and is later cast to Album.
     */
    override fun getItemViewType(position: Int): Int {
        val anyClass = getItem(position)
        if (anyClass is Song) {
            return TYPE_SONG
        } else if (anyClass is Artist) {
            return TYPE_ARTIST
        } else if (anyClass is PopularArtist) {
            return TYPE_POP_ARTIST
        }
        return TYPE_ALBUM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            if (holder is AlbumItemViewHolder) {
                val album = getItem(position) as Album
                holder.bind(album)
                // The listener is set again on every bind, so a recycled row always opens the
                // album it currently shows.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mViewModel != null) {
                            // The recent search is recorded even when no navigator is attached, so
                            // it does not depend on navigation taking place.
                            mViewModel.updateRecentSearch(album)
                        }
                        if (mViewModel != null && mViewModel.navigator != null) {
                            // The description is built from the count, for example songCount 12
                            // gives "12 songs", and the id is passed as a string.
                            mViewModel.navigator!!.openAlbumDetailPage(
                                "ALBUM",
                                album.name!!,
                                "" + album.songCount + " songs",
                                "" + album.id,
                                "SEARCH_ALBUM"
                            )
                        }
                    }
                })
            } else if (holder is AddSongViewHolder) {
                val song = getItem(position) as Song
                holder.bind(song, position)
            } else if (holder is ArtistItemViewHolder) {
                val artist = getItem(position) as Artist
                holder.bind(artist)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mViewModel != null) {
                            mViewModel.updateRecentSearch(artist)
                        }
                        if (mViewModel != null && mViewModel.navigator != null) {
                            // Artists open the same detail page as albums and differ only in the
                            // feature name passed.
                            mViewModel.navigator!!.openAlbumDetailPage(
                                "ALBUM",
                                artist.name!!,
                                "" + artist.songCount + " songs",
                                "" + artist.id,
                                "SEARCH_ARTIST"
                            )
                        }
                    }
                })
            } else if (holder is PopularArtistItemViewHolder) {
                val popularArtist = getItem(position) as PopularArtist
                holder.bind(popularArtist)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The click runs after onBindViewHolder has returned, so the outer try
                        // does not cover it and it needs its own.
                        try {
                            // Puts the artist's image name in the shared singleton before
                            // navigating; a null name is stored as an empty string.
                            UniversalModel.getInstance()
                                .updateSelectedImageName(
                                    popularArtist.imageName ?: ""
                                )
                            if (mViewModel != null) {
                                mViewModel.updateRecentSearch(popularArtist)
                            }
                            if (mViewModel != null && mViewModel.navigator != null) {
                                mViewModel.navigator!!.openAlbumDetailPage(
                                    "PLAY_LIST",
                                    popularArtist.name!!,
                                    "" + popularArtist.songCount + " songs",
                                    "" + popularArtist.id,
                                    "SEARCH_POPULAR_ARTIST"
                                )
                            }
                        } catch (ex: Exception) {
                            AppDataLog.TPostExep(ex)
                        }
                    }
                })
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Artist and popular artist rows use the same item_artists_list layout but different
        // holders, so their text and click handling differ.
        if (viewType == TYPE_SONG) {
            val binding: ItemSongListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_song_list,
                parent,
                false
            )
            return AddSongViewHolder(binding)
        } else if (viewType == TYPE_ARTIST) {
            val binding: ItemArtistsListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_artists_list,
                parent,
                false
            )
            return ArtistItemViewHolder(binding)
        } else if (viewType == TYPE_POP_ARTIST) {
            val binding: ItemArtistsListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_artists_list,
                parent,
                false
            )
            return PopularArtistItemViewHolder(binding)
        }
        val binding: ItemAlbumListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_album_list,
            parent,
            false
        )
        return AlbumItemViewHolder(binding)
    }

    /**
     * Call this after an add from a view type 4 row to remove that song. If 5 items are shown and
     * position 2 was tapped, item 2 is removed and the rows from index 2 are rebound, which
     * refreshes the positions their add listeners hold.
     */
    fun removedAddedSong() {
        try {
            // With -1 nothing is pending, so calling it twice removes only one row.
            if (mSelectedPosition > -1) {
                mSearchResponse.removeAt(mSelectedPosition)
                notifyItemRemoved(mSelectedPosition)
                notifyItemRangeChanged(mSelectedPosition, mSearchResponse.size);
                // Reset so that a later call removes nothing until another add icon is tapped.
                mSelectedPosition = -1
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    /**
     * A null list leaves the adapter empty; the artist-name map is rebuilt from the same input, so
     * it never keeps ids from an earlier search.
     */
    fun updateSearchResponse(searchResponse: ArrayList<Any>?) {
        try {
            mapSongName.clear()
            mSearchResponse.clear()
            if (searchResponse != null) {
                for (`object` in searchResponse) {
                    if (`object` is Song) {
                        mapSongName.put(
                            `object`.id.toString(),
                            Helper.getInstance().extractArtistNameFromSong(`object`.artistName)
                        )
                    }
                    mSearchResponse.add(`object`)
                }
            }
            // The whole list is replaced, so every row is redrawn rather than only changed ranges.
            notifyDataSetChanged()
        } catch (error: java.lang.Exception) {
            AppDataLog.TPostExep(error)
        }
    }

    /**
     * Acts only when viewType is 1: the song is highlighted when the playlist id stored in
     * SPHelper equals the view model's searchedSongPlaylistID, and the highlight is cleared
     * otherwise. Other view types change nothing and redraw nothing.
     */
    fun updateSelectedMediaID(mediaID: String) {
        try {
            if (mViewModel != null && mViewModel.viewType == 1) {
                if (SPHelper.getInstance().playlistId.equals(mViewModel.searchedSongPlaylistID)) {
                    mSelectedMediaID = mediaID
                } else {
                    mSelectedMediaID = ""
                }
                notifyDataSetChanged()
            }
        } catch (error: java.lang.Exception) {
            AppDataLog.TPostExep(error)
        }
    }

    /**
     * Inner classes, so each holder can read the adapter's context, base URL, view model and
     * selection state.
     */
    inner class AlbumItemViewHolder(var binding: ItemAlbumListBinding) :
        ViewHolder(binding.root) {
        fun bind(album: Album) {
            try {
                binding.viewTextAlbumName.text = album.name
                // Search view type 1 shows a fixed label; otherwise the text looks like "12 songs
                // | Year: " followed by the album's year.
                if (mViewModel != null && mViewModel.viewType == 1) {
                    binding.viewTextCountAndYear.text =
                        mContext.getText(R.string.album)
                } else {
                    binding.viewTextCountAndYear.text =
                        "" + album.songCount + " songs" + " | Year: " + album.year
                }
                // The image URL is the base URL and the image name joined with no separator added.
                Glide.with(mContext)
                    .load(mImageBaseUrl + album.imageName)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)
                binding.executePendingBindings()
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        }
    }

    inner class ArtistItemViewHolder(var binding: ItemArtistsListBinding) :
        ViewHolder(binding.root) {
        fun bind(artist: Artist) {
            try {
                binding.viewTextAlbumName.text = artist.name
                // View type 1 shows a fixed label in place of the song count.
                if (mViewModel != null && mViewModel.viewType == 1) {
                    binding.viewTextCount.text = mContext.getString(R.string.artists)
                } else {
                    binding.viewTextCount.text = "" + artist.songCount + " songs"
                }

                // Artist images are cropped to a circle, but album images are not.
                Glide.with(mContext)
                    .load(mImageBaseUrl + artist.imageName)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)

                binding.executePendingBindings()
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        }
    }

    inner class PopularArtistItemViewHolder(var binding: ItemArtistsListBinding) :
        ViewHolder(binding.root) {
        fun bind(popularArtist: PopularArtist) {
            try {
                binding.viewTextAlbumName.text = popularArtist.name
                // Popular artists always show the same label, whatever the view type.
                binding.viewTextCount.text = mContext.getString(R.string.pop_arts)
                Glide.with(mContext)
                    .load(mImageBaseUrl + popularArtist.imageName)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)

                binding.executePendingBindings()
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        }
    }

    inner class AddSongViewHolder(var binding: ItemSongListBinding) :
        ViewHolder(binding.root) {
        fun bind(song: Song, position: Int) {
            try {
                binding.viewTextSongName.text = song.songName
                // Both branches set a colour because holders are recycled; without the white
                // reset, a reused row would keep an earlier highlight.
                if ((song.id.toString() + "").equals(mSelectedMediaID)) {
                    binding.viewTextSongName.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.golden_yellow
                        )
                    )
                } else {
                    binding.viewTextSongName.setTextColor(Color.WHITE)
                }
                Glide.with(mContext).load(mImageBaseUrl + song.imageName)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)

                // Outside view type 1, the artist line comes from the map built in
                // updateSearchResponse and is null for an id that is not in it.
                if (mViewModel != null && mViewModel.viewType == 1) {
                    binding.viewTextArtist.text = mContext.getString(R.string.song)
                } else {
                    binding.viewTextArtist.text = mapSongName[song.id.toString() + ""]
                }
                // view type 4: adding songs to a playlist
                when (mViewModel!!.viewType) {
                    4 -> {
                        // The tapped position is stored before the view model adds the song, so
                        // that removedAddedSong can later drop this row.
                        if (binding.viewImageAddSong != null) binding.viewImageAddSong?.visibility = View.VISIBLE
                        if (binding.viewImageAddSong != null) {
                            binding.viewImageAddSong?.setOnClickListener {
                                mSelectedPosition = position
                                mViewModel.addSongInPlaylist(song.id)
                            }
                        }
                    }
                    else -> {
                        // Other view types hide the add icon and hand a tap on the whole row to
                        // onClickSong.
                        if (binding.viewImageAddSong != null) binding.viewImageAddSong?.visibility = View.GONE
                        if (binding.viewParent != null) binding.viewParent?.setOnClickListener { mViewModel.onClickSong(song) }
                    }
                }
                binding.executePendingBindings()
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        }
    }
}
