/*
 * Shows a sort picker over the calling screen and hands the chosen sort code back to it. On create
 * it reads the current code from the "SEL_SORT" extra and highlights the matching option. On the
 * first resume it slides the option panel up from the bottom. Picking an option highlights it,
 * slides the panel down, then returns the code under "SEL_SORT" with RESULT_OK. Back or a tap on
 * the top layer slides the panel out and finishes without setting a result. While the screen
 * exists it is a free-trial observer in UniversalModel, and a trial notification closes it at
 * once.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

class AlbumSortTransparentActivity : Activity(), BaseNavigator {
    /**
     * Set inside the delayed runnable in onResume, so the slide-in plays only on the first resume
     * and not again when the screen comes back to the front.
     */
    var isViewUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated with the fixed font scale.
        adjustFontScale()
        setContentView(R.layout.activity_album_sort_transparent)

        try {
            // The area above the panel acts like back: the panel slides out, then the screen
            // finishes.
            findViewById<View?>(R.id.viewTopLayer)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onBackPressed()
                }
            })

            // Removed again in onDestroy, so trialPeriodExist can reach this screen only while it
            // exists.
            UniversalModel.getInstance().addFreeTrialExistObserver(this@AlbumSortTransparentActivity)

            val bundle = getIntent()
            // With no extra the code is 0, which refreshView treats as no selection, so every
            // option stays gray.
            val selSort = bundle.getIntExtra("SEL_SORT", 0)
            refreshView(selSort)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

// Adjust font according android configurations
    private fun adjustFontScale() {
        try {
            val configuration: Configuration =
                getResources().getConfiguration()
            // Pinning fontScale to 1.0 makes text size ignore the system font-size setting.
            configuration.fontScale = 1.0f
            val metrics: DisplayMetrics =
                getResources().getDisplayMetrics()
            val wm: WindowManager =
                getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.getDefaultDisplay().getMetrics(metrics)
            // With fontScale 1.0, scaledDensity equals density. For example, density 2.0 makes
            // 14sp render as 28px whatever font size the system is set to.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            getBaseContext().getResources()
                .updateConfiguration(configuration, metrics)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

// Sort option click handlers
    fun onClickNewOld(view: View) {
        // The codes 1, 2, 7 and 8 must match the cases in refreshView, and they go back to the
        // caller unchanged.
        exitPageWithValue(1)
    }

    fun onClickOldNew(view: View) {
        exitPageWithValue(2)
    }

    fun onClickNameAZ(view: View) {
        exitPageWithValue(7)
    }

    fun onClickNameZA(view: View) {
        exitPageWithValue(8)
    }

    /**
     * Highlights the choice at once, starts the 500 ms slide-out 20 ms later, then sets the result
     * and finishes another 500 ms after that. The whole close takes about 520 ms, so the user sees
     * both the selection and the full animation.
     */
    private fun exitPageWithValue(sortCode: Int) {
        try {
            refreshView(sortCode)

            Handler().postDelayed(object : Runnable {
                override fun run() {
                    updateViewMoreOptionView(false)

                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            val intent = Intent()
                            intent.putExtra("SEL_SORT", sortCode)
                            // The result uses the same "SEL_SORT" key that onCreate reads, so the
                            // caller can pass the code straight back next time.
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }, 500)
                }
            }, 20)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

// BaseNavigator Method
    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this@AlbumSortTransparentActivity)
    }

    /**
     * Called through BaseNavigator by UniversalModel. It finishes at once, with no slide-out and
     * no result.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

// Handle onBackPressed
    override fun onBackPressed() {
        // The finish waits 500 ms to match the slide duration. No result is set, so the caller
        // receives RESULT_CANCELED.
        updateViewMoreOptionView(false)

        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, 500)
    }

    override fun onResume() {
        super.onResume()

        try {
            // The slide-in is posted 50 ms later, and isViewUpdated is only set once it runs.
            if (!isViewUpdated) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        updateViewMoreOptionView(true)
                        isViewUpdated = true
                    }
                }, 50)
            }

            // Logged on every resume, not only the first.
            FBAnalytics.trackScreenName(this, "Delete Song ViewMore Options Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The Slide targets only the option panel. beginDelayedTransition on the parent picks up the
     * visibility change made right after it, so VISIBLE slides the panel in and GONE slides it
     * out, over 500 ms.
     */
    fun updateViewMoreOptionView(isShow: Boolean) {
        try {
            val transition: Transition = Slide(Gravity.BOTTOM)
            transition.setDuration(500)
            transition.addTarget(R.id.viewConstraintViewMoreOption)
            TransitionManager.beginDelayedTransition(
                this.findViewById<ViewGroup>(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent),
                transition
            )

            if (isShow) {
                findViewById<View>(R.id.viewConstraintViewMoreOption).setVisibility(View.VISIBLE)
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption).setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

// Sort view selection
    fun refreshView(sortCode: Int) {
        // First resets all four options to the gray outline, a hidden icon and gray text, then
        // restyles only the option matching sortCode. Any code other than 1, 2, 7 or 8 leaves all
        // of them unselected.
        try {
            val graySubText = ContextCompat.getColor(this, R.color.gray)
            val subText = ContextCompat.getColor(this, R.color.dark_gray2)

            val viewLinNewOld = this.findViewById<LinearLayout?>(R.id.viewLinNewOld)
            val viewLinOldNew = this.findViewById<LinearLayout?>(R.id.viewLinOldNew)
            val viewLinNameAZ = this.findViewById<LinearLayout?>(R.id.viewLinNameAZ)
            val viewLinNameZA = this.findViewById<LinearLayout?>(R.id.viewLinNameZA)

            viewLinNewOld?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            viewLinOldNew?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            viewLinNameAZ?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)
            viewLinNameZA?.setBackgroundResource(R.drawable.button_curve_gray_4_outline)

            val viewImageNewOld = this.findViewById<AppCompatImageView?>(R.id.viewImageNewOld)
            val viewImageOldNew = this.findViewById<AppCompatImageView?>(R.id.viewImageOldNew)
            val viewImageNameAZ = this.findViewById<AppCompatImageView?>(R.id.viewImageNameAZ)
            val viewImageNameZA = this.findViewById<AppCompatImageView?>(R.id.viewImageNameZA)

            viewImageNewOld?.setVisibility(View.GONE)
            viewImageOldNew?.setVisibility(View.GONE)
            viewImageNameAZ?.setVisibility(View.GONE)
            viewImageNameZA?.setVisibility(View.GONE)

            // These four views are looked up without a null check, unlike the rows and icons
            // above. If one is absent, the exception goes to the catch below and the rest of the
            // styling is skipped.
            val viewTextNewOld = this.findViewById<AppCompatTextView>(R.id.viewTextNewOld)
            val viewTextOldNew = this.findViewById<AppCompatTextView>(R.id.viewTextOldNew)
            val viewTextNameAZ = this.findViewById<AppCompatTextView>(R.id.viewTextNameAZ)
            val viewTextNameZA = this.findViewById<AppCompatTextView>(R.id.viewTextNameZA)

            viewTextNewOld.setTextColor(graySubText)
            viewTextOldNew.setTextColor(graySubText)
            viewTextNameAZ.setTextColor(graySubText)
            viewTextNameZA.setTextColor(graySubText)

            when (sortCode) {
                // 0 is the default that onCreate uses when no sort was passed in.
                0 -> {}
                1 -> {
                    viewLinNewOld?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    viewImageNewOld?.setVisibility(View.VISIBLE)

                    viewTextNewOld.setTextColor(subText)
                }

                2 -> {
                    viewLinOldNew?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    viewImageOldNew?.setVisibility(View.VISIBLE)

                    viewTextOldNew.setTextColor(subText)
                }

                7 -> {
                    viewLinNameAZ?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    viewImageNameAZ?.setVisibility(View.VISIBLE)

                    viewTextNameAZ.setTextColor(subText)
                }

                8 -> {
                    viewLinNameZA?.setBackgroundResource(R.drawable.button_curve_golden_yellow_4_fill)
                    viewImageNameZA?.setVisibility(View.VISIBLE)

                    viewTextNameZA.setTextColor(subText)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
