/*
 * Adapter for a horizontal row of exclusive video cards. onCreateViewHolder inflates the item
 * binding, and onBindViewHolder sizes each card and wires its click to the view model's navigator.
 * ItemViewHolder.bind fills in the title, category, view count and image. Errors during binding or
 * clicks are logged rather than thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemExclVideoHorizontalBinding
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide

class ExclusiveVideoAdaptor(private val mContext: Context, private val exclusiveVideos: List<ExclusiveVideo>, private val mVieWModel: ForYouViewModel) : RecyclerView.Adapter<ExclusiveVideoAdaptor.ItemViewHolder>() {

    val imageBaseUrl = SPHelper.getInstance().getBaseUrl(0)
    /**
     * Card width is 57% of the first value from getScreenSize, truncated; for 1080 that gives
     * 615.6, so 615.
     */
    private var width = (Helper.getInstance().getScreenSize(mContext)[0] * 0.57).toInt()

    init {

        AppDataLog.TLog("Width=$width")
    }

    override fun getItemCount(): Int {
        return exclusiveVideos.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // The same fixed width is set on every bind, so recycled views keep one card size,
            // while the height follows the content.
            val params = AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.itemView.layoutParams = params

            val b = exclusiveVideos[position]
            holder.bind(b)
            // The listener is replaced on each bind and captures this position's video, so a
            // recycled view opens the video it now shows. The video's typeId and typeName are
            // passed as the category arguments.
            holder.itemView.setOnClickListener {
                try {
                    (mVieWModel.navigator as ForYouNavigator).openPlayerPage(b.typeId, b.typeName, b.id)

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemExclVideoHorizontalBinding>(LayoutInflater.from(parent.context), R.layout.item_excl_video_horizontal, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemExclVideoHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exclusiveVideo: ExclusiveVideo) {

            try {
                binding.viewTextTitle.text = exclusiveVideo.name
                val count = UniversalModel.getInstance().getExclusiveVideoViewCount(exclusiveVideo.id)
                // Shows the larger of the count held in UniversalModel and the one on the video;
                // with 120 locally and 95 on the video, 120 is shown.
                val viewCount = if (count > exclusiveVideo.viewCount) count else exclusiveVideo.viewCount
                binding.viewTextCatName.visibility = View.VISIBLE
                binding.viewTextCatName.text = exclusiveVideo.typeName
                binding.viewTextViewCount.text = Helper.getInstance().numberFormatInCrore(viewCount)
                Glide.with(mContext).load(imageBaseUrl + exclusiveVideo.imageurl).into(binding.viewImage)
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
