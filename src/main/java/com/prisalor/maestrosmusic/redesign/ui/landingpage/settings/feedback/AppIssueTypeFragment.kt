/*
 * Displays the app-issue-type screen from its layout and reports it to screen tracking each time
 * it resumes. It obtains the same activity-scoped FeedbackViewModel as the other feedback
 * fragments. It adds no listeners or observers of its own, and subscribeLiveData is left empty.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentAppIssueTypeBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class AppIssueTypeFragment : BaseFragment<FragmentAppIssueTypeBinding, FeedbackViewModel>() {

    /**
     * The activity, not the fragment, owns the instance, so any state set here stays visible to
     * sibling fragments. This throws if baseActivity is null.
     */
    override fun getViewModel(): FeedbackViewModel {
            val factory = ViewModelFactory(
                requireContext()
            )
            return ViewModelProviders.of(baseActivity!!, factory).get(FeedbackViewModel::class.java)
        }

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_app_issue_type

    override fun subscribeLiveData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns whatever view the base class left in mViewDataBinding, or null if it is unset.
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // A tracking failure is logged instead of being allowed to crash the resume.
            ApplicationCallBack.getInstance().trackFragmentScreen("App Issue Type Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    companion object {
        var TAG: String? = AppIssueTypeFragment::class.java.simpleName

        /**
         * Nothing reads the empty arguments bundle.
         */
        fun newInstance(): AppIssueTypeFragment {
            val args = Bundle()
            val fragment = AppIssueTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isFragmentViewModel() = false

    override fun handleDialogAction(nRequestCode: Int) {

    }
}
