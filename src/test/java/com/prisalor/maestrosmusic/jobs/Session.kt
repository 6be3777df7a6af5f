package com.prisalor.maestrosmusic.jobs

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RuntimeEnvironment

/** Logs in through the backend replacement as the OTP screen does, then starts the app from its launcher. */
object Session {
    /** The landing page's lifecycle, which Android moves while another activity covers it. */
    lateinit var landing: ActivityController<LandingPage>

    fun login(mobile: String): User = AppHost.signIn(mobile)

    /** Makes the user paid for [days] days on the backend replacement, as a verified payment would (billing stays unpaid in the app). */
    fun pay(user: User, days: Int) {
        val users = ReflectionHelpers.getField<Map<Int, Any>>(AppHost.server, "users")
        ReflectionHelpers.setField(users[user.userID], "rdays", days)
    }

    /** Logs in and starts the launcher; returns the landing page it routes to, with the For You feed loaded. */
    fun start(mobile: String = "9876500012", paidDays: Int = 0): LandingPage {
        val user = login(mobile)
        if (paidDays > 0) pay(user, paidDays)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        var intent: android.content.Intent? = null
        AppHost.runUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        landing = Robolectric.buildActivity(LandingPage::class.java, intent).setup()
        // For You refreshes the stored user from the profile, as it does on every start.
        AppHost.runUntil { SPHelper.getInstance().user?.rdays == paidDays }
        return landing.get()
    }

    /** The visible fragments of [activity], depth first. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** Texts shown in [view] and below it, in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row shown for adapter position [pos] of [rv], scrolled to and laid out. */
    fun row(rv: RecyclerView, pos: Int): View {
        AppHost.runUntil(3000) { (rv.adapter?.itemCount ?: 0) > pos }
        rv.scrollToPosition(pos)
        AppHost.runUntil(3000) { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The texts of all rows of [rv]; a row that goes while the list changes shows nothing. */
    fun rows(rv: RecyclerView): List<String> = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { runCatching { texts(row(rv, it)) }.getOrDefault(emptyList()) }

    /** The first row of [rv] that shows [text] (waits for it). */
    fun rowWith(rv: RecyclerView, text: String): View {
        var found: View? = null
        AppHost.runUntil { found = (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { runCatching { row(rv, it) }.getOrNull()?.takeIf { v -> text in texts(v) } }; found != null }
        return found ?: throw AssertionError("no row shows $text")
    }

    /** Clicks the nearest clickable view around the text [text] shown in [root], as a finger would. */
    fun click(root: View, text: String) {
        val shows = { all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        AppHost.runUntil(3000) { shows() != null }
        var v: View = shows() ?: throw AssertionError("$text not in ${texts(root)}")
        while (!v.isClickable) {
            val p = v.parent as ViewGroup
            // A clickable view drawn over this one (a touch overlay) takes the tap first.
            val over = (p.indexOfChild(v) + 1 until p.childCount).map { p.getChildAt(it) }.firstOrNull {
                it.isClickable && it.isShown && it.left <= v.left && it.right >= v.right && it.top <= v.top && it.bottom >= v.bottom }
            v = over ?: p
        }
        v.performClick()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** The message of the dialog shown last, or null. */
    fun dialog(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).joinToString(" ") }

    /** Starts the activity [from] asked for, lets the user act on it, and hands its result back as Android would. */
    fun forResult(from: Activity, act: (Activity) -> Unit) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!
        landing.pause()
        val picker = AppHost.next()!!
        act(picker)
        AppHost.runUntil { picker.isFinishing }
        val s = shadowOf(picker)
        shadowOf(from).receiveResult(intent, s.resultCode, s.resultIntent)
        landing.resume()
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = fragments(activity).filterIsInstance<T>().firstOrNull()
}
