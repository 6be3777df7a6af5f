/*
 * Builds the For You tab of the landing page: four library tiles with counts, a row of programs, a
 * two-row grid of popular artists, an exclusive video row, today's special cards, an
 * other-language image and a payment or renewal banner. Data follows one path. A Home already
 * cached in SPHelper is drawn at once. When the activity-scoped ForYouViewModel holds no Home,
 * fetchStartOfDay runs, its observer saves the response and calls fetchHome, and the Home observer
 * saves that result before redrawing. Navigator callbacks start activities or hand off to the
 * parent HomeFragment, and list scroll state is saved in onPause and restored in onResume.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.FragmentForYouBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.redesign.data.model.LiveProgram
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPageViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification.NotificationActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.util.IMyMusicCountUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide

/**
 * Screen controller for the tab. It registers itself as the view model's navigator in onCreateView
 * and answers those callbacks. It also implements IMyMusicCountUpdate and is added to
 * UniversalModel as a music observer, so counts can be redrawn while the fragment lives.
 */
class ForYouFragment :
    BaseFragment<FragmentForYouBinding, ForYouViewModel>(),
    ForYouNavigator,
    IMyMusicCountUpdate {
    /**
     * The adapters are rebuilt on every refreshView call, and each holds the lists from the Home
     * read at that moment. exclusiveVideoAdaptor is also redrawn in onActivityResult.
     */
    private var programAdapter: ProgramAdaptor? = null
    private var popularArtistsAdaptor: PopularArtistsAdaptor? = null
    var exclusiveVideoAdaptor: ExclusiveVideoAdaptor? = null
    /**
     * Both are activity-scoped view models assigned in getViewModel and null before it runs.
     * landingViewModel supplies the scroll-to-top request observed in subscribeLiveData, and
     * homeViewModel supplies the creation-flow flag read in onResume.
     */
    private var landingViewModel: LandingPageViewModel? = null
    private var homeViewModel: HomeViewModel? = null

    override fun getBindingVariable(): Int {
        return 6
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_for_you
    }

    /**
     * All three view models come from the activity's ViewModelProviders with one factory. They are
     * therefore shared with other fragments of the same activity and outlive this fragment's view.
     * That is why the scroll positions stored on ForYouViewModel survive a view rebuild. The !! on
     * activity means this may only run while the fragment is attached.
     */
    override fun getViewModel(): ForYouViewModel {
            val factory: ViewModelFactory = ViewModelFactory(requireContext())
            landingViewModel =
                ViewModelProviders.of((activity)!!, factory)[LandingPageViewModel::class.java]
            homeViewModel =
                ViewModelProviders.of((activity)!!, factory)[HomeViewModel::class.java]
            return ViewModelProviders.of(
                (activity)!!,
                factory
            )[ForYouViewModel::class.java]
        }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    /**
     * Only RESULT_OK results act here. Code 200 comes back from the exclusive video category and
     * player pages and redraws the video row. Code 201 comes back from PaymentActivity and
     * re-evaluates the banner. Other codes, including 1001 from notification history, fall through
     * with no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 200) {
                    if (exclusiveVideoAdaptor != null) {
                        exclusiveVideoAdaptor!!.notifyDataSetChanged()
                    }
                } else if (requestCode == 201) {
                    updatePaymentDetail()
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // setNavigator and the observers are set up before the fetch calls further down, so
            // the first responses already have a target. The rest of this method reads
            // mViewDataBinding and mViewModel only after the super call.
            super.onCreateView(inflater, container, savedInstanceState)
            mViewModel?.setNavigator(this)
            subscribeLiveData()

            // The four library tiles share one include layout and differ only in background,
            // title, count text and icon. The count text comes from refreshMyMusicCount, called
            // between the titles and the icons.
            mViewDataBinding?.viewIncludeFavourites?.viewParent?.setBackgroundResource(R.drawable.gradient_violet)
            mViewDataBinding?.viewIncludeDownloads?.viewParent?.setBackgroundResource(R.drawable.gradient_orange)
            mViewDataBinding?.viewIncludePlayist?.viewParent?.setBackgroundResource(R.drawable.gradient_green)
            mViewDataBinding?.viewIncludeRecentlyPlayed?.viewParent?.setBackgroundResource(R.drawable.gradient_blue)

            mViewDataBinding?.viewIncludeFavourites?.viewTextTitle?.setText(R.string.my_favour)
            mViewDataBinding?.viewIncludeDownloads?.viewTextTitle?.setText(R.string.my_downloads)
            mViewDataBinding?.viewIncludePlayist?.viewTextTitle?.setText(R.string.my_play_list)
            mViewDataBinding?.viewIncludeRecentlyPlayed?.viewTextTitle?.setText(R.string.recently_played)
            refreshMyMusicCount()

            mViewDataBinding?.viewIncludeFavourites?.viewImage?.setImageResource(R.drawable.ic_favorites)
            mViewDataBinding?.viewIncludeDownloads?.viewImage?.setImageResource(R.drawable.ic_download_white)
            mViewDataBinding?.viewIncludePlayist?.viewImage?.setImageResource(R.drawable.ic_play_list)
            mViewDataBinding?.viewIncludeRecentlyPlayed?.viewImage?.setImageResource(R.drawable.ic_recently_played)

            // Each section header reuses one include layout with a logo, title, description and a
            // See All action; only those values differ between the three headers.
            mViewDataBinding?.viewProgramHeader?.viewImageLogo?.setImageResource(R.drawable.ic_mic)
            mViewDataBinding?.viewProgramHeader?.viewTextTitle?.setText(R.string.pro_header)
            mViewDataBinding?.viewProgramHeader?.viewTextDesc?.setText(R.string.raajathi_header_desc)
            mViewDataBinding?.viewProgramHeader?.viewTextSeeAll?.setOnClickListener {
                openProgramPage()
            }

            mViewDataBinding?.viewPopularArtistsHeader?.viewImageLogo?.setImageResource(R.drawable.ic_mic_pop_art)
            mViewDataBinding?.viewPopularArtistsHeader?.viewTextTitle?.setText(R.string.pop_arts)
            mViewDataBinding?.viewPopularArtistsHeader?.viewTextDesc?.setText(R.string.pop_art_desc)
            mViewDataBinding?.viewPopularArtistsHeader?.viewTextSeeAll?.setOnClickListener {
                try {
                    // Reads the Home held by the view model, not the SPHelper copy. If no Home has
                    // arrived yet, or its list is not an ArrayList, the !! or the cast throws and
                    // the tap is only logged.
                    val homeResponse = mViewModel?.getHomeResponseLiveData?.value
                    openPopularArtistFragment(homeResponse?.popularArtists!! as ArrayList<PopularArtist>)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            mViewDataBinding?.viewExclVideoHeader?.viewImageLogo?.setImageResource(R.drawable.ic_excl_video_icon)
            mViewDataBinding?.viewExclVideoHeader?.viewTextTitle?.setText(R.string.excl_video)
            mViewDataBinding?.viewExclVideoHeader?.viewTextDesc?.setText(R.string.excl_video_desc)
            mViewDataBinding?.viewExclVideoHeader?.viewTextSeeAll?.setOnClickListener {
                try {
                    val intent = Intent(context, ExclusiveVideoCategoryPage::class.java)
                    // Request code 200 makes onActivityResult redraw the video row when this page
                    // returns RESULT_OK.
                    startActivityForResult(intent, 200)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            // Draws the cached Home right away so the tab has content while any fetch below is
            // still running.
            if (SPHelper.getInstance().home != null) {
                refreshView()
            }
            mViewDataBinding?.viewButtonUpgradePremium?.setOnClickListener { openPaymentActivity() }

            mViewDataBinding?.viewTextSubscribe?.setOnClickListener { openPaymentActivity() }

            // The view model's current Home decides the route. When present it is redrawn at once
            // with no request. When absent, the start-of-day request runs first, and its observer
            // in subscribeLiveData then calls fetchHome.
            mViewModel?.fetchUser()
            val homeResponse: Home? = mViewModel?.getHomeResponseLiveData?.value
            if (homeResponse != null) {
                AppDataLog.TLog(
                    TAG,
                    "Loading Home and SOD data from ViewModel",
                    AppDataLog.NLOG_i
                )
                refreshView()
            } else {
                mViewModel?.fetchStartOfDay()
            }

            // fetchUser was already called above; it is called again only when the user value is
            // still null at this point.
            val user: User? = mViewModel?.getUserResponseLiveData?.value
            if (user == null) {
                mViewModel?.fetchUser()
            }
            // Paired with removeMyMusicObserver in onDestroy.
            UniversalModel.getInstance().addMyMusicObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        // Returns null when no binding exists, for example when the super call failed and the
        // catch above logged it.
        return if (mViewDataBinding != null) mViewDataBinding!!.getRoot() else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addMyMusicObserver made in onCreateView.
        UniversalModel.getInstance().removeMyMusicObserver(this)
    }

    override fun onPause() {
        super.onPause()
        // Saves the LayoutManager state (a Parcelable) of each horizontal list and the nested
        // scroll offset into the activity-scoped view model, which outlives this view; onResume
        // reads them back. Each step is guarded separately, but a missing binding makes the
        // scrollY!! throw, and the exclusive video state after it is then not saved.
        try {
            if (mViewModel != null) {
                val runnable = mViewDataBinding?.viewRecyclerPopularArtist?.layoutManager
                    ?.onSaveInstanceState()
                mViewModel!!.popArtistCurrentPosition = runnable
            }
            if (mViewModel != null) {
                val runnable = mViewDataBinding?.viewRecyclerProgram?.layoutManager
                    ?.onSaveInstanceState()
                mViewModel!!.programCurrentPosition = runnable
            }
            if (mViewModel != null) {
                mViewModel!!.scrollViewScrollPosition = mViewDataBinding?.viewNestedScrollView?.scrollY!!
            }
            if (mViewModel != null) {
                mViewModel!!.exclVideoCurrentPosition =
                    mViewDataBinding?.viewRecyclerExclVideo?.layoutManager?.onSaveInstanceState()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // When isHomePageCreationFlow is true, this resume clears it and discards every saved
            // position, so the tab opens at the top. Later resumes take the else branch and
            // restore what onPause stored.
            if (homeViewModel?.isHomePageCreationFlow!!) {
                AppDataLog.TLog(TAG, "HomePage Creation flow", AppDataLog.NLOG_d)
                homeViewModel?.isHomePageCreationFlow = false
                mViewModel?.scrollViewScrollPosition = 0
                mViewModel?.popArtistCurrentPosition = null
                mViewModel?.programCurrentPosition = null
                mViewModel?.exclVideoCurrentPosition = null
            } else {
                // The restore is posted 50 ms later on a new Handler of the current thread instead
                // of being done inline, so it runs after this lifecycle callback returns. A saved
                // offset of 0 is the top already and needs no restore.
                if (mViewModel?.scrollViewScrollPosition!! > 0) {
                    val runnable: Runnable = object : Runnable {
                        override fun run() {
                            try {
                                mViewDataBinding?.viewNestedScrollView?.scrollY =
                                    mViewModel?.scrollViewScrollPosition!!
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                    Handler().postDelayed(runnable, 50)
                }
                // Each list with saved state gets its own runnable, which captures the fragment
                // and the Parcelable at this moment. See PopArtistScrollRunnable for what happens
                // if the view is gone when it runs.
                if (mViewModel != null && mViewModel!!.popArtistCurrentPosition != null) {
                    Handler().postDelayed(
                        ForYouFragment
                            .PopArtistScrollRunnable(
                                mViewModel!!.popArtistCurrentPosition,
                                this
                            ), 50
                    )
                }
                if (mViewModel != null && mViewModel!!.programCurrentPosition != null) {
                    Handler().postDelayed(
                        ProgramScrollRunnable(
                            (mViewModel)!!.programCurrentPosition,
                            this
                        ), 50
                    )
                }
                if (mViewModel != null && mViewModel!!.exclVideoCurrentPosition != null) {
                    Handler().postDelayed(
                        ExclVideoScrollRunnable(
                            (mViewModel)!!.exclVideoCurrentPosition,
                            this
                        ), 50
                    )
                }
            }
            // Runs on every resume, so the banner reflects any user data changed while another
            // activity, such as PaymentActivity, was in front.
            updatePaymentDetail()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openDownloadListFragment() {
        // Delegates to the parent HomeFragment. A parent of another type fails the cast with
        // ClassCastException, and a null parent is turned into a thrown NullPointerException. Both
        // are only logged, so the tap does nothing outside a HomeFragment.
        try {
            val homeFragment = parentFragment as HomeFragment?
            if (homeFragment != null) {
                homeFragment.openDownloadListFragment()
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openAppIssue() {
        try {
            // Opens FeedbackActivity without the IS_FEEDBACK_FLOW extra, which is the only
            // difference from openFeedback.
            val intent = Intent(context, FeedbackActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openNotificationHistory() {
        try {
            val intent = Intent(context, NotificationActivity::class.java)
            // Started for result with code 1001, which onActivityResult does not handle.
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openPopularArtistFragment(popularArtists: ArrayList<PopularArtist>) {
        // Same parent delegation as openDownloadListFragment; the list is passed on unchanged.
        try {
            val homeFragment = parentFragment as HomeFragment?
            if (homeFragment != null) {
                homeFragment.openPopularArtistFragment(popularArtists)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openAlbumDetailPage(
        type: String,
        title: String,
        desc: String,
        albumID: String,
        featureName: String
    ) {
        // Forwards all five values, in the same order, to HomeFragment.openAlbumDetailFragment,
        // with the same parent checks as the other delegating callbacks.
        try {
            val homeFragment = parentFragment as HomeFragment?
            if (homeFragment != null) {
                homeFragment.openAlbumDetailFragment(type, title, desc, albumID, featureName)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openPlayList() {
        // Same parent delegation as openDownloadListFragment.
        try {
            val homeFragment = parentFragment as HomeFragment?
            if (homeFragment != null) {
                homeFragment.openPlayListFragment()
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Left empty; calls have no effect on this screen.
     */
    override fun trialPeriodExist() {
    }

    /**
     * Left empty; the popular artist list is opened through openPopularArtistFragment from the
     * header instead.
     */
    override fun openPopularArtistPage() {
    }

    override fun openProgramPage() {
        // The context and activity checks come first because requireContext and requireActivity
        // throw when the fragment is detached. The transition override follows startActivity so
        // the slide-up animation applies to this launch.
        try {
            val intent = Intent(context, ProgramPage::class.java)
            if (context != null) {
                requireContext().startActivity(intent)
            }
            if (activity != null) {
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_y_nothing
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun showWarningDialog(isDownloadProcess: Boolean) {
        // Does nothing when no base activity is available.
        if (baseActivity != null) {
            baseActivity!!.showFeaturedExpDialog(isDownloadProcess)
        }
    }

    fun openPaymentActivity() {
        // Request code 201 makes onActivityResult refresh the banner when payment returns
        // RESULT_OK. Both the upgrade button and the subscribe text call this.
        try {
            val intent = Intent(context, PaymentActivity::class.java)
            startActivityForResult(intent, 201)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openOtherLang() {
        // Same parent delegation as openDownloadListFragment.
        try {
            val homeFragment = parentFragment as HomeFragment?
            if (homeFragment != null) {
                homeFragment.openOtherLangFragment()
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openFeedback() {
        // Same target as openAppIssue, but with IS_FEEDBACK_FLOW set to true.
        try {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("IS_FEEDBACK_FLOW", true)
            startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun refreshMyMusicCount() {
        // Fills each library tile's description from a separate source: the size of
        // UniversalModel's favourite IDs, the COUNT_RECENTLY_PLAYED and COUNT_PLAYLIST_COUNT
        // values, and SPHelper.downloadCount. Each count is first clamped at 0, so a stored -2
        // shows as empty. It is then pluralised: 0 gives the empty label, 1 gives "1 song", 3
        // gives "3 songs".
        try {
            var countFavrt =
                UniversalModel.getInstance().overAllfavouriteSongsID.size
            if (countFavrt < 1) {
                countFavrt = 0
            }
            // The empty labels differ per tile: "No Song" here, then "No Songs", "No Playlists"
            // and "No songs" for the others.
            var textFavorite = "No Song"
            if (countFavrt > 1) {
                textFavorite = "$countFavrt songs"
            } else if (countFavrt == 1) {
                textFavorite = "$countFavrt song"
            }

            mViewDataBinding?.viewIncludeFavourites?.viewTextDesc?.text = textFavorite

            var countRecentPlay = SPHelper.getInstance()
                .getIntValue("COUNT_RECENTLY_PLAYED")
            if (countRecentPlay < 1) {
                countRecentPlay = 0
            }

            var textRecentPlay = "No Songs"
            if (countRecentPlay > 1) {
                textRecentPlay = "$countRecentPlay songs"
            } else if (countRecentPlay == 1) {
                textRecentPlay = "$countRecentPlay song"
            }
            mViewDataBinding?.viewIncludeRecentlyPlayed?.viewTextDesc?.text = textRecentPlay

            var countPlayList = SPHelper.getInstance()
                .getIntValue("COUNT_PLAYLIST_COUNT")
            if (countPlayList < 1) {
                countPlayList = 0
            }

            var textPlayList = "No Playlists"
            if (countPlayList > 1) {
                textPlayList = "$countPlayList playlists"
            } else if (countPlayList == 1) {
                textPlayList = "$countPlayList playlist"
            }
            mViewDataBinding?.viewIncludePlayist?.viewTextDesc?.text = textPlayList

            var downloadCount = SPHelper.getInstance().downloadCount
            if (downloadCount < 1) {
                downloadCount = 0
            }

            var textDownlod = "No songs"
            if (downloadCount > 1) {
                textDownlod = "$downloadCount songs"
            } else if (downloadCount == 1) {
                textDownlod = "$downloadCount song"
            }
            mViewDataBinding?.viewIncludeDownloads?.viewTextDesc?.text = textDownlod
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openPlayerPage(catID: Int, catName: String, videoID: Int) {
        // Passes the category and video under CAT_ID, CAT_NAME and VIDEO_ID. It uses the same code
        // 200 as the category page, so a RESULT_OK return redraws the video row.
        try {
            val intent = Intent(requireContext(), ExclusiveVideoPlayerPage::class.java)
            intent.putExtra("CAT_ID", catID)
            intent.putExtra("CAT_NAME", catName)
            intent.putExtra("VIDEO_ID", videoID)
            startActivityForResult(intent, 200)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        // Attaches up to five observers, each bound to viewLifecycleOwner so it stops with the
        // view and is attached again on the next onCreateView. Each one is skipped when its view
        // model or LiveData is null.
        if (mViewModel != null) {
            if (mViewModel!!.getHomeResponseLiveData != null) {
                mViewModel!!.getHomeResponseLiveData?.observe(viewLifecycleOwner) { home ->
                    if (home != null) {
                        try {
                            // The Home is saved before refreshView because refreshView reads its
                            // data from SPHelper, not from this observer's argument.
                            SPHelper.getInstance().saveValue("HOME_INFO", home)
                            refreshView()
                        } catch (e: Exception) {
                            try {
                                AppDataLog.TPostExep(e)
                            } catch (ex: Exception) {
                                AppDataLog.TPostExep(ex)
                            }
                        }
                    }
                }
            }
        }

        if (mViewModel != null) {
            if (mViewModel!!.getStartOfDayResponseLiveData != null) {
                mViewModel!!.getStartOfDayResponseLiveData?.observe(viewLifecycleOwner) { response ->
                    if (response != null) {
                        try {
                            // Home is requested only when the view model holds none. A
                            // start-of-day value that arrives while a Home is already present is
                            // only logged as a warning and triggers no second fetch.
                            SPHelper.getInstance().saveValue("SOD_INFO", response)

                            val homeResponse: Home? = mViewModel?.getHomeResponseLiveData?.value
                            if (homeResponse != null) {
                                AppDataLog.TLog(
                                    TAG,
                                    "StartOFDayResponse Live getting Triggered even the homeresponse value is available",
                                    AppDataLog.NLOG_w
                                )
                            } else {
                                mViewModel?.fetchHome()
                            }

                            // isForceUpdate 1 asks the host LandingPage to show its upgrade view,
                            // and the cast fails under any other host. A value of 2 opens
                            // ForceUpgradeActivity. Any other value does nothing.
                            if (response.isForceUpdate == 1) {
                                (baseActivity as LandingPage).updateForceUpgradeView()
                            } else if (response.isForceUpdate == 2) {
                                val intent = Intent(context, ForceUpgradeActivity::class.java)
                                context?.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            try {
                                AppDataLog.TPostExep(e)
                            } catch (ex: Exception) {
                                AppDataLog.TPostExep(ex)
                            }
                        }
                    }
                }
            }
        }
        if (mViewModel != null) {
            if (mViewModel!!.getErrorResponseLiveData != null) {
                mViewModel!!.getErrorResponseLiveData?.observe(viewLifecycleOwner) { response ->
                    if (response != null) {
                        try {
                            // Shows the message, then posts null to errorResponse. This observer
                            // ignores null values, so the reset produces no second toast from it.
                            showToast(response.message!!)
                            if (mViewModel != null) {
                                mViewModel!!.errorResponse?.postValue(null)
                            }
                        } catch (e: Exception) {
                            try {
                                AppDataLog.TPostExep(e)
                            } catch (ex: Exception) {
                                AppDataLog.TPostExep(ex)
                            }
                        }
                    }
                }
            }
        }
        if (mViewModel != null) {
            if (mViewModel!!.getUserResponseLiveData != null) {
                mViewModel!!.getUserResponseLiveData?.observe(viewLifecycleOwner) { response ->
                    try {
                        mViewModel?.updateUserDateInSP()
                        updatePaymentDetail()
                        FBAnalytics.updateUserProperties()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }
        }
        if (landingViewModel != null) {
            if (landingViewModel!!.scrollUpInHomeTab != null) {
                landingViewModel!!.scrollUpInHomeTab?.observe(viewLifecycleOwner) { aBoolean ->
                    try {
                        // A true value scrolls to the top and is then reset to false, so each
                        // request scrolls once. A false value is ignored, and a null one throws
                        // inside the try and is logged.
                        if (aBoolean!!) {
                            mViewDataBinding?.viewNestedScrollView?.smoothScrollTo(0, 0)

                            if (landingViewModel != null) {
                                landingViewModel!!.scrollUpInHomeTab?.postValue(false)
                            }
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }
        }
    }

    private fun refreshView() {
        // Rebuilds every section from the Home stored in SPHelper, so the same method serves the
        // cached copy at startup and a freshly saved response. With no Home, every section is
        // skipped but the banner and counts are still updated at the end.
        try {
            val response: Home? = if (SPHelper.getInstance()
                    .home != null
            ) SPHelper.getInstance().home else null
            // Image names are appended to getBaseUrl(0). getBaseUrl(1) goes only to
            // ProgramAdaptor, as postermageBaseURL.
            val imageBaseURL: String = SPHelper.getInstance().getBaseUrl(0)
            val postermageBaseURL: String = SPHelper.getInstance().getBaseUrl(1)

            if (mViewModel != null) {
                // songOfDay and todayspecial are copied onto the view model, which every adapter
                // built below also receives.
                mViewModel!!.songOfDay = response?.songOfDay
            }
            if (mViewModel != null) {
                mViewModel!!.todayspecial = response?.todayspecial
            }
            // Programs have their own try. A failure here, such as a list that fails the ArrayList
            // cast, does not stop the sections below.
            try {
                if (response?.programs != null) {
                    programAdapter = ProgramAdaptor(
                        requireContext(),
                        response.programs as ArrayList<LiveProgram>,
                        imageBaseURL,
                        postermageBaseURL,
                        mViewModel!!
                    )
                    val paramRecyclerView =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    if (mViewDataBinding != null) {
                        mViewDataBinding?.viewRecyclerProgram?.layoutManager = paramRecyclerView
                        mViewDataBinding?.viewRecyclerProgram?.adapter = programAdapter
                    }
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

            // Exclusive videos have an inner try, but everything after them shares this one. An
            // exception in, say, a Glide load therefore skips the remaining sections and the
            // trailing banner and count updates.
            try {
                val categories: List<ExclusiveVideo>? = response?.exclusiveVideo
                if (categories != null) {
                    try {
                        exclusiveVideoAdaptor = ExclusiveVideoAdaptor(
                            requireContext(),
                            categories,
                            mViewModel!!
                        )
                        val paramRecyclerView = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        if (mViewDataBinding != null) {
                            mViewDataBinding?.viewRecyclerExclVideo?.layoutManager =
                                paramRecyclerView
                            mViewDataBinding?.viewRecyclerExclVideo?.adapter =
                                exclusiveVideoAdaptor
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                if (response?.popularArtists != null) {
                    popularArtistsAdaptor = PopularArtistsAdaptor(
                        requireContext(),
                        response.popularArtists as ArrayList<PopularArtist>,
                        imageBaseURL,
                        mViewModel
                    )
                    // spanCount 2 with HORIZONTAL orientation lays the artists out in two rows
                    // that scroll sideways.
                    val paramRecyclerView = GridLayoutManager(
                        activity, 2,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    if (mViewDataBinding != null) {
                        mViewDataBinding?.viewRecyclerPopularArtist?.layoutManager =
                            paramRecyclerView
                        mViewDataBinding?.viewRecyclerPopularArtist?.adapter = popularArtistsAdaptor
                    }
                }

                AppDataLog.TLog(
                    TAG,
                    "First Time Refresh Popular Artist Adapter",
                    AppDataLog.NLOG_d
                )

                val byteImageName = response?.byteInfo?.imageName
                if (byteImageName != null) {
                    // The image name is appended to the base URL as is, with no separator added.
                    val imgUrl = imageBaseURL + byteImageName
                    Glide.with(requireContext()).load(imgUrl)
                        .into(mViewDataBinding?.viewImageBytes!!)
                }

                // RANDOM_INDEX chooses which image each special shows. With RANDOM_INDEX 7 and
                // three images, 7 % 3 = 1, so the second image is used. Every special uses the
                // same stored index against its own list size.
                val randomIndex = SPHelper.getInstance()
                    .getIntValue("RANDOM_INDEX")

                val todaySpecials = response?.todayspecial
                if (todaySpecials != null) {
                    for (data in todaySpecials) {
                        // An empty URL means the special has no images, and the Glide load below
                        // is skipped, leaving the card's current image in place.
                        var todaySpecialUrl = ""
                        if (data.images != null && data.images?.size!! > 0) {
                            val index = randomIndex % data.images?.size!!
                            todaySpecialUrl = imageBaseURL + data.images?.get(index)
                            AppDataLog.TLog(
                                "RandomIndex", "Random=" + randomIndex
                                        + " \t Index=" + index + " Feature Name=" + data.featureID
                                        + " \tImg Size=" + data.images?.size,
                                AppDataLog.NLOG_d
                            )
                        }
                        // featureID selects the card. Id 2 fills the AOD card and id 5 the SOD
                        // card, both with subtilte as title and name as description. Id 4 fills
                        // the trending card with those two swapped. Only the SOD card shows its
                        // play icon. Other ids are ignored, and a later entry with the same id
                        // overwrites an earlier one.
                        if (data.featureID != null && data.featureID == 2) {
                            mViewDataBinding?.viewTodayProgram?.viewIncludeAOD?.viewTextTitle?.text =
                                data.subtilte

                            mViewDataBinding?.viewTodayProgram?.viewIncludeAOD?.viewTextDesc?.text =
                                data.name

                            mViewDataBinding?.viewTodayProgram?.viewIncludeAOD?.viewPlayIcon?.visibility =
                                View.GONE

                            if (todaySpecialUrl.length > 0) {
                                Glide.with(requireContext()).load(todaySpecialUrl)
                                    .into(mViewDataBinding?.viewTodayProgram?.viewIncludeAOD?.viewImage!!)
                            }
                        } else if (data.featureID != null && data.featureID == 5) {
                            mViewDataBinding?.viewTodayProgram?.viewIncludeSOD?.viewTextTitle?.text =
                                data.subtilte

                            mViewDataBinding?.viewTodayProgram?.viewIncludeSOD?.viewTextDesc?.text =
                                data.name

                            mViewDataBinding?.viewTodayProgram?.viewIncludeSOD?.viewPlayIcon?.visibility =
                                View.VISIBLE

                            if (todaySpecialUrl.length > 0) {
                                Glide.with(requireContext()).load(todaySpecialUrl)
                                    .into(mViewDataBinding?.viewTodayProgram?.viewIncludeSOD?.viewImage!!)
                            }
                        } else if (data.featureID != null && data.featureID == 4) {
                            mViewDataBinding?.viewTodayProgram?.viewIncludeTrendingSongs?.viewTextTitle?.text =
                                data.name

                            mViewDataBinding?.viewTodayProgram?.viewIncludeTrendingSongs?.viewTextDesc?.text =
                                data.subtilte

                            mViewDataBinding?.viewTodayProgram?.viewIncludeTrendingSongs?.viewPlayIcon?.visibility =
                                View.GONE

                            if (todaySpecialUrl.length > 0) {
                                Glide.with(requireContext()).load(todaySpecialUrl)
                                    .into(mViewDataBinding?.viewTodayProgram?.viewIncludeTrendingSongs?.viewImage!!)
                            }
                        }
                    }
                }

                val otherLanguage = response?.otherLanguage
                if (otherLanguage != null) {
                    // otherLanguage itself is the image name appended to the base URL.
                    val otherlangImageUrl = imageBaseURL + otherLanguage
                    Glide.with(requireContext()).load(otherlangImageUrl)
                        .into(mViewDataBinding?.viewImageOtherLang!!)
                }
                //Payment Banner
                updatePaymentDetail()
                // Counts are redrawn on every refresh as well as on UniversalModel updates.
                refreshMyMusicCount()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private fun updatePaymentDetail() {
        // Chooses among three banner states from the SPHelper user. The upgrade banner shows when
        // there is no user, or when the user is not VIP and lacks either rdays >= 1 or payment
        // details. Otherwise both panels are hidden and come back only as a renewal prompt. For
        // example, rdays 5 with auto-renewal 0 gives "Only 5 more days left...", while rdays 10
        // keeps both hidden.
        try {
            val user: User? = SPHelper.getInstance()
                .user
            var isAdVisible: Boolean = true
            if (user != null) {
                // A user with payment details but rdays 0 still fails this test and sees the
                // upgrade banner.
                if ((user.isVipCode!!) || (user.rdays >= 1 && user.paymentDetails != null)) {
                    isAdVisible = false
                }
            }

            if (isAdVisible) {
                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPayment != null) {
                    mViewDataBinding!!.viewConstraintPayment!!.visibility = View.VISIBLE
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintSubscribe != null) {
                    mViewDataBinding!!.viewConstraintSubscribe!!.visibility = View.VISIBLE
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewImage1 != null) {
                    mViewDataBinding!!.viewImage1!!.setImageResource(R.mipmap.app_logo)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextIll != null) {
                    mViewDataBinding!!.viewTextIll!!.text = getString(R.string.illayaraja)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextIllDes != null) {
                    mViewDataBinding!!.viewTextIllDes!!.text = getString(R.string.illayaraja_des)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextSubscribe != null) {
                    mViewDataBinding!!.viewTextSubscribe!!.text = getString(R.string.subscribe)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewImageLogo != null) {
                    mViewDataBinding!!.viewImageLogo!!.setImageResource(R.drawable.ic_register_logo)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextLabel1 != null) {
                    mViewDataBinding!!.viewTextLabel1!!.setText(R.string.get_unlimit_acc)
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextLabel2 != null) {
                    mViewDataBinding!!.viewTextLabel2!!.setText(R.string.mm_premium)
                }

                //Button
                if (mViewDataBinding != null && mViewDataBinding!!.viewButtonUpgradePremium != null) {
                    mViewDataBinding!!.viewButtonUpgradePremium!!.setText(R.string.upgrade_premium)
                }
            } else {
                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPayment != null) {
                    mViewDataBinding!!.viewConstraintPayment!!.visibility = View.GONE
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintSubscribe != null) {
                    mViewDataBinding!!.viewConstraintSubscribe!!.visibility =
                        View.GONE
                }

                // The renewal prompt needs payment details, so a VIP user without them stays fully
                // hidden.
                if (user != null) {
                    if (user.paymentDetails != null && user.paymentDetails
                            ?.isAutoRenewal == 0 && user.rdays < 8
                    ) {
                        if (mViewDataBinding != null && mViewDataBinding!!.viewImage1 != null) {
                            mViewDataBinding!!.viewImage1!!.setImageResource(R.drawable.ic_trial_period_end)
                        }
                        // Both panels get matching renewal texts built from rdays. Both are then
                        // made visible again, reversing the GONE set just above.
                        val days = "Only " + user.rdays + " more days left. Don’t miss out."

                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextIll != null) {
                            mViewDataBinding!!.viewTextIll!!.text = days
                        }
                        val renewtitle = "Your plan will expire in " + user.rdays + " days"

                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextIllDes != null) {
                            mViewDataBinding!!.viewTextIllDes!!.text = renewtitle
                        }
                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextSubscribe != null) {
                            mViewDataBinding!!.viewTextSubscribe!!.text = getString(R.string.renew_now)
                        }
                        if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintSubscribe != null) {
                            mViewDataBinding!!.viewConstraintSubscribe!!.visibility = View.VISIBLE
                        }

                        if (mViewDataBinding != null && mViewDataBinding!!.viewImageLogo != null) {
                            mViewDataBinding!!.viewImageLogo!!.setImageResource(R.drawable.ic_trial_period_end)
                        }

                        val expire_one =
                            "Only " + user.rdays + " more days left in your subscription"
                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextLabel1 != null) {
                            mViewDataBinding!!.viewTextLabel1!!.text = expire_one
                        }

                        val expire_two = "Your plan will expire in " + user.rdays +
                            " days. Renew now to keep enjoying Maestros Blissful Music"

                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextLabel2 != null) {
                            mViewDataBinding!!.viewTextLabel2!!.text = expire_two
                        }

                        //Button
                        if (mViewDataBinding != null && mViewDataBinding!!.viewButtonUpgradePremium != null) {
                            mViewDataBinding!!.viewButtonUpgradePremium!!.setText(R.string.renew_now)
                        }

                        if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPayment != null) {
                            mViewDataBinding!!.viewConstraintPayment!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Restores the popular artist list from the LayoutManager Parcelable saved in onPause. It
     * holds a strong reference to the fragment until run. If the binding or layout manager is gone
     * by then, the !! throws and the restore is only logged.
     */
    private class PopArtistScrollRunnable(
        pos: Parcelable?,
        forYouFragment: ForYouFragment?
    ) : Runnable {
        private val pos: Parcelable?
        private val forYouFragment: ForYouFragment?

        init {
            this.pos = pos
            this.forYouFragment = forYouFragment
        }

        override fun run() {
            try {
                forYouFragment!!.mViewDataBinding!!.viewRecyclerPopularArtist.layoutManager!!
                    .onRestoreInstanceState(pos)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Same restore as PopArtistScrollRunnable, applied to the program list.
     */
    private class ProgramScrollRunnable(
        pos: Parcelable?,
        forYouFragment: ForYouFragment?
    ) : Runnable {
        private val pos: Parcelable?
        private val forYouFragment: ForYouFragment?

        init {
            this.pos = pos
            this.forYouFragment = forYouFragment
        }

        override fun run() {
            try {
                forYouFragment!!.mViewDataBinding!!.viewRecyclerProgram.layoutManager!!
                    .onRestoreInstanceState(pos)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Same restore as PopArtistScrollRunnable, applied to the exclusive video list.
     */
    private class ExclVideoScrollRunnable(
        pos: Parcelable?,
        forYouFragment: ForYouFragment?
    ) : Runnable {
        private val pos: Parcelable?
        private val forYouFragment: ForYouFragment?

        init {
            this.pos = pos
            this.forYouFragment = forYouFragment
        }

        override fun run() {
            try {
                forYouFragment!!.mViewDataBinding!!.viewRecyclerExclVideo!!.layoutManager!!
                    .onRestoreInstanceState(pos)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * No dialog request codes are handled on this screen.
     */
    override fun handleDialogAction(nRequestCode: Int) {
    }

    companion object {
        /**
         * Tag passed to AppDataLog.TLog calls in this class.
         */
        var TAG: String = "ForYouFragment"

        /**
         * Creates the fragment with an empty argument Bundle; nothing in this class reads
         * arguments back.
         */
        fun newInstance(): ForYouFragment {
            val args = Bundle()
            val fragment = ForYouFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
