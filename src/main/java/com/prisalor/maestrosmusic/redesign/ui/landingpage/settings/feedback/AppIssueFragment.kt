/*
 * Shows an app-issue form where the send button is enabled only while the message field holds
 * text. The fragment takes FeedbackViewModel from the host activity's store, so it shares one
 * instance with other fragments of that activity that request it the same way. onCreateView adds a
 * TextWatcher that copies each edit into the view model and shows the selectedIssue label once.
 * Errors during setup and tracking are caught and logged.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentAppIssueBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class AppIssueFragment : BaseFragment<FragmentAppIssueBinding, FeedbackViewModel>() {

    /**
     * Scoped to baseActivity, not this fragment, so the typed text outlives this screen for as
     * long as the activity keeps the view model. This throws if baseActivity is null.
     */
    override fun getViewModel(): FeedbackViewModel {
            val factory = ViewModelFactory(
                requireContext()
            )
            return ViewModelProviders.of(baseActivity!!, factory).get(FeedbackViewModel::class.java)
        }

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_app_issue

    override fun subscribeLiveData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            mViewDataBinding?.viewEditTextMessage?.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Runs after every edit, so deleting all text disables sending again. The view
                    // model always holds the latest text, including an empty string.
                    mViewDataBinding?.viewButtonSendIssue?.isEnabled = s.isNotEmpty()
                    mViewModel?.typedFeedbackOrIssue = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            // Read once when the view is created. A later change to selectedIssue shows only after
            // the view is created again.
            mViewDataBinding?.viewTextIssueType?.text = mViewModel?.selectedIssue
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Called on every resume, not just the first, so returning to this screen reports it
            // again.
            ApplicationCallBack.getInstance().trackFragmentScreen("App Issue Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    companion object {
        var TAG: String? = AppIssueFragment::class.java.simpleName

        /**
         * The bundle is empty because nothing in this fragment reads arguments.
         */
        fun newInstance(): AppIssueFragment {
            val args = Bundle()
            val fragment = AppIssueFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isFragmentViewModel() = false

    override fun handleDialogAction(nRequestCode: Int) {

    }
}
