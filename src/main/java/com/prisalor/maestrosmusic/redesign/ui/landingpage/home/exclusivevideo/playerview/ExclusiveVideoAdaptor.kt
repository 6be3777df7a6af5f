/*
 * Lists the programmes on the player screen and marks the one whose id equals selectedProgramID.
 * The marked row gets a gray background, the view model's mEqualizer drawable and white text.
 * Other rows get royal blue, no drawable and light gray text. Tapping an unmarked row sends its
 * video to the navigator's onItemClick, while tapping the marked one only logs. Changing
 * selectedProgramID does not rebind anything by itself, so the caller must notify the adapter.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemExclusuveVideoBinding
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide

class ExclusiveVideoAdaptor(
    private val mContext: Context,
    private val mProgrammes: List<ExclusiveVideo>,
    private val viewModel: ExclusiveVideoPlayerViewModel
) :
    RecyclerView.Adapter<ExclusiveVideoAdaptor.ItemViewHolder>() {

    private val TAG: String = ExclusiveVideoAdaptor::class.java.simpleName
    private val layoutInflater: LayoutInflater = LayoutInflater.from(this.mContext)
    val imageBaseUrl: String = SPHelper.getInstance().getBaseUrl(0)

    /**
     * With the default 0, no row is marked unless a video has id 0.
     */
    var selectedProgramID = 0
    /**
     * Colors are resolved once from the context rather than on each bind.
     */
    private var colorRoyalBlue: Int = ContextCompat.getColor(mContext, R.color.royal_blue)
    private var colorGray: Int = ContextCompat.getColor(mContext, R.color.dark_gray2)
    private var colorLightGray: Int = ContextCompat.getColor(mContext, R.color.gray)

    inner class ItemViewHolder(var binding: ItemExclusuveVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(exclusiveVideo: ExclusiveVideo) {
            try {
                binding.viewTextTitle.text = exclusiveVideo.name

                 Glide.with(mContext)
                     .load(imageBaseUrl + exclusiveVideo.imageurl)
                     .into(binding.viewImage)

                 // Both branches set every property because holders are recycled. Without the null
                 // drawable, a row that was once marked would keep showing mEqualizer.
                 if (exclusiveVideo.id == selectedProgramID) {
                     binding.viewConstraintParent.setBackgroundColor(colorGray)
                     binding.viewImageRhythm.setImageDrawable(viewModel.mEqualizer)
                     binding.viewTextTitle.setTextColor(Color.WHITE)
                 } else {
                     binding.viewConstraintParent.setBackgroundColor(colorRoyalBlue)
                     binding.viewImageRhythm.setImageDrawable(null)
                     binding.viewTextTitle.setTextColor(colorLightGray)
                 }

                 binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }


    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val b = mProgrammes[position]
            holder.bind(b)

            holder.itemView.setOnClickListener {
                try {
                    // The selection is checked when the tap happens, not when the row was bound,
                    // so a stale highlight cannot trigger a reload of the current programme.
                    if (b.id == selectedProgramID)
                        AppDataLog.TLog(TAG, "No Action Required", AppDataLog.NLOG_d)
                    else {
                        (viewModel.navigator as ExclusiveVideoPlayerNavigator).onItemClick(b)
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun getItemCount(): Int {
        return mProgrammes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemExclusuveVideoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_exclusuve_video, parent, false
        )

        return ItemViewHolder(binding)

    }
}
