/*
 * Supplies the rows of a gender drop-down from a fixed list of three strings, the first being a
 * placeholder. getView inflates a row only when there is no recycled view, and keeps a ViewHolder
 * in the view's tag so a reused row skips findViewById. The placeholder row is drawn in gray and
 * the real choices in white, so position 0 must stay the placeholder.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prisalor.maestrosmusic.R

class GenderAdapter : BaseAdapter() {
    /**
     * Public and mutable; callers that add or remove entries change what getView shows at each
     * position.
     */
    var values: ArrayList<String> = ArrayList()
    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): String {
        return values.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, 0.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        try {
            var view: View? = null
            val viewHolder: ViewHolder?
            if (convertView == null) {
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_spinner_gender,
                    parent,
                    false
                )
                viewHolder = ViewHolder(view)
                view.tag = viewHolder
            } else {
                view = convertView
                // A recycled view is assumed to carry the tag set when it was first inflated.
                viewHolder = view.tag as ViewHolder
            }
            val item = getItem(position)
            // Only position 0 is styled as the placeholder.
            if (position == 0) {

                viewHolder.apply {
                    viewText.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.gray
                        )
                    )
                }
            } else {
                viewHolder.apply {
                    viewText.setTextColor(Color.WHITE)
                }
            }
            viewHolder.apply {
                viewText.setText(item)
            }
            return view
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when inflation, the tag cast or the lookup throws.
        return null
    }

    /**
     * Holds the row's TextView so it is looked up once for each inflated view.
     */
    class ViewHolder(itemView: View) {
        lateinit var viewText: TextView

        init {
            try {
                viewText = itemView.findViewById(R.id.viewText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs after the values initializer, so "Select" lands at index 0, the position getView draws
     * as the placeholder.
     */
    init {
        values.add("Select")
        values.add("Male")
        values.add("Female")
    }
}
