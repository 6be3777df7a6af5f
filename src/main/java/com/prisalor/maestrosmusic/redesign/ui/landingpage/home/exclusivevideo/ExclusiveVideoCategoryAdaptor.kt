/*
 * Shows a vertical list of video categories. Each row holds the category name and a nested
 * horizontal list of that category's videos, built by ExclusiveVideoHoriAdaptor. All rows share
 * one RecycledViewPool, so inner item views can be reused across categories. The shared view model
 * is handed to every inner adaptor, and its navigator opens the full video list for a category.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemExclVideoCategoryBinding
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory
import com.prisalor.maestrosmusic.util.AppDataLog

class ExclusiveVideoCategoryAdaptor(private val mContext: Context,
                                    private val mExclusiveVideoCategoryList: List<ExclusiveVideoCategory>,
                                    private val mVieWModel: ExclusiveVideoCategoryViewModel)
    : RecyclerView.Adapter<ExclusiveVideoCategoryAdaptor.ItemViewHolder>() {

    /**
     * Every row's horizontal RecyclerView gets this pool in bind. Item views scrapped in one
     * category's row can then be reused in another's instead of being inflated again.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount(): Int {
        return this.mExclusiveVideoCategoryList.size
    }

    /**
     * Exceptions thrown while binding are logged, not rethrown. One failing category leaves that
     * row partly bound instead of crashing the list.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.bind(this.mExclusiveVideoCategoryList[position], position)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemExclVideoCategoryBinding>(LayoutInflater.from(parent.context),
                R.layout.item_excl_video_category, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(internal var binding: ItemExclVideoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        internal fun bind(b: ExclusiveVideoCategory, position: Int) {
            try {
                binding.viewTextSectionTitle.text = b.name
                val exclusiveVideo = b.exclusiveVideo
                // The more icon and the see-all text appear only when the category has more than
                // three videos. For example, 4 videos shows both, while 3 videos or a null list
                // hides both as GONE, so they take no space.
                binding.viewImageMore.visibility = if (exclusiveVideo != null && exclusiveVideo.size > 3) View.VISIBLE else View.GONE
                binding.viewTextSeeAll.visibility = if (exclusiveVideo != null && exclusiveVideo.size > 3) View.VISIBLE else View.GONE
                binding.viewRecyclerHorizontal.setRecycledViewPool(viewPool)
                // A new inner adaptor is built on every bind, so a recycled row never keeps the
                // previous category's videos.
                val adaptor = ExclusiveVideoHoriAdaptor(mContext, b, mVieWModel)
                binding.viewRecyclerHorizontal.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                binding.viewRecyclerHorizontal.adapter = adaptor

                // Both controls open the same list page with this category's id and name. If the
                // navigator is not an ExclusiveVideoCategoryNavigator, the failed cast is only
                // logged.
                binding.viewImageMore.setOnClickListener {
                    try {
                        (mVieWModel.navigator as ExclusiveVideoCategoryNavigator).openVideoListPage(b.id, b.name)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
                binding.viewTextSeeAll.setOnClickListener {
                    try {
                        (mVieWModel.navigator as ExclusiveVideoCategoryNavigator).openVideoListPage(b.id, b.name)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
                // Applies pending binding changes now rather than on the next frame, so the row is
                // measured with its final content.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
