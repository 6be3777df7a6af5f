/*
 * Shows a list of popular artists, each with its name and a circle-cropped image. Tapping a row
 * stores the chosen image name and asks the search navigator to open a detail page of type
 * PLAY_LIST. The image for each artist is picked by taking randomIndex modulo that artist's image
 * count. randomIndex is read once from shared preferences when the adapter is created, so bind and
 * the click handler pick the same image. Exceptions from binding and from taps are caught and
 * logged, not thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search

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

import java.util.ArrayList

class RecommendedSearchAdaptor(private val mContext: Context, private val mPrograms: ArrayList<PopularArtist>?, imageBaseUrl: String, viewModel: SearchViewModel?)
    : RecyclerView.Adapter<RecommendedSearchAdaptor.ItemViewHolder>() {
    /**
     * The initial 1 is replaced in init by the stored value.
     */
    private var randomIndex = 1
    private val mImageBaseUrl = imageBaseUrl
    private val mViewModel: SearchViewModel? = viewModel
    init {
        // This is read only once, so a later change to RANDOM_INDEX does not affect an adapter
        // that already exists.
        randomIndex = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
    }
    fun getItem(position: Int): PopularArtist {
        return mPrograms!![position]
    }

    override fun getItemCount(): Int {
        return mPrograms!!.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val b = getItem(position)
            holder.bind(b)
            holder.itemView.setOnClickListener {
                try {
                    var selectedImageName = ""
                    val imageArray = b.images
                    if (imageArray != null && imageArray.size > 0) {
                        // This uses the same formula as bind, so the stored name matches the
                        // picture shown. For example, a randomIndex of 7 with 3 images gives index
                        // 1.
                        val index = randomIndex % imageArray.size
                        selectedImageName = imageArray[index]
                    }
                    // An artist without images stores an empty name here.
                    UniversalModel.getInstance().updateSelectedImageName(selectedImageName)
                    // The count label is built as, for example, "12 Songs", and the id is passed
                    // as a string. If name is null, the !! throws, and the catch below logs it.
                    if (mViewModel != null)
                        (mViewModel.navigator as SearchNavigator?)?.openAlbumDetailPage("PLAY_LIST", b.name!!, b.songCount.toString() + " Songs",b.id.toString())

                } catch (e: Exception) {
                    // Failures inside the tap handler are logged and the tap does nothing further.
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Pass false for attachToParent, because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ItemPopularArtistBinding>(LayoutInflater.from(parent.context), R.layout.item_popular_artist, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * This is an inner class so it can read randomIndex, mImageBaseUrl and mContext from the
     * adapter.
     */
    inner class ItemViewHolder(var binding: ItemPopularArtistBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(popularArtist: PopularArtist) {
            try {
                val tvTitle = binding.viewTextTitle
                tvTitle.text = popularArtist.name
                val imageArray = popularArtist.images
                if (imageArray != null && imageArray.size > 0) {
                    // Pick one of the artist's images using the stored random index
                    val index = randomIndex % imageArray.size
                    // The URL is the base and the image name joined directly, with no separator
                    // added.
                    val url = mImageBaseUrl.plus(imageArray[index])
                    Glide.with(mContext)
                            .load(url)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.viewImage)
                } else {
                    // A load is still issued into the view when there is no image. This replaces
                    // any earlier request on a recycled row and shows the gray circle placeholder.
                    Glide.with(mContext)
                            .load("")
                            .placeholder(R.drawable.bg_circle_gray)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.viewImage)
                }
                // This applies pending binding changes now, within this bind pass.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }


        }
    }
}
