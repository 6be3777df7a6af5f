/*
 * Shows a bottom overflow panel for one track, whose metadata arrives in the "META_DATA" extra and
 * fills the artwork, title and subtitle views. The panel slides up 50 ms after the first resume. A
 * back press or a tap on the top layer slides it down and finishes the activity 500 ms later. A
 * delete tap also slides it down, then returns RESULT_OK with action 111 and the same metadata to
 * the caller. The activity registers as a free-trial observer in onCreate and unregisters in
 * onDestroy, and trialPeriodExist closes it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ViewMoreDeleteSongTransparentActivity : Activity(), BaseNavigator {

    /**
     * Set only in onCreate from the intent, and sent back unchanged in the delete result.
     */
    lateinit var metadata: MediaMetadataCompat
    /**
     * Makes the slide-in run only once per instance. It becomes true inside the delayed callback,
     * not when the callback is posted.
     */
    var isViewUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout inflates with the fixed font scale already in
        // the resources.
        adjustFontScale()
        setContentView(R.layout.activity_view_more_delete_song_transparent)
        try {
            // If the extra is missing, the cast throws and the catch logs it. The rest of the
            // block is then skipped, including the observer registration.
            metadata = intent.getParcelableExtra("META_DATA") as MediaMetadataCompat
            Glide.with(this@ViewMoreDeleteSongTransparentActivity)
                .load(metadata.description.iconUri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(findViewById<AppCompatImageView>(R.id.viewImageSongOverFlow))
            findViewById<AppCompatTextView>(R.id.viewTextOverFlowTitle).text =
                metadata.description.title
            findViewById<AppCompatTextView>(R.id.viewTextOverFlowDesc).text =
                metadata.description.subtitle
            val topLayer = findViewById<View>(R.id.viewTopLayer)
            // A tap on the area outside the panel acts like the back button.
            topLayer?.setOnClickListener {
                onBackPressed()
            }
            // Paired with removeFreeTrialExistObserver in onDestroy. While registered,
            // trialPeriodExist may close this screen.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!isViewUpdated) {
                // Handler() posts to the current thread's looper, so the slide-in starts 50 ms
                // after resume on the UI thread.
                Handler().postDelayed({
                    updateViewMoreOptionView(true)
                    isViewUpdated = true
                }, 50)

            }
            FBAnalytics.trackScreenName(
                this@ViewMoreDeleteSongTransparentActivity,
                "Delete Song ViewMore Options Screen"
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Its only effect is to return action code 111 through exitPageWithValue.
     */
    fun onClickDelete(view: View) {
        try {
            exitPageWithValue(111)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The default back handling is not called. The panel slides out first, and finish waits 500
     * ms, the transition length. No result is set, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        updateViewMoreOptionView(false)
        Handler().postDelayed({
            finish()
        }, 500)
    }

    /**
     * The result is set inside the delayed callback, right before finish, after the 500 ms
     * slide-out.
     */
    private fun exitPageWithValue(value: Int) {
        try {
            updateViewMoreOptionView(false)
            Handler().postDelayed({
                val resultIntent = Intent()
                resultIntent.putExtra("ACTION", value)
                resultIntent.putExtra("META_DATA", metadata)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }, 500)


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * beginDelayedTransition on the parent animates the visibility change made just after it. The
     * Slide targets only the option panel, so VISIBLE slides it up from the bottom and GONE slides
     * it back down.
     */
    fun updateViewMoreOptionView(isShown: Boolean) {
        try {
            val transition: Transition = Slide(Gravity.BOTTOM)
            transition.duration = 500
            transition.addTarget(R.id.viewConstraintViewMoreOption)
            TransitionManager.beginDelayedTransition(
                this@ViewMoreDeleteSongTransparentActivity.findViewById(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent),
                transition
            )
            if (isShown)
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility =
                    View.VISIBLE
            else
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility =
                    View.GONE
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private fun adjustFontScale() {
        try {
            val configuration = resources.configuration
            // The font scale is pinned to 1.0 and scaledDensity is set equal to density. With a
            // density of 3.0, scaledDensity also becomes 3.0 whatever the system text size, so sp
            // units match dp.
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val id = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            id.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics);
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Callback from the UniversalModel observer registration made in onCreate.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

}
