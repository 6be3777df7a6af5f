/*
 * Shows downloaded songs in a RecyclerView and filters them by a typed keyword. updateView stores
 * the full song list and resets the filter so every song shows. applyFilter keeps songs whose
 * normalized name contains the keyword, scores them through updateScore, sorts by score and
 * redraws the list. updateSelectedMediaID chooses which row bind highlights, and tapping a row
 * passes its song to the view model.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemSongRecentSearchBinding
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.similarity.JaroWinklerStrategy
import com.prisalor.maestrosmusic.redesign.util.similarity.SimilarityStrategy
import com.prisalor.maestrosmusic.redesign.util.similarity.StringSimilarityService
import com.prisalor.maestrosmusic.redesign.util.similarity.StringSimilarityServiceImpl
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

class DownloadFilterAdaptor(
    private val mContext: Context,
    private val mViewModel: SearchDetailViewModel?
) : RecyclerView.Adapter<DownloadFilterAdaptor.DownloadSongViewHolder>(){

    private val TAG = DownloadFilterAdaptor::class.java.simpleName

    /**
     * Every position returns this one view type, so all rows share one layout.
     */
    private val TYPE_DOWNLOAD_SONG = 4

    /**
     * The full unfiltered list. Every call to applyFilter rebuilds the displayed list from it.
     */
    private val mOverAllDownloadSongs = ArrayList<DownloadSong>()

    /**
     * The filtered and sorted list that is displayed. getItem and getItemCount read from it, so
     * positions refer to this list.
     */
    private val mCurrentFilterValues = ArrayList<DownloadSong>()

    /**
     * Holds the id of the highlighted song. An empty value means no song is highlighted.
     */
    private var mSelectedMediaID : String = ""

    private val _strategy : SimilarityStrategy = JaroWinklerStrategy()
    /**
     * Similarity service built on a Jaro-Winkler strategy. updateScore uses it to rank the
     * matches.
     */
    private val _service : StringSimilarityService = StringSimilarityServiceImpl(_strategy)

    fun applyFilter(key: String){
        try{
            mCurrentFilterValues.clear()
            // Whitespace is removed and case is lowered, so "Love Me" and "loveme" compare as
            // equal. Song names get the same treatment before they are compared.
            val keyword : String = key.replace("\\s".toRegex(), "").lowercase(Locale.getDefault())

            // The test runs on the raw key. A key made only of spaces strips to an empty keyword,
            // which every name contains, so all songs still pass.
            if(key.isEmpty()){
                mCurrentFilterValues.addAll(mOverAllDownloadSongs)
            }else {

                val list = mOverAllDownloadSongs.filter {  item ->
                    when{
                        (item.songName!!.replace("\\s".toRegex(), "").lowercase(Locale.getDefault()).contains(keyword))
                        -> true
                        else -> false
                    }
                }
                mCurrentFilterValues.addAll(list)
            }

            // Only the songs that passed the filter get scored, and they are scored against the
            // normalized keyword.
            updateScore(keyword)

            for(item in mCurrentFilterValues){
                AppDataLog.TLog(TAG, "Score="+item.score+" Song="+item.songName,AppDataLog.NLOG_d)
            }


            // Sorting puts the highest score first, so the best matches appear at the top.
            if(mCurrentFilterValues.size>1){
                mCurrentFilterValues.sortByDescending {
                    it.score
                }
            }

            for(item in mCurrentFilterValues){
                AppDataLog.TLog(TAG, "AfterSorting==> Score="+item.score+" Song="+item.songName,AppDataLog.NLOG_d)
            }
            notifyDataSetChanged()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun getItem(position: Int): DownloadSong {
        return mCurrentFilterValues[position]
    }

    override fun getItemCount(): Int {
        return mCurrentFilterValues.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_DOWNLOAD_SONG
    }

    /**
     * The caller must pass text normalized the same way applyFilter does, or the equality and
     * prefix checks below will not match.
     */
    fun updateScore( stUserEnteredText_in: String){
        try {
            mCurrentFilterValues.forEach {
                var score : Double = _service.score(
                    stUserEnteredText_in,
                    it.songName!!.replace("\\s".toRegex(), "").lowercase(Locale.getDefault())
                )!!

                // Boost exact and prefix matches above plain similarity
                if(it.songName!!.replace("\\s".toRegex(), "").lowercase(Locale.getDefault()) ==  stUserEnteredText_in){
                    // The boosts add up. For keyword "love", "Love" gains 3.5 because it is both
                    // exact and a prefix, "Love Me" gains 2, and "Glove" gains nothing beyond its
                    // similarity.
                    score += 1.5
                }

                if(it.songName!!.replace("\\s".toRegex(), "").lowercase(Locale.getDefault()).startsWith(stUserEnteredText_in)){
                    score += 2
                }
                it.score = score
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun updateSelectedMediaID( mediaID: String){
        try {

            // The highlight is kept only when the stored playlist id equals the view model's
            // searched playlist id. Otherwise it is cleared, which also happens if the view model
            // is null and the stored id is not.
            mSelectedMediaID = if(SPHelper.getInstance().playlistId ==
                mViewModel?.searchedSongPlaylistID){
                mediaID
            }else{
                ""
            }

            // Redraws every row, because the previously highlighted row may also need to change
            // colour.
            notifyDataSetChanged()

        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun updateView(value_in: ArrayList<DownloadSong>) {
        try{
            mOverAllDownloadSongs.clear()
            mOverAllDownloadSongs.addAll(value_in)

            // Resets to an empty key, so any earlier keyword is dropped and the whole new list is
            // shown.
            applyFilter("")
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    override fun onBindViewHolder(holder: DownloadSongViewHolder, position: Int) {
        try {
            val data = getItem(position)

            holder.bind(data, position)

            // The listener is set again on each bind and captures this position's song, because
            // holders are reused.
            holder.itemView.setOnClickListener {
                mViewModel?.onClickDownloadSong(data)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadSongViewHolder {
        val binding = DataBindingUtil.inflate<ItemSongRecentSearchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_song_recent_search,
            parent,
            false
        )
        return DownloadSongViewHolder(binding)
    }

    inner class DownloadSongViewHolder(var binding: ItemSongRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "CheckResult")
        fun bind(song: DownloadSong, position: Int) {
            try {
                binding.viewTextSongName.text = song.songName
                binding.viewImageRemove?.visibility = View.GONE

                // Both branches set a colour because recycled views would otherwise keep the
                // previous row's highlight.
                if(song.id == mSelectedMediaID){
                    binding.viewTextSongName.setTextColor(
                        ContextCompat.getColor(mContext, R.color.golden_yellow)
                    )
                }else{
                    binding.viewTextSongName.setTextColor(Color.WHITE)
                }

                Glide.with(mContext)
                    .load(song.imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)
                binding.viewTextArtist.text = song.artistName

                // Applies the binding changes right away, so the row is complete before it is
                // drawn.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

}
