/*
 * Hosts the main screen: a bottom-navigation graph of fragments, a mini player bar tied to the
 * media session, and four bottom sheets (song actions, download actions, song info and sleep
 * timer). Media session callbacks from MediaBrowserHelper and two broadcasts (seek progress and
 * new media id) store the current MediaMetadataCompat in the view model and redraw the bar through
 * updateView. Launch intent extras pick the first screen: media-notification extras open a player
 * activity at once, while push-notification extras are routed by type one second later. The
 * bottom-sheet behaviors are only created on the first onResume, and onBackPressed closes open
 * sheets one at a time before it navigates back. Observers and receivers registered in onCreate
 * are removed in onDestroy, and the sleep timer kept in UniversalModel is checked each time a
 * seek-bar broadcast arrives.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.ActivityLandingPageBinding
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.ArtistListAdaptor
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang.OtherLangFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist.PopularArtistFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio.RadioPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.SearchFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.SettingsFragmentDirections
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.IBottomSheetSongActionListener
import com.prisalor.maestrosmusic.redesign.util.IExitPlayer
import com.prisalor.maestrosmusic.redesign.util.IFavouriteUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.smartlook.sdk.smartlook.Smartlook

class LandingPage : BaseActivity<ActivityLandingPageBinding, LandingPageViewModel>(), MediaBrowserHelperCallback, IFavouriteUpdate, IExitPlayer, LPNavigator, SeekBar.OnSeekBarChangeListener {

    private val TAG = LandingPage::class.java.simpleName

    /**
     * Behaviors for the four sheets. All of them stay null until initializeAllBottomSheet runs on
     * the first onResume, so every ?. call on them before then does nothing.
     */
    private var viewFrameBottomSheetDownload: BottomSheetBehavior<View>? = null
    private var viewFrameBottomSheetSong: BottomSheetBehavior<View>? = null
    private var viewFrameBottomSheetTimer: BottomSheetBehavior<View>? = null
    /**
     * Drives the song overflow sheet that setBottomSheetInfo fills in; onBackPressed closes it
     * last among the four sheets.
     */
    private var standardBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Kept so onDestroy can unregister them; each stays null if its registration threw.
     */
    private var mSeekbarBroadcastReceiver: SeekBarBroadcastReceiver? = null
    private var mUpdateUIBroadcastReceiver: UpdateUIBroadcastReceiver? = null

    /**
     * True for two seconds after a first back press on the home tab; a second press inside that
     * window finishes the activity.
     */
    private var doubleBackToExitPressedOnce: Boolean = false


    /**
     * Raw seek value last passed to updateProgressValue, in the range 0..115, read by the timer
     * sheet's Set button. It does not include the 5-minute offset that the labels and the sleep
     * check add.
     */
    private var timerProgressValue: Int = 0

    /**
     * Created when the activity is built on the main thread, so work posted to it (see
     * trialPeriodExist) runs on the main thread.
     */
    private var handler = Handler()

    /**
     * Makes the bottom-sheet setup in onResume run only once for this activity instance.
     */
    private var isFirstTime = true

    override fun getLayoutID(): Int {
        return R.layout.activity_landing_page
    }

    override fun getBindingVariable(): Int = 0

    /**
     * ViewModelProviders returns the same LandingPageViewModel for repeated calls within this
     * activity, with ViewModelFactory supplying the first instance.
     */
    override fun getViewModel(): LandingPageViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(LandingPageViewModel::class.java)


    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }


    /**
     * Opens the full-screen page that matches PLAYER_TYPE in the metadata bundle, passing the
     * metadata on so the page can show the item without a lookup by ID.
     */
    private fun handleMediaNotificationNavigation(metadataCompat: MediaMetadataCompat) {
        try {


            // A missing bundle or key yields null, which falls to the else branch, so any unlisted
            // type opens the song player.
            when (metadataCompat.getBundle()?.getString("PLAYER_TYPE")) {
                "RADIO" -> {
                    val intent = Intent(this@LandingPage, RadioPage::class.java)
                    intent.putExtra("ID", "")
                    intent.putExtra("NAME", "")
                    intent.putExtra("META_DATA", metadataCompat)
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)
                }
                "LIVE_PROGRAM" -> {
                    startActivity(Intent(this@LandingPage, ProgramPage::class.java))
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)
                }
                else ->
                    try {
                        val intent = Intent(this@LandingPage, MediaPlayerActivity::class.java)
                        intent.putExtra("ID", "")
                        intent.putExtra("NAME", "")
                        intent.putExtra("META_DATA", metadataCompat)
                        // Request code 202 is the one onActivityResult reacts to, for a returned
                        // SONG_ID.
                        startActivityForResult(intent, 202)
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Routes a push notification by NOTIFICATION_TYPE, either to a navigation action from the home
     * destination or to another activity, using NOTIFICATION_ATTR_ID as the target id.
     */
    private fun handlePushNotification() {

        try {

            val nNotificationType = intent.getIntExtra("NOTIFICATION_TYPE", 0)
            // If NOTIFICATION_ATTR_ID is missing, the !! throws, the outer catch logs it and no
            // navigation happens.
            val nNotificationAttrID: String = intent.getStringExtra("NOTIFICATION_ATTR_ID")!!

            // The routing runs one second later on the main thread, after onCreate has set the
            // navigation graph. Each action starts from the home destination.
            Handler().postDelayed({
                try {
                    when (nNotificationType) {
                        1 -> {
                            val pushNewAlbum = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("ALBUM", "", "", nNotificationAttrID, "ALBUM", "")
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(pushNewAlbum)
                        }
                        // Type 2 reuses the album destination, with "ARTIST" as the fifth argument
                        // instead of "ALBUM".
                        2 -> {
                            val pushNewArtist = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("ALBUM", "", "", nNotificationAttrID, "ARTIST", "")
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(pushNewArtist)
                        }
                        5 -> {
                            val pushNewPlayList = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("PLAY_LIST", "", "", nNotificationAttrID, "POPULAR_ARTIST", "")
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(pushNewPlayList)
                        }
                        4 -> {
                            // Clearing this flag makes the song observer in subscribeLiveData play
                            // the fetched song instead of filling the song-info sheet.
                            mViewModel?.isBottomSheetFetchSongFlow = false
                            mViewModel?.fetchSongByID(nNotificationAttrID)
                        }

                        // Type 7 needs NOTIFICATION_PARAM_3 as the category id; without it nothing
                        // opens. Non-numeric ids throw NumberFormatException, which the inner
                        // catch logs.
                        7 -> try {
                            val sCatId = intent.getStringExtra("NOTIFICATION_PARAM_3")
                            if (sCatId != null) {
                                val intent = Intent(this@LandingPage, ExclusiveVideoPlayerPage::class.java)
                                intent.putExtra("CAT_ID", sCatId.toInt())
                                intent.putExtra("CAT_NAME", "")
                                intent.putExtra("VIDEO_ID", nNotificationAttrID.toInt())
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                        105 -> {
                            val pushNewAOD = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("ALBUM", "Album of the Day", "", nNotificationAttrID, "AOD", "")
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(pushNewAOD)
                        }
                        // The program id extra is only added when the attribute id is non-empty,
                        // so an empty id opens ProgramPage without it.
                        100 -> {
                            val i = Intent(this@LandingPage, ProgramPage::class.java)
                            if (nNotificationAttrID.isNotEmpty()) {
                                i.putExtra("NOTIFICATION_ATTR_ID", nNotificationAttrID.toInt())
                            }
                            startActivity(i)
                        }
                        107 -> {
                            val otherLangSong = HomeFragmentDirections.actionNavigationHomeToOtherLangFragment()
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(otherLangSong)
                        }
                        108 -> {
                            val albumTrendingSong = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("TRENDING_SONG", "", "", nNotificationAttrID, "TRENDING_SONG", "")
                            this@LandingPage.findNavController(R.id.nav_host_fragment).navigate(albumTrendingSong)
                        }
                        102 -> {
                            val i = Intent(this@LandingPage, PaymentActivity::class.java)
                            startActivity(i)
                        }
                        106 -> {
                            // Starts radio playback first, then opens RadioPage 400 ms later
                            // through the application handler, so the page receives whatever
                            // mSelectedMedia and isPlaying hold at that moment.
                            mViewModel?.playRadio()
                            ApplicationCallBack.getInstance().handler?.postDelayed(object : Runnable {
                                override fun run() {
                                    launchRadioPage()
                                }
                            }, 400)

                        }
                        else -> {
                        }
                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }, 1000)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Listens for the seek-bar update action. SeekBarBroadcastReceiver moves the mini-player
     * progress and enforces the sleep timer.
     */
    private fun initSeekBarBroadcastReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(getString(R.string.broadcast_seekbar_update))
            mSeekbarBroadcastReceiver = SeekBarBroadcastReceiver()
            registerReceiver(mSeekbarBroadcastReceiver!!, intentFilter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Listens for the update-UI action. UpdateUIBroadcastReceiver swaps mSelectedMedia for the
     * item named in the broadcast.
     */
    private fun initUpdateUIBroadcastReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(getString(R.string.broadcast_update_ui))
            mUpdateUIBroadcastReceiver = UpdateUIBroadcastReceiver()
            registerReceiver(mUpdateUIBroadcastReceiver!!, intentFilter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Builds one callback per sheet. It only toggles the shared shadow view: visible while a sheet
     * is dragging, settling, expanded or half expanded, and gone once it is collapsed or hidden.
     */
    private fun createBottomSheetListener(): BottomSheetBehavior.BottomSheetCallback {

        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> try {
                        AppDataLog.TLog(TAG, "STATE_DRAGGING", AppDataLog.NLOG_d)
                        // The shadow is clickable (see setUpClickListener), and a tap on it calls
                        // onBackPressed, which hides the topmost open sheet.
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                    BottomSheetBehavior.STATE_SETTLING -> try {
                        AppDataLog.TLog(TAG, "STATE_SETTLING", AppDataLog.NLOG_d)
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> try {
                        AppDataLog.TLog(TAG, "STATE_EXPANDED", AppDataLog.NLOG_d)
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> try {
                        AppDataLog.TLog(TAG, "STATE_COLLAPSED", AppDataLog.NLOG_d)
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> try {
                        AppDataLog.TLog(TAG, "STATE_HIDDEN", AppDataLog.NLOG_d)
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> try {
                        AppDataLog.TLog(TAG, "STATE_HALF_EXPANDED", AppDataLog.NLOG_d)
                        mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
    }


    /**
     * Creates all four behaviors from their binding views, hides them and sizes each sheet to a
     * share of the screen height (0.85, 0.75, 0.6 and 0.6). If a binding view is null, the !!
     * throws and the remaining sheets stay uninitialised.
     */
    private fun initializeAllBottomSheet() {
        try {

            standardBottomSheetBehavior = BottomSheetBehavior.from(mViewDataBinding?.standardBottomSheet!!)
            setUpBottomSheetDefaultProperties(standardBottomSheetBehavior, mViewDataBinding?.viewIncludeBottomSheet?.viewConstraintParent!!, 0.85f)

            viewFrameBottomSheetSong = BottomSheetBehavior.from(mViewDataBinding?.viewFrameBottomSheetSong!!)
            setUpBottomSheetDefaultProperties(viewFrameBottomSheetSong, mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintParent!!, 0.75f)

            viewFrameBottomSheetDownload = BottomSheetBehavior.from(mViewDataBinding?.viewFrameBottomSheetDownload!!)
            setUpBottomSheetDefaultProperties(viewFrameBottomSheetDownload, mViewDataBinding?.viewIncludeBottomSheetDownload?.viewConstraintParent!!, 0.6f)


            viewFrameBottomSheetTimer = BottomSheetBehavior.from(mViewDataBinding?.viewFrameBottomSheetTimer!!)
            setUpBottomSheetDefaultProperties(viewFrameBottomSheetTimer, mViewDataBinding?.viewIncludeBottomSheetTimer?.viewConstraintParent!!, 0.6f)

            // The timer seek bar runs 0..115; updateProgressValue adds 5, so the range it shows is
            // 5 to 120 minutes.
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.max = 115
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.progress = 0
            // This activity is the seek listener, so onProgressChanged, onStartTrackingTouch and
            // onStopTrackingTouch below serve the timer bar.
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setSeekBarChangeListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the song-info sheet with a spinner, then asks the view model for the song. The
     * getSongResponseLiveData observer fills the sheet through setSongDetailInfo once the answer
     * arrives.
     */
    private fun openSongBottomSheet( sSongID: String) {
        try {

            // Runs 300 ms later on the main thread. Callers hide another sheet just before calling
            // this.
            Handler().postDelayed(object : Runnable {
                override fun run() {

                    try {
                        viewFrameBottomSheetSong?.isHideable = true
                        viewFrameBottomSheetSong?.state = BottomSheetBehavior.STATE_EXPANDED;

                        // The spinner replaces the details until setSongDetailInfo swaps them
                        // back.
                        mViewDataBinding?.viewIncludeBottomSheetSong?.viewLayProgressBar?.visibility = View.VISIBLE
                        mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintViewMoreOption?.visibility = View.GONE

                        //------------------------------------------------------ At First Getting the Song Info
                        mViewModel?.isBottomSheetFetchSongFlow = true
                        mViewModel?.fetchSongByID(sSongID)

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }, 300)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the sleep-timer sheet and positions its seek bar and label from the stored timer
     * value, where a negative value means the timer is off.
     */
    private fun openTimerBottomSheet() {

        Handler().postDelayed(object : Runnable {
            override fun run() {

                try {

                    viewFrameBottomSheetTimer?.isHideable = true
                    viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_EXPANDED;

                    var nCurTime = UniversalModel.getInstance().getSleepTimerInMins();

                    // When the timer is off, the bar starts at 0 and the Turn Off button is
                    // hidden, because there is nothing to cancel.
                    if (nCurTime < 0) {
                        nCurTime = 0; //Just Also marking the current Time as Idle 0 here.
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.visibility = View.GONE
                    } else {
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.visibility = View.VISIBLE
                    }

                    // At 0 the label is written directly and timerProgressValue is not touched.
                    // For any other value, updateProgressValue also sets timerProgressValue to the
                    // stored value.
                    if (nCurTime == 0) {
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(" 5 min", 0)
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(dp2px(6))
                    } else {
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(updateProgressValue(nCurTime), nCurTime)
                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(dp2px(6))
                    }
                    mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.progress = nCurTime

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        }, 300)
    }


    /**
     * Fills the song-info sheet from a fetched Song: text fields, a circle-cropped album image
     * loaded from base URL 0, and an artist list. It then hides the spinner that
     * openSongBottomSheet showed.
     */
    private fun setSongDetailInfo(song: Song) {

        try {

            val baseUrl = SPHelper.getInstance().getBaseUrl(0);
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextAlbumName?.setText(song.albumName)
            // For songCount 12 this shows "12 Songs".
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextSongCount?.setText(song.songCount.toString() +  " Songs")
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextRelYear?.setText(song.year.toString())
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextSongDur?.setText(song.duration)

            Glide
                    .with(this)
                    .load(baseUrl + song.albumImageName)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewIncludeBottomSheetSong?.viewImageAlbum!!)

            // A null artist list leaves the count at 0 and does not replace the recycler's
            // adapter. Only a count above 1 switches the label to the plural string.
            var nArtistListCount = 0

            val artistMetaDataList = song.artist

            if (artistMetaDataList != null) {

                nArtistListCount = artistMetaDataList.size


                val artistListAdaptor = ArtistListAdaptor(this, artistMetaDataList, baseUrl)
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

                mViewDataBinding?.viewIncludeBottomSheetSong?.viewRecyclerArtist?.layoutManager = layoutManager
                mViewDataBinding?.viewIncludeBottomSheetSong?.viewRecyclerArtist?.adapter = artistListAdaptor
            }

            if (nArtistListCount > 1) {
                mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextArtistLabel?.setText(getString(R.string.artists))
            } else {
                mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextArtistLabel?.setText(getString(R.string.artist))
            }

            mViewDataBinding?.viewIncludeBottomSheetSong?.viewLayProgressBar?.visibility = View.GONE
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintViewMoreOption?.visibility = View.VISIBLE

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Shared sheet setup: hideable, initially hidden, given the shadow callback and a fixed height
     * equal to the fraction times the second entry of the screen size. For example, 2000 × 0.85
     * gives 1700 px.
     */
    private fun setUpBottomSheetDefaultProperties(bottomSheet: BottomSheetBehavior<View>?, bottomSheetConstraint: ConstraintLayout, heightPercentage: Float) {

        try {

            bottomSheet?.isHideable = true
            bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheet?.setBottomSheetCallback(createBottomSheetListener())

            val nScreenSize = Helper.getInstance().getScreenSize(this)
            val height = (nScreenSize[1] * heightPercentage).toInt()

            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            )
            // Replaces the content's layout params, so the sheet is full width with the computed
            // height.
            bottomSheetConstraint.layoutParams = params


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Wires the screen in order: view-model navigator, receivers and UniversalModel observers,
     * navigation graph, media callbacks, LiveData observers, click listeners and the initial
     * view-model load. A push-notification launch is then handled last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        try {

            super.onCreate(savedInstanceState)

            // Sets this activity as the view model's navigator (LPNavigator).
            mViewModel?.setNavigator(this)

            //Registering Downloading Completed MSG
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

            //Register Refresh Favourite Observer
            UniversalModel.getInstance().addFavouriteObserver(this)

            //Updating Random Number
            val nRandNumber = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
            // RANDOM_INDEX steps up by one per launch while it lies in 1..10000 and otherwise
            // restarts at 1. For example, 0 becomes 1, 10000 becomes 10001, and 10001 becomes 1 on
            // the next launch.
            var nFinalValue = 1

            if ( nRandNumber in 1..10000) {
                nFinalValue = nRandNumber + nFinalValue;
            }

            SPHelper.getInstance().saveValue("RANDOM_INDEX", nFinalValue);


            //Hiding the seekbar thumb
            mViewDataBinding?.viewMediaSeekbar?.getThumb()?.mutate()?.alpha = 0

            val navView: BottomNavigationView = findViewById(R.id.nav_view)

            val navController = findNavController(R.id.nav_host_fragment)


            // Set when the activity is opened from the media notification. The bar is then shown
            // at once with the metadata from the intent, before any session callback arrives.
            var bIsNotificationFlow = intent.getBooleanExtra("isNotificationFlow",false)

            if(bIsNotificationFlow){
                mViewModel?.mSelectedMedia = intent.getParcelableExtra("META_DATA")
                updateView()
                mViewDataBinding?.viewConstraintBottomBar?.visibility = View.VISIBLE


            }else{
                mViewDataBinding?.viewConstraintBottomBar?.visibility = View.GONE
                //Just Also marking the current Time as Idle 0 here.
                UniversalModel.getInstance().updateSleepTimerDuration(-1)

                //Clearing the stored playlist id when no media items are loaded
                if( MediaBrowserModel.getInstance().mediaItems.size <= 0){
                    SPHelper.getInstance().saveValue("PLAYLIST_ID","")
                }
            }

            val b = Bundle()

            // The graph is set here with an empty argument bundle, rather than from the layout,
            // before it is bound to the bottom navigation.
            navController.setGraph(R.navigation.mobile_navigation, b)

            navView.setupWithNavController(navController)


            // From here on, onMediaControllerConnected, onMetadataChanged and
            // onPlaybackStateChanged drive the mini player; onDestroy removes the registration.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)


            subscribeLiveData()

            // The notification metadata is read a second time to open the matching full-screen
            // player on top of this activity.
            if (bIsNotificationFlow) {
                val metaDataCompat: MediaMetadataCompat? = intent.getParcelableExtra("META_DATA")
                if (metaDataCompat != null) {
                    handleMediaNotificationNavigation(metaDataCompat)
                }
            }

            // With a null tint list, the bottom-navigation icons are drawn in their own drawable
            // colors.
            mViewDataBinding?.navView?.itemIconTintList = null;

            setUpClickListener()

            initSeekBarBroadcastReceiver()
            initUpdateUIBroadcastReceiver()

            //Check any Trial Exists and Active or Not
            UniversalModel.getInstance().addFreeTrialExistObserver(this);

            UniversalModel.getInstance().addPlayerExitObserver(this)

            AppDataLog.TLog(TAG, "Before InitValues : ThreadID=" + Thread.currentThread().id, AppDataLog.NLOG_d);

            // Called after subscribeLiveData, so the view model's responses reach the observers
            // registered there.
            mViewModel?.initValues()

            // Session recording is started here unless it is already running, and onDestroy stops
            // it.
            if(!Smartlook.isRecording()) {
                Smartlook.startRecording()
            }

            Handler().postDelayed(Runnable {
                AppDataLog.TLog(LandingPage::class.java.simpleName, "After 1 Second Passed from On Create : ThreadID=" + Thread.currentThread().id, AppDataLog.NLOG_d);
            }, 1000);


            val bIsPushNotificationLunch: Boolean = intent.getBooleanExtra("IS_PUSH_NOTIFICATION_FLOW", false)
            if(bIsPushNotificationLunch) {
                handlePushNotification()
            }



            // Tapping the already-selected tab posts true to that tab's scroll-up LiveData; tabs
            // without a matching id only log.
            mViewDataBinding?.navView?.setOnNavigationItemReselectedListener(object : BottomNavigationView.OnNavigationItemReselectedListener {
                override fun onNavigationItemReselected(item: MenuItem) {

                    try{
                        when (item.itemId) {
                            R.id.navigation_home -> mViewModel?.scrollUpInHomeTab?.postValue(true)
                            R.id.navigation_search -> mViewModel?.scrollUpInSearchTab?.postValue(true)
                            R.id.navigation_settings -> mViewModel?.scrollUpInSettingsTab?.postValue(true)

                        }
                        AppDataLog.TLog(TAG, "setOnNavigationItemReselectedListener=" + item.itemId, AppDataLog.NLOG_d)

                    }catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Converts density-independent pixels to whole pixels; for example, 6 dp on a screen with
     * density 3.0 gives 18 px.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Undoes each registration made in onCreate. All steps share one try block, so an exception in
     * an early step skips the later ones.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {

            unregisterReceiver(downloadReceiver)

            MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)

            //Unregister Refresh Favourite Observer
            UniversalModel.getInstance().removeFavouriteObserver(this)

            UniversalModel.getInstance().removePlayerExitObserver(this);

            if (mSeekbarBroadcastReceiver != null) {
                unregisterReceiver(mSeekbarBroadcastReceiver!!)
            }

            if (mUpdateUIBroadcastReceiver != null) {
                unregisterReceiver(mUpdateUIBroadcastReceiver!!)
            }

            UniversalModel.getInstance().removeFreeTrialExistObserver(this)

            if(Smartlook.isRecording()){
                Smartlook.stopRecording()
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Handles the update-UI broadcast: it looks the new media id up in MediaBrowserModel and, when
     * found, makes it the selected media and redraws the bar. Ids that are not found are ignored.
     */
    private inner class UpdateUIBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            try {
                // The extra key is itself a string resource. A missing extra makes the !! throw,
                // and the catch below logs it.
                val sMediaId = intent.getStringExtra(getString(R.string.broadcast_new_media_id))!!
                val mediaItem = MediaBrowserModel.getInstance().getMediaItem(sMediaId)
                if (mediaItem != null) {
                    mViewModel?.mSelectedMedia = mediaItem
                    updateView()
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }


    /**
     * Handles periodic seek-bar broadcasts from playback, and doubles as the clock for the sleep
     * timer, which is only checked when such a broadcast arrives.
     */
    private inner class SeekBarBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            try {
                val nProgress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0)
                val nMax = intent.getLongExtra("SEEK_BAR_MAX", 0)

                // Progress and max are not written while the user drags the bar, so the thumb is
                // not pulled back mid-drag. Long values are truncated to Int.
                if (!mViewDataBinding?.viewMediaSeekbar?.isTracking!!) {
                    mViewDataBinding?.viewMediaSeekbar?.progress = nProgress.toInt()
                    mViewDataBinding?.viewMediaSeekbar?.max = nMax.toInt()
                }


                //-----------------------------SLEEER TIMER CODE------------------------------//
                val universalModel = UniversalModel.getInstance()
                if (universalModel.isSleepTimerOn()) {

                    val nTimerInMin = universalModel.getSleepTimerInMins()
                    if (nTimerInMin > -1) {

                        //Minutes to Milli seconds and Buffering the 5 minutes
                        val nCurrentTime = System.currentTimeMillis()
                        // The stored value is the raw seek value, so 5 minutes are added back; for
                        // example, a stored 25 gives (25 + 5) × 60 × 1000 = 1,800,000 ms.
                        val nSleepTotalInMS = (nTimerInMin + 5) * 60 * 1000
                        val nSleepStartedAt = universalModel.getSleetTimerStartedTime()

                        // Playback is paused only if the deadline passed within the last 3000 ms.
                        // A deadline more than 3 s in the past, such as after the app was away,
                        // just clears the timer without pausing. Either way the timer is set to
                        // -1.
                        if ((nCurrentTime - nSleepStartedAt) > nSleepTotalInMS) {
                            //Time Already Passed, we need to cross check if we need to stop or just clear the status
                            if (((nCurrentTime - nSleepStartedAt) - nSleepTotalInMS) > 3000) {
                                //Just Clearing the Timer
                                universalModel.updateSleepTimerDuration(-1)
                            } else {
                                //Stop Player and Clear the State
                                showToast("Audio has stopped as per timer")

                                MediaBrowserHelper.getInstance().transportControls?.pause();
                                UniversalModel.getInstance().updateSleepTimerDuration(-1)
                            }
                        }
                    }

                }
                //-----------------------------SLEEER TIMER CODE------------------------------//


            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }


    }

    /**
     * Hands the controller to the mini-player seek bar once MediaBrowserHelper connects.
     */
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {
        try {
            mViewDataBinding?.viewMediaSeekbar?.setMediaController(mediaController)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Each new track shows the bar, becomes the selected media and is redrawn. It is then reported
     * as a user track, except for RADIO and LIVE_PROGRAM, and its FEATURE_NAME is checked against
     * restrictions.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

        try {
            AppDataLog.TLog(TAG, "onMetadataChanged() Triggered", AppDataLog.NLOG_d)
            mViewDataBinding?.viewConstraintBottomBar?.visibility = View.VISIBLE
            mViewModel?.mSelectedMedia = metadata
            updateView()

            // equals on a nullable String returns false for null, so media without a bundle or
            // type takes the else branch.
            if(metadata?.getBundle()?.getString("PLAYER_TYPE").equals("RADIO") ||
                    metadata?.getBundle()?.getString("PLAYER_TYPE").equals("LIVE_PROGRAM") ) {
                //Don't need to check
                AppDataLog.TLog(TAG, "No Need to update user track here for type either RADIO or LIVE_PROGRAM", AppDataLog.NLOG_d)
            }else{

                // The media id must parse as an Int. A null or non-numeric id throws, and since
                // both calls share this try block, validateFeatureRestriction is then skipped too.
                mViewModel?.updateUserTrack(metadata?.description?.mediaId?.toInt()!!)
            }


            if (mViewModel != null) {

                val featureName = metadata?.getBundle()?.getString("FEATURE_NAME")

                // A missing FEATURE_NAME makes the !! throw, and the catch logs it.
                mViewModel?.validateFeatureRestriction(featureName!!)
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            AppDataLog.TLog(TAG, "onPlaybackStateChanged() Triggered", AppDataLog.NLOG_d)
            // Only STATE_PLAYING counts as playing; buffering, paused or a null state all show the
            // play icon.
            mViewModel?.isPlaying = playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING

            if (mViewModel?.isPlaying!!) {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_pause)
            } else {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_play_radio)
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * Opens the full song player for the selected media. It passes the current playing flag so the
     * player can draw its button before its own callbacks arrive.
     */
    fun launchMediaPlayerActivity() {
        try {
            val intent = Intent(this@LandingPage, MediaPlayerActivity::class.java)
            intent.putExtra("ID", "")
            intent.putExtra("NAME", "")
            intent.putExtra("META_DATA", mViewModel?.mSelectedMedia)
            intent.putExtra("IS_PLAYING", mViewModel?.isPlaying)
            // Uses the same request code 202 as the notification path, so a returned SONG_ID is
            // handled by onActivityResult.
            startActivityForResult(intent, 202)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun launchProgramPage() {
        try {

            startActivity(Intent(this@LandingPage, ProgramPage::class.java))
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Unlike the song player, RadioPage is started without a request code, so it returns nothing
     * here.
     */
    fun launchRadioPage() {
        try {

            val intent = Intent(this@LandingPage, RadioPage::class.java)
            intent.putExtra("ID", "")
            intent.putExtra("NAME", "")
            intent.putExtra("META_DATA", mViewModel?.mSelectedMedia)
            intent.putExtra("IS_PLAYING", mViewModel?.isPlaying)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Only request 202 with RESULT_OK is handled: the returned SONG_ID opens the album detail for
     * that song. A missing id throws at the !! and is logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == 202) {
                try {
                    val sSongID = data?.getStringExtra("SONG_ID")
                    this.openAlbumDetailFragmentBasedOnSong(sSongID!!)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

        }

    }


    /**
     * Back closes the first open sheet in the order download, timer, song info, then overflow, one
     * sheet per press. With all four hidden, any destination other than home navigates back
     * normally, and home needs a second press within two seconds to exit.
     */
    override fun onBackPressed() {


        try {

            if (viewFrameBottomSheetDownload?.state == BottomSheetBehavior.STATE_HIDDEN) {

                if (viewFrameBottomSheetTimer?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    if (viewFrameBottomSheetSong?.state == BottomSheetBehavior.STATE_HIDDEN) {
                        if (standardBottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {

                            val navController = findNavController(R.id.nav_host_fragment);
                            // The home check compares the destination's label with the title_home
                            // string. A destination without a label throws at the !!, and the
                            // catch logs it, so back then does nothing.
                            val currentDestination = navController.currentDestination

                            //Back Of Home Page will Close the Application
                            var fragmentLabel = currentDestination?.label!!

                            if (fragmentLabel == getString(R.string.title_home)) {
                                if (doubleBackToExitPressedOnce) {
                                    super.onBackPressed()
                                    return
                                }

                                doubleBackToExitPressedOnce = true
                                val sMessage: String = getString(R.string.back_exit)
                                showToast(sMessage)
                                // Posts the reset on the application handler, so the window closes
                                // two seconds later even if no further press comes.
                                ApplicationCallBack.getInstance().handler.postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
                            }else{
                                super.onBackPressed()
                            }
                        } else {
                            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    } else {
                        viewFrameBottomSheetSong?.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                viewFrameBottomSheetDownload?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }



    /**
     * Redraws the mini player from mSelectedMedia: artwork, a two-color title line, and visibility
     * of the seek bar and favourite icon by PLAYER_TYPE and FEATURE_NAME. With no selected media
     * it does nothing.
     */
    fun updateView() {
        try {

            val metadataCompat: MediaMetadataCompat? = mViewModel?.mSelectedMedia

            if (metadataCompat != null) {

                try {


                    Glide.with(this)
                            .load(metadataCompat.description.iconUri)
                            .into(mViewDataBinding?.viewImage!!)

                    // Set to true only when a non-empty subtitle exists; that case builds "title -
                    // subtitle".
                    var isArtistIsBlank = false

                    val title: String = metadataCompat.description.title.toString()
                    val artist: String?
                    var resultTitleArtist = title

                    if (metadataCompat.description.subtitle != null && metadataCompat.description.subtitle!!.isNotEmpty()) {
                        artist = metadataCompat.description.subtitle.toString()
                        resultTitleArtist = title + " - " + artist

                        isArtistIsBlank = true
                    }

                    // For the title "Song" and artist "Band", the text "Song - Band" gets white on
                    // 0..4 and gray on 4..11, so the separator is gray with the artist.
                    if (isArtistIsBlank) {
                        val ss = SpannableString(resultTitleArtist)
                        val wws = ForegroundColorSpan(Color.WHITE)
                        val wws2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray))
                        ss.setSpan(wws, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        ss.setSpan(wws2, title.length, resultTitleArtist.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        mViewDataBinding?.viewTextTitle?.setText(ss)
                    } else {
                        mViewDataBinding?.viewTextTitle?.setText(title)
                    }

                    mViewDataBinding?.viewTextTitle?.isSelected = true



                    // RADIO hides both the seek bar and the favourite icon, and LIVE_PROGRAM hides
                    // only the favourite. Any other type shows the seek bar.
                    if (metadataCompat.getBundle()?.getString("PLAYER_TYPE").equals("RADIO")) {
                        mViewDataBinding?.viewMediaSeekbar?.visibility = View.GONE
                        mViewDataBinding?.viewImageFavourite?.visibility = View.GONE
                    } else {

                        if (metadataCompat.getBundle()?.getString("PLAYER_TYPE").equals("LIVE_PROGRAM")) {
                            mViewDataBinding?.viewImageFavourite?.visibility = View.GONE
                        }else{
                            mViewDataBinding?.viewImageFavourite?.visibility = View.VISIBLE
                        }


                        // Downloaded songs, from MY_DOWNLOAD or SEARCH_DOWNLOAD_SONG, never show
                        // the favourite icon, even after the line above made it visible.
                        val featureName = metadataCompat.getBundle()?.getString("FEATURE_NAME")
                        if (featureName != null) {
                            if (featureName.equals("MY_DOWNLOAD") || featureName.equals("SEARCH_DOWNLOAD_SONG")) {
                                mViewDataBinding?.viewImageFavourite?.visibility = View.GONE
                            }
                        }
                        mViewDataBinding?.viewMediaSeekbar?.visibility = View.VISIBLE

                        //Hiding the seekbar thumb
                        mViewDataBinding?.viewMediaSeekbar?.getThumb()?.mutate()?.setAlpha(0);


                        // A null media id throws here and leaves the favourite icon as it was.
                        // This also runs for LIVE_PROGRAM, where the icon is hidden.
                        if (UniversalModel.getInstance().isFavouriteSong(metadataCompat.description.mediaId!!)) {
                            mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)

                        } else {
                            mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites)
                        }

                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Toggles the favourite through UniversalModel and shows the message it returns in a Snackbar
     * anchored to the icon. The icon itself is redrawn in refreshFavourite.
     */
    fun onClickFavourite() {
        try {

            //Handling Snackbar, View.
            val sMessage = UniversalModel.getInstance().favouriteClickAction(mViewModel!!.mSelectedMedia?.description?.mediaId!!)
            Snackbar.make(mViewDataBinding?.viewImageFavourite!!, sMessage, Snackbar.LENGTH_SHORT).show()

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * IFavouriteUpdate callback from UniversalModel: it repaints the bar's heart icon for the
     * current media, and does nothing while no media is selected.
     */
    override fun refreshFavourite() {
        try {

            val songID: String? = mViewModel?.mSelectedMedia?.description?.mediaId

            if (mViewModel?.mSelectedMedia != null) {
                if (UniversalModel.getInstance().isFavouriteSong(songID!!)) {
                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)

                } else {
                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Wires the fixed views of the bar, the shadow and the timer sheet once from onCreate. The
     * overflow and download sheets get their listeners on each open instead.
     */
    private fun setUpClickListener() {

        try {

            mViewDataBinding?.viewConstraintBottomBar?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {

                        val metaData = mViewModel?.mSelectedMedia

                        // Tapping the bar opens the full-screen page that matches the selected
                        // media's PLAYER_TYPE, the same mapping used for the media notification.
                        when (metaData?.getBundle()?.getString("PLAYER_TYPE")) {
                            "RADIO" -> {
                                launchRadioPage()
                            }
                            "LIVE_PROGRAM" -> {
                                launchProgramPage()
                            }
                            else -> {
                                launchMediaPlayerActivity()
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

            mViewDataBinding?.viewImageFavourite?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onClickFavourite()
                }
            })

            mViewDataBinding?.viewImagePlayPause?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Play/pause is left to the view model; the icon changes only when
                    // onPlaybackStateChanged reports the new state.
                    mViewModel?.onClickPlayPause()
                }
            })


            //Update Now
            mViewDataBinding?.viewTextUpdateNow?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // Tries the store app's market scheme first. If no app handles it,
                        // startActivity throws and the web page for the same id is opened instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_APP_ID")));

                    } catch (e: Exception) {
                        try {
                            //Fallback playstore APP Not Found at device
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")))

                        } catch (e: java.lang.Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })

            //Bottom Sheet Related Listener
            mViewDataBinding?.viewBottomSheetShadow?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })

            //Active Listeners
            mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextSet?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {


                        // The label and the stored duration both come from timerProgressValue, the
                        // last seek value passed through updateProgressValue, not from the seek
                        // bar directly.
                        val sFinalText: String = updateProgressValue(timerProgressValue);
                        showToast("Sleep Timer set for $sFinalText");

                        // The raw seek value is stored, and SeekBarBroadcastReceiver adds 5
                        // minutes when it checks for expiry.
                        UniversalModel.getInstance().updateSleepTimerDuration(timerProgressValue);

                        viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })


            mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {


                        showToast("Sleep Timer turned off");

                        // -1 marks the timer as off, the same value onCreate stores on a normal
                        // launch.
                        UniversalModel.getInstance().updateSleepTimerDuration(-1);

                        viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * The sheets are created here rather than in onCreate, and only on the first resume; the
     * shadow is hidden again afterwards.
     */
    override fun onResume() {
        super.onResume()

        try{

            if (isFirstTime) {
                initializeAllBottomSheet();

                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                isFirstTime = false;
            }


        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fills the overflow sheet for one song and expands it. Each row's listener hides the sheet
     * and then reports an action code with this metadata to onSelectedListener.
     */
    fun setBottomSheetInfo(metadataCompat: MediaMetadataCompat, onSelectedListener: IBottomSheetSongActionListener) {

        try {

            var sSleepTimer = getString(R.string.sleep_timer)
            val universalModel = UniversalModel.getInstance()
            if (universalModel.isSleepTimerOn()) {
                // When the timer is on and sleepTimerDifference returns text, the label becomes
                // "<sleep_timer> - <info>". The base part is white and the rest, separator
                // included, is golden yellow.
                val sSleeperInfo: String = universalModel.sleepTimerDifference()
                if (sSleeperInfo != null && sSleeperInfo.isNotEmpty()) {
                    sSleepTimer = sSleepTimer + " - " + sSleeperInfo;

                    val ss = SpannableString(sSleepTimer)
                    val wws = ForegroundColorSpan(Color.WHITE)
                    val wws2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.golden_yellow))
                    ss.setSpan(wws, 0, getString(R.string.sleep_timer).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(wws2, getString(R.string.sleep_timer).length, sSleepTimer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.setText(ss)
                } else {
                    mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.setText(sSleepTimer)
                }
            } else {
                mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.setText(sSleepTimer)
            }


            Glide.with(this)
                    .load(metadataCompat.description.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(findViewById<View>(R.id.viewImageSongOverFlow) as AppCompatImageView)

            (findViewById<View>(R.id.viewTextOverFlowTitle) as AppCompatTextView).text = metadataCompat.description.title
            (findViewById<View>(R.id.viewTextOverFlowDesc) as AppCompatTextView).text = metadataCompat.description.subtitle


            // Requires FEATURE_NAME in the bundle: when it is missing, the !! throws, the catch
            // logs it, and the sheet is neither filled further nor expanded.
            val isPlaylistSong = metadataCompat.bundle.getString("FEATURE_NAME")?.equals("MY_PLAYLIST")!!

            if (isPlaylistSong) {
                (findViewById<View>(R.id.viewTextCreatePlaylist) as AppCompatTextView).text = getString(R.string.remove_from_pl)
                (findViewById<View>(R.id.viewImageCreatePlaylist) as AppCompatImageView).setImageResource(R.drawable.ic_remove_song_playlist_gray)
            } else {
                (findViewById<View>(R.id.viewTextCreatePlaylist) as AppCompatTextView).text = getString(R.string.add_to_pl)
                (findViewById<View>(R.id.viewImageCreatePlaylist) as AppCompatImageView).setImageResource(R.drawable.ic_play_list)
            }


            if (UniversalModel.getInstance().isFavouriteSong(metadataCompat.description.mediaId!!)) {
                (findViewById<View>(R.id.viewImageOverFlowFavourite) as AppCompatImageView?)?.setImageResource(R.drawable.ic_favorites_fill)
            } else {
                (findViewById<View>(R.id.viewImageOverFlowFavourite) as AppCompatImageView?)?.setImageResource(R.drawable.ic_favorites_grey)
            }

            // The top layer behaves like back, so a tap above the sheet closes it.
            findViewById<View>(R.id.viewTopLayer)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })


            (findViewById<View>(R.id.viewTextDownload) as AppCompatTextView).setTextColor(Color.WHITE)

            // Download state is checked once, when the sheet opens. The download row's listener
            // checks it again on click to choose between codes 111 and 104.
            if (DownloadProcess.getInstance().isSongDownloaded(metadataCompat.description.mediaId!!)) {
                (findViewById<View>(R.id.viewTextDownload) as AppCompatTextView).text = getString(R.string.remove_from_download)
                (findViewById<View>(R.id.viewImageOverFlowDownload) as AppCompatImageView).setImageResource(R.drawable.ic_remove_song_playlist_gray)
            } else {
                (findViewById<View>(R.id.viewTextDownload) as AppCompatTextView).text = getString(R.string.download)
                (findViewById<View>(R.id.viewImageOverFlowDownload) as AppCompatImageView?)?.setImageResource(R.drawable.ic_download_gray)
            }

            // The sheet opens before the listeners below are set. Each setOnClickListener replaces
            // the one from the previous opening, so clicks always carry this song's metadata.
            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED;

            //Click Listener Of Bottom Sheet
            mViewDataBinding?.viewIncludeBottomSheet?.viewBGFavourite?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    // Code 103 is sent for the favourite row.
                    onSelectedListener.onSelectedAction(103, metadataCompat)
                }
            })

            //Click Listener Of Bottom Sheet
            mViewDataBinding?.viewIncludeBottomSheet?.viewBGDownload?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

                    // Code 111 is sent when the song is already downloaded, and 104 when it is
                    // not; 111 is also what the download sheet's delete row sends.
                    if (DownloadProcess.getInstance().isSongDownloaded(metadataCompat?.description?.mediaId!!)) {
                        onSelectedListener.onSelectedAction(111, metadataCompat)
                    } else {
                        onSelectedListener.onSelectedAction(104, metadataCompat)
                    }
                }
            })


            // viewBGAddOrRemovePlaylist
            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAddOrRemovePlaylist?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    // Uses the MY_PLAYLIST check from opening time: 105 for songs in a playlist,
                    // 106 for the others.
                    if (isPlaylistSong) {
                        onSelectedListener.onSelectedAction(105, metadataCompat)
                    } else {
                        onSelectedListener.onSelectedAction(106, metadataCompat)
                    }

                }
            })


            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAlbum?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    // Code 112 is sent for the album row.
                    onSelectedListener.onSelectedAction(112, metadataCompat)
                }
            })

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGSongInfo?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

                    // Song info is shown in this activity rather than reported, through the
                    // song-info sheet; a null media id does nothing.
                    metadataCompat.description?.mediaId?.let { openSongBottomSheet(it) }
                }
            })

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGSleeperInfo?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    openTimerBottomSheet()
                }
            })

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGPlayNext?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    // Codes 107 and 108 are sent for the play-next and add-to-queue rows.
                    onSelectedListener.onSelectedAction(107, metadataCompat)
                }
            })

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAddToQueue?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    onSelectedListener.onSelectedAction(108, metadataCompat)
                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * Runs for every change of the timer bar, from the user or from code, and also updates
     * timerProgressValue through updateProgressValue.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(updateProgressValue(progress), progress)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * While the user drags, the floating label uses a wider padding (12 dp); onStopTrackingTouch
     * restores 6 dp.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextBigPadding(dp2px(12))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(dp2px(6))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Smaller variant of setBottomSheetInfo for the download list: delete, song info and sleep
     * timer rows only. Delete reports code 111 to onSelectedListener.
     */
    fun setDownloadBottomSheetInfo(metadataCompat: MediaMetadataCompat, onSelectedListener: IBottomSheetSongActionListener) {

        try {

            var sSleepTimer = getString(R.string.sleep_timer)
            val universalModel = UniversalModel.getInstance()
            if (universalModel.isSleepTimerOn()) {
                val sSleeperInfo: String = universalModel.sleepTimerDifference()
                if (sSleeperInfo != null && sSleeperInfo.isNotEmpty()) {
                    sSleepTimer = sSleepTimer + " - " + sSleeperInfo;

                    val ss = SpannableString(sSleepTimer)
                    val wws = ForegroundColorSpan(Color.WHITE)
                    val wws2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.golden_yellow))
                    ss.setSpan(wws, 0, getString(R.string.sleep_timer).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(wws2, getString(R.string.sleep_timer).length, sSleepTimer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mViewDataBinding?.viewIncludeBottomSheetDownload?.viewTextSleeperInfo?.setText(ss)
                } else {
                    mViewDataBinding?.viewIncludeBottomSheetDownload?.viewTextSleeperInfo?.setText(sSleepTimer)
                }
            } else {
                mViewDataBinding?.viewIncludeBottomSheetDownload?.viewTextSleeperInfo?.setText(sSleepTimer)
            }


            Glide.with(this)
                    .load(metadataCompat.description?.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewIncludeBottomSheetDownload?.viewImageSongOverFlow!!)

            mViewDataBinding?.viewIncludeBottomSheetDownload?.viewTextOverFlowTitle?.setText(metadataCompat.description?.title)
            mViewDataBinding?.viewIncludeBottomSheetDownload?.viewTextOverFlowDesc?.setText(metadataCompat.description?.subtitle)

            // Replaces the top layer's listener with the same back action; it is a single view
            // shared with the overflow sheet.
            findViewById<View>(R.id.viewTopLayer)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
            viewFrameBottomSheetDownload?.state = BottomSheetBehavior.STATE_EXPANDED;

            //Click Listener Of Bottom Sheet
            mViewDataBinding?.viewIncludeBottomSheetDownload?.viewBGDelete?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewFrameBottomSheetDownload?.state = BottomSheetBehavior.STATE_HIDDEN
                    onSelectedListener.onSelectedAction(111, metadataCompat)
                }
            })


            mViewDataBinding?.viewIncludeBottomSheetDownload?.viewBGSongInfo?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewFrameBottomSheetDownload?.state = BottomSheetBehavior.STATE_HIDDEN

                    metadataCompat.description?.mediaId?.let { openSongBottomSheet(it) }
                }
            })

            mViewDataBinding?.viewIncludeBottomSheetDownload?.viewBGSleeperInfo?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    viewFrameBottomSheetDownload?.state = BottomSheetBehavior.STATE_HIDDEN
                    openTimerBottomSheet()
                }
            })




        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * IExitPlayer callback from UniversalModel: it stops playback through the transport controls
     * and hides the mini player until the next onMetadataChanged shows it again.
     */
    override fun stopPlayer() {
        try {
            val transportControls = MediaBrowserHelper.getInstance().transportControls
            transportControls?.stop()
            mViewDataBinding?.viewConstraintBottomBar?.visibility = View.GONE
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Connects the view model's LiveData to the UI and to UniversalModel. All observers are bound
     * to this activity's lifecycle, so they are removed when it is destroyed.
     */
    override fun subscribeLiveData() {

        try {

            // Error responses are only logged; null responses are ignored.
            mViewModel?.errorResponseLiveData?.observe(this, object : Observer<GenericResponse?> {
                override fun onChanged(response: GenericResponse?) {
                    try {
                        if (response != null) {
                            AppDataLog.TLog(TAG, "Error Response=" + response.message, AppDataLog.NLOG_d)
                        }
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })


            // Hands the favourite song ids to UniversalModel.
            mViewModel?.overAllFavouriteSongsIDResponseLiveData?.observe(this, object : Observer<List<Int>> {
                override fun onChanged(favouriteList: List<Int>?) {

                    try {


                        AppDataLog.TLog(TAG, "OverAllFavouriteSongIDs Response=" + favouriteList, AppDataLog.NLOG_d)

                        if (favouriteList != null) {
                            UniversalModel.getInstance().addFavouriteToModel(favouriteList)
                            // My Music counts favourites from the model; this answer may come after the count answer.
                            UniversalModel.getInstance().refreshMyCountInfo()
                        }
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })


            mViewModel?.countInfoResponseLiveData?.observe(this, CountInfoObserver)

            // A second observer on the same LiveData stores the force-upgrade message. A null
            // message throws at the !!, and the catch logs it.
            mViewModel?.countInfoResponseLiveData?.observe(this, Observer { countInfo ->
                try {

                    if (countInfo != null) {

                        UniversalModel.getInstance().setPlayerForceUpdateMessage(countInfo.forceUpgradeMsg!!)

                    }
                } catch (e: java.lang.Exception) {
                    AppDataLog.TPostExep(e)
                }

            })


            // One response stream serves two callers: isBottomSheetFetchSongFlow is true when the
            // song-info sheet asked for it and false for push type 4, which plays the song.
            mViewModel?.getSongResponseLiveData?.observe(this, object : Observer<Song?> {
                override fun onChanged(song: Song?) {

                    try {

                        if (song != null) {
                            if (mViewModel?.isBottomSheetFetchSongFlow!!) {
                                setSongDetailInfo(song);
                            }else{
                                //Playing the Song
                                val artistFinalString = Helper.getInstance().extractArtistNameFromSong(song.artistName);

                                // Base URL 0 prefixes the image name and base URL 1 prefixes the
                                // media file name.
                                val baseUrl = SPHelper.getInstance().getBaseUrl(0)
                                val baseUrl2 = SPHelper.getInstance().getBaseUrl(1)

                                val metaDataCompat = MediaMetadataCompat.Builder()
                                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id.toString())
                                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistFinalString)
                                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, baseUrl + song.imageName)
                                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.songName)
                                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, baseUrl2 + song.mediaName)
                                        .putString("PLAYER_TYPE", "SONG")
                                        .putString("FEATURE_NAME", "SOD")
                                        .build();

                                if(mViewModel != null){
                                    // The song is queued under the id "DL_" plus its number, for
                                    // example DL_42, at position 0, with PLAYER_TYPE SONG and
                                    // FEATURE_NAME SOD.
                                    val dlSongId = "DL_" + song.id.toString();
                                    mViewModel?.playDLRelatedMedia(dlSongId, metaDataCompat, 0)
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Callback from UniversalModel's free-trial observers. The bar is hidden and the dialog shown
     * through the main-thread handler, so this may be called from any thread.
     */
    override fun trialPeriodExist() {
        try {
            handler.post {
                try {
                    mViewDataBinding?.viewConstraintBottomBar?.visibility = View.GONE
                    showFeaturedExpDialog(false)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shows the force-upgrade banner; its Update Now button is wired in setUpClickListener.
     */
    fun updateForceUpgradeView() {
        try {

            mViewDataBinding?.viewConstraintForceUpgrade?.visibility = View.VISIBLE

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Turns a raw timer seek value (0..115) into a label for value + 5 minutes, and stores the
     * value in timerProgressValue as a side effect. For example, 0 gives "5 mins", 37 gives "42
     * mins", 55 gives "1 hr", 56 gives "1 hr 1 min", 60 gives "1 hr 5 mins" and 115 gives "2 hrs".
     */
    private fun updateProgressValue(nProgress: Int): String {

        var sFinalText: String = ""

        try {

            timerProgressValue = nProgress

            val nTotalValue: Int = timerProgressValue + 5;

            sFinalText = "5 mins"

            // 115 is checked first, because 120 minutes would otherwise come out as "1 hr 60
            // mins".
            if (nProgress == 115) {
                sFinalText = "2 hrs"
            } else if (nProgress > 0) {

                if (nTotalValue >= 60) {

                    val nMinLeft = nTotalValue - 60;
                    sFinalText = "1 hr"
                    if (nMinLeft > 0) {
                        if (nMinLeft == 1) {
                            sFinalText = "1 hr $nMinLeft min"
                        } else {
                            sFinalText = "1 hr $nMinLeft mins"
                        }

                    }
                } else {
                    sFinalText = nTotalValue.toString() + " mins"
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            // On any exception the label is empty, so callers show an empty label or a "set for"
            // message with no duration.
            sFinalText = ""
        }

        return sFinalText

    }


    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }


    /**
     * Opens the album detail for a song from whichever destination is current. Each source
     * destination has its own generated navigation action, so the current label picks the
     * Directions class; a label not listed does nothing.
     */
    fun openAlbumDetailFragmentBasedOnSong(songID : String) {

        // Runs 50 ms later, on the main thread.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                try {

                    // Forward navigation has no animation, while popping back slides in from and
                    // out to the right.
                    val navOptions = NavOptions.Builder()
                            .setEnterAnim(0)
                            .setExitAnim(0)
                            .setPopEnterAnim(R.anim.enter_from_right)
                            .setPopExitAnim(R.anim.exit_to_right)
                            .build()

                    val navController = this@LandingPage.findNavController(R.id.nav_host_fragment);
                    val currentDestination = navController.currentDestination


                    AppDataLog.TLog(TAG, "ID=" + currentDestination?.id.toString(), AppDataLog.NLOG_e)

                    AppDataLog.TLog(TAG, "Label=" + currentDestination?.label.toString(), AppDataLog.NLOG_e)

                    AppDataLog.TLog(TAG, "NavName=" + currentDestination?.navigatorName.toString(), AppDataLog.NLOG_e)


                    val label = currentDestination?.label

                    when (label) {

                        getString(R.string.label_frag_pop_art) -> {
                            // The song id goes in the last argument, while the attribute-id
                            // argument stays empty.
                            val albumFragmentForPopularArtist = PopularArtistFragmentDirections.actionPopularArtistFragmentToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForPopularArtist, navOptions)
                        }


                        getString(R.string.label_frag_play_list) -> {
                            val albumFragmentForPlaylist = PlaylistListFragmentDirections.actionPlayListFragmentToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForPlaylist, navOptions)
                        }

                        getString(R.string.label_frag_other_lang) -> {
                            val albumForOtherLanguage = OtherLangFragmentDirections.actionOtherLangFragmentToAlbumFragment("ALBUM","", "", "", "ALBUM", songID);
                            navController.navigate(albumForOtherLanguage, navOptions)
                        }

                        // From an album detail, the self action stacks a new album detail on the
                        // current one.
                        getString(R.string.label_frag_album_det) -> {
                            val albumFragmentForAlbum = AlbumFragmentDirections.actionAlbumFragmentSelf("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForAlbum, navOptions)
                        }

                        getString(R.string.title_home) -> {
                            val albumForHome = HomeFragmentDirections.actionNavigationHomeToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumForHome, navOptions)
                        }
                        getString(R.string.label_frag_search_det) -> {
                            val albumFragmentForSearchDetail = SearchDetailFragmentDirections.actionSearchDetailFragmentToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForSearchDetail, navOptions)
                        }
                        getString(R.string.title_settings) -> {
                            val albumFragmentForSettings = SettingsFragmentDirections.actionNavigationSettingsToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForSettings, navOptions)
                        }
                        getString(R.string.title_search) -> {
                            val albumFragmentForSearch = SearchFragmentDirections.actionNavigationSearchToAlbumFragment("ALBUM", "", "", "", "ALBUM", songID);
                            navController.navigate(albumFragmentForSearch, navOptions)
                        }

                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        }, 50)

    }


}
