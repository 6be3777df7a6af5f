/*
 * Shows a list of live programs in tabbed pages with a mini player bar, and keeps that bar in step
 * with the shared media session. The flow runs one way: onCreate hides the content and asks the
 * view model to fetch programs, the LiveData observer then calls refreshView to build the pager,
 * and only after that are the media callbacks registered. Player events, seek-bar broadcasts and
 * new-media broadcasts are all applied only while the stored playlist id equals the view model's
 * mSelectedPlayList. Broadcast receivers live between onResume and onPause, while the media and
 * free-trial callbacks live until onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.ActivityProgramPageBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.Program
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumSortTransparentActivity
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.redesign.util.ui.BSSleepTimerMenu
import com.prisalor.maestrosmusic.redesign.util.ui.CustomBSSleepTimer
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_i
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_w
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.bumptech.glide.Glide

/**
 * Hosts the program pager and mini player; most UI state (selected media, isPlaying, selected
 * playlist) is kept in ProgramViewModel rather than in this activity.
 */
class ProgramPage : BaseActivity<ActivityProgramPageBinding, ProgramViewModel>(),
    MediaBrowserHelperCallback, ProgramNavigator, BSSleepTimerMenu.SleepTimerMenuNavigator {

    private val TAG = ProgramPage::class.java.simpleName
    /**
     * A new receiver is created and registered on every onResume and kept here so onPause can
     * unregister that same instance.
     */
    private var mSeekbarBroadcastReceiver: SeekBarBroadcastReceiver? = null
    private var mUpdateUIBroadcastReceiver: UpdateUIBroadcastReceiver? = null

    override fun getBindingVariable(): Int = 10
    override fun getLayoutID(): Int = R.layout.activity_program_page

    override fun getViewModel(): ProgramViewModel {
            val factory = ViewModelFactory(this)
            return ViewModelProviders.of(this, factory).get(ProgramViewModel::class.java)
        }

    override fun isEnableNetworkChangedListener(): Boolean = false

    /**
     * Registered only for the seek-bar update action; a failure to register is logged and leaves
     * the field as it was.
     */
    private fun initSeekBarBroadcastReceiver() {
        try {
            val iFilter = IntentFilter()
            iFilter.addAction(getString(R.string.broadcast_seekbar_update))
            mSeekbarBroadcastReceiver = SeekBarBroadcastReceiver()
            registerReceiver(mSeekbarBroadcastReceiver, iFilter)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Listens for the update-UI action, which carries the id of newly playing media;
     * UpdateUIBroadcastReceiver ignores it until refreshView has finished.
     */
    private fun initUpdateUIBroadcastReceiver() {
        try {
            val iFilter = IntentFilter()
            iFilter.addAction(getString(R.string.broadcast_update_ui))
            mUpdateUIBroadcastReceiver = UpdateUIBroadcastReceiver()
            registerReceiver(mUpdateUIBroadcastReceiver, iFilter)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Handles the sort picker's reply; request code 1000 matches the one used in onClickSort, and
     * any other code or a non-OK result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    1000 -> try {
                        // A missing extra yields 0, which the next check treats as no choice, so
                        // only positive sort values are applied.
                        val nSort = data!!.getIntExtra("SEL_SORT", 0)
                        if (nSort > 0) {
                            // Picking the sort already in use does nothing; for example, current 2
                            // and returned 2 skips the refresh, while returned 3 stores 3 and
                            // redraws.
                            if (UniversalModel.getInstance().liveProgramSort != nSort) {
                                //Change The Sort
                                UniversalModel.getInstance().liveProgramSort = nSort
                                // Flags the view model to push the re-sorted values into the
                                // player, then redraws the pages and asks for the scroll position
                                // to be updated.
                                getMViewModel()?.replaceNewValuesIntoMediaPlayer = true
                                mViewDataBinding?.viewPager?.adapter?.notifyDataSetChanged()
                                getMViewModel()?.updateScrollState(true)
                            }
                        }
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            }
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Leaves through exitPageInBottom instead of the default back handling.
     */
    override fun onBackPressed() {
        exitPageInBottom()
    }

    /**
     * Opens the sort picker with the current sort so it can mark it; the result comes back in
     * onActivityResult under code 1000.
     */
    fun onClickSort() {
        try {
            val intent = Intent(this, AlbumSortTransparentActivity::class.java)
            intent.putExtra("SEL_SORT", UniversalModel.getInstance().liveProgramSort)
            startActivityForResult(intent, 1000)
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * The order matters: the navigator and flags are set first, the content is hidden until data
     * arrives, and observers are attached before fetchPrograms starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            getMViewModel()?.setNavigator(this)
            getMViewModel()?.initGifDrawable()
            // Stays false until refreshView completes, which keeps UpdateUIBroadcastReceiver from
            // acting on a pager that is not built yet.
            getMViewModel()?.isValueUpdated = false
            mViewDataBinding?.tabs?.visibility =
                View.GONE
            mViewDataBinding?.viewConstraintPlayer?.visibility =
                View.GONE
            mViewDataBinding?.viewPager?.visibility =
                View.GONE

            subscribeLiveData()
            // The spinner is hidden again by either LiveData observer, on programs or on an error.
            updateProgressDialog(true)
            getMViewModel()?.fetchPrograms()
            // Registers this activity so trialPeriodExist can close it; onDestroy removes the
            // registration.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            mViewDataBinding?.viewImageBack?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onBackPressed()
                    }
                })
            mViewDataBinding?.viewImageSort?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onClickSort()
                    }
                })
            // The overflow button opens the sleep-timer menu and sets this activity as its
            // navigator, so a menu choice comes back to openTimerBottomSheet or showWarningDialog.
            mViewDataBinding?.viewImageOverFlow?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        try {
                            val menuSheetDialog = BSSleepTimerMenu()
                            menuSheetDialog.show(
                                supportFragmentManager,
                                "BSSleepTimerMenu"
                            )
                            menuSheetDialog.setSleepTimerMenuNavigator(this@ProgramPage)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }

                    }
                })
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Removes both long-lived registrations: the media callback added in refreshView and the
     * free-trial observer added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Hands the connected controller to the seek bar, presumably so that dragging it can act on
     * playback.
     */
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {
        try {
            mViewDataBinding?.viewMediaSeekbar?.setMediaController(
                mediaController
            )
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Applies new metadata only when the live program playlist is the active one: it stores the
     * media and its id, then redraws the pages and the player bar.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            TLog(TAG, "onMetadataChanged is Triggered", NLOG_i)
            if (SPHelper.getInstance().playlistId!! == getMViewModel()?.mSelectedPlayList) {
                getMViewModel()?.mSelectedMedia = metadata
                // mSelectedMedia is assigned first, so a null metadata leaves it null while the !!
                // here throws into the catch and the redraw is skipped.
                getMViewModel()?.mSelectedMediaID = metadata?.description?.mediaId!!
                mViewDataBinding?.viewPager?.adapter?.notifyDataSetChanged()
                updatePlayerView()
            } else {
                TLog(TAG, "onMetadataChanged is Triggered, but it is not liveprogram", NLOG_i)
            }
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Unregisters the receivers registered in onResume, so no broadcast updates the views while
     * the page is in the background.
     */
    override fun onPause() {
        super.onPause()
        try {
            mSeekbarBroadcastReceiver?.let { unregisterReceiver(it) }
            mUpdateUIBroadcastReceiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Mirrors the session state into isPlaying and the play/pause icon, but only for the live
     * program playlist; a null state counts as not playing.
     */
    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            TLog(
                TAG,
                "onPlaybackStateChanged() Triggered: PlayBackState=" + if (playbackStateCompat != null) playbackStateCompat.state else null,
                NLOG_d
            )
            if (SPHelper.getInstance().playlistId!! == getMViewModel()?.mSelectedPlayList) {
                getMViewModel()?.isPlaying = playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING
                // While playing, the icon shows pause and the equalizer animation runs; in any
                // other state the icon shows play and the equalizer stops.
                if (getMViewModel()?.isPlaying!!) {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(
                        R.drawable.ic_pause_white_56dp
                    )
                    getMViewModel()?.startEqualizer()
                } else {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(
                        R.drawable.ic_play_white_56dp
                    )
                    getMViewModel()?.stopEqualizer()
                }
            }
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Registers the receivers again on each resume and logs the screen view.
     */
    override fun onResume() {
        super.onResume()
        try {
            initSeekBarBroadcastReceiver()
            initUpdateUIBroadcastReceiver()
            FBAnalytics.trackScreenName(this, "Live Program Detail Screen")
        } catch (e: Exception) {
            TPostExep(e)
        }

    }


    /**
     * Called by the program observer on each emission: it converts the data, builds a new pager
     * adapter, shows the content, syncs the player with the session, and then wires up tracking.
     */
    private fun refreshView(programs: List<Program>) {
        try {
            // Runs before the adapter is attached, so the view model already holds the converted
            // values when the pages are built.
            getMViewModel()?.convertAndUpdateValues(programs)
            val adapter = TabsPagerAdapter(
                this,
                supportFragmentManager
            )
            mViewDataBinding?.viewPager?.adapter =
                adapter
            mViewDataBinding?.tabs?.setupWithViewPager(
                mViewDataBinding?.viewPager
            )
            mViewDataBinding?.tabs?.visibility =
                View.VISIBLE
            mViewDataBinding?.viewConstraintPlayer?.visibility =
                View.VISIBLE
            mViewDataBinding?.viewPager?.visibility =
                View.VISIBLE

            // When the session already holds media, its PLAYER_TYPE decides whether that playback
            // belongs to this screen.
            val currentMetaData = MediaBrowserHelper.getInstance().currentMetaData
            if (currentMetaData != null) {
                try {
                    val activePlayerType = currentMetaData.bundle?.getString("PLAYER_TYPE")
                    // For live program playback, the stored playlist id becomes the selected one,
                    // which makes the playlist checks in the callbacks and receivers pass.
                    if (activePlayerType == "LIVE_PROGRAM") {
                        //Live Program
                        getMViewModel()?.mSelectedPlayList =
                            SPHelper.getInstance().playlistId!!
                        getMViewModel()?.updateCurrentMetaData(
                            currentMetaData.description.mediaId
                        )
                    } else {
                        //Other Player
                        getMViewModel()?.isPlaying = false
                    }
                } catch (e: Exception) {
                    TPostExep(e)
                }

            }

            updatePlayerView()
            mViewDataBinding?.viewPager?.adapter?.notifyDataSetChanged()
            try {
                // Jumps to the page the view model derives from the playlist id; a null value
                // throws at !! and is logged by the inner catch without stopping the rest.
                val newItem = getMViewModel()?.positionBasedOnPlayListID
                mViewDataBinding?.viewPager?.setCurrentItem(
                    newItem!!,
                    true
                )
            } catch (e: Exception) {
                TPostExep(e)
            }

            // Subscribed only after the initial state is set, so later metadata and playback
            // events build on it.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            // From this point UpdateUIBroadcastReceiver may apply new media ids.
            getMViewModel()?.isValueUpdated = true


            mViewDataBinding?.viewPager?.setOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Each page the user selects is tracked under the screen name the view model
                    // gives for that index.
                    override fun onPageSelected(position: Int) {
                        try {
                            ApplicationCallBack.getInstance()
                                .trackFragmentScreen(getMViewModel()?.getScreenName(position))
                            FBAnalytics.trackScreenName(
                                this@ProgramPage,
                                getMViewModel()?.getScreenName(position)!!
                            )
                        } catch (e: Exception) {
                            TPostExep(e)
                        }

                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            // The listener reports only later selections, so the screen name for index 0 is
            // tracked here directly.
            ApplicationCallBack.getInstance()
                .trackFragmentScreen(getMViewModel()?.getScreenName(0))
            FBAnalytics.trackScreenName(
                this@ProgramPage,
                getMViewModel()?.getScreenName(0)!!
            )


            // Select the program whose media id was passed in from a notification
            val fNID = intent.getIntExtra("NOTIFICATION_ATTR_ID", 0)
            // 0 is the default when the extra is absent, so only positive ids start a search.
            if (fNID > 0) {
                var i = 0
                var nIsUpdated = false
                val iterator = getMViewModel()?.mAllPrograms?.iterator()
                if (iterator != null) {
                    do {
                        if (!iterator.hasNext()) {
                            break
                        }
                        if (nIsUpdated) {
                            break
                        }

                        val item = iterator.next() as MediaMetadataCompat
                        // On the first match, index i is both selected for playback and used as
                        // the scroll target, and the loop ends there.
                        if (item.description.mediaId == fNID.toString()) {
                            getMViewModel()?.onMediaSelected(i, 0)
                            getMViewModel()?.updateScrollToSpecificPosition(
                                i
                            )
                            nIsUpdated = true
                            break
                        }
                        i++
                    } while (true)
                }
            }

        } catch (e: Exception) {
            TPostExep(e)
        }

    }


    /**
     * Uses the selected media if there is one and otherwise falls back to tempMetaData; with
     * neither, Glide gets a null source.
     */
    fun updatePlayerView() {
        try {
            val metadata =
                if (getMViewModel()?.mSelectedMedia != null) getMViewModel()?.mSelectedMedia else getMViewModel()?.tempMetaData
            Glide.with(this)
                .load(if (metadata != null && metadata.description != null) metadata.description.iconUri else null)
                .into(mViewDataBinding?.viewImage!!)
            // Icon and equalizer follow isPlaying, the same way as in onPlaybackStateChanged, so
            // both paths leave the bar looking the same.
            if (getMViewModel()?.isPlaying!!) {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(
                    R.drawable.ic_pause_white_56dp
                )
                getMViewModel()?.startEqualizer()
            } else {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(
                    R.drawable.ic_play_white_56dp
                )
                getMViewModel()?.stopEqualizer()
            }
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    /**
     * Shows or hides the progress overlay; if the binding is null, the !! throws and the error is
     * logged.
     */
    fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown)
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            else
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }


    /**
     * Updates the seek bar and time labels from playback broadcasts, but only while the live
     * program playlist is the selected one.
     */
    private inner class SeekBarBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (SPHelper.getInstance().playlistId == getMViewModel()?.mSelectedPlayList!!) {
                    // A reset broadcast sets the progress to 0 and the current time to 00:00, and
                    // leaves the total time as it was.
                    if (intent.getBooleanExtra("IS_SEEK_BAR_RESET", false)) {
                        TLog(
                            TAG,
                            "onReceive() Triggered :SeekBarBroadcastReceiver for RESET Process",
                            NLOG_d
                        )
                        mViewDataBinding?.viewMediaSeekbar?.setProgress(
                            0
                        )
                        mViewDataBinding?.viewTextCurDur?.text =
                            "00:00"
                    } else {
                        val seekProgress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0)
                        val seekMax = intent.getLongExtra("SEEK_BAR_MAX", 0)
                        // While the user drags the thumb, the incoming progress and max are not
                        // applied so the drag is not overridden, but the time labels still update.
                        if (!mViewDataBinding?.viewMediaSeekbar?.isTracking!!) {
                            mViewDataBinding?.viewMediaSeekbar?.setProgress(
                                seekProgress.toInt()
                            )
                            mViewDataBinding?.viewMediaSeekbar?.max = seekMax.toInt()
                        }
                        // Milliseconds are turned into zero-padded mm:ss text; for example, a max
                        // of 185000 gives 185 s, which is 3 min 5 s, shown as "03:05".
                        val totSeconds = seekMax.toInt() / 1000
                        val curSeconds = seekProgress.toInt() / 1000
                        val totMinute = totSeconds / 60
                        val totSec = totSeconds % 60
                        // Only single digits get a leading zero, so 125 minutes shows as "125"
                        // rather than being cut to two digits.
                        val totDur = StringBuilder()
                            .append(if (totMinute.toString().length == 1) "0" + totMinute.toString() else totMinute.toString())
                            .append(":")
                            .append(if (totSec.toString().length == 1) "0" + totSec.toString() else totSec.toString())
                        val curMinute = curSeconds / 60
                        val curSec = curSeconds % 60
                        val curDur = StringBuilder()
                            .append(if (curMinute.toString().length == 1) "0" + curMinute.toString() else curMinute.toString())
                            .append(":")
                            .append(if (curSec.toString().length == 1) "0" + curSec.toString() else curSec.toString())
                        mViewDataBinding?.viewTextCurDur?.text =
                            curDur.toString()
                        mViewDataBinding?.viewTextTotDur?.text =
                            totDur.toString()
                    }
                }
            } catch (e: Exception) {
                TPostExep(e)
            }

        }
    }

    /**
     * Applies a newly playing media id from a broadcast once the page is built and the live
     * program playlist is the selected one.
     */
    private inner class UpdateUIBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val newMediaIDNew = intent.getStringExtra(getString(R.string.broadcast_new_media_id))
                TLog(
                    TAG,
                    "onReceive() Triggered :UpdateUIBroadcastReceiver=$newMediaIDNew",
                    NLOG_d
                )
                if (getMViewModel()?.mSelectedPlayList == SPHelper.getInstance().playlistId) {
                    // Needs isValueUpdated, which refreshView sets at its end, and a non-null id;
                    // otherwise the broadcast is ignored.
                    if (getMViewModel()?.isValueUpdated!! && newMediaIDNew != null) {
                        val mPrograms =
                            getMViewModel()?.getProgramResponseLiveData?.value
                        if (mPrograms != null) {
                            // The id is resolved through MediaBrowserModel; an unknown id throws
                            // at !! and is logged, leaving the player bar unchanged.
                            getMViewModel()?.mSelectedMedia =
                                MediaBrowserModel.getInstance().getMediaItem(newMediaIDNew)!!
                            updatePlayerView()
                            mViewDataBinding?.viewPager?.adapter?.notifyDataSetChanged()
                        } else {
                            TLog(TAG, "But Program Response is null", NLOG_w)
                        }
                    }
                }
            } catch (e: Exception) {
                TPostExep(e)
            }

        }
    }

    /**
     * Shows the custom sleep-timer sheet after a 300 ms delay through a Handler, not right away.
     */
    override fun openTimerBottomSheet() {
        Handler().postDelayed({
            try {
                val menuSheetDialog = CustomBSSleepTimer()
                menuSheetDialog.show(supportFragmentManager, "CustomBSSleepTimer")
            } catch (e: Exception) {
                TPostExep(e)
            }
        }, 300)
    }

    override fun showWarningDialog() {
        showFeaturedExpDialog(false)
    }

    /**
     * Connects both view model streams; each observer hides the progress overlay before acting.
     */
    override fun subscribeLiveData() {
        getMViewModel()?.getErrorResponseLiveData?.observe(this, Observer { response ->
                if (response != null) {
                    try {
                        updateProgressDialog(false)
                        showToast(response.message!!)
                        // Posts null back after the toast; the observer skips null, so clearing
                        // the value keeps the same message from being shown again.
                        getMViewModel()?.errorResponse?.postValue(
                            null
                        )
                    } catch (e: Exception) {
                        try {
                            TPostExep(e)
                        } catch (ee: Exception) {
                            TPostExep(ee)
                        }

                    }

                }
            })

        // Each non-null program list rebuilds the whole view through refreshView.
        getMViewModel()?.getProgramResponseLiveData?.observe(
                this,
                Observer { pPrograms ->
                    if (pPrograms != null) {
                        try {
                            updateProgressDialog(false)
                            refreshView(pPrograms)
                        } catch (e: Exception) {
                            try {
                                TPostExep(e)
                            } catch (ee: Exception) {
                                TPostExep(ee)
                            }

                        }

                    }
                })

    }

    /**
     * Called by the free-trial observer registered in onCreate, and simply closes this screen.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

}
