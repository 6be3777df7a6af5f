/*
 * Shows a bottom panel with two sort choices, A–Z and year, over a dimmed layer, and hands the
 * chosen code back to the caller. onCreate reads the current code from the SEL_FILTER_DATA extra
 * to mark one radio image, and onResume slides the panel up once, guarded by isViewUpdated. Every
 * exit path (a choice, back, or a tap on the dimmed layer) first slides the panel down with
 * updateViewMoreOptionView(false) and finishes 500 ms later, the same length as the slide. A
 * choice also sets RESULT_OK with its code under that same extra key.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.util.AppDataLog

class FilterTransparentActivity : Activity() {

    /**
     * Set only after the opening slide has run, so a later onResume, such as on return from
     * another screen, does not slide the panel in again.
     */
    var isViewUpdated: Boolean = false

    /**
     * Pins the font scale to 1.0 so the system text size setting does not resize this layout;
     * onCreate calls it before setContentView so inflation uses the updated resources.
     */
    private fun adjustFontScale() {
        try {
            val configuration: Configuration = resources.configuration
            configuration.fontScale = 1.0.toFloat()
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            // With density 2.0 this gives scaledDensity 2.0, so 14sp text is drawn at 28px
            // whatever the user's font setting.
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
            baseContext.resources.updateConfiguration(configuration, displayMetrics)
        } catch (exe: Exception) {
            AppDataLog.TPostExep(exe)
        }
    }

    /**
     * The result is sent only after the 500 ms slide-out, so the caller gets the code once the
     * panel has visibly closed.
     */
    private fun exitPageWithValue(filterData: Int) {
        try {
            updateViewMoreOptionView(false)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    val intent = Intent()
                    intent.putExtra("SEL_FILTER_DATA", filterData)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }, 500)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * No result is set here, so the caller gets the default RESULT_CANCELED after the panel slides
     * out.
     */
    override fun onBackPressed() {
        updateViewMoreOptionView(false)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 500)
    }

    /**
     * Bound from the layout; 109 is the same code onCreate tests to mark A–Z as selected.
     */
    fun onClickFilterAZ(@Suppress("UNUSED_PARAMETER") view: View) {
        exitPageWithValue(109)
    }

    fun onClickFilterYear(@Suppress("UNUSED_PARAMETER") view: View) {
        exitPageWithValue(110)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale()
        setContentView(R.layout.activity_filter_transparent)
        try {
            val intent: Intent? = getIntent()
            val filterType: Int = intent!!.getIntExtra("SEL_FILTER_DATA", 0)
            // Any other value, including the default 0 when the extra is absent, marks year as
            // selected.
            if (filterType == 109) {
                findViewById<AppCompatImageView>(R.id.viewImageAZStatus)?.setImageResource(R.drawable.ic_radio_button_sel)
                findViewById<AppCompatImageView>(R.id.viewImageYearStatus)?.setImageResource(R.drawable.ic_radio_button_unsel)
            } else {
                findViewById<AppCompatImageView>(R.id.viewImageAZStatus)?.setImageResource(R.drawable.ic_radio_button_unsel)
                findViewById<AppCompatImageView>(R.id.viewImageYearStatus)?.setImageResource(R.drawable.ic_radio_button_sel)
            }

            // Tapping the dimmed area goes back
            findViewById<View>(R.id.viewTopLayer)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onBackPressed()
                }
            })
        } catch (exe: Exception) {
            AppDataLog.TPostExep(exe)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!isViewUpdated) {
                // The slide is posted 50 ms later rather than run directly, and the flag is set
                // inside the runnable, so it stays false until the slide has actually started.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        updateViewMoreOptionView(true)
                        isViewUpdated = true;
                    }
                }, 50)
            }
            FBAnalytics.trackScreenName(this, "Sort Options Screen")
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * beginDelayedTransition must run before the visibility change so that change is animated;
     * only the options panel is a target, so it alone slides from or to the bottom over 500 ms.
     */
    fun updateViewMoreOptionView(isShown: Boolean) {
        try {
            var transition: Transition = Slide(Gravity.BOTTOM)
            transition.duration = 500
            transition.addTarget(R.id.viewConstraintViewMoreOption);
            TransitionManager.beginDelayedTransition(
                findViewById<ViewGroup>(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent),
                transition
            );

            if (isShown) {
                findViewById<View>(R.id.viewConstraintViewMoreOption)!!.visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption)!!.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }


}
