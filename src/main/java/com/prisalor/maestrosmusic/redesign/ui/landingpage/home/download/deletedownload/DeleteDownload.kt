/*
 * Lets the user pick and delete songs from either the completed downloads or, when the intent
 * extra IS_PENDING_DOWNLOAD_DEL_FLOW is true, the missing songs of a pending download. DDViewModel
 * holds the selection in selectedSongID. The adapter and the select-all toggle fill it, and
 * updateButtonVisibility reads its size to show or hide the delete button. Tapping delete opens a
 * confirmation dialog with request code 1000; handleDialogAction routes that to
 * removeFromDownload, which needs a network connection before asking the view model to remove the
 * songs. The view model's LiveData then reports either success, which closes the page with
 * RESULT_OK, or an error, which is shown as a toast.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityDeleteDownloadBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class DeleteDownload : BaseActivity<ActivityDeleteDownloadBinding, DDViewModel>(), DDNavigator {

    private val TAG = DeleteDownload::class.java.simpleName
    /**
     * Created in setRecyclerView and null before that, so any earlier ?. call on it does nothing.
     */
    private var ddSongAdaptor: DDSongAdaptor? = null

    override fun getViewModel(): DDViewModel {
        // ViewModelProviders scopes the DDViewModel to this activity, so the same instance and its
        // selection outlive configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(DDViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_delete_download
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        // This false goes with the empty onNetWorkChanged above; connectivity is checked only when
        // a removal starts, in removeFromDownload.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Set before the list and listeners are built, so view model callbacks made meanwhile
            // reach this activity.
            getMViewModel()?.setNavigator(this)
            subscribeLiveData()
            mViewDataBinding?.let {
                it.viewImageBack?.setOnClickListener {
                    onBackPressed()
                }
            }

            // Registered here and removed in onDestroy; while registered, trialPeriodExist closes
            // the page.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            setRecyclerView()

            setUpClickListener()

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onBackPressed() {
        try {
            // Back leaves through exitPage without setting a result, unlike killPage, which sets
            // RESULT_OK first.
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun setRecyclerView() {
        try {
            ddSongAdaptor = DDSongAdaptor(this, getMViewModel() as DDViewModel)

            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            mViewDataBinding?.let {
                it.viewRecyclerSongs?.layoutManager = linearLayoutManager
            }
            mViewDataBinding?.let {
                it.viewRecyclerSongs?.adapter = ddSongAdaptor
            }

            //check if comes from pending download flow
            if (intent.getBooleanExtra("IS_PENDING_DOWNLOAD_DEL_FLOW", false)) {
                // The !! throws if the pending details or their missing-song list is null; the
                // catch logs it, leaving the list empty and skipping updateButtonVisibility.
                ddSongAdaptor?.updateSong(SPHelper.getInstance().pendingDownloadDetails?.missingSong!!)
            } else {
                // A null completed-download list throws the same way and lands in the same catch.
                ddSongAdaptor?.updateDownloadSong(SPHelper.getInstance().completedDownloadList!!)
            }

            // Syncs the delete button with the selection size the view model already holds.
            updateButtonVisibility()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private fun setUpClickListener() {
        try {

            mViewDataBinding?.let {
                // The label and its background view both open the same confirmation dialog.
                it.viewTextDelete?.setOnClickListener {
                    openRemoveDownloadDialog()
                }
            }

            mViewDataBinding?.let {
                it.viewTextDeleteBG?.setOnClickListener {
                    openRemoveDownloadDialog()
                }
            }

            mViewDataBinding?.let {
                it.viewConstraintSelectAll?.setOnClickListener {
                    try {
                        // Cleared on every toggle, so turning select-all off leaves nothing
                        // selected and turning it on rebuilds the set from scratch without
                        // duplicates.
                        getMViewModel()?.selectedSongID?.clear()

                        if (getMViewModel()?.isSelectAll()!!) {
                            getMViewModel()?.setSelectAll(false)
                        } else {
                            getMViewModel()?.setSelectAll(true)

                            //check if come from pending download flow
                            if (intent.getBooleanExtra("IS_PENDING_DOWNLOAD_DEL_FLOW", false)) {
                                // Pending-flow ids are turned into strings, while
                                // completed-download ids are added unchanged.
                                SPHelper.getInstance().pendingDownloadDetails?.missingSong?.forEach {
                                    getMViewModel()?.selectedSongID?.add(it.id.toString())
                                }
                            } else {
                                SPHelper.getInstance().completedDownloadList?.forEach {
                                    getMViewModel()?.selectedSongID?.add(it.id)
                                }
                            }
                        }

                        // The checkbox icon follows the new flag, and notifyDataSetChanged redraws
                        // every row so each reflects the changed selection.
                        if (getMViewModel()?.isSelectAll()!!) {
                            mViewDataBinding?.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_filled)
                        } else {
                            mViewDataBinding?.viewImageCheckBox?.setImageResource(R.drawable.ic_checkbox_unfilled)
                        }
                        ddSongAdaptor?.notifyDataSetChanged()

                        updateButtonVisibility()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun updateProgressDialog(show: Boolean) {
        try {
            if (show) {
                // If the binding or progress layout is null, the !! throws into the catch and the
                // spinner is neither shown nor hidden.
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {
            getMViewModel()?.errorResponse?.observe(this, Observer {
                it?.let {
                    try {
                        updateProgressDialog(false)
                        // message!! throws when the error carries no message; the catch then skips
                        // the reset below.
                        showToast(it.message!!)

                        // Posting null marks the error as consumed; the observer sees that null
                        // and the it?.let ignores it.
                        getMViewModel()?.errorResponse?.postValue(null)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

            // A successful removal hides the spinner, shows the response message and closes the
            // page through killPage.
            getMViewModel()?.removeSongFromDownloadResponseLiveData?.observe(this,
                Observer {
                    it?.let {
                        try {
                            updateProgressDialog(false)
                            showToast(it.message!!)

                            getMViewModel()?.removeSongInDownloadResponse?.postValue(null)

                            //NOTE - if user delete song from download section then close delete page
                            killPage()

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun updateButtonVisibility() {
        try {
            // If the view model or selection is missing, the !! throws and the catch leaves the
            // button as it was.
            val songCount = getMViewModel()?.selectedSongID?.size!!

            if (songCount > 0) {
                // For example, 1 selected song gives "Delete 1 Song" and 3 give "Delete 3 Songs";
                // 0 hides both the label and its background.
                var text = "Delete 1 Song"

                if (songCount > 1) {
                    text = "Delete $songCount Songs"
                }

                mViewDataBinding?.let {
                    it.viewTextDelete?.text = text
                }

                mViewDataBinding?.let {
                    it.viewTextDelete?.visibility = View.VISIBLE
                }

                mViewDataBinding?.let {
                    it.viewTextDeleteBG?.visibility = View.VISIBLE
                }
            } else {
                mViewDataBinding?.let {
                    it.viewTextDelete?.visibility = View.GONE
                }

                mViewDataBinding?.let {
                    it.viewTextDeleteBG?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun openRemoveDownloadDialog() {
        try {
            // The count picks the wording: 1 uses the single-song texts, while 4 gives "Delete 4
            // songs from the list?" with the multiple-song message.
            val songSelectedCount = getMViewModel()?.selectedSongID?.size!!

            var msg = "Delete song from the list?"
            var text2 = getString(R.string.del_single_song_mes)

            if (songSelectedCount > 1) {
                msg = "Delete $songSelectedCount songs from the list?"
                text2 = getString(R.string.del_multiple_song_mes)
            }
            val dialogMessageBuilder = DialogMessageBuilder(
                msg,
                text2
            )
            dialogMessageBuilder.setPositiveText(getString(R.string.del))
            dialogMessageBuilder.setNegativeText(getString(R.string.cancel))
            // handleDialogAction matches this code to start the removal and ignores any other
            // code.
            dialogMessageBuilder.setRequestCode(1000)

            showDialog(dialogMessageBuilder)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {
        if (nRequestCode == 1000) {
            try {
                removeFromDownload()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    fun removeFromDownload() {
        try {
            // Offline, only a toast is shown and the selection is kept, so the user can try again.
            if (isNetWorkConnected()) {
                updateProgressDialog(true)
                // The same intent flag that chose the list tells the view model which list the
                // selection came from; either LiveData observer hides the spinner again.
                getMViewModel()?.removeSongFromDownload(intent.getBooleanExtra("IS_PENDING_DOWNLOAD_DEL_FLOW", false))
            } else {
                showToast("No Internet Connection")
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Tracked on every resume, not only on first creation.
            FBAnalytics.trackScreenName(this, "Delete Downloads Song List Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun killPage() {
        try {
            // Only this path sets RESULT_OK, so the caller can tell a finished removal from a
            // plain back press.
            setResult(Activity.RESULT_OK, Intent())

            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
