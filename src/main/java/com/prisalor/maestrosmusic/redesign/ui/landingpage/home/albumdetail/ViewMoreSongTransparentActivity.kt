/*
 * Shows an options panel for one song, built from the MediaMetadataCompat passed in the launching
 * intent, and reports the user's choice back to the caller as an activity result. onCreate fills
 * the header and picks labels and icons from the playlist flow, favourite state and download
 * state; onResume slides the panel in once. Each option handler slides the panel out and, after
 * 200 ms, finishes with RESULT_OK, an "ACTION" code and the same metadata. Back presses and taps
 * on the top layer slide it out and finish without setting a result. The activity also registers
 * with UniversalModel as a free-trial observer between onCreate and onDestroy and closes itself
 * when notified.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ViewMoreSongTransparentActivity : Activity(), BaseNavigator {

    /**
     * Set only in onCreate; every later handler reads it, so if the "META_DATA" extra is missing
     * the !! throws and the catch below skips the rest of setup.
     */
    lateinit var metadata: MediaMetadataCompat
    /**
     * Guards the slide-in so returning to this activity (another onResume) does not animate the
     * panel open again.
     */
    var isViewUpdated: Boolean = false
    /**
     * True only when the metadata bundle's "FEATURE_NAME" equals exactly "MY_PLAYLIST"; it
     * switches the playlist row to "remove" and changes the code sent by
     * onClickAddorRemovePlaylist.
     */
    var isPlayListFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale()
        setContentView(R.layout.activity_view_more_song_transparent)
        try {
            metadata = intent.getParcelableExtra<MediaMetadataCompat>("META_DATA")!!

            Glide.with(this).load(metadata.description.iconUri).diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            ).into(findViewById<AppCompatImageView>(R.id.viewImageSongOverFlow))
            findViewById<AppCompatTextView>(R.id.viewTextOverFlowTitle).text = metadata.description.title
            findViewById<AppCompatTextView>(R.id.viewTextOverFlowDesc).text = metadata.description.subtitle
            val featureName = metadata.bundle.getString("FEATURE_NAME")
            // A missing FEATURE_NAME throws here, leaving the favourite, download and observer
            // setup below undone.
            isPlayListFlow = featureName!!.equals("MY_PLAYLIST")
            if (isPlayListFlow) {
                findViewById<AppCompatTextView>(R.id.viewTextCreatePlaylist).text = getString(R.string.remove_from_pl)
                findViewById<AppCompatImageView>(R.id.viewImageCreatePlaylist)
                    .setImageResource(R.drawable.ic_remove_song_playlist_gray)
            }
            if (UniversalModel.instance.isFavouriteSong(metadata.description.mediaId!!)) {
                findViewById<AppCompatImageView>(R.id.viewImageOverFlowFavourite)
                    ?.setImageResource(R.drawable.ic_favorites_fill)
            } else {
                findViewById<AppCompatImageView>(R.id.viewImageOverFlowFavourite)
                    ?.setImageResource(R.drawable.ic_favorites_grey)
            }

            findViewById<View>(R.id.viewTopLayer)?.setOnClickListener {
                onBackPressed()
            }

            val viewTextDownload = findViewById<AppCompatTextView>(R.id.viewTextDownload)
            viewTextDownload.setTextColor(Color.WHITE)
            if (DownloadProcess.instance.isSongDownloaded(metadata.description.mediaId!!)) {
                viewTextDownload.text = getString(R.string.remove_from_download)
                findViewById<AppCompatImageView>(R.id.viewImageOverFlowDownload)
                    .setImageResource(R.drawable.ic_remove_song_playlist_gray)
            } else {
                viewTextDownload.text = getString(R.string.download)
                findViewById<AppCompatImageView>(R.id.viewImageOverFlowDownload)
                    ?.setImageResource(R.drawable.ic_download_gray)
            }
            // Registration comes last, so any earlier exception leaves the observer unregistered;
            // onDestroy still calls remove.
            UniversalModel.instance.addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.instance.removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!isViewUpdated) {


                // Handler() binds to the main thread's looper, so the panel is made visible 50 ms
                // after the first resume, letting the Slide transition animate it in.
                Handler().postDelayed({
                    updateViewMoreOptionView(true)
                    isViewUpdated = true
                }, 50)

            }
            FBAnalytics.trackScreenName(this, "Song ViewMore Options Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onBackPressed() {
        updateViewMoreOptionView(false)
        // The 200 ms delay equals the Slide duration in updateViewMoreOptionView, so the panel
        // finishes sliding out before finish() runs.
        Handler().postDelayed({
            this@ViewMoreSongTransparentActivity.finish()
        }, 200)
    }

    private fun adjustFontScale() {

        // Pin the font scale to 1.0, ignoring the system font size setting
        try {
            val config: Configuration = resources.configuration
            config.fontScale = 1.0f
            val metrics: DisplayMetrics = resources.displayMetrics
            val wm: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // With fontScale fixed at 1.0, scaledDensity equals density; for example a density of
            // 2.75 gives sp and dp the same 2.75 pixels per unit.
            metrics.scaledDensity = config.fontScale * metrics.density
            baseContext.resources.updateConfiguration(config, metrics)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Called through the UniversalModel observer registered in onCreate; it closes the panel
     * without setting a result.
     */
    override fun trialPeriodExist() {
        try{
            finish()
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    // Returns the chosen action code and the song metadata to the caller
    private fun exitPageWithValue(action: Int) {
        try {
            // Runs the slide-out first; the posted block sets the result and finishes 200 ms
            // later, matching the animation length.
            updateViewMoreOptionView(false)
            Handler().postDelayed({
                val returnIntent = Intent()
                returnIntent.putExtra("ACTION", action)
                returnIntent.putExtra("META_DATA", metadata)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }, 200)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickSongInfo(view: View) {
        exitPageWithValue(113)
    }

    fun onClickAddorRemovePlaylist(view: View) {
        // Sends 105 in the playlist flow and 106 otherwise, pairing with the label chosen in
        // onCreate.
        if (isPlayListFlow)
            exitPageWithValue(105)
        else
            exitPageWithValue(106)
    }

    fun onClickDownload(view: View) {
        // Download state is checked again at click time, so the code sent (111 or 104) follows the
        // current state rather than the label shown at creation.
        if (DownloadProcess.instance.isSongDownloaded(metadata.description.mediaId!!)) {
            exitPageWithValue(111)
        } else {
            exitPageWithValue(104)
        }
    }

    fun onClickAddToQueue(view: View) {
        exitPageWithValue(108)

    }

    fun onClickFavourite(view: View) {
        exitPageWithValue(103)
    }

    fun onClickAddSong(view: View) {
        exitPageWithValue(100)
    }

    fun onClickDeletePlaylist(view: View) {
        exitPageWithValue(102)
    }

    fun onClickRenamePlaylist(view: View) {
        exitPageWithValue(101)
    }

    fun updateViewMoreOptionView(viewOpen: Boolean) {
        try {
            // Slide from the bottom, targeted only at the options panel, so only that view
            // animates when its visibility changes below.
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = 200
            slide.addTarget(R.id.viewConstraintViewMoreOption)
            // beginDelayedTransition must run before the visibility change so the change is
            // captured and animated.
            TransitionManager.beginDelayedTransition(
                findViewById<ViewGroup>(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent), slide
            )
            if (viewOpen) {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.GONE
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickPlayNext(view: View) {
        exitPageWithValue(107)
    }
    fun onClickViewAlbum(view: View) {
        exitPageWithValue(112)
    }

}
