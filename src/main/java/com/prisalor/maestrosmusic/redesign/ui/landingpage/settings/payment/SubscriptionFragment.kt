/*
 * Shows the subscription plans as a list and a payment button with the selected plan's price and
 * tax label. onCreateView subscribes to the plan LiveData, asks the view model to fetch plans,
 * then refreshes the button. When plans arrive, the progress dialog is hidden through the
 * navigator, the list is sorted, a default plan is chosen and the adapter is attached. The
 * selected plan lives in a PaymentViewModel scoped to the host activity, so it is shared with the
 * adapter and with other fragments of that activity. The adapter calls back through
 * onClickRecycler so the button follows the new selection.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentSubscriptionBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.Plan
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

import java.util.Collections

class SubscriptionFragment : BaseFragment<FragmentSubscriptionBinding, PaymentViewModel>(),
    RecyclerAction {

    companion object {

        var TAG: String? = SubscriptionFragment::class.java.simpleName

        /**
         * The argument bundle is attached empty, so the fragment needs no arguments.
         */
        fun newInstance(): SubscriptionFragment {
            val args = Bundle()
            val fragment = SubscriptionFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     *  Get layout resource
     *  */

    override fun getBindingVariable(): Int {
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscription
    }


    /**
     *  Init ViewModel
     *  */

    override fun getViewModel(): PaymentViewModel {
        val viewModelFactory = ViewModelFactory(requireContext())
        // The view model is scoped to baseActivity rather than this fragment, so selectedPlan
        // outlives the fragment and is shared across the activity; baseActivity!! throws if it is
        // null.
        return ViewModelProviders.of(baseActivity!!, viewModelFactory)[PaymentViewModel::class.java]
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }


    /**
     * With no selected plan nothing changes and the button keeps its current visibility.
     */
    private fun updatePaymentButton() {
        try {
            val selected_plan = mViewModel?.selectedPlan
            if (selected_plan != null) {
                try {
                    // A null currencyType throws here; the inner catch logs it and the button is
                    // not made visible.
                    var currency = mViewModel?.getCurrency(selected_plan.currencyType!!)
                    var amount = selected_plan.planAmount.toString()

                    // The match is case-sensitive. For INR the fraction is cut, so an amount
                    // printed as 499.0 shows as 499, while other currencies keep the text as
                    // printed, such as 9.99.
                    if (selected_plan.currencyType.equals(
                            "INR",
                            ignoreCase = false
                        )
                    ) {
                        amount = amount.substringBefore(".")
                        mViewDataBinding?.viewTextGSTLabel?.text = ("(Exclusive of GST)")
                    } else {
                        mViewDataBinding?.viewTextGSTLabel?.text = ("(Exclusive of Surcharge)")
                    }
                    // The currency text from the view model is joined to the amount with no space
                    // between them.
                    mViewDataBinding?.viewTextPlanAmount?.text = ("$currency$amount")
                    mViewDataBinding?.viewConstraintPaymentButton?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Called by PlanAdaptor after a row is tapped, once the view model's selection has changed.
     */
    override fun onClickRecycler() {
        updatePaymentButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return value of super is ignored; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            subscribeLiveData()

            mViewModel?.fetchPlanDetail()
            // If the activity-scoped view model already holds a selection, the button shows at
            // once, before the fetch completes.
            updatePaymentButton()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()

        try {
            // Reported on every resume, not only on the first display.
            ApplicationCallBack.getInstance()
                .trackFragmentScreen("Subscription Plan List Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * An empty list only shows a toast, and the RecyclerView is left without an adapter.
     */
    fun setRecyclerView(plans: ArrayList<Plan>) {
        try {
            if (plans.size == 0) {
                showToast("Plan detail not found")
            } else {
                // Longest duration first
                Collections.sort(plans) { tPlanDetail, t1Plan -> t1Plan.durationInMonth.compareTo(tPlanDetail.durationInMonth) }
                // An earlier selection is kept; otherwise the longest plan becomes the default.
                if (mViewModel?.selectedPlan == null) {
                    mViewModel?.selectedPlan = plans.get(0)
                }
                updatePaymentButton()
                val adaptor =
                    PlanAdaptor(context!!, plans, mViewModel, this)
                val manager = LinearLayoutManager(
                    context!!,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                mViewDataBinding?.viewConstraintPlanDetail?.layoutManager = manager
                mViewDataBinding?.viewConstraintPlanDetail?.adapter = adaptor
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {
            val mObservable = mViewModel?.getPlanDetailResponseLiveData
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume
            // on a new view.
            mObservable?.observe(viewLifecycleOwner, Observer { planList ->
                try {
                    val navigator = mViewModel?.getNavigator() as PaymentNavigator?
                    navigator?.updateProgressDialog(false)
                    // The cast throws if the emitted list is not an ArrayList; the exception is
                    // logged and the list is not shown.
                    setRecyclerView(planList as ArrayList<Plan>)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


}
