/*
 * Shows a list of media programs in a RecyclerView, inflating each row with data binding and
 * loading its icon with Glide. applyFilter reorders the list passed into the constructor in place,
 * using a sort code read from UniversalModel, and then refreshes every row. While binding, each
 * row reads the optional ProgramViewModel to decide whether it is highlighted as playing and
 * whether it shows the new-program badge. Row clicks go back to that view model with the bound
 * position and the adapter's type. Exceptions from sorting and binding are logged through
 * AppDataLog and not rethrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemLiveProgramBinding
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class LiveProgramAdaptor(
    private val mContext: Context,
    private val mPrograms_in: ArrayList<MediaMetadataCompat>,
    private val mViewModel: ProgramViewModel?, private val type: Int
) : RecyclerView.Adapter<LiveProgramAdaptor.ItemViewHolder>() {

    private val TAG = LiveProgramAdaptor::class.java.simpleName

    private var colorGray: Int
    private var colorRoyalBlue: Int

    /**
     * Both colors are resolved once here, so bind does not look them up again for every row.
     */
    init {
        colorGray = ContextCompat.getColor(mContext, R.color.dark_gray1)
        colorRoyalBlue = ContextCompat.getColor(mContext, R.color.royal_blue)
    }


    fun applyFilter() {
        try {
            // 1/2: by date (subtitle) newest/oldest first, 7/8: by title ascending/descending
            when (UniversalModel.getInstance().getLiveProgramSort()) {
                1 -> {
                    // Each subtitle must match "dd MMM yyyy" in the device locale. For example,
                    // "05 Mar 2021" sorts ahead of "01 Mar 2021" in this newest-first case. A
                    // subtitle that fails to parse throws, and the catch below logs it.
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    val items =
                        mPrograms_in.sortedByDescending { sdf.parse(it.description.subtitle.toString()).time }
                    // sortedByDescending built a new list first, so a parse failure leaves the
                    // original order untouched. Clearing and refilling keeps the same list
                    // instance the caller holds.
                    mPrograms_in.clear()
                    mPrograms_in.addAll(items)
                }
                2 -> {
                    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    val items =
                        mPrograms_in.sortedBy { sdf.parse(it.description.subtitle.toString()).time }
                    mPrograms_in.clear()
                    mPrograms_in.addAll(items)
                }
                7 -> {
                    // The list is sorted in place by plain String comparison, which is
                    // case-sensitive, so "Zeta" sorts before "alpha". Lists with zero or one item
                    // are skipped.
                    if (mPrograms_in.size > 1) {
                        mPrograms_in.sortBy {
                            it.description.title.toString()
                        }
                    }
                }
                8 -> {
                    if (mPrograms_in.size > 1) {
                        mPrograms_in.sortByDescending {
                            it.description.title.toString()
                        }
                    }
                }
            }

            // Every row is rebound after the sort. Sort codes other than 1, 2, 7 and 8 leave the
            // order unchanged but still refresh the rows.
            notifyItemRangeChanged(0, mPrograms_in.size)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * There is no bounds check, so a position outside 0 until getItemCount() throws.
     */
    fun getItem(position: Int): MediaMetadataCompat {
        return mPrograms_in[position]
    }

    override fun getItemCount(): Int {
        return mPrograms_in.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.bind(mPrograms_in[position])
            // The listener captures the position at bind time. It stays correct after applyFilter
            // only because every row is rebound there.
            holder.itemView.setOnClickListener { mViewModel?.onMediaSelected(position, type) }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding: ItemLiveProgramBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_live_program,
                parent,
                false
            )
        return ItemViewHolder(itemBinding)
    }

    inner class ItemViewHolder(var binding: ItemLiveProgramBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(mediaMetadataCompat: MediaMetadataCompat) {
            try {
                // DiskCacheStrategy.ALL keeps both the source image and the resized result on
                // disk, so scrolling back does not fetch the icon again.
                Glide.with(mContext).load(mediaMetadataCompat.description.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.viewImage)
                binding.viewTextProgramName.text = mediaMetadataCompat.description.title
                binding.viewTextTime.text = mediaMetadataCompat.description.subtitle

                // Highlight the item that is currently playing in this playlist
                if (mViewModel?.mSelectedPlayList == mViewModel?.getPlayListID(type) &&
                    mViewModel?.mSelectedMediaID == mediaMetadataCompat.description.mediaId
                ) {
                    binding.viewParent?.setBackgroundColor(colorGray)
                    binding.viewImageRhythm.visibility = View.VISIBLE
                    binding.viewImageRhythm?.setImageDrawable(mViewModel?.mEqualizer)
                } else {
                    binding.viewParent?.setBackgroundColor(colorRoyalBlue)
                    binding.viewImageRhythm.visibility = View.GONE
                    binding.viewImageRhythm?.setImageDrawable(null)
                }

                // The badge and its background appear only on the row whose media id equals
                // currentNewProgramID.
                if (mViewModel?.currentNewProgramID == mediaMetadataCompat.description.mediaId) {
                    binding.viewTextDisplayNew?.visibility = View.VISIBLE
                    binding.viewTextBG?.visibility = View.VISIBLE
                } else {
                    binding.viewTextDisplayNew?.visibility = View.GONE
                    binding.viewTextBG?.visibility = View.GONE
                }
                // The pending binding changes are applied immediately, so the row is fully updated
                // before RecyclerView measures and draws it.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }


}
