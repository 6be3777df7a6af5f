/*
 * Shows the user's completed downloads as a list, reading them from shared preferences into
 * DownloadViewModel and rendering them with a DownloadSongsAdaptor that is rebuilt whenever the
 * data may have changed. The fragment listens to the media browser to highlight the current track
 * and toggle the play/pause label, but only while the active playlist id equals this screen's
 * "DOWNLOAD_PLAYLIST". Delete, restore and sort screens are started for a result, and
 * onActivityResult reloads the list (code 1001) or reapplies the sort (code 1002). While a pending
 * restore download has started, a Timer polls its progress through the main-thread handler and
 * stops once the details vanish or report completion. The callbacks and observers registered
 * during onCreateView are removed again in onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentDownloadListBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload.DeleteDownload
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.IBottomSheetSongActionListener
import com.prisalor.maestrosmusic.redesign.util.IExitPlayer
import com.prisalor.maestrosmusic.redesign.util.IFavouriteUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Acts as the view model's navigator and as the listener for media browser, favourite, player-exit
 * and bottom-sheet events, so several global singletons hold a reference to it until onDestroy.
 */
class DownloadListFragment : BaseFragment<FragmentDownloadListBinding, DownloadViewModel>(),
    MediaBrowserHelperCallback, DownloadNavigator, IFavouriteUpdate,
    IExitPlayer, IBottomSheetSongActionListener {
    /**
     * Replaced by a fresh instance on every rebuild in updateView and updateNewAdapterValue; it
     * stays null until the first rebuild, so early callbacks reach it through safe calls and do
     * nothing.
     */
    private var songsAdapter: DownloadSongsAdaptor? = null
    private val TAG = DownloadListFragment::class.java.simpleName

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment; the Timer callbacks post through it so that adapter and view work
     * leaves the Timer thread.
     */
    private val handler = Handler()
    /**
     * At most one poll is kept: null means no poll is scheduled, and every cancel also resets it
     * to null so refreshView can schedule a new one later.
     */
    var timer: Timer? = null

    /**
     * Wires the collapsing-title fade, play/pause, both back buttons and the delete entry point;
     * any exception while wiring is logged and the remaining listeners are left unset.
     */
    private fun setClickListener() {
        try {
            // Starts fully opaque; the first offset callback replaces this with the scroll-based
            // value.
            mViewDataBinding?.viewTextToolbarTitle?.alpha = 1f

            mViewDataBinding?.viewAppBarLayout?.addOnOffsetChangedListener(
                object :
                    OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        try {
                            // verticalOffset is zero when expanded and goes negative while
                            // collapsing, so abs over totalScrollRange gives 0..1; e.g. offset
                            // -150 with range 300 gives alpha 0.5.
                            val offset = abs(verticalOffset)
                            val percentage = offset / appBarLayout.totalScrollRange.toFloat()

                            AppDataLog.TLog(
                                TAG,
                                "Percentage=$percentage",
                                AppDataLog.nLOG_i
                            )
                            // The title fades in as the bar collapses and is fully visible at full
                            // collapse.
                            mViewDataBinding?.viewTextToolbarTitle?.alpha = percentage
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })


            mViewDataBinding?.viewLayPlayPause?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Play/pause decisions are left to the view model; this screen only reflects
                    // the result in onPlaybackStateChanged.
                    mViewModel?.onClickPlayPauseButton()
                }

            })

            // The toolbar navigation icon and the back image below both just pop this destination.
            mViewDataBinding?.viewToolBar?.setNavigationOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        view?.let {
                            val controller: NavController? = it.findNavController()
                            controller?.navigateUp()
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

            mViewDataBinding?.viewImageBack?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        view?.let {
                            val controller: NavController? = it.findNavController()
                            controller?.navigateUp()
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            })

            mViewDataBinding?.viewImageDelete?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // Opens the bulk delete screen with IS_PENDING_DOWNLOAD_DEL_FLOW false;
                        // request code 1001 makes a RESULT_OK return rebuild the list through
                        // updateNewAdapterValue(false).
                        val intent = Intent(context, DeleteDownload::class.java).apply {
                            putExtra("IS_PENDING_DOWNLOAD_DEL_FLOW", false)

                        }
                        startActivityForResult(intent, 1001)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Rebuilds the list from the stored completed downloads: reloads the view model, creates a new
     * adapter and layout manager, reapplies the current sort, then queues refreshView for the
     * restore row. Called with true from stopPlayer, so that path skips refreshPlayerExitObserver
     * at the end.
     */
    private fun updateNewAdapterValue(isFlowFromObserver:Boolean){
        try {

            AppDataLog.TLog(TAG, "updateNewAdapterValue() is Triggered", AppDataLog.nLOG_d)
            // Reads the shared-preference list again each time, so deletions or restores made in
            // other screens are picked up.
            mViewModel?.convertAndUpdateValuesInModel(SPHelper.getInstance().completedDownloadList,getString(R.string.my_downloads))

            songsAdapter =
                DownloadSongsAdaptor(context!!, mViewModel!!)

            val linearLayoutManager: LinearLayoutManager =
                LinearLayoutManager(
                    context!!,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            mViewDataBinding?.viewRecyclerSongs?.layoutManager = linearLayoutManager
            mViewDataBinding?.viewRecyclerSongs?.adapter = songsAdapter

            songsAdapter?.applyFilter()
            // refreshView only posts to the handler, so its runnable runs after this method
            // returns and after the visibility changes below.
            refreshView()

            // Flags the view model to replace the values in the media player, because the song
            // list it holds has just been rebuilt.
            mViewModel?.replaceNewValuesIntoMediaPlayer = true
            // A null mSongs throws here; the outer catch logs it and the visibility changes and
            // the exit-observer refresh are skipped.
            if (mViewModel?.mSongs?.size!! > 0) {
                // Only leaves the empty state when it is actually showing, restoring the views
                // that showEmptyState hid.
                if (mViewDataBinding?.viewConstraintEmptyState?.visibility == VISIBLE) {
                    mViewDataBinding?.viewConstraintCollapsingToolbar?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextToolbarTitle?.visibility = View.VISIBLE
                    mViewDataBinding?.viewRecyclerSongs?.visibility = View.VISIBLE
                    mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE
                    mViewDataBinding?.viewConstraintEmptyState?.visibility = View.GONE
                }
                mViewDataBinding?.viewNestedScrollView?.visibility = VISIBLE
                mViewDataBinding?.viewImageDelete?.visibility = VISIBLE
            } else {
                mViewDataBinding?.viewNestedScrollView?.visibility = GONE
                mViewDataBinding?.viewImageDelete?.visibility = INVISIBLE
            }

            if (!isFlowFromObserver){
                // Exact, case-sensitive match: the exit observers are refreshed only when the
                // player's current playlist is this download list.
                if(SPHelper.getInstance().playlistId.equals(mViewModel?.playlistId,false)){
                    UniversalModel.getInstance().refreshPlayerExitObserver()
                }
            }

        }catch (e:java.lang.Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Runs on each Timer tick; the work is posted to the handler so the adapter is touched from
     * the handler's thread rather than the Timer thread.
     */
    private fun updatePendingDownloadCount() {
        handler.post(object : Runnable {
            override fun run() {
                try {
                    val downloadDetail = SPHelper.getInstance().pendingDownloadDetails
                    songsAdapter?.updateRestoreViewAlone(downloadDetail)

                    // Polling stops once the pending download details are gone or are marked
                    // completed; the restore row has already received the last details above.
                    if (downloadDetail == null) {
                        timer?.cancel()
                        timer = null

                    } else if (downloadDetail.isDownloadCompleted) {
                        timer?.cancel()
                        timer = null
                    }

                } catch (e: java.lang.Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

    }

    /**
     * Shows or hides the progress overlay; a null binding throws on !! and is only logged.
     */
    private fun updateProgressDialog(isShown:Boolean){
        try {
            if (isShown){
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            }else{
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }

        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Initial build, called once from onCreateView; unlike updateNewAdapterValue it highlights the
     * playing track, registers the media browser callback and does not queue refreshView.
     */
    private fun updateView(){
        try {
            mViewModel?.convertAndUpdateValuesInModel(SPHelper.getInstance().completedDownloadList,getString(R.string.my_downloads))

            songsAdapter =
                DownloadSongsAdaptor(context!!, mViewModel!!)

            val linearLayoutManager: LinearLayoutManager =
                LinearLayoutManager(
                    context!!,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            mViewDataBinding?.viewRecyclerSongs?.layoutManager = linearLayoutManager
            mViewDataBinding?.viewRecyclerSongs?.adapter = songsAdapter

            songsAdapter?.applyFilter()

            // playlistId was set to "DOWNLOAD_PLAYLIST" in onCreateView just before this call, so
            // the highlight applies only when that playlist is the one playing.
            if (mViewModel?.playlistId.equals(SPHelper.getInstance().playlistId,false)){
                val mediaData = MediaBrowserHelper.getInstance().currentMetaData
                if (mediaData != null) {
                    // A null mediaId throws on !! and the catch skips the rest, including the
                    // callback registration below.
                    songsAdapter?.updateSelectedMediaID(mediaData.description.mediaId!!)

                }
            }

            mViewDataBinding?.viewRecyclerSongs?.visibility = VISIBLE

            // Paired with removeMediaHelperCallBack in onDestroy; onMetadataChanged and
            // onPlaybackStateChanged are only called once this has run.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)

            val downloadDetail = SPHelper.getInstance().pendingDownloadDetails

            // The empty state appears only when the list is empty and no restore is pending; a
            // pending restore keeps the list visible for its row.
            if (mViewModel?.mSongs != null &&  mViewModel?.mSongs!!.size == 0 && downloadDetail == null) {
                showEmptyState()
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The confirmation built in openRemoveDownloadDialog carries request code 1000, so this is the
     * route from that dialog to removeFromDownload; other codes are ignored.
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

    /**
     * Only RESULT_OK results are handled; cancelled returns leave the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {

                1000 -> {
                    try {
                        // getIntExtra defaults to 0, so action is null only when data itself is
                        // null.
                        val action = data?.getIntExtra("ACTION", 0)
                        if (action != null) {
                            try {

                                val metadata =
                                    data?.getParcelableExtra<MediaMetadataCompat>(
                                        "META_DATA"
                                    )
                                // Action 111 is the same single-song delete code handled in
                                // onSelectedAction; the chosen song is stored before the
                                // confirmation opens.
                                if (action == 111) {
                                    mViewModel?.mSelectedMediaData = metadata
                                    openRemoveDownloadDialog()
                                }

                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }


                // Both the delete screen and openRestorePage use 1001, so either return reloads
                // the whole list.
                1001 -> {
                    try {
                        updateNewAdapterValue(false)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                // Result of openSort: a SEL_SORT of 0 or absent, or equal to the stored sort,
                // changes nothing.
                1002 -> {
                    try {
                        var selectedSort = 0
                        // A null data intent throws on !! and is caught, leaving the sort
                        // unchanged.
                        selectedSort = data?.getIntExtra("SEL_SORT", 0)!!
                        if (selectedSort > 0) {
                            //REFRESH ALL THE VIEW
                            if (UniversalModel.getInstance().getDownloadSort() !=
                                selectedSort
                            ) {
                                // The sort is stored in the UniversalModel singleton, so
                                // applyFilter reads it from there rather than receiving it as an
                                // argument.
                                UniversalModel.getInstance()
                                    .setDownloadSort(selectedSort)


                                songsAdapter?.applyFilter()

                                // The reordered list must also replace the queue held in the media
                                // player.
                                mViewModel?.replaceNewValuesIntoMediaPlayer = true
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

            }
        }
    }

    /**
     * Opens the search screen with the arguments 5 and an empty string; the view?.let guard makes
     * it a no-op if the view is gone.
     */
    override fun onClickSearch() {
        try {
            val action =
                DownloadListFragmentDirections.actionDownloadListFragmentToSearchDetailFragment(
                    5,
                    ""
                )
            view?.let {
                val controller: NavController? = it.findNavController()
                controller?.navigate(action)
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Order matters: the observers and navigator are attached before any data load, and playlistId
     * must be set before updateView because updateView compares it with the active playlist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            subscribeLiveData()
            mViewModel?.navigator = this
            mViewModel?.featureName = "MY_DOWNLOAD"
            mViewModel?.playlistId = "DOWNLOAD_PLAYLIST"
            // Registered against the singleton and removed again in onDestroy; trialPeriodExist is
            // the resulting callback.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            setClickListener()

            AppDataLog.TLog(TAG, "PlaylistID=${mViewModel?.playlistId}", AppDataLog.nLOG_e)
            updateView()

            // The result arrives through getDownloadedSongResponseLiveData and is handed to
            // validateMissingSongs.
            mViewModel?.fetchDownloadedSongs()

            UniversalModel.getInstance().addPlayerExitObserver(this)

           mViewModel?.initGifDrawable()

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
        // If any setup step throws, the root is still returned as it stands, or null when no
        // binding exists.
        return mViewDataBinding?.root
    }

    /**
     * Undoes every global registration made during onCreateView and stops polling so the Timer no
     * longer posts to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
            UniversalModel.getInstance().removeFreeTrialExistObserver(this)
            UniversalModel.getInstance().removePlayerExitObserver(this)

            timer?.cancel()
            timer = null

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Moves the highlight to the new track only when this playlist is active; a null metadata or
     * mediaId throws on !! and the highlight stays as it was.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(TAG, "onMetadataChanged is Triggered", AppDataLog.nLOG_i)
            if (mViewModel?.playlistId.equals(SPHelper.getInstance().playlistId,false)){
                songsAdapter?.updateSelectedMediaID(metadata?.description?.mediaId!!)
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Left empty: this screen reacts only to metadata and playback-state changes.
     */
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {

    }

    /**
     * Updates the play/pause button only for this playlist; another playlist's state is logged and
     * ignored.
     */
    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            if (mViewModel?.playlistId.equals(SPHelper.getInstance().playlistId,false)){
                // Only STATE_PLAYING counts as playing, so buffering, paused or a null state all
                // show the Play label.
                mViewModel?.isPlaying = playbackStateCompat?.state == PlaybackStateCompat.STATE_PLAYING

                if (mViewModel?.isPlaying!!) {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_pause_royal_blue)
                    mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_pause)

                } else {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_play_royal_blue)
                    mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_play)

                }
            }else{
                AppDataLog.TLog(TAG,"Skip the onPlaybackStateChanged(), because of playlistId is different",
                    AppDataLog.nLOG_i)
            }

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Runs on every resume, so each return to this screen is reported to both trackers.
     */
    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("MyDownload Detail Screen")

            FBAnalytics.trackScreenName(
                baseActivity, "MyDownload Detail Screen")
            
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Bottom-sheet route to deleting one song; any code other than 111 is ignored.
     */
    override fun onSelectedAction(actionCode: Int, metadataCompat: MediaMetadataCompat) {
        if (actionCode == 111) {

            try {
                mViewModel?.mSelectedMediaData = metadataCompat
                openRemoveDownloadDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The title is a fixed string while the body and buttons come from resources; request code
     * 1000 routes the dialog result to handleDialogAction.
     */
    fun openRemoveDownloadDialog() {
        try {
            val dMessage = DialogMessageBuilder("Delete song from the list?",getString(R.string.del_single_song_mes))
            dMessage.positiveText=getString(R.string.del)
            dMessage.negativeText=getString(R.string.cancel)
            dMessage.requestCode=1000
            showDialog(dMessage)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shares request code 1001 with the delete screen, so a successful restore reloads the list.
     */
    override fun openRestorePage() {
        try {
            val intent = Intent(context, RestoreActivity::class.java)
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Sorting is chosen in a separate activity and returned as SEL_SORT under request code 1002.
     */
    override fun openSort() {
        try {
            val intent = Intent(context, DownloadSortTransparentActivity::class.java)
            startActivityForResult(intent, 1002)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The host must be LandingPage; any other activity fails the cast and is only logged. The
     * chosen action comes back through onSelectedAction because this fragment is passed as the
     * listener.
     */
    override fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat) {
        try {
            (activity as LandingPage).setDownloadBottomSheetInfo(metadataCompat,this)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Rebinds every row so that changed favourite states are redrawn; the list itself is not
     * reloaded.
     */
    override fun refreshFavourite() {
        try {
            songsAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Posted to the handler so it runs after the current work finishes; it decides between the
     * restore row and the empty state from the stored pending download details.
     */
    override fun refreshView() {
        try {

            handler.post(object : Runnable {
                override fun run() {
                    try {

                        val downloadDetail = SPHelper.getInstance().pendingDownloadDetails

                        if (downloadDetail != null) {
                            // Leaves the empty state when a pending download exists, even if the
                            // list of completed songs is empty.
                            if (mViewDataBinding?.viewConstraintEmptyState?.visibility == VISIBLE) {
                                mViewDataBinding?.viewConstraintCollapsingToolbar?.visibility = View.VISIBLE
                                mViewDataBinding?.viewTextToolbarTitle?.visibility = View.VISIBLE
                                mViewDataBinding?.viewRecyclerSongs?.visibility = View.VISIBLE
                                mViewDataBinding?.viewLayProgressBar?.visibility = View.GONE
                                mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE

                                mViewDataBinding?.viewConstraintEmptyState?.visibility = View.GONE

                            }

                            // The restore row is added whenever details exist; the delete icon
                            // still depends only on completed songs.
                            songsAdapter?.addRestoreView(downloadDetail)
                            if (mViewModel?.mSongs?.size!! > 0) {
                                mViewDataBinding?.viewNestedScrollView?.visibility = VISIBLE
                                mViewDataBinding?.viewImageDelete?.visibility = VISIBLE
                            } else {
                                mViewDataBinding?.viewNestedScrollView?.visibility = GONE
                                mViewDataBinding?.viewImageDelete?.visibility = INVISIBLE
                            }

                            // Poll the pending download progress while a restore is running
                            if (downloadDetail.isDownloadStarted) {
                                // The null check keeps repeated refreshView calls from stacking
                                // timers; the first tick comes 2 seconds after scheduling, then
                                // every 6 seconds.
                                if (timer == null) {
                                    timer = Timer()
                                    timer?.scheduleAtFixedRate(object : TimerTask() {
                                        override fun run() {
                                           // TimerTask runs on the Timer's own background thread,
                                           // so it only delegates to updatePendingDownloadCount,
                                           // which posts to the handler.
                                           updatePendingDownloadCount()
                                        }
                                    }, 2000L, 6000L)
                                }
                            }
                        } else {
                            // With no pending download, the empty state is shown only for a
                            // non-null, empty list; a null list leaves the views as they are.
                            if (mViewModel?.mSongs != null && mViewModel?.mSongs!!.size == 0) {
                                showEmptyState()
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Deletion requires a connection; the progress overlay is hidden later by either the
     * removal-response or the error observer.
     */
    fun removeFromDownload() {
        try {
            if (isNetworkConnected) {
                updateProgressDialog(true)
                // The stored media id is parsed as an Int; a null selection or a non-numeric id
                // throws and is only logged.
                mViewModel?.removeSongFromDownload(mViewModel?.mSelectedMediaData?.description?.mediaId?.toInt()!!)
            } else {
                showToast("No Internet Connection")
            }

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Hides every part of the list screen and shows only the empty-state layout;
     * updateNewAdapterValue and refreshView undo this only while it is visible.
     */
    fun showEmptyState() {
        try {
            mViewDataBinding?.viewConstraintCollapsingToolbar?.visibility =
                View.GONE
            mViewDataBinding?.viewImageDelete?.visibility = View.INVISIBLE
            mViewDataBinding?.viewNestedScrollView?.visibility = View.GONE
            mViewDataBinding?.viewTextToolbarTitle?.visibility =
                View.GONE
            mViewDataBinding?.viewRecyclerSongs?.visibility = View.GONE
            mViewDataBinding?.viewLayProgressBar?.visibility = View.GONE
            mViewDataBinding?.viewAppBarLayout?.visibility = View.GONE
            mViewDataBinding?.viewConstraintEmptyState?.visibility =
                View.VISIBLE
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Delegates to the base activity with false.
     */
    override fun showWarningDialog() {
        try {
            baseActivity?.showFeaturedExpDialog(false)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Player-exit callback: rebuilds the list, passing true so this path does not refresh the exit
     * observers again.
     */
    override fun stopPlayer() {
        try {
            updateNewAdapterValue(true)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)

        }
    }

    /**
     * Each stream has its observers removed before observing, so calling this again does not stack
     * duplicates on the fragment's lifecycle.
     */
    override fun subscribeLiveData() {

        mViewModel?.getErrorResponseLiveData?.removeObservers(this)
        mViewModel?.getErrorResponseLiveData?.observe(this, object : Observer<GenericResponse> {
            override fun onChanged(response: GenericResponse?) {
                if (response != null) {
                    try {
                        // Any general error also ends a running delete by hiding the progress
                        // overlay.
                        updateProgressDialog(false)
                        showToast(response.message!!)
                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }
        })

        mViewModel?.getDownloadedSongErrorResponseLiveData?.removeObservers(this)
        mViewModel?.getDownloadedSongErrorResponseLiveData?.observe(this,
            object :
                Observer<GenericResponse> {
                override fun onChanged(response: GenericResponse?) {
                    if (response != null) {
                        try {
                            // Load errors only show a toast; the progress overlay is left as it
                            // is.
                            showToast(response.message!!)
                        } catch (e: java.lang.Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })

        mViewModel?.removeSongFromDownloadResponseLiveData?.removeObservers(this)
        mViewModel?.removeSongFromDownloadResponseLiveData?.observe(this,
            object :
                Observer<GenericResponse> {
                override fun onChanged(response: GenericResponse?) {
                    if (response != null) {
                        try {
                            // After a successful delete: hide the progress overlay, show the
                            // server message, then reload the list from preferences.
                            updateProgressDialog(false)
                            showToast(response.message!!)
                            // Posts null into the view model's removeSongInDownloadResponse; null
                            // values are skipped by the response != null guard in these observers.
                            mViewModel?.removeSongInDownloadResponse?.postValue(null)

                            updateNewAdapterValue(false)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })

        mViewModel?.getDownloadedSongResponseLiveData?.removeObservers(this)
        mViewModel?.getDownloadedSongResponseLiveData?.observe(this,
            object : Observer<List<Song>> {
                override fun onChanged(response: List<Song>?) {
                    if (response != null) {
                        try {
                            // The cast throws if the view model emits a List that is not an
                            // ArrayList; that is caught and the result is not validated.
                            mViewModel?.validateMissingSongs(response as ArrayList<Song>)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })
    }


    override fun isFragmentViewModel(): Boolean = true

    /**
     * Scoped to this fragment, so the same view model instance is returned while the fragment
     * lives.
     */
    override fun getViewModel(): DownloadViewModel = ViewModelProviders.of(this, ViewModelFactory(context!!)).get(
            DownloadViewModel::class.java
        )

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_download_list
    }

    /**
     * After a one-second delay the screen pops itself; if the view is already gone, view?.let
     * skips navigation. The local handler shadows the field of the same name.
     */
    override fun trialPeriodExist() {
        try {
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    view?.let {
                        val controller: NavController? = it.findNavController()
                        controller?.navigateUp()
                    }
                }

            }, 1000)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
