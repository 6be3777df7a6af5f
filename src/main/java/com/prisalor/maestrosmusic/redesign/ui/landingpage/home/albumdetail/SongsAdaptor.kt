/*
 * Lists an album's tracks, one MediaMetadataCompat per row, and sends row taps back to the view
 * model. Rows come from albumViewModel.mSongs, and updateSelectedMediaID stores an id and rebinds
 * every row so bind can tint the matching title golden yellow and all others white. bind also
 * reads favourite state from UniversalModel, wires the favourite and more-options buttons to the
 * view model, and shows or hides artwork by the track's feature name. Any exception while binding
 * is logged, and the row keeps whatever was set before it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemSongBinding
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.ArrayList

class SongsAdaptor(
    private val mContext: Context,
    private val albumViewModel: AlbumViewModel
) : RecyclerView.Adapter<SongsAdaptor.ItemViewHolder>() {

    /**
     * Read from the view model when the adapter is made; getItem and getItemCount both index into
     * this list.
     */
    private var mSongs: ArrayList<MediaMetadataCompat> = albumViewModel.mSongs
    private var mColorCodeYellow = ContextCompat.getColor(mContext, R.color.golden_yellow)
    /**
     * Compared in bind against each row's media id to choose the title colour.
     */
    private var mSelectedMediaID = ""

    fun getItem(position: Int): MediaMetadataCompat {
        return mSongs[position]
    }

    override fun getItemCount() = mSongs.size

    /**
     * Rebinds every row because both the previously highlighted row and the new one must change
     * colour, and neither position is tracked.
     */
    fun updateSelectedMediaID(mediaID: String) {
        try {
            mSelectedMediaID = mediaID;
            notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.bind(mSongs[position])
            holder.binding.apply {
                // The position is the one captured at bind time; the replace flag is set on the
                // view model before onMediaSelected so the selection is handled with it on.
                root.setOnClickListener {
                    albumViewModel.setReplaceNewValuesIntoMediaPlayer(true)
                    albumViewModel.onMediaSelected(position)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemSongBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_song, parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mediaMetadataCompat: MediaMetadataCompat) {
            try {
                val description = mediaMetadataCompat.description
                // Asserted non-null; a track without a media id throws here, and the catch leaves
                // this row's views as a previous binding left them.
                val mediaId = description.mediaId!!
                binding.viewTextSongName.text = description.title
                binding.viewTextArtist.text = description.subtitle
                if (description.mediaId.equals(mSelectedMediaID)) {
                    binding.viewTextSongName.setTextColor(mColorCodeYellow)
                } else {
                    binding.viewTextSongName.setTextColor(Color.WHITE)
                }

                if (UniversalModel.getInstance().isFavouriteSong(mediaId)) {
                    binding.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)
                } else {
                    binding.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_grey)
                }

                // Listeners are made anew on each bind so they capture this row's mediaId and
                // metadata, not those of the item a recycled holder showed before.
                binding.viewImageFavourite?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        try {
                            albumViewModel.onClickFavourite(mediaId)
                        } catch (e: java.lang.Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })

                binding.viewImageViewMore?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        albumViewModel.launchVieWMoreOptionActivity(mediaMetadataCompat)
                    }
                })

                val bundle: Bundle? = mediaMetadataCompat.bundle
                // A missing bundle or FEATURE_NAME key throws here, which skips the artwork step
                // and executePendingBindings through the catch.
                val featureName: String? = bundle?.getString("FEATURE_NAME")!!
                // For these four feature names the artwork card and spacer are hidden; for any
                // other name, such as a playlist feature, both are shown and the track's icon URI
                // is loaded with Glide.
                if (featureName?.equals("ALBUM")!!
                    || featureName?.equals("OTHER_LANG_ALBUM")!!
                    || featureName?.equals("AOD")!!
                    || featureName?.equals("SEARCH_ALBUM")!!
                ) {
                    binding.viewCardImage?.visibility = View.GONE
                    binding.viewDummy?.visibility = View.GONE
                } else {
                    binding.viewCardImage?.visibility = View.VISIBLE
                    binding.viewDummy?.visibility = View.VISIBLE

                    Glide.with(mContext)
                        .load(description.iconUri)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.viewImageSong)
                }

                // Applies pending data-binding changes now, so the row has its final content
                // before RecyclerView measures it.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
