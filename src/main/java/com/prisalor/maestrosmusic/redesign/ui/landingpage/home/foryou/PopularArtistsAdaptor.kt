/*
 * Shows popular artists as fixed-width cards, each with the artist's name and a circle-cropped
 * image, and opens a detail page when a card is tapped. The constructor reads the card width and
 * randomIndex once. Binding and the click handler both pick the artist's image as randomIndex
 * modulo the image count, so the image shown on a card is the one passed on. The click stores that
 * image name in UniversalModel and then asks the view model's navigator to open the page.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemPopularArtistBinding
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PopularArtistsAdaptor(
    private val mContext: Context,
    private val mPrograms: ArrayList<PopularArtist>,
    private val mImageBaseUrl: String,
    private val mViewModel: ForYouViewModel?
) :
    RecyclerView.Adapter<PopularArtistsAdaptor.ItemViewHolder>() {
    /**
     * Read once in init from shared preferences and never changed afterwards, so every bind and
     * click for one artist picks the same image.
     */
    private var randomIndex = 1
    /**
     * Card width in pixels, set to 35% of the first value from getScreenSize; for example 1080
     * gives 378 after toInt truncates.
     */
    private var width = 0


    init {
        width = (Helper.getInstance().getScreenSize(mContext)[0] * 0.35).toInt()
        randomIndex = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
    }


    fun getItem(position: Int): PopularArtist {
        return mPrograms[position]
    }

    override fun getItemCount(): Int {
        return mPrograms.size
    }

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too, then redraws every row; any exception is logged rather than thrown.
     */
    fun updateValues(mPrograms_in: List<PopularArtist>) {
        try {
            mPrograms.clear()
            mPrograms.addAll(mPrograms_in)
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // Each bound row is forced to the fixed width with wrap-content height, whatever the
            // inflated layout declares.
            val params = AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.itemView.layoutParams = params
            val b = mPrograms[position]
            holder.bind(b)
            holder.itemView.setOnClickListener {
                try {
                    var s = ""
                    // Uses the same modulo as bind so the detail page gets the image shown on the
                    // card; for example randomIndex 5 with 3 images gives index 2, and with no
                    // images the name stays empty.
                    if (b.images != null && b.images!!.size > 0) {
                        s = b.images!![randomIndex % b.images!!.size]
                    }
                    UniversalModel.getInstance().updateSelectedImageName(s)
                    // Navigation runs only when a view model was supplied and its navigator is
                    // non-null; a null artist name makes name!! throw, and the catch below logs
                    // it.
                    if (mViewModel != null) {
                        val navigator =
                            mViewModel.navigator as ForYouNavigator?
                        navigator?.openAlbumDetailPage(
                            "PLAY_LIST",
                            b.name!!,
                            "${b.songCount} Songs",
                            "${b.id}",
                            "POPULAR_ARTIST"
                        )
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemPopularArtistBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_popular_artist, parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemPopularArtistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(popularArtist: PopularArtist) {
            try {
                var index = 0
                binding.viewTextTitle.text = popularArtist.name
                // An artist with at least one image loads the base URL plus the chosen image name;
                // otherwise the gray circle drawable is set as the placeholder.
                if (popularArtist.images != null && popularArtist.images!!.size > 0) {
                    index = randomIndex % popularArtist.images!!.size
                    val mImageUrl = mImageBaseUrl + popularArtist.images!![index]
                    Glide.with(mContext)
                        .load(mImageUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.viewImage)
                    AppDataLog.TLog(
                        "RandomIndex",
                        "Random=" + randomIndex + " \t Index=" + index + " \t  Name=" + popularArtist.name + " ImageSize=" + popularArtist.images?.size,
                        AppDataLog.NLOG_d
                    )
                } else {
                    Glide.with(mContext)
                        .load("")
                        .placeholder(R.drawable.bg_circle_gray)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.viewImage)
                }
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
