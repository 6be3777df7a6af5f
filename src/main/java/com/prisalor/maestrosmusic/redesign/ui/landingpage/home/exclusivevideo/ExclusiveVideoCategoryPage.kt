/*
 * Runs the exclusive video category screen as a chain of view model calls. On create it registers
 * itself as navigator, subscribes to the LiveData, shows progress and requests the videos. A video
 * response starts a second request for count info. Only the count response stores that info in
 * UniversalModel, builds the category list with generateViewData and installs a fresh adaptor,
 * while an error response hides progress and shows a toast. The screen is also a free-trial
 * observer in UniversalModel from onCreate until onDestroy, and it closes itself when
 * trialPeriodExist is called.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoCategoryBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory.ExclusiveVideoListPage
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ExclusiveVideoCategoryPage :
        BaseActivity<ActivityExclsuiveVideoCategoryBinding, ExclusiveVideoCategoryViewModel>(),
        ExclusiveVideoCategoryNavigator {
    private val TAG = ExclusiveVideoCategoryPage::class.java.simpleName

    /**
     * Stays null until the first count-info response reaches refreshView, and is replaced by a new
     * instance on each later response.
     */
    private var exclusiveVideoCategoryAdaptor: ExclusiveVideoCategoryAdaptor? = null

    override fun getLayoutID(): Int = R.layout.activity_exclsuive_video_category

    override fun getBindingVariable(): Int = 2

    override fun getViewModel(): ExclusiveVideoCategoryViewModel {
        return ViewModelProviders.of(this,
                ViewModelFactory(this))
                .get(ExclusiveVideoCategoryViewModel::class.java)
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            // The navigator and observers are in place before fetchExclusiveVideos starts, so the
            // response chain in subscribeLiveData handles the first result.
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            updateProgressDialog(true)
            mViewModel?.fetchExclusiveVideos()
            // Paired with the removal in onDestroy. While registered, trialPeriodExist can close
            // this screen.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
            // The toolbar's navigation icon goes through onBackPressed, so it also reports
            // RESULT_OK.
            mViewDataBinding?.viewToolBar?.setNavigationOnClickListener { view ->
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this, "ExclusiveVideoCategory Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    /**
     * Request code 200 is what onActivityResult matches when the player returns, to redraw the
     * category rows.
     */
    override fun openPlayerPage(catID: Int, catName: String, videoID: Int) {
        try {
            val intent = Intent(this, ExclusiveVideoPlayerPage::class.java)
            intent.putExtra("CAT_ID", catID)
            intent.putExtra("CAT_NAME", catName)
            intent.putExtra("VIDEO_ID", videoID)
            startActivityForResult(intent, 200)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Started without asking for a result, so coming back from the list page does not refresh the
     * rows.
     */
    override fun openVideoListPage(catID: Int, catName: String) {
        try {
            val intent = Intent(this, ExclusiveVideoListPage::class.java)
            intent.putExtra("CAT_ID", catID)
            intent.putExtra("CAT_NAME", catName)
            startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun showWarningDialog() {
        showFeaturedExpDialog(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK return for request 200 (the player page) rebinds every row. Before the
        // first refreshView the adaptor is null and nothing happens.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                try {
                    if (exclusiveVideoCategoryAdaptor != null)
                        exclusiveVideoCategoryAdaptor!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        }
    }

    override fun onBackPressed() {
        // Always hands the caller RESULT_OK with an empty intent before leaving through exitPage.
        val resultIntent = Intent()
        setResult(Activity.RESULT_OK, resultIntent)
        exitPage(true)
    }

    override fun subscribeLiveData() {

        // Posting null afterwards clears the error. When LiveData delivers its latest value again,
        // for example to a re-created observer, the null check skips it and the toast does not
        // repeat.
        mViewModel?.getErrorResponseLiveData?.observe(this@ExclusiveVideoCategoryPage, Observer { response ->
            if (response != null) {
                try {
                    updateProgressDialog(false)
                    showToast(response.message!!)
                    mViewModel?.errorResponse?.postValue(null)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        })

        // The video response is not drawn directly. It hides progress and chains the count-info
        // request, whose observer below builds the view.
        mViewModel?.getExclusiveVideoResponseLiveData?.observe(this@ExclusiveVideoCategoryPage, Observer { response ->
            if (response != null) {
                try {
                    updateProgressDialog(false)
                    mViewModel?.fetchExclusiveVideosCountInfo()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        })

        mViewModel?.getExclusiveVideoCountInfoResponseLiveData?.observe(this@ExclusiveVideoCategoryPage, Observer { response ->
            if (response != null) {
                try {
                    // Count info goes into UniversalModel first, then the view data is generated
                    // and a new adaptor is installed. Progress is hidden again here because this
                    // response completes the load.
                    UniversalModel.getInstance().updateExclusiveVideoCountInfo(response)
                    val data = mViewModel?.generateViewData()
                    updateProgressDialog(false)
                    refreshView(data!!)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Every call builds a new adaptor, layout manager and animator rather than updating the old
     * ones. Nested scrolling is switched off on the list.
     */
    private fun refreshView(exclusiveVideoCategoryList: List<ExclusiveVideoCategory>) {
        try {
            exclusiveVideoCategoryAdaptor = ExclusiveVideoCategoryAdaptor(this, exclusiveVideoCategoryList, mViewModel!!)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mViewDataBinding?.viewRecyclerExclVideoCategory?.setLayoutManager(layoutManager)
            mViewDataBinding?.viewRecyclerExclVideoCategory?.setItemAnimator(DefaultItemAnimator())
            mViewDataBinding?.viewRecyclerExclVideoCategory?.setAdapter(exclusiveVideoCategoryAdaptor)
            mViewDataBinding?.viewRecyclerExclVideoCategory?.isNestedScrollingEnabled = false
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Both branches need viewLayProgressBar. If the binding or that view is null, the !! throws,
     * the exception is logged, and the progress state stays as it was.
     */
    fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Reached through the UniversalModel free-trial observer. The screen closes with finish, which
     * skips onBackPressed, so no RESULT_OK is set on this path.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
