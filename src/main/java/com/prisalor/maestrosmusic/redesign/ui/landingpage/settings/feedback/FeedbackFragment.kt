/*
 * Shows a feedback form in which the send button is enabled only while the message field has text,
 * and every edit is copied into the view model's typedFeedbackOrIssue so the send action reads the
 * latest text. The view model comes from the host activity, so the other feedback screens see the
 * same typed text. Each resume reports this screen to ApplicationCallBack for tracking. The text
 * listener is attached only after super.onCreateView returns.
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
import com.prisalor.maestrosmusic.databinding.FragmentFeedbackBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>() {
    // Shared with the host activity so the feedback screens use one view model
    override fun getViewModel(): FeedbackViewModel {
            // baseActivity!! throws if the fragment has no base activity at this point.
            val factory = ViewModelFactory(requireContext())
            return ViewModelProviders.of(baseActivity!!, factory)
                    .get(FeedbackViewModel::class.java)
        }
    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 5
    override fun getLayoutId(): Int = R.layout.fragment_feedback
    override fun isFragmentViewModel(): Boolean = false

    /**
     * This fragment handles no dialog results and observes none of the view model's response
     * LiveData.
     */
    override fun handleDialogAction(nRequestCode: Int) {}
    override fun subscribeLiveData() {}

    override fun onResume() {
        super.onResume()
        try {
            // A tracking failure is only logged, so onResume still completes.
            ApplicationCallBack.getInstance().trackFragmentScreen("Feedback Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // With a null binding, the safe calls skip attaching the listener and the button keeps
            // its layout default.
            mViewDataBinding?.viewEditTextMessage?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Typing "a" enables the button, and deleting back to empty disables it again.
                    mViewDataBinding?.viewButtonSendFB?.isEnabled = s.isNotEmpty()
                    // The whole text is copied on every change, so the view model always holds the
                    // current field contents.
                    mViewModel?.typedFeedbackOrIssue = s.toString()
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        // Returns null when the binding is null.
        return mViewDataBinding?.root
    }

    companion object {
        var TAG = FeedbackFragment::class.java.simpleName
        fun newInstance(
        ): FeedbackFragment {
            // The bundle is empty, so the fragment takes no arguments.
            val bundle = Bundle()
            val fragment = FeedbackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
