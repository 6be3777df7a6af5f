/*
 * Inflates activity_delete_download and builds its generated binding over it, checking that the
 * binding holds the same views as the layout's ids, that the title text comes from the layout's
 * string resource and that the progress overlay starts hidden.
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteDownloadBindingTest {

    /** DeleteDownload reads these views through the binding; the layout's ids must fill the Impl's slots. */
    @Test
    fun deleteDownloadLayoutFillsItsBinding() {
        // The activity's NoActionBar theme is used so the layout's theme attributes resolve as
        // they do on screen.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_delete_download, null)
        val binding = ActivityDeleteDownloadBindingImpl(null, root)
        assertSame(root.findViewById<View>(R.id.viewTextDelete), binding.viewTextDelete)
        assertSame(root.findViewById<View>(R.id.viewRecyclerSongs), binding.viewRecyclerSongs)
        // The title is set by the layout itself, before any code touches the binding.
        assertEquals(context.getString(R.string.delete_song__dia_header), binding.viewTextTitle.text.toString())
        // The progress overlay starts hidden until the activity shows it.
        assertEquals(View.GONE, binding.viewLayProgressBar.visibility)
    }
}
