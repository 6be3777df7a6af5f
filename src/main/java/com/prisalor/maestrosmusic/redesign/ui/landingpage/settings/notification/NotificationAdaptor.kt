/*
 * Feeds the notification RecyclerView one row per notification plus a trailing footer row.
 * Creating the adapter fills in every notification's displayDate from Helper's dateDifference. The
 * item rows then show that date beside the message and a Glide-loaded image. Taps are forwarded to
 * the view model: an item tap calls onClickNotification with that notification, and a footer tap
 * calls deleteAllNotifications. clearAll empties the list the activity passed in.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemNotificationFooterBinding
import com.prisalor.maestrosmusic.databinding.ItemNotificationListBinding
import com.prisalor.maestrosmusic.redesign.data.model.Notification
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NotificationAdaptor internal constructor(
    private val mContext: Context,
    private val mNotifications: ArrayList<Notification>,
    private val mImageBaseUrl: String,
    private val mViewModel: NotificationViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_ITEM = 0
    private val TYPE_FOOTER = 1

    /**
     * If dateDifference returns null the !! throws, the loop stops there and the remaining
     * notifications keep their current displayDate.
     */
    init {

        try {
            for (notification in mNotifications) {
                notification.displayDate = Helper.getInstance().dateDifference(notification.date)!!
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun clearAll() {
        try {
            // Count is read before clearing because afterwards it is 1, the footer alone; with 3
            // notifications size is 4 and removal is reported for 3 rows from position 0.
            val size = itemCount
            // This clears the caller's list too, since the constructor keeps the reference rather
            // than a copy.
            mNotifications.clear()
            notifyItemRangeRemoved(0, size - 1)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun getItem(position: Int): Notification {
        return mNotifications[position]
    }

    // one extra row for the footer
    override fun getItemCount(): Int {
        return mNotifications.size + 1
    }

    /**
     * The footer sits at index size: with 3 notifications, positions 0 to 2 are items and 3 is the
     * footer; an empty list leaves only the footer at 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == mNotifications.size) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is ItemViewHolder) {
                val notification = getItem(position)
                holder.bind(notification)
                // The listener is set on each bind so a recycled row sends its current
                // notification.
                holder.itemView.setOnClickListener {
                    mViewModel?.onClickNotification(notification)
                }
            } else if (holder is FooterViewHolder) {
                holder.bind()
                holder.itemView.setOnClickListener {
                    mViewModel?.deleteAllNotifications()
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_FOOTER gets the item layout.
        return if (viewType == TYPE_FOOTER) {
            val binding: ItemNotificationFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_notification_footer, parent, false)
            FooterViewHolder(binding)
        } else {
            val binding: ItemNotificationListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_notification_list, parent, false)
            ItemViewHolder(binding)
        }
    }

    inner class FooterViewHolder internal constructor(var binding: ItemNotificationFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {

        }
    }

    inner class ItemViewHolder internal constructor(var binding: ItemNotificationListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) {
            try {
                binding.viewTextMessage.text = notification.msg
                binding.viewTextTime.text = notification.displayDate
                // The image URL is the base URL followed directly by imageName, with no separator
                // added.
                Glide.with(mContext)
                    .load(mImageBaseUrl + notification.imageName)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.viewImage)
                // Applies the binding at once so the row is drawn with this notification's data.
                binding.executePendingBindings()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }
}
