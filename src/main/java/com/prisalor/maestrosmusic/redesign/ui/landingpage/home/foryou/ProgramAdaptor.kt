/*
 * Shows live programs as fixed-width cards, each with circle-cropped artwork, a title, and either
 * a date or a badge. The constructor and updateValues pass the programs through the view model to
 * build the MediaMetadataCompat list that drives the count, binding and clicks. Each card's
 * background is a vertical gradient taken from its artwork's palette. The gradient is built in
 * Glide's load callback and kept in mapGD by media id, so later binds of that id reuse it. Holders
 * are recycled while loads finish asynchronously, so each holder records its bound media id, and a
 * late gradient only replaces the background if that id still matches.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.databinding.DataBindingUtil
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemProgramBinding
import com.prisalor.maestrosmusic.redesign.data.model.LiveProgram
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class ProgramAdaptor(
    private val mContext: Context,
    private val mPrograms: ArrayList<LiveProgram>,
    private val mImageBaseUrl: String,
    private val mSongBaseUrl: String,
    val mViewModel: ForYouViewModel
) : RecyclerView.Adapter<ProgramAdaptor.ItemViewHolder>() {

    // Gradient backgrounds already computed, keyed by media id
    private var mapGD: HashMap<String, GradientDrawable> = HashMap()
    private val TAG = ProgramAdaptor::class.java.simpleName
    /**
     * Card width in pixels, 40% of the first value from getScreenSize; for example 1080 gives 432.
     */
    private var width = 0

    private var mMediaMetaDataCompactList: List<MediaMetadataCompat>

    init {
        width = (Helper.getInstance().getScreenSize(mContext)[0] * 0.40).toInt()
        // Item count, binding and clicks all read this list, which is built from the programs
        // passed in and rebuilt when they are updated.
        mMediaMetaDataCompactList = mViewModel.convertLiveProgramIntoMetaData(
            mPrograms,
            mImageBaseUrl,
            mSongBaseUrl
        )
    }

    /**
     * Positions index the converted metadata list, not mPrograms, so the two stay aligned only
     * because updateValues rebuilds one from the other.
     */
    fun getItem(position: Int): MediaMetadataCompat {
        return mMediaMetaDataCompactList[position]
    }

    override fun getItemCount(): Int {
        return mMediaMetaDataCompactList.size
    }

    /**
     * The order matters: the programs are refilled first, then the metadata is rebuilt from them,
     * and only then is the view notified, so getItemCount already reports the new size when the
     * redraw starts.
     */
    fun updateValues(mPrograms_in: List<LiveProgram>) {
        try {
            mPrograms.clear()
            mPrograms.addAll(mPrograms_in)
            mMediaMetaDataCompactList = mViewModel.convertLiveProgramIntoMetaData(
                mPrograms,
                mImageBaseUrl,
                mSongBaseUrl
            )
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {

            val params = AbsListView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.itemView.layoutParams = params
            holder.bind(mMediaMetaDataCompactList[position], position)
            // The listener captures the position at bind time and passes it, with the whole
            // metadata list and both base URLs, to the view model.
            holder.itemView.setOnClickListener {
                mViewModel.onClickRaajathiRaja(
                    position,
                    mMediaMetaDataCompactList,
                    mSongBaseUrl,
                    mImageBaseUrl
                )
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemProgramBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_program,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemProgramBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Records which media id this holder currently shows, so the async palette callback can
         * tell whether the holder has since been rebound to another item.
         */
        private var mBoundMediaId: String? = null

        fun bind(mediaMetadataCompat: MediaMetadataCompat, position: Int) {
            try {
                mBoundMediaId = mediaMetadataCompat.description.mediaId

                // Cache hit: the stored gradient is applied at once and the artwork loads without
                // a listener, because no palette work is needed.
                if (mapGD.containsKey(mediaMetadataCompat.description.mediaId!!)) {
                    AppDataLog.TLog(TAG, "Loading Gradient from Cache", AppDataLog.NLOG_i)
                    Glide.with(mContext)
                        .asBitmap()
                        .load(mediaMetadataCompat.description.iconUri)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.viewImageProgram)

                    binding.viewConstraintParent.background =
                        mapGD[mediaMetadataCompat.description.mediaId!!]

                } else {
                    AppDataLog.TLog(TAG, "First time Flow Cache", AppDataLog.NLOG_i)
                    // Cache miss: a neutral gray gradient is set first, so a recycled view does
                    // not keep the previous item's background while the artwork loads.
                    binding.viewConstraintParent.background = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            mContext.resources.getColor(R.color.gray),
                            mContext.resources.getColor(R.color.dark_gray1)
                        )
                    )
                    Glide.with(mContext)
                        .asBitmap()
                        .load(mediaMetadataCompat.description.iconUri)
                        .apply(RequestOptions.circleCropTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide handle the failure its usual way; the
                                // gray gradient stays as the background.
                                return false;
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                target?.let {
                                    try {
                                        // Build a vertical gradient from the artwork's palette and cache it
                                        val palette = Palette.from(resource!!).generate()
                                        val defaultValue1 =
                                            mContext.resources.getColor(R.color.gray)

                                        val defaultValue2 =
                                            mContext.resources.getColor(R.color.dark_gray1)

                                        // Light vibrant becomes the top color and dark vibrant the
                                        // bottom; when the palette lacks a swatch, the gray and
                                        // dark_gray1 defaults used for the temporary gradient take
                                        // its place.
                                        val colorStart: Int =
                                            palette.getLightVibrantColor(defaultValue1)
                                        val colorEnd: Int = palette.getDarkVibrantColor(
                                            defaultValue2
                                        )
                                        val colors = intArrayOf(
                                            colorStart,
                                            colorEnd
                                        )
                                        val gd =
                                            GradientDrawable(
                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                colors
                                            )
                                        gd.cornerRadius = 0f
                                        // Applied only if the holder is still bound to the item
                                        // this load started for; otherwise the late result would
                                        // paint over another card.
                                        if (mBoundMediaId == mediaMetadataCompat.description.mediaId) {
                                            binding.viewConstraintParent.background =
                                                gd
                                        }
                                        // Cached even when not applied, so the next bind of this
                                        // id takes the cache-hit path.
                                        mapGD[mediaMetadataCompat.description.mediaId!!] = gd

                                    } catch (e: Exception) {
                                        AppDataLog.TPostExep(e)
                                    }
                                }
                                // False lets Glide go on to put the bitmap into viewImageProgram
                                // itself.
                                return false
                            }

                        })
                        .into(binding.viewImageProgram)
                }
                binding.viewTextTitle.text = mediaMetadataCompat.description.title

                // Each item must carry a TIME string in its bundle; if it is missing, the !!
                // throws, the catch logs it, and the visibility steps below are skipped.
                val timeDate: String = mediaMetadataCompat.bundle?.getString("TIME")!!

                // Only the first position shows the new badge and its background instead of the
                // date. Both branches set all three views because a recycled holder keeps whatever
                // visibility it had before.
                if (position == 0) {
                    binding.viewTextDisplayDate?.visibility = View.GONE
                    binding.viewTextDisplayNew?.visibility = View.VISIBLE
                    binding.viewTextBG?.visibility = View.VISIBLE
                } else {
                    binding.viewTextDisplayDate.text = timeDate
                    binding.viewTextDisplayDate?.visibility = View.VISIBLE
                    binding.viewTextDisplayNew?.visibility = View.GONE
                    binding.viewTextBG?.visibility = View.GONE
                }

                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
