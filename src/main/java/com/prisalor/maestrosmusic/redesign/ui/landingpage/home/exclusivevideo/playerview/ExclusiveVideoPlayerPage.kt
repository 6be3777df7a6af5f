/*
 * Plays a category's exclusive YouTube videos in an embedded player, with a list of the category's
 * videos plus like, dislike and share buttons for the selected one. The activity holds only view
 * state; the view model fetches data in a chain that LiveData observers drive: videos, then count
 * info, then the user's like and dislike info. The last step builds the list and picks the first
 * video to play. Playback starts only when both the player and the list are ready, whichever comes
 * second. The player callbacks start and stop the view model's equalizer and move to the next
 * video on end.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityExclsuiveVideoPlayerBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeInfo
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.snackbar.Snackbar
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment

import java.util.ArrayList

class ExclusiveVideoPlayerPage : BaseActivity<ActivityExclsuiveVideoPlayerBinding, ExclusiveVideoPlayerViewModel>(),
    ExclusiveVideoPlayerNavigator,
    YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener,
    YouTubePlayer.PlaybackEventListener {

    /**
     * Tag for the debug logs written from the player callbacks.
     */
    private val TAG = ExclusiveVideoPlayerPage::class.java.simpleName
    private var exclusiveVideoAdaptor: ExclusiveVideoAdaptor? = null
    /**
     * Set true only once setUpRecyclerView finishes, so a player that finishes setting up later
     * knows a video is waiting to be loaded.
     */
    private var _isContentReady= false
    /**
     * Set true once the player and its listeners are in place; playVideo does nothing until then.
     */
    private var _isYouTubeListenerInitializationComplete= false
    /**
     * Tracks the player's full-screen state so the back press can leave full screen instead of
     * closing the page.
     */
    private var isFullScreenOn= false
    /**
     * Set when the page opens with no video id; it is only ever written here.
     */
    private var isViewMoreFlow = false
    /**
     * Assigned only on a fresh (not restored) player setup; stays null until then, and every use
     * goes through a safe call.
     */
    private var mYouTubePlayer: YouTubePlayer? = null
    private var mYouTubePlayerSupportFragment: YouTubePlayerSupportFragment? = null

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_exclsuive_video_player
    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun getViewModel(): ExclusiveVideoPlayerViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(
            ExclusiveVideoPlayerViewModel::class.java
        )
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // The page stays in portrait. Only the full-screen listener changes it,
            // to landscape on entry and portrait on exit.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Reads the launch extras into the view model before any fetch. A missing category id
            // or video id becomes 0, and a video id of 0 means "play the first video in the list".
            // A missing CAT_NAME throws at the !! and jumps to the outer catch, which skips all
            // setup after that point.
            mViewModel?.navigator = this
            mViewModel?.catID = intent.getIntExtra("CAT_ID", 0)
            mViewModel?.catName = intent.getStringExtra("CAT_NAME")!!
            mViewModel?.selectedVideoID = intent.getIntExtra("VIDEO_ID", 0)
            mViewModel?.initGifDrawable()
            // Player setup and the observers are in place before the first fetch, so no response
            // can arrive unobserved.
            setupYoutubePlayer()
            subscribeLiveData()
            updateProgressDialog(true)
            mViewModel?.fetchExclusiveVideos()
            // Registers for the free-trial callback (trialPeriodExist); onDestroy removes the
            // registration.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            mViewDataBinding?.viewToolBar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    try {
                        onBackPressed()
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

            mViewDataBinding?.viewTextToolbarTitle?.text = mViewModel?.catName

            // The like button toggles. If getUserActionLabel gives "1" (already liked), it sends
            // "0" to clear the choice; any other label sends "1". With no selected video the !!
            // throws, the catch logs it, and the tap does nothing.
            mViewDataBinding?.viewTextLike?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    try {
                        var selectedVideoID = mViewModel?.getUserActionLabel(mViewModel?.selectedVideo?.id!!)
                        if(selectedVideoID.equals("1")){
                            mViewModel?.onClickUserLikeDislikeAction("0", "You removed from liked videos")
                        }else{
                            mViewModel?.onClickUserLikeDislikeAction("1", "You liked this video")
                        }
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e)
                    }
                }

            })

            // Same toggle as the like button, for "2": already disliked sends "0", anything else
            // sends "2".
            mViewDataBinding?.viewTextDisLike?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    try {
                        var selectedVideoID = mViewModel?.getUserActionLabel(mViewModel?.selectedVideo?.id!!)
                        if(selectedVideoID.equals("2")){
                            mViewModel?.onClickUserLikeDislikeAction("0", "You removed from disliked videos")
                        }else{
                            mViewModel?.onClickUserLikeDislikeAction("2", "You disliked this video")
                        }
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e)
                    }
                }

            })

            // Shares the selected video's deep link. A null or empty link, including when no video
            // is selected, only shows a toast.
            mViewDataBinding?.viewTextShare?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    try {
                        var shareUrl = mViewModel?.selectedVideo?.deepLink

                        if(shareUrl.isNullOrEmpty())
                            showToast("Share url is empty")
                        else
                            shareDeepLink(shareUrl)

                    }catch (e: java.lang.Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })


        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so a page that has been destroyed gets no
        // trialPeriodExist call.
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Finds the player fragment in the layout and starts its setup, with this page as the
     * listener. The result comes back later through onInitializationSuccess or
     * onInitializationFailure.
     */
    fun setupYoutubePlayer() {
        try {
            mYouTubePlayerSupportFragment =
                supportFragmentManager.findFragmentById(R.id.viewPlayerFragment) as YouTubePlayerSupportFragment?
            mYouTubePlayerSupportFragment?.initialize(SPHelper.getInstance().getBaseUrl(4), this)
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Wires up the player once it is ready. On a fresh setup it stores the player, attaches this
     * page as the state and playback listener, and sets the ready flag. It then plays at once if
     * the list was built first; otherwise setUpRecyclerView starts playback. On a restored setup
     * none of this runs, and the stored player keeps its earlier value.
     */
    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        try {
            AppDataLog.TLog(TAG, "isRestored=$wasRestored", AppDataLog.getNLOG_d())
            if (!wasRestored) {
                mYouTubePlayer = youTubePlayer
                mYouTubePlayer?.setPlayerStateChangeListener(this)
                mYouTubePlayer?.setPlaybackEventListener(this)
                _isYouTubeListenerInitializationComplete = true

                // The page itself switches orientation on full-screen changes: landscape on entry,
                // portrait on exit. It also records the state for onBackPressed.
                mYouTubePlayer?.setOnFullscreenListener(object : YouTubePlayer.OnFullscreenListener{
                    override fun onFullscreen(isFullscreenFlag: Boolean) {
                        try{
                            isFullScreenOn = isFullscreenFlag
                            AppDataLog.TLog(TAG, "FullScreenListener is Trigger, Flag=$isFullscreenFlag", AppDataLog.getNLOG_d())
                            if(isFullscreenFlag){
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }else{
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e)
                        }
                    }
                })

                if (_isContentReady)
                    playVideo()
            }

            // Runs on both fresh and restored setups, and applies to whatever player is stored at
            // that moment.
            mYouTubePlayer?.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION)

        }catch (e: java.lang.Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Failure is ignored: the ready flag stays false, so every later playVideo call only logs.
     */
    override fun onInitializationFailure(
        p0: YouTubePlayer.Provider?,
        p1: YouTubeInitializationResult?
    ) {

    }

    /**
     * The equalizer animation runs only while the player reports playback. Pause, stop, buffering,
     * error and end all stop it.
     */
    override fun onPlaying() {
        mViewModel?.startEqualizer()
    }

    override fun onPaused() {
        mViewModel?.stopEqualizer()
    }

    override fun onStopped() {
        mViewModel?.stopEqualizer()
    }

    /**
     * Stops the equalizer for every buffering callback, whether buffering starts or ends. Playback
     * resuming afterwards starts it again through onPlaying.
     */
    override fun onBuffering(isBuffering: Boolean) {
        mViewModel?.stopEqualizer()
    }

    override fun onSeekTo(p0: Int) {

    }

    override fun onLoaded(p0: String?) {

    }

    override fun onAdStarted() {

    }

    /**
     * Each start of a video counts one view through the view model, then starts the equalizer.
     */
    override fun onVideoStarted() {
        try{
            AppDataLog.TLog(TAG, "onVideoStarted()", AppDataLog.getNLOG_d())
            mViewModel?.punchViewCount()
            mViewModel?.startEqualizer()
        }catch (e: Exception){
            AppDataLog.TPostExep(e);
        }
    }

    /**
     * Moves on through the list: when the view model can advance to a next video, it becomes the
     * selection and is loaded. At the last video nothing new loads, and the equalizer stops either
     * way.
     */
    override fun onVideoEnded() {
        try{
            AppDataLog.TLog(TAG, "onVideoEnded()", AppDataLog.getNLOG_d())
            if (mViewModel?.setNextVideoIfExist()!!){
                updateViewAndTriggerVideo(mViewModel?.selectedVideo!!)
            }

            mViewModel?.stopEqualizer()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onError(p0: YouTubePlayer.ErrorReason?) {
        mViewModel?.stopEqualizer()
    }

    /**
     * Loads the selected video only when the player has been set up, the player is not null, a
     * video is selected, and its url is not empty; each failed check only writes a log line. It
     * runs both from onInitializationSuccess and from updateViewAndTriggerVideo. The ready flags
     * make sure only the call that comes second finds everything in place.
     */
    private fun playVideo() {
        try {
            if (_isYouTubeListenerInitializationComplete) {
                if (mYouTubePlayer != null) {
                    if (mViewModel?.selectedVideo == null) {
                        AppDataLog.TLog(
                            javaClass.simpleName,
                            "playVideo() is invoked, but selected video is null",
                            AppDataLog.getNLOG_i()
                        )
                        return
                    }

                    var videoID: List<String>? = null

                    if (!mViewModel?.selectedVideo?.videourl.isNullOrEmpty()) {
                        // The YouTube video id is the part after "v=" in the url
                        videoID = mViewModel?.selectedVideo?.videourl?.split("v=")

                        if (videoID != null && videoID.size == 2) {
                            mYouTubePlayer?.loadVideo(videoID[1])
                        }
                    } else {
                        AppDataLog.TLog(
                            javaClass.simpleName,
                            "playVideo() is invoked, but videoID=" + mViewModel?.selectedVideo?.videourl,
                            AppDataLog.getNLOG_i()
                        )
                    }
                } else {
                    AppDataLog.TLog(
                        javaClass.simpleName,
                        "playVideo() is invoked, but YouTubePlayer is null for VideoID=" + mViewModel?.selectedVideo?.videourl, AppDataLog.getNLOG_i()
                    )
                }
            } else {
                AppDataLog.TLog(
                    javaClass.simpleName,
                    "playVideo() is invoked, but onReady is not invoked for VideoID=" + mViewModel?.selectedVideo?.videourl,
                    AppDataLog.getNLOG_i()
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this, "ExclusiveVideoCategory Screen")
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * While full screen is on, back only leaves full screen; the orientation listener then
     * restores portrait. Otherwise the page closes with RESULT_OK and an empty intent.
     */
    override fun onBackPressed() {
        try {
            if(isFullScreenOn)
                mYouTubePlayer?.setFullscreen(false)
            else{
                var intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                exitPage(true)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Observers for the fetch chain and the user actions. Each data observer ignores null values,
     * and each wraps its work in a try so one bad response cannot crash the page.
     */
    override fun subscribeLiveData() {

        mViewModel?.getErrorResponseLiveData?.observe(this, object : Observer<GenericResponse?>{
            override fun onChanged(response: GenericResponse?) {
                if(response != null){
                    try{
                        updateProgressDialog(false)
                        showToast(response.message!!)
                        // Clears the error value after showing it, so the same message is not
                        // shown again when the observer re-subscribes; the null check above skips
                        // the cleared value.
                        mViewModel?.errorResponse?.postValue(null)
                    }catch (e: Exception){try{
                        AppDataLog.TPostExep(e);
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e);
                    }
                    }
                }
            }
        })

        // Step two of the chain: a video list response triggers the count-info fetch and replaces
        // the category name with the server's name. The toolbar shows the new name only once
        // setUpRecyclerView runs.
        mViewModel?.getExclusiveVideoResponseLiveData?.observe(this, object : Observer<ExclusiveVideosByCatResponse>{
            override fun onChanged(response: ExclusiveVideosByCatResponse?) {
                if(response != null){
                    try{
                        mViewModel?.fetchExclusiveVideosCountInfo()
                        mViewModel?.catName = response.name!!
                    }catch (e: Exception){try{
                        AppDataLog.TPostExep(e);
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e);
                    }
                    }
                }
            }
        })

        // Step three: the count info is stored in the shared UniversalModel before the like and
        // dislike fetch. That presumably lets generateViewData use it when building the list.
        mViewModel?.getExclusiveVideoCountInfoResponseLiveData?.observe(this, object : Observer<List<ExclusiveVideoCountInfo>>{
            override fun onChanged(list: List<ExclusiveVideoCountInfo>?) {
                if(list != null){
                    try{
                        UniversalModel.getInstance().updateExclusiveVideoCountInfo(list)
                        mViewModel?.fetchExclusiveLikeDislikeInfo()
                    }catch (e: Exception){
                        try{
                            AppDataLog.TPostExep(e);
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e);
                        }
                    }

                }
            }
        })

        // Last step: stores the user's like and dislike choices, builds the list data, hides the
        // progress view and builds the list. The cast needs the list to be an ArrayList; any other
        // type throws, the catch logs it, and the progress view stays shown.
        mViewModel?.getUserLikeDislikeResponseLiveData?.observe(this, object : Observer<List<UserLikeDislikeInfo>>{
            override fun onChanged(list: List<UserLikeDislikeInfo>?) {
                if(list != null){
                    try{
                        mViewModel?.userLikeDislikeInfoList = list as ArrayList<UserLikeDislikeInfo>
                        var videoList = mViewModel?.generateViewData()
                        updateProgressDialog(false)
                        mViewModel?.videoList = videoList
                        setUpRecyclerView(videoList!!)
                    } catch (e: Exception){
                        try{
                            AppDataLog.TPostExep(e);
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e);
                        }
                    }

                }
            }
        })

        // After a like or dislike action, shows the server's message, updates the counts in the
        // model, and redraws the list and the buttons for the selected video.
        mViewModel?.getLikeDislikeActionInfoResponseLiveData?.observe(this, object : Observer<UserLikeDislikeResponse>{
            override fun onChanged(response: UserLikeDislikeResponse?) {
                if(response != null){
                    try{
                        var message = response.message

                        Snackbar
                            .make(mViewDataBinding?.viewConstraintParent!!, message, Snackbar.LENGTH_SHORT)
                            .show()

                        mViewModel?.updateUserActionCountInfoInModel(response)
                        exclusiveVideoAdaptor?.notifyDataSetChanged()
                        updateLikeUnlikeDetails(mViewModel?.selectedVideo!!)

                    } catch (e: Exception){
                        try{
                            AppDataLog.TPostExep(e);
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e);
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the vertical list and picks the first video to show. With no video id at launch it
     * takes index 0, and an empty list throws there. Otherwise it plays each video whose id
     * matches the launch id, and with no match nothing plays. Setting the content flag comes after
     * the pick, so if the pick throws, a player that finishes later will not try to play.
     */
    private fun setUpRecyclerView(exclusiveVideoList: List<ExclusiveVideo>){
        try{
            exclusiveVideoAdaptor = ExclusiveVideoAdaptor(this, exclusiveVideoList, mViewModel!!)
            var layoutManagerEqualizer = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mViewDataBinding?.viewRecyclerContent?.layoutManager = layoutManagerEqualizer
            mViewDataBinding?.viewRecyclerContent?.itemAnimator = DefaultItemAnimator()
            mViewDataBinding?.viewRecyclerContent?.adapter = exclusiveVideoAdaptor
            mViewDataBinding?.viewRecyclerContent?.isNestedScrollingEnabled = false

            if(mViewModel?.selectedVideoID == 0){
                isViewMoreFlow = true
                updateViewAndTriggerVideo(mViewModel?.videoList!![0])
            }
            else{
                for (video: ExclusiveVideo in mViewModel?.videoList!!){
                    if(video.id == mViewModel?.selectedVideoID) {
                        updateViewAndTriggerVideo(video)
                    }
                }
            }

            // From here on onInitializationSuccess will call playVideo itself, for the case where
            // the player finishes setting up after the list.
            _isContentReady = true

            mViewDataBinding?.viewTextToolbarTitle?.text = mViewModel?.catName

        } catch (e: Exception){
            AppDataLog.TPostExep(e);
        }
    }

    override fun showWarningDialog() {
        showFeaturedExpDialog(false)
    }

    /**
     * Shows or hides the progress layout; if the binding is not available the !! throws and the
     * catch only logs it.
     */
    fun updateProgressDialog(isShown : Boolean){
        try{
            if(isShown)
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            else
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
        }catch (e: java.lang.Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * A tap on a list item makes that video the current one and loads it at once.
     */
    override fun onItemClick(exclusiveVideo: ExclusiveVideo) {
        updateViewAndTriggerVideo(exclusiveVideo)
    }

    /**
     * Makes a video the current one everywhere: view model selection, list highlight, title,
     * counts and buttons. It then asks playVideo to load it, which does nothing until the player
     * is ready.
     */
    private fun updateViewAndTriggerVideo(video: ExclusiveVideo){
        try{
            mViewModel?.selectedVideo = video
            exclusiveVideoAdaptor?.selectedProgramID = video.id
            exclusiveVideoAdaptor?.notifyDataSetChanged()
            var videoTitle = video.name
            mViewDataBinding?.viewTextTitle?.text = videoTitle
            updateLikeUnlikeDetails(video)
            playVideo()
        }catch (e: Exception){
            AppDataLog.TPostExep(e);
        }
    }

    /**
     * Shows the view count, formatted by the helper's numberFormatInCrore, plus the like and
     * dislike counts. It styles the two buttons from the user's label for this video: "1" fills
     * and outlines like, "2" fills and outlines dislike, "0" resets both. A null or other label
     * leaves the button styles as they were.
     */
    private fun updateLikeUnlikeDetails(video: ExclusiveVideo){
        try{
            var viewCountFormatted = Helper.getInstance().numberFormatInCrore(video.viewCount)
            mViewDataBinding?.viewTextViewCount?.text = viewCountFormatted
            mViewDataBinding?.viewTextLike?.text = video.likeCount.toString()
            mViewDataBinding?.viewTextDisLike?.text = video.dislikeCount.toString()
            var selectedVideoID = mViewModel?.getUserActionLabel(video.id)
            if(selectedVideoID != null){
                when(selectedVideoID){
                    "2" ->{
                        mViewDataBinding?.viewTextDisLike?.setBackgroundResource(R.drawable.bg_outline_kelp_18)
                        mViewDataBinding?.viewTextLike?.setBackgroundResource(R.drawable.bg_outline_dark_gray_18)
                        mViewDataBinding?.viewTextLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_line, 0, 0, 0)
                        mViewDataBinding?.viewTextDisLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_down_fill, 0, 0, 0)
                    }
                    "1" ->{
                        mViewDataBinding?.viewTextLike?.setBackgroundResource(R.drawable.bg_outline_kelp_18)
                        mViewDataBinding?.viewTextDisLike?.setBackgroundResource(R.drawable.bg_outline_dark_gray_18)
                        mViewDataBinding?.viewTextLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_fill, 0, 0, 0)
                        mViewDataBinding?.viewTextDisLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_down, 0, 0, 0)
                    }
                    "0" ->{
                        mViewDataBinding?.viewTextLike?.setBackgroundResource(R.drawable.bg_outline_dark_gray_18)
                        mViewDataBinding?.viewTextDisLike?.setBackgroundResource(R.drawable.bg_outline_dark_gray_18)
                        mViewDataBinding?.viewTextDisLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_down, 0, 0, 0)
                        mViewDataBinding?.viewTextLike?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_line, 0, 0, 0)
                    }
                }
            }

        }catch (e: Exception){
            AppDataLog.TPostExep(e);
        }
    }

    /**
     * Closes the page when the shared model signals the free-trial event that this page registered
     * for in onCreate.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Opens the system share sheet with a plain-text message: the app name as subject, and a fixed
     * intro line followed by the deep link as the body.
     */
    private fun shareDeepLink(deepLink: String){
        try {
            var intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            var body = "Step into the world of Maestro Arlen Voss and experience the magic for yourself.\n\n"+deepLink
            intent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(intent)
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }
}
