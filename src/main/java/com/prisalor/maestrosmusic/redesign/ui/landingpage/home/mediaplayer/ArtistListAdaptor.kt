/*
 * Shows a list of artists in a RecyclerView, one data-bound row per ArtistMetaData with the artist
 * name, the fixed label "Singer" and a circle-cropped image loaded by Glide. The constructor
 * copies the given list into mValues, and getItemCount, getItem and binding read only that copy.
 * updateView later replaces the copy and redraws every row. Exceptions raised while binding or
 * updating are logged through AppDataLog and not rethrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemArtistsMetaDataListBinding
import com.prisalor.maestrosmusic.redesign.data.model.ArtistMetaData
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class ArtistListAdaptor(
    private val mContext: Context,
    private val mArtists: ArrayList<ArtistMetaData>,
    private val mImageBaseUrl: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_ITEM = 1

    /**
     * The adapter's own copy of the rows, which updateView clears and refills; the list passed to
     * the constructor is never modified here.
     */
    val mValues = ArrayList<ArtistMetaData>()

    init {
        mValues.addAll(mArtists)
    }

    fun getItem(position: Int): ArtistMetaData {
        return mValues[position]
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Every position reports the same type, so onCreateViewHolder always builds an ItemViewHolder
     * and the is check in onBindViewHolder passes for holders made here.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                val item: ArtistMetaData = getItem(position)
                holder.bind(item)
            }
        }catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved against it.
        val binding = DataBindingUtil
            .inflate<ItemArtistsMetaDataListBinding>(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.item_artists_meta_data_list,
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    /**
     * A null list leaves the adapter empty instead of keeping the old rows, and
     * notifyDataSetChanged then redraws everything because no per-item change is computed.
     */
    fun updateView(mArtists_in:ArrayList<ArtistMetaData>?) {

        try {
            mValues.clear()
            mArtists_in?.let {
                mValues.addAll(it)
            }
            notifyDataSetChanged()
        }catch(e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    inner class ItemViewHolder(var binding: ItemArtistsMetaDataListBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bind(artist: ArtistMetaData) {
            try {
                binding.viewConstraintParent
                    .setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.dark_gray2))
                binding.viewTextAlbumName.text= artist.artistName
                binding.viewTextCount.text = "Singer"

                // The URL is mImageBaseUrl followed directly by imageName with no separator added,
                // so the base must already end where the name begins; the result is cropped to a
                // circle before it is shown.
                Glide.with(mContext)
                    .load(mImageBaseUrl + artist.imageName)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)
                // Applies the binding changes now instead of on the next frame, so a recycled row
                // does not briefly show the previous artist.
                binding.executePendingBindings()
            }catch(e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

    }

}
