/*
 * Shows the selected media item in a bottom mini-player with artwork, a title and subtitle line, a
 * play/pause icon, a seek bar and a favourite icon. The selected metadata and the play flag live
 * in a view model scoped to the hosting activity. They are set from the fragment arguments,
 * restored from saved state, and replaced when the media browser helper reports new metadata or a
 * broadcast names a new media id, each time followed by updateView to redraw. Two broadcast
 * receivers run only between onResume and onPause, one feeding seek bar progress and one switching
 * the item, while navigation and favourite actions all read the same selected metadata.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.FragmentBottomMediaControllerBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio.RadioPage
import com.prisalor.maestrosmusic.redesign.util.IFavouriteUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

class MediaControllerFragment :
    BaseFragment<FragmentBottomMediaControllerBinding, MCFragmentViewModel>(),
    MediaBrowserHelperCallback, MCNavigator, IFavouriteUpdate {

    /**
     * A new instance is created on each onResume; the field keeps that reference so onPause
     * unregisters the same object that was registered.
     */
    private var mSeekbarBroadcastReceiver: SeekBarBroadcastReceiver? = null
    private var mUpdateUIBroadcastReceiver: UpdateUIBroadcastReceiver? = null

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    override fun getBindingVariable(): Int {
        return 7
    }

    override fun trialPeriodExist() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_media_controller
    }

    override fun getViewModel(): MCFragmentViewModel {
        // The view model is obtained from the activity's provider, so any fragment in the same
        // activity asking for MCFragmentViewModel gets this instance and shares its selected media
        // and play flag; the !! throws if the fragment is not attached.
        return ViewModelProviders.of(
            baseActivity!!, ViewModelFactory(requireContext())
        ).get(
            MCFragmentViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            mViewModel?.navigator = this
            // The first item comes from the "metaData" argument written by newInstance; if it is
            // null, updateView draws nothing.
            mViewModel?.mSelectedMedia = arguments?.getParcelable("metaData")
            // Subscribes this fragment to refreshFavourite callbacks; it is removed again in
            // onDestroy.
            UniversalModel.getInstance().addFavouriteObserver(this)
            updateView()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // On recreation the saved item replaces the one taken from the arguments in
            // onCreateView, so the bar shows what was selected when state was saved.
            savedInstanceState?.let {
                mViewModel?.mSelectedMedia = savedInstanceState.getParcelable("selected_media")
                updateView()
                setIsPlaying(savedInstanceState.getBoolean("is_playing"))
            }
            // Subscribes to controller connection, metadata and playback state callbacks; the
            // matching removal is in onDestroy.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            // Hides the seek bar thumb; mutate gives this drawable its own state so the alpha
            // change does not reach other views that share it.
            mViewDataBinding?.viewMediaSeekbar?.thumb?.mutate()?.alpha = 0
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {

    }

    override fun onResume() {
        super.onResume()
        // Receivers are registered only while resumed, so broadcasts sent while the fragment is
        // paused are not seen and the bar catches up on the next one.
        initSeekBarBroadcastReceiver()
        initUpdateUIBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        mSeekbarBroadcastReceiver?.let {
            context?.unregisterReceiver(it)
        }
        mUpdateUIBroadcastReceiver?.let {
            context?.unregisterReceiver(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFavouriteObserver(this)
    }

    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {
        try {
            // Passes the connected controller, which may be null, to the seek bar view.
            mViewDataBinding?.viewMediaSeekbar?.setMediaController(mediaController)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(TAG, "onMetadataChanged() Triggered", AppDataLog.NLOG_d)
            mViewModel?.mSelectedMedia = metadata
            updateView()
            // PLAYER_TYPE in the metadata extras decides whether a user track is recorded. RADIO
            // and LIVE_PROGRAM are skipped, and every other value, including a missing type, has
            // its media id parsed as an integer. A null or non-numeric id throws here, after the
            // view has already been redrawn, and the exception is only logged.
            val mType = metadata?.bundle?.getString("PLAYER_TYPE")
            if (mType.equals("RADIO") || mType.equals("LIVE_PROGRAM")) {
                AppDataLog.TLog(TAG, "No Need to update user track here for type either RADIO or LIVE_PROGRAM", AppDataLog.NLOG_d)
            } else mViewModel?.updateUserTrack(Integer.parseInt(metadata?.description?.mediaId!!))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            AppDataLog.TLog(TAG, "onPlaybackStateChanged() Triggered", AppDataLog.NLOG_d)
            // Only STATE_PLAYING counts as playing; a null state, paused, buffering or any other
            // state shows the play icon.
            mViewModel?.isPlaying = (playbackStateCompat != null
                    && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING)
            if (mViewModel?.isPlaying!!) {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_pause)
            } else {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_play_radio)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated.
        outState.putParcelable("selected_media", mViewModel?.mSelectedMedia)
        outState.putBoolean("is_playing", mViewModel?.isPlaying!!)
    }

    override fun launchMediaPlayerActivity() {
        try {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            // ID and NAME are sent empty; the player screen gets the current item through
            // META_DATA and the current play flag through IS_PLAYING.
            intent.putExtra("ID", "")
            intent.putExtra("NAME", "")
            intent.putExtra("META_DATA", mViewModel?.mSelectedMedia)
            intent.putExtra("IS_PLAYING", mViewModel?.isPlaying)
            context?.startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun launchProgramPage() {
        try {
            // Opens the program page with no extras, unlike the player and radio screens.
            val intent = Intent(context, ProgramPage::class.java)
            context?.startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun launchRadioPage() {
        try {
            val intent = Intent(context, RadioPage::class.java)
            intent.putExtra("ID", "")
            intent.putExtra("NAME", "")
            intent.putExtra("META_DATA", mViewModel?.mSelectedMedia)
            intent.putExtra("IS_PLAYING", mViewModel?.isPlaying)
            context?.startActivity(intent)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onClickFavourite() {
        try {
            // The message returned by favouriteClickAction is shown in a snackbar anchored to the
            // favourite icon; a missing media id throws at !! and is only logged, so no snackbar
            // appears.
            val mMsg = UniversalModel.getInstance().favouriteClickAction(mViewModel?.mSelectedMedia?.description?.mediaId!!)
            Snackbar.make(mViewDataBinding?.viewImageFavourite!!, mMsg, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun refreshFavourite() {
        try {
            // Uses the same favourite check as updateView, so the icon here and after a redraw
            // stay consistent.
            if (UniversalModel.getInstance().isFavouriteSong(mViewModel?.mSelectedMedia?.description?.mediaId!!)) {
                mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites_fill)
            } else {
                mViewDataBinding?.viewImageFavourite?.setImageResource(R.drawable.ic_favorites)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private fun initSeekBarBroadcastReceiver() {
        try {
            val filter = IntentFilter()
            // The action is read from a string resource; the broadcast sender must use the same
            // string for this filter to match.
            filter.addAction(
                getString(R.string.broadcast_seekbar_update)
            )
            mSeekbarBroadcastReceiver = SeekBarBroadcastReceiver()
            context?.registerReceiver(mSeekbarBroadcastReceiver, filter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private fun initUpdateUIBroadcastReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(
                getString(R.string.broadcast_update_ui)
            )
            mUpdateUIBroadcastReceiver = UpdateUIBroadcastReceiver()
            context?.registerReceiver(mUpdateUIBroadcastReceiver, filter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Only the view model flag changes here; the play/pause icon is set in onPlaybackStateChanged.
     */
    fun setIsPlaying(isPlaying: Boolean) {
        try {
            mViewModel?.isPlaying = isPlaying
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Switches the selected item to the media id carried by the broadcast and redraws.
     */
    private inner class UpdateUIBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The extra key is itself a string resource. A missing extra, or an id that
                // MediaBrowserModel does not return an item for, throws at !! and leaves the
                // current item in place.
                val mediaId = intent.getStringExtra(getString(R.string.broadcast_new_media_id))!!
                mViewModel?.mSelectedMedia = MediaBrowserModel.getInstance().getMediaItem(mediaId)!!
                updateView()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    private inner class SeekBarBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Missing extras default to 0. Both longs are narrowed to Int, so values above
                // Int.MAX_VALUE wrap when assigned.
                val seekProgress = intent.getLongExtra("SEEK_BAR_PROGRESS", 0L)
                val seekMax = intent.getLongExtra("SEEK_BAR_MAX", 0L)
                // While the seek bar reports isTracking, incoming values are dropped so they do
                // not overwrite the position being set by the user.
                if (!mViewDataBinding?.viewMediaSeekbar?.isTracking!!) {
                    mViewDataBinding?.viewMediaSeekbar?.progress = seekProgress.toInt()
                    mViewDataBinding?.viewMediaSeekbar?.max = seekMax.toInt()
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Redraws artwork, title, seek bar and favourite icon from the selected metadata and does
     * nothing when none is selected. The inner catch logs a failure partway through, leaving the
     * parts already set.
     */
    fun updateView() {
        try {
            mViewModel?.mSelectedMedia?.let {
                try {
                    Glide.with(this)
                        .load(it.description.iconUri)
                        .into(mViewDataBinding?.viewImage!!)


                    // The template turns a null title into the literal text "null".
                    val title = "${it.description.title}"
                    var txtTitle = title
                    var subTitle = ""
                    // Example: title "Song" and subtitle "Artist" give "Song - Artist"; the white
                    // span covers 0 to 4 and the gray span 4 to 13, so the " - " separator is gray
                    // along with the subtitle.
                    val isAvailSubtitle: Boolean = it.description.subtitle != null && it.description.subtitle!!.isNotEmpty()
                    if (isAvailSubtitle) {
                        subTitle = it.description.subtitle.toString()
                        txtTitle += " - $subTitle"
                    }
                    val txt = SpannableString(txtTitle)
                    if (isAvailSubtitle) {
                        val foregroundTitle =
                            ForegroundColorSpan(Color.WHITE)
                        val foregroundSubTitle =
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(),R.color.gray))
                        txt.setSpan(foregroundTitle, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        txt.setSpan(
                            foregroundSubTitle,
                            title.length,
                            txtTitle.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        mViewDataBinding?.viewTextTitle?.text = txt
                    } else mViewDataBinding?.viewTextTitle?.text = txtTitle
                    // Selecting the text view lets a marquee ellipsize setting scroll a long
                    // title.
                    mViewDataBinding?.viewTextTitle?.isSelected = true
                    // Only RADIO hides the seek bar and favourite icon; LIVE_PROGRAM keeps them
                    // visible, although it is also skipped for user tracks in onMetadataChanged.
                    if (it.bundle?.getString("PLAYER_TYPE").equals("RADIO")) {
                        mViewDataBinding?.viewMediaSeekbar?.visibility = View.GONE
                        mViewDataBinding?.viewImageFavourite?.visibility = View.GONE
                    } else {
                        mViewDataBinding?.viewMediaSeekbar?.visibility = View.VISIBLE
                        // The thumb is hidden again each time the bar is made visible.
                        mViewDataBinding?.viewMediaSeekbar?.thumb?.mutate()?.alpha = 0
                        mViewDataBinding?.viewImageFavourite?.visibility = View.VISIBLE
                        // A null media id throws here and is caught by the inner catch, leaving
                        // the favourite icon as it was.
                        if (UniversalModel.getInstance().isFavouriteSong(it.description.mediaId!!)) {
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

    companion object {
        val TAG = "MediaControllerFragment"

        /**
         * The argument key "metaData" must match the one read in onCreateView; a null value is
         * accepted and simply leaves the bar empty.
         */
        fun newInstance(metaData: MediaMetadataCompat?): MediaControllerFragment {
            val args = Bundle()
            args.putParcelable("metaData", metaData)
            val fragment = MediaControllerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
