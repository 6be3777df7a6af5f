/*
 * Shows the four My Music tiles in a RecyclerView and sends taps back to MyMusicViewModel. The
 * tile list is copied from the view model once, at construction, so later changes to the view
 * model's list do not reach the adapter. Count text is different: each bind asks the view model
 * for it, which is why notifyDataSetChanged updates it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemMyMusic2Binding
import com.prisalor.maestrosmusic.redesign.data.model.MyMusic
import com.prisalor.maestrosmusic.util.AppDataLog

class MyMusicAdaptor(private val mContext: Context, val myMusicViewModel: MyMusicViewModel) : RecyclerView.Adapter<MyMusicAdaptor.ItemViewHolder>() {
    private val TAG = MyMusicAdaptor::class.java.simpleName
    /**
     * Filled only in init; its order decides which click handler each row position triggers.
     */
    private val values = ArrayList<MyMusic>()

    init {
        values.addAll(myMusicViewModel.values)
    }

    fun getItem(position: Int): MyMusic {
        return values[position]
    }

    override fun getItemCount(): Int {
        return values.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val `item`: MyMusic = values[position]
            holder.bind(`item`)
            // Positions follow the order of the entries built in MyMusicViewModel.initValues()
            holder.itemView.setOnClickListener {
                // This is the position passed to this bind. With four rows, 0 to 3 each map to one
                // handler, and any other position does nothing on tap.
                when(position) {
                    0 -> {
                        myMusicViewModel.onClickFavourite()
                    }
                    1 -> {
                        myMusicViewModel.onClickRecentlyPlayed()
                    }
                    2 -> {
                        myMusicViewModel.onClickPlayList()
                    }
                    3 -> {
                        myMusicViewModel.onClickDownload()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is logged and swallowed, so the row keeps whatever it
            // showed before.
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMusicAdaptor.ItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        val  binding =  DataBindingUtil.inflate<ItemMyMusic2Binding>(LayoutInflater.from(parent.context),
            R.layout.item_my_music_2, parent, false)

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(var binding: ItemMyMusic2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(myMusic: MyMusic) {
            try {
                binding.viewParent.setBackgroundResource(myMusic.bgColor)
                binding.viewImage.setImageResource(myMusic.iconResource)
                binding.viewTextTitle.text = myMusic.title
                // The count text comes from the view model's countInfo, keyed by the title. A null
                // title makes !! throw, and the catch below logs it, leaving the count text
                // unchanged.
                binding.viewTextSongCount.text = myMusicViewModel.getCountInfo(myMusic.title!!)
                // Applies the binding now rather than on the next frame, so a recycled row is not
                // drawn with its old values.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
