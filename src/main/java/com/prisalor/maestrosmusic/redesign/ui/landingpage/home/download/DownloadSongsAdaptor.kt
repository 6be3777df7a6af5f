/*
 * Shows the downloaded-songs list as a RecyclerView that mixes three kinds of row in one untyped
 * list: a header string, PendingDownloadDetail restore cards and MediaMetadataCompat songs. Rows
 * are first copied from downloadViewModel.mSongs at construction. applyFilter rebuilds them after
 * re-sorting the saved completed-download list and passing it through the view model.
 * getItemViewType picks a view type from each element's runtime class, and onCreateViewHolder
 * inflates the matching binding. The holders send clicks back to downloadViewModel or to its
 * navigator cast to DownloadNavigator. mSelectedMediaID is shared by all song rows to mark the
 * current song.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.content.Context
import android.graphics.Color
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemHeaderSearchAlbumCellBinding
import com.prisalor.maestrosmusic.databinding.ItemRestoreDownloadsBinding
import com.prisalor.maestrosmusic.databinding.ItemSongBinding
import com.prisalor.maestrosmusic.redesign.data.model.PendingDownloadDetail
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class DownloadSongsAdaptor(private val mContext: Context, private val downloadViewModel: DownloadViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by updateSelectedMediaID; the song row whose media id matches this value exactly is
     * drawn in yellow.
     */
    private var mSelectedMediaID: String = ""
    private val TYPE_ITEM = 1
    private val TYPE_RESTORE = 2
    private val TAG = DownloadSongsAdaptor::class.java.simpleName

    /**
     * Rows in display order: the header string at index 0 when present, then any restore card,
     * then the songs.
     */
    private var mValue: ArrayList<Any> = ArrayList()
    /**
     * Used both as the index where the header is inserted and as the view type for any element
     * that is neither a song nor a restore detail, so changing it moves the header as well.
     */
    private var TYPE_HEADER = 0
    private var mColorCodeYellow: Int = 0

    init {
        downloadViewModel.mSongs.forEach {
            mValue.add(it)
        }
        mColorCodeYellow = ContextCompat.getColor(mContext, R.color.golden_yellow)
        // The header is added only when at least one song was copied, so an empty download list
        // starts with no rows at all.
        if (mValue.size > 0) {
            mValue.add(TYPE_HEADER, "Header")
        }
    }

    /**
     * Puts the card just below the header, or at the top when row 0 is a song or the list is
     * empty. For example, [Header, s1, s2] becomes [Header, card, s1, s2]. If row 0 is already a
     * restore card, neither branch matches and nothing is inserted.
     */
    fun addRestoreView(pendingDownloadDetail: PendingDownloadDetail) {
        try {
            if (mValue.size > 0) {
                // The let receiver is ignored; only the view type of row 0 is used.
                val itemViewType = mValue[0].let {
                    getItemViewType(0)
                }
                if (itemViewType == TYPE_HEADER) {
                    mValue.add(1, pendingDownloadDetail)
                    notifyItemInserted(1)
                } else if (itemViewType == TYPE_ITEM) {
                    mValue.add(0, pendingDownloadDetail)
                    notifyItemInserted(0)
                }
            } else {
                mValue.add(0, pendingDownloadDetail)
                notifyItemInserted(0)
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }


    /**
     * Keeps the last restore card, sorts the stored completed list in place, hands it to the view
     * model and rebuilds every row from mSongs. When the stored list is null or empty, nothing
     * changes.
     */
    fun applyFilter() {
        try {
            val indexOfLast = mValue.indexOfLast { it is PendingDownloadDetail }

            var pendingDetail = if (indexOfLast > -1) {
                mValue[indexOfLast] as PendingDownloadDetail
            } else null

            val list = SPHelper.getInstance().completedDownloadList
            if (list != null && list.size > 0) {

                // Sort codes: 1 is newest createdDate first, 2 is oldest first, 3 is song name A
                // to Z, 4 is Z to A, and 5 and 6 are artist name ascending and descending. Any
                // other value keeps the stored order.
                when (UniversalModel.getInstance().downloadSort) {
                    1 -> {
                        // An ascending stable sort followed by reverse also reverses the order of
                        // items with equal dates.
                        list.sortWith(compareBy { it.createdDate })
                        list.reverse()
                    }
                    2 -> {
                        list.sortWith(compareBy { it.createdDate })
                    }
                    3 -> {
                        if (list.size > 1)
                            list.sortWith(compareBy { it.songName })
                    }
                    4 -> {
                        if (list.size > 1)
                            list.sortWith(compareByDescending { it.songName })
                    }
                    5 -> {
                        val sortedBy = list.sortedBy {
                            // Dots and spaces are stripped before comparing, so "A. B" sorts as
                            // "AB". Null names compare lowest, so they come first in 5 and last in
                            // 6.
                            it.artistName?.replace(".", "")?.replace(" ", "")
                        }
                        // sortedBy returns a new list; clearing and refilling writes the order
                        // back into the same instance that is passed on below.
                        list.clear()
                        list.addAll(sortedBy)
                    }
                    6 -> {
                        val sortedBy = list.sortedByDescending {
                            it.artistName?.replace(".", "")?.replace(" ", "")
                        }
                        list.clear()
                        list.addAll(sortedBy)
                    }
                }

                list.forEach {
                    TLog(TAG, "ArtistName=${it.artistName} SongName=${it.songName} \t", NLOG_d)
                }

                // This must run before the rebuild, because the new rows are taken from mSongs
                // after the view model has converted this list.
                downloadViewModel.convertAndUpdateValuesInModel(list, mContext.getString(R.string.my_downloads))
                mValue.clear()
                // The header is always restored here because the list is known to be non-empty;
                // only the one remembered restore card is put back at index 1.
                mValue.add(TYPE_HEADER, "Header")
                if (pendingDetail != null)
                    mValue.add(1, pendingDetail)
                downloadViewModel.mSongs.forEach {
                    mValue.add(it)
                }
                // The whole row list was replaced, so a full refresh is used instead of item-level
                // notifications.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    fun getItem(position: Int): Any {
        return mValue[position]
    }

    override fun getItemCount(): Int {
        return mValue.size
    }

    /**
     * Anything that is not a song or a restore detail, such as the header string, is treated as a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is MediaMetadataCompat -> TYPE_ITEM
            getItem(position) is PendingDownloadDetail -> TYPE_RESTORE
            else -> TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val b = mValue[position]
            if (holder is ItemViewHolder) {
                holder.bind(b as MediaMetadataCompat)
                // Looks the song up again in mSongs by media id and passes its index there, not
                // the adapter position. For example, in [Header, card, s0, s1], tapping position 3
                // selects index 1. Duplicate ids would trigger onMediaSelected once per match.
                holder.binding.root.setOnClickListener {
                    try {
                        downloadViewModel.mSongs.forEachIndexed { index, any ->
                            val metadataCompat: MediaMetadataCompat = any as MediaMetadataCompat
                            try {
                                if (metadataCompat.description.mediaId!! ==
                                        (b as MediaMetadataCompat).description.mediaId) {
                                    downloadViewModel.onMediaSelected(index)
                                }
                            } catch (e: Exception) {
                                TPostExep(e)
                            }
                        }
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            } else if (holder is RestoreViewHolder) {
                holder.bind(b as PendingDownloadDetail, position)
            } else if (holder is HeaderViewHolder) {
                holder.bind()
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Any view type other than song or restore falls through to the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ItemSongBinding>(LayoutInflater.from(parent.context), R.layout.item_song, parent, false)
            return ItemViewHolder(binding)
        } else if (viewType == TYPE_RESTORE) {
            val binding = DataBindingUtil.inflate<ItemRestoreDownloadsBinding>(LayoutInflater.from(parent.context), R.layout.item_restore_downloads, parent, false)
            return RestoreViewHolder(binding)
        }

        val binding = DataBindingUtil.inflate<ItemHeaderSearchAlbumCellBinding>(LayoutInflater.from(parent.context), R.layout.item_header_search_album_cell, parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * Acts only on the last restore card. A null argument removes that row; otherwise the detail
     * is swapped in at the same index. If no card exists, only a log line is written.
     */
    fun updateRestoreViewAlone(pendingDownloadDetail: PendingDownloadDetail?) {
        try {
            val indexOfLast = mValue.indexOfLast { it is PendingDownloadDetail }
            if (indexOfLast > -1) {
                if (pendingDownloadDetail == null) {
                    mValue.removeAt(indexOfLast)
                    notifyItemRemoved(indexOfLast)
                    TLog(TAG, "Restore View is found,but value is null so we are removing", NLOG_d)
                } else {
                    mValue.removeAt(indexOfLast)
                    mValue.add(indexOfLast, pendingDownloadDetail)
                    notifyDataSetChanged()
                    TLog(TAG, "Restore View is found,so replace the value", NLOG_d)
                }
            } else {
                TLog(TAG, "Restore View is not found", NLOG_d)
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    inner class ItemViewHolder(var binding: ItemSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The favourite icon is always hidden in this list. The highlight comparison is
         * case-sensitive because ignoreCase is false.
         */
        fun bind(b: MediaMetadataCompat) {
            try {
                binding.viewTextSongName.text = b.description.title
                binding.viewTextArtist.text = b.description.subtitle
                binding.viewImageFavourite.visibility = View.GONE
                if (b.description.mediaId.equals(mSelectedMediaID, false)) {
                    binding.viewTextSongName.setTextColor(mColorCodeYellow);
                } else {
                    binding.viewTextSongName.setTextColor(Color.WHITE);
                }
                // Safe calls skip these views whenever the binding holds null for them.
                binding.viewImageViewMore?.setOnClickListener {
                    downloadViewModel.launchVieWMoreOptionActivity(b)
                }

                binding.viewCardImage?.visibility = View.VISIBLE
                binding.viewDummy?.visibility = View.VISIBLE

                // Loads the song artwork from its icon URI using Glide's automatic disk cache
                // strategy.
                Glide.with(mContext).load(b.description.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImageSong);
                binding.executePendingBindings()
            } catch (e: Exception) {
                TPostExep(e)
            }
        }
    }

    inner class RestoreViewHolder(var binding: ItemRestoreDownloadsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Two flags select one of three states: finished shows a success card with OK; started but
         * unfinished shows progress with the missing-song count and no button; not started shows a
         * restore prompt with a pre-download button. c is the adapter position captured when the
         * row was bound.
         */
        fun bind(b: PendingDownloadDetail, c: Int) {
            try {
                if (b.isDownloadStarted && b.isDownloadCompleted) {
                    binding.viewImage.setImageResource(R.drawable.ic_emotion_happy_fill_yellow)
                    binding.viewTextTitle.text = mContext.getString(R.string.step_3_suc_title)
                    binding.viewTextMessage.text = mContext.getString(R.string.step_3_suc_des)
                    binding.viewButtonRestoreOrOk.text = mContext.getString(R.string.ok)
                    binding.viewButtonRestoreOrOk.visibility = View.VISIBLE
                } else if (b.isDownloadStarted && !b.isDownloadCompleted) {
                    // A null missingSong list or equalizer drawable throws here, and the catch
                    // below leaves the card partly bound.
                    val songTotal = b?.missingSong?.size!!
                    binding.viewImage.setImageDrawable(downloadViewModel.mEqualizer!!)
                    binding.viewTextTitle.text = "$songTotal " + mContext.getString(R.string.step3_title_suf)
                    binding.viewTextMessage.text = mContext.getString(R.string.step_3_des)
                    binding.viewButtonRestoreOrOk.visibility = View.GONE
                } else {
                    val songTotal = b?.missingSong?.size!!
                    binding.viewImage.setImageResource(R.drawable.ic_emotion_unhappy)
                    binding.viewTextTitle.text = mContext.getString(R.string.restore_title)
                    binding.viewTextMessage.text = mContext.getString(R.string.restore_mes)
                    binding.viewButtonRestoreOrOk.text = mContext.getString(R.string.pre_download)
                    binding.viewButtonRestoreOrOk.visibility = View.VISIBLE
                }

                // Finished: clears the saved pending-download entry, removes this row and
                // refreshes the player exit observer. Not started: opens the restore page. In
                // progress, the button is hidden and a click does nothing.
                binding.viewButtonRestoreOrOk?.setOnClickListener {
                    try {
                        if (b.isDownloadStarted && b.isDownloadCompleted) {
                            SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", "")
                            mValue.removeAt(c)
                            notifyItemRemoved(c)
                            UniversalModel.getInstance().refreshPlayerExitObserver()
                        } else if (!b.isDownloadStarted && !b.isDownloadCompleted) {
                            (downloadViewModel.navigator as DownloadNavigator).openRestorePage()
                        }
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                TPostExep(e)
            }
        }
    }

    /**
     * A full refresh rebinds both the previously highlighted row and the new one.
     */
    fun updateSelectedMediaID(mediaID: String) {
        try {
            mSelectedMediaID = mediaID
            notifyDataSetChanged()
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    inner class HeaderViewHolder(var binding: ItemHeaderSearchAlbumCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the search hint. The filter button opens the sort screen, and tapping the search
         * text starts search, both through the navigator cast to DownloadNavigator.
         */
        fun bind() {
            try {
                binding.viewTextSearch.text = mContext.getString(R.string.search_hint_download)
                binding.viewButtonFilter?.setOnClickListener {
                    try {
                        (downloadViewModel.navigator as DownloadNavigator).openSort()
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                binding.viewTextSearch?.setOnClickListener {
                    try {
                        (downloadViewModel.navigator as DownloadNavigator).onClickSearch()
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                TPostExep(e)
            }
        }
    }
}
