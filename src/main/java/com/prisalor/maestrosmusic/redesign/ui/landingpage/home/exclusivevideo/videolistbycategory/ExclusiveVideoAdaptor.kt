/*
 * Shows a vertical list of exclusive videos, one row per ExclusiveVideo, each with its title, an
 * image loaded by Glide from the base URL plus the item's image path, and a formatted view count.
 * onBindViewHolder binds the row and attaches a click listener. The listener hands the tapped
 * video to the view model's navigator, cast to ExclusiveVideoListNavigator, so the hosting screen
 * decides what to open. The count shown reads UniversalModel's cached counts at bind time, so a
 * notifyDataSetChanged from the host refreshes it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemExclVideoListByCatBinding
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide

class ExclusiveVideoAdaptor(private val mContext: Context, private val mProgrammes: List<ExclusiveVideo>, private val viewModel: ExclusiveVideoListViewModel) : RecyclerView.Adapter<ExclusiveVideoAdaptor.ItemViewHolder>() {
    private val TAG = ExclusiveVideoAdaptor::class.java.simpleName

    /**
     * Read once when the adapter is built; every row's image URL is this prefix joined directly to
     * imageurl, with no separator added.
     */
    val imageBaseUrl: String = SPHelper.getInstance().getBaseUrl(0)

    private val layoutInflater = LayoutInflater.from(this.mContext)

    private var selectedProgramID: Int = 0

    override fun getItemCount(): Int {
        return mProgrammes.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val b = mProgrammes[position]
            holder.bind(b)

            holder.itemView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {
                    try {
                        // A tap on a row whose id equals selectedProgramID only logs; any other id
                        // goes to the navigator. The cast throws if the navigator is not an
                        // ExclusiveVideoListNavigator, and the catch logs it.
                        if (b.id == selectedProgramID) {
                            AppDataLog.TLog(TAG, "No Action Required", AppDataLog.nLOG_d)
                        } else {
                            (viewModel.getNavigator() as ExclusiveVideoListNavigator).onItemClick(b)
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemExclVideoListByCatBinding>(LayoutInflater.from(parent.context), R.layout.item_excl_video_list_by_cat, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
            var binding: ItemExclVideoListByCatBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(exclusiveVideo: ExclusiveVideo) {
            try {
                binding.viewTextTitle.setText(exclusiveVideo.name)

                Glide.with(mContext)
                        .load(imageBaseUrl + exclusiveVideo.imageurl)
                        .into(binding.viewImage)

                // Show whichever view count is higher: the cached one or the one from the list
                val latestViewCount: Int = UniversalModel.getInstance().getExclusiveVideoViewCount(exclusiveVideo.id);
                // Ties keep the list value; for example, cached 120 with list 100 shows 120, and
                // cached 0 with list 100 shows 100.
                val viewCount: Int = if (latestViewCount <= exclusiveVideo.viewCount) exclusiveVideo.viewCount else latestViewCount;
                binding.viewTextViewCount.setText(Helper.getInstance().numberFormatInCrore(viewCount));

                // Applies pending binding updates immediately rather than on the next frame.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
