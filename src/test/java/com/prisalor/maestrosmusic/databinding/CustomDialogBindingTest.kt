/*
 * Inflates custom_dialog under the app theme and wraps the inflated tree in the generated
 * CustomDialogBindingImpl. It checks that the binding's root and button fields are the very views
 * of that tree, and that text set through the binding shows on the view found by id.
 */
package com.prisalor.maestrosmusic.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.prisalor.maestrosmusic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application stands in for the app's own, so none of the app's startup runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomDialogBindingTest {

    /** The dialog every screen shows (BaseActivity.showDialog) binds its views from custom_dialog. */
    @Test
    fun customDialogBindsItsViews() {
        // Inflation goes through AppTheme so the layout's theme attributes resolve; the plain
        // Application gives no app theme of its own.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null)
        val binding = CustomDialogBindingImpl(null, root)
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.viewButtonPositive), binding.viewButtonPositive)
        binding.viewTextDesc.text = "Saved"
        assertEquals("Saved", root.findViewById<android.widget.TextView>(R.id.viewTextDesc).text.toString())
    }
}
