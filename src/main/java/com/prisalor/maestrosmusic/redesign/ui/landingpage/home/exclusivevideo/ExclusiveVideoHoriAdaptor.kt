/*
 * Lays out one category's videos horizontally, each item fixed at 57% of the first screen-size
 * value. Each item shows a title, an image loaded with Glide from a stored base URL plus the
 * video's path, and a formatted view count. Tapping an item passes the category id, the category
 * name and the video id to the view model's navigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemExclVideoHorizontalBinding
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide

class ExclusiveVideoHoriAdaptor(
    private val mContext: Context,
    private val exclusiveVideoCategory: ExclusiveVideoCategory,
    private val mVieWModel: ExclusiveVideoCategoryViewModel
) :
    RecyclerView.Adapter<ExclusiveVideoHoriAdaptor.ItemViewHolder>() {

    private var width: Int = 0
    /**
     * The base URL is read once when the adapter is built, so later changes to the stored value
     * are not picked up.
     */
    val imageBaseUrl: String = SPHelper.getInstance().getBaseUrl(0)


    init {
        // Truncates toward zero: a first size value of 1080 gives 615.6, stored as 615.
        width = (Helper.getInstance().getScreenSize(mContext)[0] * 0.57).toInt()
        AppDataLog.TLog("Width=$width")
    }

    inner class ItemViewHolder(var binding: ItemExclVideoHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(exclusiveVideo: ExclusiveVideo) {
            try {
                binding.viewTextTitle.text = exclusiveVideo.name

                 Glide.with(mContext)
                     .load(imageBaseUrl + exclusiveVideo.imageurl)
                     .into(binding.viewImage)

                val webServiceViewCount =
                    UniversalModel.getInstance().getExclusiveVideoViewCount(exclusiveVideo.id)

                // Shows the larger of the two counts. For example, 50 from UniversalModel against
                // 42 on the video shows 50. When they are equal, the video's own value is used.
                val viewCount = if (webServiceViewCount <= exclusiveVideo.viewCount) {
                    exclusiveVideo.viewCount
                } else {
                    webServiceViewCount
                }

                binding.viewTextViewCount.text =
                    Helper.getInstance().numberFormatInCrore(viewCount)

                binding.executePendingBindings()

            } catch (e: Exception) {
                // Failures are logged only, so a holder may keep fields from its previous item.
                AppDataLog.TPostExep(e)
            }
        }


    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // The width is reapplied on every bind because recycled holders arrive with whatever
            // params they last had.
            val params = AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.itemView.layoutParams = params

            val b = exclusiveVideoCategory.exclusiveVideo[position]

            holder.bind(b)

            // The listener is replaced on each bind and captures this position's video, so a
            // recycled view never opens the item it showed before.
            holder.itemView.setOnClickListener {
                try {
                    (mVieWModel.navigator as ExclusiveVideoCategoryNavigator).openPlayerPage(
                        exclusiveVideoCategory.id, exclusiveVideoCategory.name, b.id,
                    )

                } catch (e: Exception) {
                    // If the navigator does not implement ExclusiveVideoCategoryNavigator, the
                    // cast throws and the tap is only logged.
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun getItemCount(): Int {
        return exclusiveVideoCategory.exclusiveVideo.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemExclVideoHorizontalBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_excl_video_horizontal, parent, false
        )

        return ItemViewHolder(binding)

    }
}
