/*
 * Shows purchasable plans as selectable cards and highlights the one the shared PaymentViewModel
 * reports as matched. Tapping a card stores that plan as the view model's selectedPlan, rebinds
 * every row so the highlight moves, and then notifies the host through RecyclerAction. Each row
 * formats its price, and an optional struck-through original price, with the currency symbol from
 * the view model.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ItemPlanListCellBinding
import com.prisalor.maestrosmusic.redesign.data.model.Plan
import com.prisalor.maestrosmusic.util.AppDataLog

class PlanAdaptor(
        private val mContext: Context,
        private val mPlans: ArrayList<Plan>,
        private val mViewModel: PaymentViewModel?,
        private val recyclerClickAction: RecyclerAction
) : RecyclerView.Adapter<PlanAdaptor.ItemViewHolder>() {

    /**
     * Indexes mPlans directly; an out-of-range position throws, and both callers catch and log it.
     */
    fun getItem(position: Int): Plan {
        return mPlans[position]
    }

    override fun getItemCount(): Int {
        return mPlans.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        try {
            val plan = getItem(position)
            holder.bind(plan)



            // The listener captures this row's plan, so the tap selects the plan bound at bind
            // time.
            holder.itemView.setOnClickListener {
                try {
                    // selectedPlan must be set before notifyDataSetChanged, because the rebind
                    // decides each row's highlight through isPlanMatched; the host callback runs
                    // last, after the list reflects the choice.
                    mViewModel?.selectedPlan = plan
                    notifyDataSetChanged()
                    recyclerClickAction.onClickRecycler()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemPlanListCellBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_plan_list_cell, parent, false)
        return ItemViewHolder(binding)
    }


    inner class ItemViewHolder(var binding: ItemPlanListCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: Plan) {
            try {
                // Requires a non-null currencyType; a null throws, the catch below logs it, and
                // the row keeps whatever the recycled view last showed.
                val currency = mViewModel?.getCurrency(plan.currencyType!!)


                if (mViewModel?.isPlanMatched(plan)!!) {
                    binding.viewConstraintParent?.setBackgroundResource(R.drawable.sel_plan_bg)
                    binding.viewImageStatus?.visibility = View.VISIBLE
                } else {
                    binding.viewConstraintParent?.setBackgroundResource(R.drawable.unsel_plan_bg)
                    binding.viewImageStatus?.visibility = View.INVISIBLE
                }


                binding.viewTextPlanName.setText(plan.planName)
                binding.viewTextDiscount.setText(plan.discount)

                // INR amounts are shown without the decimal part
                var amt: String = "${plan.planAmount}"
                // For example, a planAmount of 499.0 in INR shows the symbol followed by 499,
                // while 4.99 in another currency keeps the full 4.99.
                amt = "${currency}${(if (plan.currencyType.equals("INR"))
                    amt.substringBefore(".") else amt)}"
                binding.viewTextPlanAmt.setText(amt)

                // strikeAmount must be non-null, and only a positive value shows the original
                // price; the strike flag is ORed into the existing paint flags so the other flags
                // stay set.
                if (plan.strikeAmount!! > 0) {
                    binding.viewTextPlanStrikeAmt.visibility = View.VISIBLE
                    var amt2: String = "${plan.strikeAmount}"
                    amt2 = "${currency}${(if (plan.currencyType.equals("INR"))
                        amt2.substringBefore(".") else amt2)}"

                    binding.viewTextPlanStrikeAmt.setText(amt2)
                    binding.viewTextPlanStrikeAmt.setPaintFlags(
                            binding.viewTextPlanStrikeAmt.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                } else
                    binding.viewTextPlanStrikeAmt.visibility = View.GONE


                // Applies the binding inside this call instead of waiting for the next frame.
                binding.executePendingBindings()

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }


}
