/*
 * Drives the full-screen player page: it shows the current track's texts, artwork and play,
 * favourite, download, shuffle and repeat icons, and redraws them on MediaBrowserHelper callbacks
 * and on broadcasts that carry a seek position or a new media id. The track on screen lives in the
 * view model's mSelectedMedia, which onCreate sets from the intent and updateView replaces; most
 * actions read the track from there. Three bottom sheets (track options, song details, sleep
 * timer) are built on the first onResume, share one shadow view and close in a fixed order on
 * Back. Track-sheet options run through handleBottomSheetClickAction as numeric codes.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityMediaPlayerBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.IFavouriteUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

/**
 * Implements the navigator the view model calls back into and the media browser callbacks. It also
 * implements the favourite and free-trial observers registered in onCreate, and the seek bar
 * listener that setupTimerBottomSheet attaches to the sleep-timer slider.
 */
class MediaPlayerActivity : BaseActivity<ActivityMediaPlayerBinding, MediaPlayerViewModel>(),
    MediaPlayerNavigator, MediaBrowserHelperCallback,
    IFavouriteUpdate, SeekBar.OnSeekBarChangeListener {

    /**
     * Receivers are created afresh on each onResume and unregistered in onPause. Each field keeps
     * the last instance so that onPause can unregister it.
     */
    private var mSeekbarBroadcastReceiver: SeekBarBroadcastReceiver? = null
    private var mUpdateUIBroadcastReceiver: UpdateUIBroadcastReceiver? = null
    /**
     * Track-options sheet, filled by setBottomSheetInfo and opened by
     * openViewMoreTransparentActivity. It stays null until the first onResume builds it.
     */
    private var standardBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Song-details sheet, opened by action 113 and filled when the song lookup LiveData answers.
     */
    private var viewFrameBottomSheetSong: BottomSheetBehavior<*>? = null
    /**
     * Sleep-timer sheet, opened by action 114. It is the first sheet that onBackPressed checks.
     */
    private var viewFrameBottomSheetTimer: BottomSheetBehavior<*>? = null
    /**
     * Last slider position passed through updateProgressValue. The Set button saves this value as
     * it stands, so it must be updated on every slider move.
     */
    private var timerProgressValue = 0
    /**
     * Limits the sheet setup to the first onResume.
     */
    private var isFirstTime = true
    private val TAG = MediaPlayerActivity::class.java.simpleName

    override fun getViewModel(): MediaPlayerViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this))
            .get(MediaPlayerViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 16
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_media_player
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    /**
     * Closes one layer per press, topmost first: the timer sheet, then the track-options sheet,
     * then the song-details sheet, then the playlist fragment in viewFrameLayout. Only when all of
     * these are gone does it leave through exitPageInBottom. The behaviours are created in the
     * first onResume; until then the first comparison with STATE_HIDDEN fails and the press
     * changes nothing.
     */
    override fun onBackPressed() {
        try {
            when {
                viewFrameBottomSheetTimer?.state == BottomSheetBehavior.STATE_HIDDEN -> {
                    when {
                        standardBottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN -> {

                            if (viewFrameBottomSheetSong?.state == BottomSheetBehavior.STATE_HIDDEN) {

                                // The frame is visible only between openPlayListFragment and
                                // backToPlayerView, so a visible frame means the playlist fragment
                                // is on top.
                                if (mViewDataBinding?.viewFrameLayout != null && mViewDataBinding?.viewFrameLayout?.visibility == View.VISIBLE) {

                                    backToPlayerView()

                                } else {
                                    exitPageInBottom()
                                }
                            } else {
                                viewFrameBottomSheetSong?.state = BottomSheetBehavior.STATE_HIDDEN
                            }

                        }
                        else -> {
                            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                }
                else -> {
                    viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Order matters here. The navigator and the intent extras are set before subscribeLiveData and
     * updateView, because updateView reads isPlaying and the observers and icons read
     * mSelectedMedia.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {

            mViewModel?.setNavigator(this)
            // IS_PLAYING decides the first play/pause icon until onPlaybackStateChanged reports
            // the real state. When the extra is absent, the page starts as paused.
            mViewModel?.isPlaying = intent.getBooleanExtra("IS_PLAYING", false)
            mViewModel?.mSelectedMedia = intent.getParcelableExtra("META_DATA")
            subscribeLiveData()
            // Without a META_DATA extra, the texts and icons stay unset until onMetadataChanged or
            // a UI broadcast supplies a track.
            mViewModel?.mSelectedMedia.also {
                it?.let { it1 ->
                    updateView(it1)
                }
            }
            // onDestroy undoes these three registrations. Leaving one out would keep the
            // singletons holding this activity after it is destroyed.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            UniversalModel.getInstance().addFavouriteObserver(this)
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            // Shuffle and repeat are read from MediaBrowserModel rather than from the intent, so
            // the icons match the player's current modes.
            updateShuffle()
            updateRepeat()

            mViewDataBinding?.viewImageFavourite?.setOnClickListener {
                onClickFavourite()
            }

            // Tapping the shared shadow acts like Back, so it hides whichever sheet is on top.
            mViewDataBinding?.viewBottomSheetShadow?.setOnClickListener {
                onBackPressed()
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Removes the callback and both observers added in onCreate, so later player or model events
     * no longer reach this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        //MediaBrowser
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFavouriteObserver(this)
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Navigator exits go through onBackPressed. An open sheet or the playlist fragment is closed
     * first, and the page is left only when nothing is on top.
     */
    override fun onExit() {
        try {
            onBackPressed()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Hands the controller to the track seek bar once MediaBrowserHelper has connected.
     */
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {
        try {
            //Media Controller
            mViewDataBinding?.viewMediaSeekbar?.setMediaController(mediaController)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * A null metadata is ignored and the current track stays on screen. Otherwise updateView
     * stores the metadata as mSelectedMedia and redraws the whole page.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(TAG, "onMetadataChanged() Triggered", AppDataLog.getNLOG_d())
            metadata?.let {
                mViewModel?.mSelectedMedia = metadata
                updateView(metadata)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Pairs with onResume. Each resume registers fresh receivers, so each pause must unregister
     * them; otherwise the earlier instances would stay registered next to the new ones.
     */
    override fun onPause() {
        super.onPause()
        if (mSeekbarBroadcastReceiver != null)
            unregisterReceiver(mSeekbarBroadcastReceiver)
        if (mUpdateUIBroadcastReceiver != null)
            unregisterReceiver(mUpdateUIBroadcastReceiver)
    }

    /**
     * A null state, or any state other than STATE_PLAYING, counts as paused. The result is kept in
     * isPlaying, which updateView also reads when the track changes.
     */
    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            AppDataLog.TLog(
                TAG,
                "onPlaybackStateChanged() Triggered: PlayBackState=" + playbackStateCompat?.state,
                AppDataLog.getNLOG_d()
            )

            mViewModel?.isPlaying =
                playbackStateCompat?.state == PlaybackStateCompat.STATE_PLAYING
            when {
                mViewModel?.isPlaying!! -> {
                    mViewDataBinding?.viewImagePlayPause
                        ?.setImageResource(R.drawable.ic_pause_gold)
                }
                else -> {
                    mViewDataBinding?.viewImagePlayPause
                        ?.setImageResource(R.drawable.ic_play_gold)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fed by the sleep-timer slider, which setupTimerBottomSheet wires to this activity.
     * updateProgressValue formats the label and also records the position in timerProgressValue
     * for the Set button.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(
                updateProgressValue(progress),
                progress
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Receivers are registered on every resume, so position and track updates start again after
     * returning from QueueActivity or another page.
     */
    override fun onResume() {
        super.onResume()
        try {
            initSeekBarBroadcastReceiver()
            initUpdateUIBroadcastReceiver()
            FBAnalytics.trackScreenName(this, "Media Player Screen")

            // Sheet setup hides every sheet and replaces its callback. Running it on each resume
            // would close a sheet that was left open while the page was paused, so the flag limits
            // it to the first resume.
            if (isFirstTime) {
                setupStandardBottomSheet()
                setupSongDetailBottomSheet()
                setupTimerBottomSheet()
                isFirstTime = false
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Widens the slider's info-text padding to 12 dp while the finger is down. onStopTrackingTouch
     * sets it back to 6 dp, the same value the timer sheet starts with.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextBigPadding(
                dp2px(
                    12
                )
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(
                dp2px(
                    6
                )
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shows PlaylistListFragment in viewFrameLayout, in the add-song flow for the given id, and
     * hides the app bar. The transaction goes on the back stack; backToPlayerView pops it and
     * restores both visibilities. onBackPressed uses the frame's visibility to choose that path.
     */
    override fun openPlayListFragment(mediaID: String) {
        try {

            val ft = supportFragmentManager.beginTransaction()
            // The first pair animates the forward step; the second pair is used when
            // backToPlayerView pops the back stack.
            ft.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_to_left,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )

            ft.replace(
                R.id.viewFrameLayout, PlaylistListFragment.newInstance(
                    "IS_ADD_SONG_TO_PLAY_LIST_FLOW",
                    mediaID
                )
            )
            ft.addToBackStack(PlaylistListFragment.TAG)
            ft.commit()
            mViewDataBinding?.viewAppBarLayout?.visibility = View.GONE
            mViewDataBinding?.viewFrameLayout?.visibility = View.VISIBLE

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The queue opens as a separate activity on top of this page. This page gets onPause and
     * onResume around it, which re-registers the broadcast receivers.
     */
    override fun openQueue() {

        try {
            startActivity(Intent(this, QueueActivity::class.java))
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Fills the options sheet for the given track before expanding it. The rows and their click
     * listeners therefore refer to the track passed here.
     */
    override fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat) {
        try {
            setBottomSheetInfo(metadataCompat)
            standardBottomSheetBehavior?.isHideable = true
            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Favourite observer callback. It looks up the current track again so the heart matches
     * UniversalModel. With no selected media, the !! throws and the catch leaves the icon as it
     * was.
     */
    override fun refreshFavourite() {
        try {
            val mediaId = mViewModel?.mSelectedMedia?.description?.mediaId!!
            when {
                UniversalModel.getInstance().isFavouriteSong(mediaId) -> {

                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)
                }
                else -> {

                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites)

                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun showWarningDialog(isDownloadWarningDialog: Boolean) {
        showFeaturedExpDialog(isDownloadWarningDialog)
    }

    /**
     * Registers three observers tied to this activity's lifecycle, once from onCreate. Each call
     * adds new Observer objects, so a second call would handle every reply twice.
     */
    override fun subscribeLiveData() {
        try {
            // Add-song reply: the progress overlay is hidden whatever came back. A non-null reply
            // then starts the download through the view model.
            mViewModel?.addSongResponseLiveData?.observe(this, Observer { response ->

                try {
                    updateProgressDialog(false)
                    if (response != null) {

                        mViewModel?.startDownloadSong()
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            })
            // Removal reply: null values are skipped. A real reply hides the overlay, shows its
            // message and redraws the download icon.
            mViewModel?.removeSongFromDownloadResponseLiveData?.observe(this, Observer { response ->

                try {
                    if (response != null) {

                        updateProgressDialog(false)

                        showToast(response.message!!)
                        mViewModel?.removeSongInDownloadResponse?.postValue(null)

                        updateDownloadOption()

                        // If the saved playlist id contains DOWNLOAD_PLAYLIST, the exit observers
                        // in UniversalModel are notified and the page closes. For any other id, or
                        // a null id, the player stays open.
                        val playlistId = SPHelper.getInstance().playlistId
                        if (playlistId != null && playlistId.contains("DOWNLOAD_PLAYLIST")) {
                            UniversalModel.getInstance().refreshPlayerExitObserver()
                            exitPage(true)
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            })

            // Song-detail reply, requested by action 113. It fills the details sheet, which was
            // left showing a spinner.
            mViewModel?.getSongResponseLiveData?.observe(this, Observer { response ->
                try {
                    if (response != null) {

                        setSongDetailInfo(response)
                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Free-trial observer callback. It finishes the page directly, without the back-press order,
     * so open sheets and the playlist fragment close with it.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shows the grey icon when DownloadProcess already has the current track and the white icon
     * otherwise. A missing media id throws at the !! and leaves the icon unchanged.
     */
    override fun updateDownloadOption() {

        try {
            when {
                DownloadProcess.getInstance().isSongDownloaded(mViewModel?.mSelectedMedia?.description?.mediaId!!) -> {

                    mViewDataBinding?.viewImageDownload?.setImageResource(R.drawable.ic_download_gray)
                }
                else -> {

                    mViewDataBinding?.viewImageDownload
                        ?.setImageResource(R.drawable.ic_download_white)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Both branches need the overlay view from the binding. If it is null, the !! throws and the
     * catch leaves the overlay as it was.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            when {
                isShown -> showProgress(mViewDataBinding?.viewLayProgressBar!!)
                else -> hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * A repeat mode other than NONE, ALL or ONE falls through the when and keeps the last icon.
     */
    override fun updateRepeat() {
        try {
            when (MediaBrowserModel.getInstance().repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_NONE -> {
                    mViewDataBinding?.viewImageRepeat?.setImageResource(R.drawable.ic_repeat_white)
                }

                PlaybackStateCompat.REPEAT_MODE_ALL -> {
                    mViewDataBinding?.viewImageRepeat?.setImageResource(R.drawable.ic_repeat_fill)
                }

                PlaybackStateCompat.REPEAT_MODE_ONE -> {

                    mViewDataBinding?.viewImageRepeat?.setImageResource(R.drawable.ic_repeat_one)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun updateShuffle() {
        try {
            when {
                MediaBrowserModel.getInstance().isShuffleEnable -> {

                    mViewDataBinding?.viewImageShuffle?.setImageResource(R.drawable.ic_shuffle_fill)
                }
                else -> {

                    mViewDataBinding?.viewImageShuffle?.setImageResource(R.drawable.ic_shuffle_white)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Central redraw for a track. It stores the track as mSelectedMedia, then sets the texts,
     * favourite, artwork, play/pause and download icons, in that order. All steps share one try,
     * so a null media id stops at the favourite step after the texts are set. In that case the
     * artwork and the later icons still show the previous track.
     */
    fun updateView(metadata: MediaMetadataCompat) {
        try {

            mViewModel?.mSelectedMedia = metadata

            mViewDataBinding?.viewTextHeader?.text = metadata.description.title
            mViewDataBinding?.viewTextDesc?.text = metadata.description.subtitle

            // A null description keeps whatever the title view showed before. The header and
            // subtitle above are always overwritten.
            metadata.description.description?.let {
                mViewDataBinding?.viewTextTitle?.text = it
            }

            val mediaId = metadata.description.mediaId!!
            when {
                UniversalModel.getInstance().isFavouriteSong(mediaId) -> {

                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)
                }
                else -> {

                    mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites)
                }
            }

            // Glide loads the icon URI into the main image. A null image view in the binding
            // throws here and skips the remaining steps.
            Glide.with(this)
                .load(metadata.description.iconUri)
                .into(mViewDataBinding?.viewImage!!)

            // isPlaying comes from the intent or from the latest onPlaybackStateChanged.
            when {
                mViewModel?.isPlaying!! -> {

                    mViewDataBinding?.viewImagePlayPause
                        ?.setImageResource(R.drawable.ic_pause_gold)
                }
                else -> {
                    mViewDataBinding?.viewImagePlayPause
                        ?.setImageResource(R.drawable.ic_play_gold)
                }
            }

            updateDownloadOption()

            AppDataLog.TLog(
                TAG, "Media: Name:" + metadata.description?.subtitle + " \t Url=" + metadata.description?.iconUri,
                AppDataLog.getNLOG_d()
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Listens for the seek-bar broadcast action named in resources. Each intent may carry
     * IS_SEEK_BAR_RESET, SEEK_BAR_PROGRESS and SEEK_BAR_MAX.
     */
    private fun initSeekBarBroadcastReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(getString(R.string.broadcast_seekbar_update))

            mSeekbarBroadcastReceiver = SeekBarBroadcastReceiver()
            registerReceiver(mSeekbarBroadcastReceiver, intentFilter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Listens for the update-UI broadcast, whose intent carries the new media id under the key
     * from broadcast_new_media_id.
     */
    private fun initUpdateUIBroadcastReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(getString(R.string.broadcast_update_ui))

            mUpdateUIBroadcastReceiver = UpdateUIBroadcastReceiver()
            registerReceiver(mUpdateUIBroadcastReceiver, intentFilter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Runs an option chosen in the track sheet. It first hides that sheet and then dispatches 300
     * ms later on a Handler of the calling thread, so the sheet has moved away before another
     * sheet opens or the page finishes. The codes come from the row listeners set in
     * setBottomSheetInfo. metadata is the track the sheet was filled with.
     */
    private fun handleBottomSheetClickAction(actionCode: Int, metadata: MediaMetadataCompat) {
        try {

            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            // Runs once the overflow sheet has had time to hide
            Handler().postDelayed({
                when (actionCode) {

                    // 103, from the favourite row, toggles through onClickFavourite, which reads
                    // mSelectedMedia rather than the metadata argument.
                    103 -> {

                        AppDataLog.TLog(
                            TAG,
                            "FAVOURITE Action Code",
                            AppDataLog.getNLOG_i()
                        )
                        onClickFavourite()

                    }

                    107 -> {

                        AppDataLog.TLog(
                            TAG,
                            "PlayNext Action Code",
                            AppDataLog.getNLOG_i()
                        )

                        mViewModel?.onClickNext()
                    }

                    // 106 opens the playlist picker for this track's id for premium users only.
                    // Other users see the featured dialog with the download flag off.
                    106 -> {
                        when {
                            mViewModel?.isPremiumUser()!! -> {

                                AppDataLog.TLog(
                                    TAG,
                                    "AddToPlaylist Action Code",
                                    AppDataLog.getNLOG_i()
                                )
                                openPlayListFragment(metadata.description?.mediaId!!)
                            }
                            else -> {
                                showFeaturedExpDialog(false)
                            }
                        }
                    }

                    105 -> {

                        AppDataLog.TLog(
                            TAG,
                            "RemoveFromPlaylist Action Code",
                            AppDataLog.getNLOG_i()
                        )
                    }

                    // 112 returns the track id to the starting activity as SONG_ID with RESULT_OK
                    // and finishes. overridePendingTransition(0, 0) removes the switch animation.
                    112 -> {
                        AppDataLog.TLog(
                            TAG,
                            "View Album Action Code",
                            AppDataLog.getNLOG_i()
                        )
                        overridePendingTransition(0, 0)
                        val intent = Intent()
                        intent.putExtra("SONG_ID", metadata.description?.mediaId!!)
                        setResult(RESULT_OK, intent)
                        finish()

                    }

                    // 113 waits a further 100 ms and expands the song-details sheet with its
                    // spinner shown in place of the content, then requests the song by id.
                    // setSongDetailInfo swaps the two back when getSongResponseLiveData answers.
                    113 -> {

                        Handler().postDelayed({
                            try {
                                viewFrameBottomSheetSong?.isHideable = true
                                viewFrameBottomSheetSong?.state = BottomSheetBehavior.STATE_EXPANDED
                                mViewDataBinding?.viewIncludeBottomSheetSong?.viewLayProgressBar?.visibility =
                                    View.VISIBLE
                                mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintViewMoreOption?.visibility =
                                    View.GONE
                                mViewModel?.fetchSongByID(metadata.description?.mediaId!!)
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }, 100)


                    }

                    // 108 adds the track to the queue and shows the string returned by
                    // addSongToQueue in a short snackbar over the page.
                    108 -> {

                        val addSongToQueue =
                            MediaBrowserHelper.getInstance().addSongToQueue(metadata)
                        var snackBarDuration = Snackbar.LENGTH_SHORT

                        if (addSongToQueue.isNotEmpty()) {
                            snackBarDuration = Snackbar.LENGTH_SHORT
                        }
                        Snackbar.make(
                            mViewDataBinding?.viewConstraintParent!!,
                            addSongToQueue,
                            snackBarDuration
                        ).show()

                        AppDataLog.TLog(
                            TAG,
                            "AddToQueue Action Code",
                            AppDataLog.getNLOG_i()
                        )
                    }

                    // 111 comes from the download row when the track is already downloaded. It
                    // asks for confirmation with request code 1000, and handleDialogAction carries
                    // out the removal.
                    111 -> {
                        openRemoveDownloadDialog()
                    }

                    // 104 comes from the download row otherwise. It downloads only if the view
                    // model allows it for this user; otherwise it shows the featured dialog with
                    // the download flag set.
                    104 -> {

                        when {
                            mViewModel?.isDownloadAllowedToUser()!! -> {
                                AppDataLog.TLog(
                                    TAG,
                                    "Download Action Code",
                                    AppDataLog.getNLOG_i()
                                )
                                mViewModel?.onClickDownload()
                            }
                            else -> {
                                showFeaturedExpDialog(true)
                            }
                        }

                    }

                    // 114 opens the sleep-timer sheet 100 ms later and sets its slider and label
                    // from the stored timer value.
                    114 -> {

                        standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        Handler().postDelayed({
                            try {
                                viewFrameBottomSheetTimer?.isHideable = true
                                viewFrameBottomSheetTimer?.state =
                                    BottomSheetBehavior.STATE_EXPANDED

                                // A negative stored value, such as the -1 saved by Turn off, means
                                // no timer. The Turn off link is hidden and the slider starts at
                                // 0. A value of zero or above shows the link.
                                var sleepTimerInMins = UniversalModel.getInstance().sleepTimerInMins
                                when {
                                    sleepTimerInMins < 0 -> {
                                        mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.visibility =
                                            View.GONE
                                        sleepTimerInMins = 0
                                    }
                                    else -> {

                                        when {
                                            sleepTimerInMins == 0 -> {
                                                mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.visibility =
                                                    View.VISIBLE
                                            }
                                            else -> {
                                                mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.visibility =
                                                    View.VISIBLE
                                            }
                                        }

                                    }
                                }

                                when {
                                    // At 0 the label text is set directly. Any other value is
                                    // formatted by updateProgressValue, which also records it in
                                    // timerProgressValue. Examples: a stored 25 shows 30 mins, and
                                    // a stored 70 shows 1 hr 15 mins.
                                    sleepTimerInMins == 0 -> {
                                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(
                                            " 5 min", 0
                                        )

                                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(
                                            dp2px(6)
                                        )
                                    }
                                    else -> {
                                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoText(
                                            updateProgressValue(sleepTimerInMins), sleepTimerInMins
                                        )
                                        mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setInfoTextNormalPadding(
                                            dp2px(6)
                                        )
                                    }
                                }
                                // The slider position is set last, from the same value the label
                                // was built from.
                                mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setProgress(
                                    sleepTimerInMins
                                )

                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }, 100)


                    }
                }
            }, 300)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Keeps the track seek bar and both time labels in step with the player's broadcasts. A reset
     * intent zeroes only the bar and the current-time text. Otherwise, progress and max arrive as
     * longs and are treated as milliseconds.
     */
    private inner class SeekBarBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.getBooleanExtra("IS_SEEK_BAR_RESET", false)) {
                    AppDataLog.TLog(
                        TAG,
                        "onReceive() Triggered :SeekBarBroadcastReceiver for RESET Process",
                        AppDataLog.getNLOG_d()
                    )

                    mViewDataBinding?.viewMediaSeekbar?.progress = 0
                    mViewDataBinding?.viewTextCurDur?.text = "00:00"
                } else {

                    val progress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0L)
                    val max = intent.getLongExtra("SEEK_BAR_MAX", 0L)

                    // While the user drags the bar, incoming positions do not move it, so the drag
                    // is not pulled back; the time labels below still update.
                    if (mViewDataBinding?.viewMediaSeekbar?.isTracking!!.not()) {
                        mViewDataBinding?.viewMediaSeekbar?.progress = progress.toInt()
                        mViewDataBinding?.viewMediaSeekbar?.max = max.toInt()
                    }

                    var totalDuration: String
                    var currentDuration: String


                    // Whole seconds come from integer division, then minutes and leftover seconds.
                    // Example: a max of 245000 gives 245 s, which is 4 min 5 s and shows as 04:05.
                    // A progress of 65999 shows as 01:05.
                    val remainingTotalMins = (max.toInt() / 1000) / 60
                    val remainingTotalSeconds = (max.toInt() / 1000) % 60

                    val remainingCurrentMins = (progress.toInt() / 1000) / 60
                    val remainingCurrentSeconds = (progress.toInt() / 1000) % 60

                    // Single-digit parts get a leading zero. Longer minute values are kept whole,
                    // so 100 minutes shows as 100:00.
                    totalDuration =
                        if (remainingTotalMins.toString().length == 1) "0$remainingTotalMins"
                        else "$remainingTotalMins"

                    totalDuration += ":"
                    totalDuration += if (remainingTotalSeconds.toString().length == 1) {
                        "0$remainingTotalSeconds"
                    } else {
                        "$remainingTotalSeconds"
                    }

                    currentDuration =
                        if (remainingCurrentMins.toString().length == 1) "0$remainingCurrentMins"
                        else "$remainingCurrentMins"

                    currentDuration += ":"
                    currentDuration += if (remainingCurrentSeconds.toString().length == 1) {
                        "0$remainingCurrentSeconds"
                    } else {
                        "$remainingCurrentSeconds"
                    }



                    mViewDataBinding?.viewTextCurDur?.text = currentDuration
                    mViewDataBinding?.viewTextTotDur?.text = totalDuration


                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

    }

    /**
     * Redraws the page for the media id carried by the broadcast, looked up in MediaBrowserModel.
     * A missing extra or an unknown id throws at the !! and the catch leaves the screen as it was.
     */
    private inner class UpdateUIBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            try {
                val mediaItemId = intent.getStringExtra(getString(R.string.broadcast_new_media_id))!!
                updateView(MediaBrowserModel.getInstance().getMediaItem(mediaItemId)!!)

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }

    }

    /**
     * Toggles the favourite of mSelectedMedia through UniversalModel and shows the message it
     * returns. The heart icon is not set here; refreshFavourite redraws it when called as the
     * favourite observer.
     */
    private fun onClickFavourite() {

        try {
            val mediaId = mViewModel?.mSelectedMedia?.description?.mediaId!!
            val msg = UniversalModel.getInstance().favouriteClickAction(mediaId)
            Snackbar.make(mViewDataBinding?.viewConstraintParent!!, msg, Snackbar.LENGTH_SHORT).show()

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Fills the track-options sheet for one track and rebinds every row's click listener to that
     * track, replacing the previous listeners. The sleep-timer row shows the remaining time only
     * when a timer is on and UniversalModel returns a non-empty difference.
     */
    private fun setBottomSheetInfo(metadata: MediaMetadataCompat) {
        try {

            val sleepTimerText = getString(R.string.sleep_timer)

            when {
                UniversalModel.getInstance().isSleepTimerOn -> {

                    val sleepTimerDiffInStr = UniversalModel.getInstance().sleepTimerDifference()
                    when {
                        sleepTimerDiffInStr.isNotEmpty() -> {
                            val finalPreFunctionTxt = "$sleepTimerText - "
                            val finalStr = "$finalPreFunctionTxt$sleepTimerDiffInStr"
                            // White covers the label itself. Gold runs from the label's end to the
                            // end of the string, so the " - " separator and the remaining time are
                            // gold. Example: an 11-character label and a 5-character difference
                            // give 19 characters, white over 0..11 and gold over 11..19.
                            val wordtoSpan: Spannable = SpannableString(finalStr)
                            val whiteMsgTxtColor = ForegroundColorSpan(Color.WHITE)
                            val goldMsgTxtColor = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this,
                                    R.color.golden_yellow
                                )
                            )
                            wordtoSpan.setSpan(
                                whiteMsgTxtColor,
                                0,
                                sleepTimerText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            wordtoSpan.setSpan(
                                goldMsgTxtColor,
                                sleepTimerText.length,
                                finalStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.text = wordtoSpan
                        }
                        else -> {
                            mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.text = sleepTimerText
                        }
                    }

                }
                else -> {
                    mViewDataBinding?.viewIncludeBottomSheet?.viewTextSleeperInfo?.text = sleepTimerText
                }
            }

            // These views are found by id on the whole page rather than through
            // viewIncludeBottomSheet. findViewById returns the first match, so if another included
            // layout reused one of these ids, that view would be changed instead.
            Glide.with(this)
                .load(metadata.description.iconUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(findViewById<AppCompatImageView>(R.id.viewImageSongOverFlow))

            findViewById<TextView>(R.id.viewTextOverFlowTitle).text = metadata.description.title
            findViewById<TextView>(R.id.viewTextOverFlowDesc).text = metadata.description.subtitle

            // Only the exact feature MY_PLAYLIST turns the playlist row into removal (code 105);
            // any other value gives add (code 106). The key must be present: a null value reaches
            // the !! and the catch ends the method before any listener below is set.
            val features = metadata.bundle.getString("FEATURE_NAME")
            val isRemoveFromPlaylistEnable = features?.equals("MY_PLAYLIST")!!

            if (isRemoveFromPlaylistEnable) {
                (findViewById<View>(R.id.viewTextCreatePlaylist) as TextView).text =
                    getString(R.string.remove_from_pl)
                findViewById<ImageView>(R.id.viewImageCreatePlaylist).setImageResource(R.drawable.ic_remove_song_playlist_gray)
            } else {
                (findViewById<View>(R.id.viewTextCreatePlaylist) as TextView).text = getString(R.string.add_to_pl)
                findViewById<ImageView>(R.id.viewImageCreatePlaylist).setImageResource(R.drawable.ic_play_list)
            }

            // Set Favourite
            when {
                UniversalModel.getInstance().isFavouriteSong(metadata.description.mediaId!!) -> {
                    findViewById<ImageView>(R.id.viewImageOverFlowFavourite)?.setImageResource(R.drawable.ic_favorites_fill)
                }
                else -> {
                    findViewById<ImageView>(R.id.viewImageOverFlowFavourite)?.setImageResource(R.drawable.ic_favorites_grey)
                }
            }


            findViewById<TextView>(R.id.viewTextDownload).setTextColor(Color.WHITE)
            // The download row shows removal when DownloadProcess has the track and download
            // otherwise. The click listener below checks again at tap time, so it follows a
            // download that finished while the sheet was open.
            when {
                DownloadProcess.getInstance()
                    .isSongDownloaded(metadata.description.mediaId!!) -> {
                    findViewById<TextView>(R.id.viewTextDownload).text =
                        getString(R.string.remove_from_download)
                    findViewById<ImageView>(R.id.viewImageOverFlowDownload).setImageResource(R.drawable.ic_remove_song_playlist_gray)
                }

                else -> {
                    findViewById<TextView>(R.id.viewTextDownload).text =
                        getString(R.string.download)

                    findViewById<ImageView>(R.id.viewImageOverFlowDownload)?.setImageResource(R.drawable.ic_download_gray)
                }
            }


            // Each row passes its code, together with this call's metadata, to
            // handleBottomSheetClickAction.
            mViewDataBinding?.viewIncludeBottomSheet?.viewBGFavourite?.setOnClickListener {
                handleBottomSheetClickAction(103, metadata)
            }


            mViewDataBinding?.viewIncludeBottomSheet?.viewBGDownload?.setOnClickListener {
                if (DownloadProcess.getInstance().isSongDownloaded(metadata.description.mediaId!!)) {
                    handleBottomSheetClickAction(111, metadata)
                } else {
                    handleBottomSheetClickAction(104, metadata)
                }

            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAddOrRemovePlaylist?.setOnClickListener {
                if (isRemoveFromPlaylistEnable) {
                    handleBottomSheetClickAction(105, metadata)

                } else {
                    handleBottomSheetClickAction(106, metadata)

                }
            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAlbum?.setOnClickListener {
                handleBottomSheetClickAction(112, metadata)
            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGSongInfo?.setOnClickListener {
                handleBottomSheetClickAction(113, metadata)
            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGPlayNext?.setOnClickListener {
                handleBottomSheetClickAction(107, metadata)
            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGAddToQueue?.setOnClickListener {
                handleBottomSheetClickAction(108, metadata)
            }

            mViewDataBinding?.viewIncludeBottomSheet?.viewBGSleeperInfo?.setOnClickListener {
                handleBottomSheetClickAction(114, metadata)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fills the details sheet from the fetched Song, then hides its spinner and shows the content,
     * which reverses what action 113 did before the fetch. Image URLs join the base URL at index 0
     * to the album image name.
     */
    private fun setSongDetailInfo(song: Song) {
        try {
            val mBaseURL = SPHelper.getInstance().getBaseUrl(0)

            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextAlbumName?.text = song.albumName
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextSongCount?.text =
                song.songCount.toString() + " Songs"
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextRelYear?.text =
                song.year.toString()
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextSongDur?.text = song.duration

            var artistLabelTxt = ""

            Glide.with(this)
                .load(mBaseURL + song.albumImageName)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mViewDataBinding?.viewIncludeBottomSheetSong?.viewImageAlbum!!)

            var artistSize = 0
            // With a null artist list, the recycler keeps its previous adapter and artistSize
            // stays 0.
            song.artist?.let {
                artistSize = it.size
                val songDetailListAdaptor = ArtistListAdaptor(this, it, mBaseURL)
                val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                mViewDataBinding?.viewIncludeBottomSheetSong?.viewRecyclerArtist?.layoutManager =
                    layoutManager
                mViewDataBinding?.viewIncludeBottomSheetSong?.viewRecyclerArtist?.adapter =
                    songDetailListAdaptor

            }

            when {
                // More than one artist gives the plural label; zero or one artist gives the
                // singular.
                artistSize > 1 -> {
                    artistLabelTxt = getString(R.string.artists)
                    mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextArtistLabel?.text =
                        artistLabelTxt
                }
                else -> {
                    artistLabelTxt = getString(R.string.artist)
                    mViewDataBinding?.viewIncludeBottomSheetSong?.viewTextArtistLabel?.text =
                        artistLabelTxt
                }
            }

            mViewDataBinding?.viewIncludeBottomSheetSong?.viewLayProgressBar?.visibility =
                View.GONE
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintViewMoreOption?.visibility =
                View.VISIBLE

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Builds the song-details sheet as hidden and hideable, ties the shared shadow to its states,
     * and sizes it to 75% of getScreenSize(this)[1].
     */
    private fun setupSongDetailBottomSheet() {
        try {
            viewFrameBottomSheetSong = BottomSheetBehavior.from(mViewDataBinding?.viewFrameBottomSheetSong!!)
            viewFrameBottomSheetSong?.isHideable = true
            viewFrameBottomSheetSong?.state = BottomSheetBehavior.STATE_HIDDEN
            mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE


            // The shadow shows in every state where the sheet is moving or open, and is removed in
            // COLLAPSED and HIDDEN. All three sheets drive the same shadow view, so the last sheet
            // to change state decides whether it shows.
            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(p0: View, p1: Int) {
                    when (p1) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_DRAGGING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_SETTLING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_COLLAPSED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HIDDEN",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HALF_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                }

                override fun onSlide(p0: View, p1: Float) {}
            }

            viewFrameBottomSheetSong?.setBottomSheetCallback(bottomSheetCallback)

            // Example: a value of 2000 px gives a sheet height of 1500 px, truncated toward zero.
            val screenRatio = Helper.getInstance().getScreenSize(this)[1] * 0.75
            val bottomSheetHeight = screenRatio.toInt()
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetHeight)
            mViewDataBinding?.viewIncludeBottomSheetSong?.viewConstraintParent?.layoutParams = params
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Follows the same pattern as the details sheet at 60% height, and also sets up the slider and
     * its two buttons.
     */
    private fun setupTimerBottomSheet() {
        try {
            viewFrameBottomSheetTimer = BottomSheetBehavior.from(mViewDataBinding?.viewFrameBottomSheetTimer!!)
            viewFrameBottomSheetTimer?.isHideable = true
            viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN
            mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE

            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(p0: View, p1: Int) {
                    when (p1) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_DRAGGING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_SETTLING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_COLLAPSED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HIDDEN",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HALF_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                }

                override fun onSlide(p0: View, p1: Float) {}
            }

            viewFrameBottomSheetTimer?.setBottomSheetCallback(bottomSheetCallback)

            // Example: a value of 2000 px gives 1200 px.
            val screenRatio = Helper.getInstance().getScreenSize(this)[1] * 0.6
            val bottomSheetHeight = screenRatio.toInt()
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetHeight)
            mViewDataBinding?.viewIncludeBottomSheetTimer?.viewConstraintParent?.layoutParams = params

            // The slider range 0..115 maps through updateProgressValue to 5 minutes up to 2 hours.
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.max = 115
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.progress = 0
            mViewDataBinding?.viewIncludeBottomSheetTimer?.dynamicSeekbar?.setSeekBarChangeListener(
                this
            )


            // Set saves timerProgressValue, the last position formatted by updateProgressValue, as
            // it is. For example, position 25 is shown as 30 mins but passed on as 25.
            mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextSet?.setOnClickListener {
                try {
                    val timeTxt = updateProgressValue(timerProgressValue)
                    showToast("Sleep Timer set for $timeTxt")
                    UniversalModel.getInstance().updateSleepTimerDuration(timerProgressValue)
                    viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            // Turn off stores -1, the negative value that action 114 reads back as no timer.
            mViewDataBinding?.viewIncludeBottomSheetTimer?.viewTextTurnOff?.setOnClickListener {
                try {
                    showToast("Sleep Timer turned off")
                    UniversalModel.getInstance().updateSleepTimerDuration(-1)
                    viewFrameBottomSheetTimer?.state = BottomSheetBehavior.STATE_HIDDEN
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The options sheet is built like the other two, at 85% height. It is expanded only through
     * openViewMoreTransparentActivity.
     */
    private fun setupStandardBottomSheet() {
        try {
            standardBottomSheetBehavior = BottomSheetBehavior.from(mViewDataBinding?.standardBottomSheet!!)
            standardBottomSheetBehavior?.isHideable = true
            standardBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(p0: View, p1: Int) {
                    when (p1) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_DRAGGING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_SETTLING",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_COLLAPSED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HIDDEN",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.GONE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            try {
                                AppDataLog.TLog(
                                    TAG, "STATE_HALF_EXPANDED",
                                    AppDataLog.getNLOG_d()
                                )
                                mViewDataBinding?.viewBottomSheetShadow?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                }

                override fun onSlide(p0: View, p1: Float) {}
            }
            standardBottomSheetBehavior?.setBottomSheetCallback(bottomSheetCallback)

            // Example: a value of 2000 px gives 1700 px.
            val screenRatio = Helper.getInstance().getScreenSize(this)[1] * 0.85
            val bottomSheetHeight = screenRatio.toInt()
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomSheetHeight)
            mViewDataBinding?.viewIncludeBottomSheet?.viewConstraintParent?.layoutParams = params

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    // Seek bar progress 0..115 stands for 5 minutes up to 2 hours
    private fun updateProgressValue(progress: Int): String {
        // Records the position in timerProgressValue for the Set button, then formats position + 5
        // minutes. Examples: 0 or any negative value gives 5 mins, 20 gives 25 mins, 55 gives 1
        // hr, 56 gives 1 hr 1 min, 70 gives 1 hr 15 mins, 114 gives 1 hr 59 mins and 115 gives 2
        // hrs.
        var timeTxt = ""

        try {
            timerProgressValue = progress

            val value = progress + 5
            timeTxt = "5 mins"
            when {
                // 115 is tested first because its 120 minutes would otherwise read as 1 hr 60
                // mins.
                progress == 115 -> timeTxt = "2 hrs"
                progress > 0 -> {
                    when {
                        // Positions from 55 upward reach an hour. Only a single leftover minute
                        // uses the singular "min".
                        value >= 60 -> {
                            val finalValue = value - 60
                            timeTxt = "1 hr"
                            when {
                                finalValue > 0 -> {
                                    when {
                                        finalValue == 1 -> {
                                            timeTxt += " $finalValue min"
                                        }
                                        else -> {
                                            timeTxt += " $finalValue mins"
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            timeTxt = "$value mins"
                        }
                    }
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            timeTxt = ""
        }
        return timeTxt

    }

    /**
     * Undoes openPlayListFragment: it pops that back-stack entry and shows the app bar again in
     * place of the frame.
     */
    fun backToPlayerView() {
        try {
            supportFragmentManager.popBackStack()
            mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE
            mViewDataBinding?.viewFrameLayout?.visibility = View.GONE
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Removal needs a connection; without one, only a toast is shown. The media id must parse as
     * an Int for the view model call. The overlay shown here is hidden by the removal reply
     * observer.
     */
    fun removeFromDownload() {
        try {
            when {
                isNetWorkConnected() -> {
                    updateProgressDialog(true)
                    mViewModel?.removeSongFromDownload(mViewModel?.mSelectedMedia?.description?.mediaId?.toInt()!!)
                }
                else -> {
                    showToast("No Internet Connection")
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result. Examples: 12 dp at
     * density 2.0 gives 24 px, and 6 dp at density 1.5 gives 9 px.
     */
    fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    /**
     * Asks for confirmation before removing a download. Request code 1000 here must match the
     * check in handleDialogAction.
     */
    fun openRemoveDownloadDialog() {
        try {
            val headerTxt = getString(R.string.delete_song__dia_header)
            val message = getString(R.string.delete_song_dia_mes)
            val dialogMessageBuilder = DialogMessageBuilder(headerTxt, message)
            dialogMessageBuilder.setPositiveText(getString(R.string.remove))
            dialogMessageBuilder.setNegativeText(getString(R.string.cancel))
            dialogMessageBuilder.setRequestCode(1000)
            showDialog(dialogMessageBuilder)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Only request code 1000 triggers the removal; any other code is ignored here.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        if (nRequestCode == 1000) {
            try {
                removeFromDownload()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }


}
