/*
 * Shows the second restore step: a list of the songs still missing from the saved pending-download
 * record, with a delete button. Tapping the button starts DeleteDownload for a result with request
 * code 1000. On RESULT_OK, onActivityResult rereads the record and either refreshes the list, if
 * songs remain, or asks the RestoreNavigator to close the page. refreshView is the shared path
 * that reads the record through SPHelper and fills RestoreSongsAdaptor and the count label. The
 * adaptor must be built in onCreateView before any refreshView call.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepTwoBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload.DeleteDownload
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class StepTwoFragment : BaseFragment<FragmentRestoreStepTwoBinding, RestoreViewModel>() {

    /**
     * Read by refreshView, so any call before onCreateView assigns it fails and is only logged by
     * refreshView's catch.
     */
    private lateinit var songsAdaptor: RestoreSongsAdaptor

    companion object {
        var TAG = StepTwoFragment::class.java.simpleName

        fun newInstance(): StepTwoFragment {
            val args = Bundle()
            val fragment = StepTwoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Uses the same activity-scoped view model as StepThreeFragment, so both steps share one
     * RestoreViewModel.
     */
    override fun getViewModel(): RestoreViewModel {
        return ViewModelProviders.of(
            baseActivity
                ?: throw NullPointerException(),
            ViewModelFactory(requireContext())
        ).get(RestoreViewModel::class.java)
    }

    override fun isFragmentViewModel() = false

    override fun getBindingVariable() = 14

    override fun getLayoutId() = R.layout.fragment_restore_step_two


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the delete screen's launch uses 1000. Any other code, or a cancelled result, is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            try {
                // Stay on the page while songs are still missing, otherwise close it
                var totalSongsCount = 0
                // With 2 missing songs, the list refreshes and the page stays. An empty list, a
                // null list or a null record each lead to killPage.
                val pendingDownloadDetails = SPHelper.getInstance().getPendingDownloadDetails()
                if (pendingDownloadDetails != null) {
                    if (pendingDownloadDetails.missingSong != null) {
                        totalSongsCount = pendingDownloadDetails.missingSong?.size!!
                        if (totalSongsCount > 0) {
                            refreshView()
                            return
                        } else {
                            (mViewModel?.navigator as RestoreNavigator?)?.killPage()
                        }
                    } else {
                        (mViewModel?.navigator as RestoreNavigator?)?.killPage()
                    }
                } else {
                    (mViewModel?.navigator as RestoreNavigator?)?.killPage()
                }
            } catch (e: java.lang.Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // Built before the click listener and the first refreshView, both of which rely on it
            // being set.
            songsAdaptor = RestoreSongsAdaptor(
                context
                    ?: throw NullPointerException()
            )
            // Vertical, not reversed, so the list runs from top to bottom in adaptor order.
            val linearLayoutManager = LinearLayoutManager(
                context
                    ?: throw NullPointerException(),
                LinearLayoutManager.VERTICAL,
                false
            )
            mViewDataBinding?.viewRecyclerSongs?.layoutManager = linearLayoutManager
            mViewDataBinding?.viewRecyclerSongs?.adapter = songsAdaptor
            mViewDataBinding?.viewImageDelete?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        val intent =
                            Intent(context, DeleteDownload::class.java)
                        intent.putExtra("IS_PENDING_DOWNLOAD_DEL_FLOW", true)
                        // Request code 1000 is the value onActivityResult checks to handle the
                        // delete screen's result.
                        startActivityForResult(
                            intent,
                            1000
                        )
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            })

            // Fills the list right away, using whatever record is saved when the view is created.
            refreshView()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Restore Step2 Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun subscribeLiveData() {

    }

    /**
     * With 5 missing songs, the adaptor gets the list and the label reads "5 Songs". With 0 songs,
     * a null list or a null record, neither the adaptor nor the label is touched, so any earlier
     * contents stay on screen.
     */
    fun refreshView() {
        try {
            var totalSongsCount = 0
            val pendingDownloadDetails = SPHelper.getInstance().getPendingDownloadDetails()
            if (pendingDownloadDetails != null) {
                if (pendingDownloadDetails.missingSong != null) {
                    totalSongsCount = pendingDownloadDetails.missingSong?.size!!
                } else {
                    totalSongsCount = 0
                }
                if (totalSongsCount > 0) {
                    songsAdaptor.updateValues(
                        pendingDownloadDetails.missingSong
                            ?: throw NullPointerException()
                    )
                    // The count label is built from the number plus a fixed English " Songs"
                    // suffix rather than a string resource.
                    mViewDataBinding?.viewTextSongCount?.text = totalSongsCount.toString() + " Songs"
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
