/*
 * Shows the first restore step and fills its title and second message from the pending download
 * detail kept in shared preferences. The fragment takes RestoreViewModel from the host activity's
 * scope, so it shares the instance the activity set as navigator. When no detail is stored, the
 * layout's own text stays.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepOneBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.PendingDownloadDetail
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class StepOneFragment : BaseFragment<FragmentRestoreStepOneBinding, RestoreViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        try {
            val pendingDownloadDetail: PendingDownloadDetail? =
                SPHelper.getInstance().pendingDownloadDetails
            if (pendingDownloadDetail != null) {
                // A null missingSong list throws, and the catch logs it, so the title and message
                // keep the layout text.
                val songCount =
                    pendingDownloadDetail.missingSong?.size ?: throw NullPointerException()
                var title = getString(R.string.step1_title)
                title = title.replace("{song_count}", songCount.toString())
                mViewDataBinding?.viewTextTitle?.text = title

                // For example, 10 missing songs put 10 into {song_count} and 60 into {file_size}.
                val fileSize = songCount * 6
                var subTitle = getString(R.string.step_1_mes_2)
                subTitle = subTitle.replace("{file_size}", fileSize.toString())
                mViewDataBinding?.viewTextMessage2?.text = subTitle
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Restore Step1 Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun getLayoutId(): Int = R.layout.fragment_restore_step_one

    /**
     * Scoped to the activity, so this returns the same RestoreViewModel instance the activity
     * created; throws if no base activity is attached.
     */
    override fun getViewModel(): RestoreViewModel {
        val factory = ViewModelFactory(requireContext())
        return ViewModelProviders
            .of(
                baseActivity ?: throw NullPointerException(),
                factory
            ).get(RestoreViewModel::class.java)
    }

    override fun isFragmentViewModel(): Boolean = false

    override fun getBindingVariable(): Int = 14

    override fun subscribeLiveData() {

    }

    companion object {
        /**
         * RestoreActivity uses this as the back-stack entry name.
         */
        var TAG: String = StepOneFragment::class.java.simpleName

        fun newInstance(): StepOneFragment {
            // The bundle stays empty; nothing is read from it.
            val args = Bundle()
            val fragment = StepOneFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
