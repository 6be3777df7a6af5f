/*
 * Binds each PopularArtist to a grid cell that shows its name and one circle-cropped image, and
 * turns a tap into album navigation. A stored index, read from SPHelper in init, picks the image
 * both for display and for the click, taken modulo the artist's image count. On a tap, the chosen
 * image name goes to UniversalModel before the navigator is called. Errors while binding or
 * clicking are logged through AppDataLog.TPostExep and leave the cell as it is.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemPopularArtistBinding
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PopularArtistsGridAdaptor(
    private val mContext: Context,
    private val mPrograms: Array<PopularArtist>,
    private val mImageBaseUrl: String,
    private val mViewModel: PopularArtistViewModel?
) :
    RecyclerView.Adapter<PopularArtistsGridAdaptor.ItemViewHolder>() {
    /**
     * This is only a default. init runs after this initializer and overwrites it.
     */
    private var randomIndex = 1

    inner class ItemViewHolder(var binding: ItemPopularArtistBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(popularArtist: PopularArtist) {
            try {
                binding.viewTextTitle.text = popularArtist.name
                if (popularArtist.images != null && popularArtist.images!!.isNotEmpty()) {
                    // The modulo keeps the index in range for any image count: a stored index of 5
                    // picks position 2 with 3 images and position 0 with 1 image.
                    val imageName =
                        mImageBaseUrl + popularArtist.images!![randomIndex % popularArtist.images!!.size]
                    Glide.with(mContext)
                        .load(imageName)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.viewImage)
                } else {
                    // Artists with null or empty images get the bg_circle_gray placeholder with
                    // the same circle crop.
                    Glide.with(mContext)
                        .load("")
                        .placeholder(R.drawable.bg_circle_gray)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.viewImage)
                }
                // Runs pending data-binding updates now instead of waiting for the next frame.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemPopularArtistBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_popular_artist, parent, false
        )
        return ItemViewHolder(binding)
    }

    fun getItem(position: Int): PopularArtist {
        return mPrograms[position]
    }

    override fun getItemCount(): Int {
        return mPrograms.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val p: PopularArtist = mPrograms[position]
            holder.bind(p)
            // A new listener is set on each bind, so the closure captures the artist currently at
            // this position.
            holder.itemView.setOnClickListener {
                try {
                    var imageName = ""
                    if (p.images != null && p.images!!.size > 0) {
                        // This uses the same modulo choice as bind but stores the bare name
                        // without mImageBaseUrl. With no images, the name stays empty.
                        imageName = p.images!![randomIndex % p.images!!.size]
                    }
                    UniversalModel.getInstance().updateSelectedImageName(imageName)
                    // p.name!! throws for an artist without a name, and the catch logs it without
                    // navigating. A null view model or navigator also means no navigation.
                    mViewModel?.navigator?.openAlbumDetailPage(
                        "PLAY_LIST",
                        p.name!!,
                        p.songCount.toString() + " Songs",
                        p.id.toString()
                    )
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    init {
        // Stored index selects which of an artist's images is shown
        randomIndex = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
    }
}
