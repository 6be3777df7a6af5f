/*
 * Shows a download sort picker as a panel that slides up from the bottom of a transparent
 * activity. The option matching UniversalModel's downloadSort is highlighted on open. A tap
 * highlights the tapped option, slides the panel down, and after the slide returns its code as the
 * SEL_SORT extra with RESULT_OK. Back or a tap on the top layer slides it down and finishes with
 * no extra. Between onCreate and onDestroy the activity is registered as a free-trial observer and
 * closes when notified.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

class DownloadSortTransparentActivity : Activity(), BaseNavigator {
    /**
     * Set only inside the posted show step in onResume, so the slide-up normally runs once per
     * instance.
     */
    var isViewUpdated = false

    /**
     * Pins the font scale to 1.0 so the panel's text ignores the system font size. It resets
     * scaledDensity to density × 1.00 (for example 2.75 stays 2.75) and updates the base context's
     * resources.
     */
    private fun adjustFontScale() {
        try {
            val configuration = resources.configuration
            configuration.fontScale = 1.00f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)

        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    /**
     * Sort codes as the handlers below pass them: 1 new-old, 2 old-new, 3 song A-Z, 4 song Z-A, 5
     * artist A-Z, 6 artist Z-A.
     */
    private fun exitPageWithValue(sortCode: Int) {
        try {
            refreshView(sortCode)
            // The tapped option is highlighted first and the slide-out starts 20 ms later. The
            // result is set and the activity finished only after a further 500 ms, the length of
            // the slide.
            Handler().postDelayed({
                updateViewMoreOptionView(false)
                Handler().postDelayed({
                    val intent = Intent()
                    intent.putExtra("SEL_SORT", sortCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, 500)
            }, 20)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * No result is set, so the caller gets RESULT_CANCELED. The 500 ms wait lets the slide-out
     * finish before the window closes.
     */
    override fun onBackPressed() {
        updateViewMoreOptionView(false)
        Handler().postDelayed({
            finish()
        }, 500)
    }

    /**
     * Each handler passes only its code, so adding an option means a new code here plus a matching
     * branch in refreshView.
     */
    fun onClickArtistNameAZ(view: View) {
        exitPageWithValue(5)
    }

    fun onClickArtistNameZA(view: View) {
        exitPageWithValue(6)
    }

    fun onClickNewOld(view: View) {
        exitPageWithValue(1)
    }

    fun onClickOldNew(view: View) {
        exitPageWithValue(2)
    }

    fun onClickSongNameAZ(view: View) {
        exitPageWithValue(3)
    }

    fun onClickSongNameZA(view: View) {
        exitPageWithValue(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView so the layout is inflated with the pinned font scale.
        adjustFontScale()
        setContentView(R.layout.activity_download_sort_transparent)
        try {
            // The layer above the panel acts as a dismiss area and takes the same slide-out path
            // as Back.
            findViewById<View>(R.id.viewTopLayer)?.setOnClickListener { onBackPressed() }
            // Undone in onDestroy. trialPeriodExist is the callback this registration enables.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
            this.refreshView(UniversalModel.getInstance().downloadSort)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!isViewUpdated) {
                // isViewUpdated is set only when this block runs, so a second onResume within
                // these 50 ms posts the show step again.
                Handler().postDelayed({
                    updateViewMoreOptionView(true)
                    isViewUpdated = true
                }, 50)
            }
            FBAnalytics.trackScreenName(this, "Delete Song ViewMore Options Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Resets all six options to the unselected look: gray outline, icon hidden, gray text. It then
     * styles only the option matching sortCode. A code outside 1..6 leaves all six unselected.
     */
    fun refreshView(sortCode: Int) {
        try {
            val unselectedColor: Int = ContextCompat.getColor(this, R.color.gray)
            val selectedColor: Int = ContextCompat.getColor(this, R.color.dark_gray2)

            findViewById<LinearLayout>(R.id.viewLinNewOld)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            findViewById<LinearLayout>(R.id.viewLinOldNew)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            findViewById<LinearLayout>(R.id.viewLinSongNameAZ)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            findViewById<LinearLayout>(R.id.viewLinSongNameZA)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            findViewById<LinearLayout>(R.id.viewLinArtistNameAZ)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            findViewById<LinearLayout>(R.id.viewLinArtistNameZA)?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)

            findViewById<AppCompatImageView>(R.id.viewImageNewOld)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewImageOldNew)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewImageSongNameAZ)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewImageSongNameZA)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewImageArtistNameAZ)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.viewImageArtistNameZA)?.visibility = View.GONE

            findViewById<AppCompatTextView>(R.id.viewTextNewOld).setTextColor(unselectedColor)
            findViewById<AppCompatTextView>(R.id.viewTextOldNew).setTextColor(unselectedColor)
            findViewById<AppCompatTextView>(R.id.viewTextSongNameAZ).setTextColor(unselectedColor)
            findViewById<AppCompatTextView>(R.id.viewTextSongNameZA).setTextColor(unselectedColor)
            findViewById<AppCompatTextView>(R.id.viewTextArtistNameAZ).setTextColor(unselectedColor)
            findViewById<AppCompatTextView>(R.id.viewTextArtistNameZA).setTextColor(unselectedColor)

            // For example, sortCode 3 gives the song-name A-Z row the golden fill, shows its icon
            // and turns its text dark gray.
            when (sortCode) {
                1 -> {
                    findViewById<LinearLayout>(R.id.viewLinNewOld)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageNewOld)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextNewOld).setTextColor(selectedColor)
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.viewLinOldNew)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageOldNew)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextOldNew).setTextColor(selectedColor)
                }
                3 -> {
                    findViewById<LinearLayout>(R.id.viewLinSongNameAZ)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageSongNameAZ)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextSongNameAZ).setTextColor(selectedColor)
                }
                4 -> {
                    findViewById<LinearLayout>(R.id.viewLinSongNameZA)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageSongNameZA)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextSongNameZA).setTextColor(selectedColor)
                }
                5 -> {
                    findViewById<LinearLayout>(R.id.viewLinArtistNameAZ)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageArtistNameAZ)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextArtistNameAZ).setTextColor(selectedColor)
                }
                6 -> {
                    findViewById<LinearLayout>(R.id.viewLinArtistNameZA)?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    findViewById<AppCompatImageView>(R.id.viewImageArtistNameZA)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.viewTextArtistNameZA).setTextColor(selectedColor)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Closes the picker at once, with no slide-out and no result set.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The Slide animates only the option panel, from the bottom, over 500 ms.
     * beginDelayedTransition has to come before the visibility change so the change is captured
     * and animated. VISIBLE slides the panel up, and GONE slides it down out of view.
     */
    fun updateViewMoreOptionView(isShown: Boolean) {
        try {
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = 500
            slide.addTarget(R.id.viewConstraintViewMoreOption)
            TransitionManager.beginDelayedTransition(findViewById<ViewGroup>(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent), slide)
            if (isShown) {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.GONE
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
