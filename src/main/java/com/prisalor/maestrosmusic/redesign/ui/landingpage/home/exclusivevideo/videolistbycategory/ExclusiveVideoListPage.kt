/*
 * Hosts one category's list of exclusive videos. It reads the category id and name from the
 * launching intent, asks the view model for the videos and then for their view counts, and builds
 * the list only once both have arrived. LiveData observers drive this chain, and the progress
 * overlay stays up until the counts or an error arrive. Row taps come back as onItemClick and open
 * the player for a result; a successful return redraws the rows so refreshed counts show. The
 * screen also finishes when UniversalModel calls trialPeriodExist.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoListByCatBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerPage
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ExclusiveVideoListPage : BaseActivity<ActivityExclsuiveVideoListByCatBinding, ExclusiveVideoListViewModel>(), ExclusiveVideoListNavigator {

    private val TAG = ExclusiveVideoListPage::class.java.getSimpleName()
    /**
     * Null until the count info arrives; onActivityResult checks it, so a result that comes back
     * before the list exists does nothing.
     */
    private var exclusiveVideoAdaptor: ExclusiveVideoAdaptor? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_exclsuive_video_list_by_cat
    }

    override fun getViewModel(): ExclusiveVideoListViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(ExclusiveVideoListViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun showWarningDialog() {
        showFeaturedExpDialog(false)
    }

    /**
     * Runs each time count info arrives and builds a new adapter over the given list. The toolbar
     * title is set again here because catName may have been replaced by the name in the category
     * response.
     */
    private fun setUpRecyclerView(exclusiveVideoList: List<ExclusiveVideo>) {
        try {
            // The adapter keeps this view model to reach the navigator on clicks; !! throws if it
            // is null, and the catch logs it.
            exclusiveVideoAdaptor = ExclusiveVideoAdaptor(this@ExclusiveVideoListPage, exclusiveVideoList, getMViewModel()!!)
            val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            getMViewDataBinding()?.viewRecyclerContent?.setLayoutManager(manager)
            getMViewDataBinding()?.viewRecyclerContent?.setItemAnimator(DefaultItemAnimator())
            getMViewDataBinding()?.viewRecyclerContent?.setAdapter(exclusiveVideoAdaptor)
            getMViewDataBinding()?.viewRecyclerContent?.setNestedScrollingEnabled(false)
            getMViewDataBinding()?.viewTextToolbarTitle?.setText(getMViewModel()?.catName)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Passes the category and the tapped video's id to the player; request code 200 is what
     * onActivityResult matches to refresh the list.
     */
    override fun onItemClick(exclusiveVideo: ExclusiveVideo) {
        try {
            val intent = Intent(this, ExclusiveVideoPlayerPage::class.java)
            intent.putExtra("CAT_ID", getMViewModel()?.catID)
            intent.putExtra("CAT_NAME", getMViewModel()?.catName)
            intent.putExtra("VIDEO_ID", exclusiveVideo.id)
            startActivityForResult(intent, 200)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rows are rebound only for a RESULT_OK on request 200; rebinding makes the adapter reread
        // UniversalModel's cached view counts.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            try {
                if (exclusiveVideoAdaptor != null)
                    exclusiveVideoAdaptor!!.notifyDataSetChanged()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    override fun onBackPressed() {
        try {
            // Reports RESULT_OK to the screen that launched this one before leaving.
            setResult(Activity.RESULT_OK, Intent())
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            getMViewModel()?.setNavigator(this)
            // A missing CAT_ID falls back to 0.
            getMViewModel()?.catID = getIntent().getIntExtra("CAT_ID", 0)
            // CAT_NAME must be present; otherwise !! throws and the catch skips the rest of setup,
            // including the fetch.
            getMViewModel()?.catName = getIntent().getStringExtra("CAT_NAME")!!
            subscribeLiveData()
            updateProgressDialog(true)
            getMViewModel()?.fetchExclusiveVideos()
            // Lets UniversalModel call trialPeriodExist on this screen; the observer is removed
            // again in onDestroy.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
            // The toolbar's up arrow takes the same path as the back key, so it also returns
            // RESULT_OK.
            getMViewDataBinding()?.viewToolBar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    try {
                        onBackPressed()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })

            getMViewDataBinding()?.viewTextToolbarTitle?.setText(getMViewModel()?.catName)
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

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Three observers form a chain: the category response starts the count request, and the count
     * response builds the list. A non-null error hides the progress overlay instead.
     */
    override fun subscribeLiveData() {
        getMViewModel()?.getErrorResponseLiveData?.observe(this, Observer<GenericResponse> { errorResponse ->
            if (errorResponse != null) {
                try {
                    updateProgressDialog(false)
                    showToast(errorResponse!!.message!!)
                    // Posting null afterwards clears the error; the null check above turns that
                    // emission into a no-op.
                    getMViewModel()?.errorResponse?.postValue(null)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        })

        getMViewModel()?.getExclusiveVideoResponseLiveData?.observe(this, Observer<ExclusiveVideosByCatResponse> { exclusiveVideosByCatResponse ->
            if (exclusiveVideosByCatResponse != null) {
                try {
                    getMViewModel()?.fetchExclusiveVideosCountInfo()
                    // Replaces the name taken from the intent with the server's name;
                    // setUpRecyclerView later shows it in the toolbar.
                    getMViewModel()?.catName = exclusiveVideosByCatResponse.name!!
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        })

        getMViewModel()?.getExclusiveVideoCountInfoResponseLiveData?.observe(this, Observer<List<ExclusiveVideoCountInfo>> { exclusiveVideoCountInfoList ->
            if (exclusiveVideoCountInfoList != null) {
                try {
                    // Counts are cached in UniversalModel first; the adapter reads that cache for
                    // each row's view count.
                    UniversalModel.getInstance().updateExclusiveVideoCountInfo(exclusiveVideoCountInfoList)
                    val exclusiveVideoList = getMViewModel()?.generateViewData()
                    updateProgressDialog(false)
                    getMViewModel()?.videoList = exclusiveVideoList
                    setUpRecyclerView(exclusiveVideoList!!)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        })
    }

    /**
     * Shows or hides the layout's progress overlay; a missing binding throws on !!, which is
     * caught and logged.
     */
    fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown)
                showProgress(getMViewDataBinding()!!.viewLayProgressBar)
            else
                hideProgress(getMViewDataBinding()!!.viewLayProgressBar)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
