package com.prisalor.maestrosmusic

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prisalor.maestrosmusic.host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users do (README: `mvn -B test -Pstart`): the backend replacement runs on this machine, Android
 * (Robolectric) opens the manifest's launcher activity, and each activity that comes to the front is saved as a PNG in
 * target/start/ with its name and the texts it shows printed. It stops once the app has been idle for a few seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        println("Backend replacement: ${AppHost.start().baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var shown = 1
        show(Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get(), shown)
        var quiet = 0
        while (quiet < 30) {
            AppHost.runUntil(100) { false }
            val next = AppHost.next()
            if (next == null) quiet++ else { quiet = 0; show(next, ++shown) }
        }
    }

    private fun show(activity: Activity, number: Int) {
        AppHost.runUntil(1500) { false }
        val root = activity.window.decorView
        val file = File("target/start/%02d-%s.png".format(number, activity.javaClass.simpleName))
        file.parentFile.mkdirs()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== ${activity.javaClass.name} -> $file")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifBlank { view.hint?.toString() }?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
