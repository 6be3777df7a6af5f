/*
 * Shows a sliding options panel for the playlist passed in under "PLAY_LIST", and reports the
 * chosen option back to the caller. The panel slides in from the bottom on the first resume. Each
 * option click slides it out, waits 500 ms for the slide to finish, then finishes with RESULT_OK.
 * The result carries an "ACTION" code (100 add song, 101 rename, 102 delete) and the same
 * playlist. A back press slides the panel out and finishes without setting a result. The activity
 * registers as a free-trial observer in onCreate, and that observer closes it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import com.prisalor.maestrosmusic.redesign.data.model.Playlist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ViewMoreTransparentActivity : Activity(), BaseNavigator {

    private lateinit var playlist: Playlist
    var isViewUpdated: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that the layout is inflated with the fixed font scale
        // already applied.
        adjustFontScale()
        setContentView(R.layout.activity_view_more_transparent)
        try {
            // Any exception in this block, such as a null imageName hitting the `!!`, is only
            // logged. The title, description and observer registration after the failing line are
            // then skipped.
            playlist = intent.getParcelableExtra<Playlist>("PLAY_LIST") as Playlist
            if (playlist.imageName!!.isNotEmpty()) {
                Glide.with(this).load(SPHelper.getInstance().getBaseUrl(0) + playlist.imageName).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(findViewById<AppCompatImageView>(R.id.viewImageSong))
            }
            findViewById<AppCompatTextView>(R.id.viewTextTitle).text = playlist.name
            // For example, a songCount of 12 shows "12 Songs".
            findViewById<AppCompatTextView>(R.id.viewTextDesc).text = playlist.songCount.toString() + " Songs"
            // Paired with the removal in onDestroy, so the observer is held only while the
            // activity exists.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }
    override fun onBackPressed() {
        updateViewMoreOptionView(false)
        // The 500 ms delay matches the slide duration in updateViewMoreOptionView, so the panel
        // finishes leaving before the activity closes.
        Handler().postDelayed({
            finish()
        }, 500)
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

    // Hides the options panel, then returns the chosen action once the slide-out has finished
    private fun exitPageWithValue(action: Int) {
        try {
            updateViewMoreOptionView(false)
            Handler().postDelayed({
                val returnIntent = Intent()
                returnIntent.putExtra("ACTION", action)
                returnIntent.putExtra("PLAY_LIST", playlist)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }, 500)
        } catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Pins fontScale to 1.0 so the system font-size setting does not resize this screen. For
     * example, with density 2.0 the scaledDensity becomes 1.0 × 2.0 = 2.0, the same as density.
     */
    private fun adjustFontScale() {
        try {
            val fontScale: Float
            val configuration = resources.configuration
            fontScale = 1.0f
            configuration.fontScale = fontScale
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    override fun onResume() {
        super.onResume()
        try {
            // The flag limits the slide-in to the first resume, so returning to this screen does
            // not replay it. The 50 ms post lets the transition start after onResume has returned.
            if (!isViewUpdated) {
                Handler().postDelayed({
                    updateViewMoreOptionView(true)
                    isViewUpdated=true
                }, 50)
            }
            FBAnalytics.trackScreenName(this, "Playlist ViewMoreOption Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    /**
     * Called through the free-trial observer. It closes the screen immediately, without a
     * slide-out and without a result.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }


    /**
     * beginDelayedTransition records the current state, so the visibility change below is
     * animated. The animation is a 500 ms slide toward the bottom, applied only to the options
     * view.
     */
    fun updateViewMoreOptionView(isShow: Boolean) {
        try {
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = 500
            slide.addTarget(R.id.viewConstraintViewMoreOption)
            TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent), slide)
            if (isShow) {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.GONE
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
