/*
 * Runs two independent checks. One inflates the search detail layout and builds its generated
 * binding over it. The other inflates the app's navigation graph with real graph and fragment
 * navigators and checks that the action which the generated PlaylistListFragmentDirections builds
 * leads to the album destination with its arguments intact.
 */
package com.prisalor.maestrosmusic.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragmentArgs
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchBindingAndAlbumNavigationTest {

    /** The search screen's binding finds its views by id in the processed layout. */
    @Test
    fun searchDetailLayoutBindsThroughItsImpl() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflated with no parent, so the root keeps only its own layout attributes.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_search_detail, null)
        val binding = FragmentSearchDetailBindingImpl(null, root)
        assertSame(root.findViewById<View>(R.id.viewEditSearch), binding.viewEditSearch)
        // The results list starts hidden until a search fills it.
        assertEquals(View.GONE, binding.viewRecyclerSearchResponse.visibility)
        // The binding must leave no tag on the root view.
        assertNull(root.tag)
    }

    /** LandingPage picks the album action by destination label; the action must lead to the album screen. */
    @Test
    fun graphActionCarriesTheAlbumArguments() {
        // FragmentNavigator needs a live FragmentManager and context, which a set-up activity
        // supplies.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider()
        // NavInflater can only build node types that have a navigator registered: the graph itself
        // and its fragment destinations; the container id is never used because nothing navigates.
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        val graph = NavInflater(activity, provider).inflate(R.navigation.mobile_navigation)
        val playlists = graph.findNode(R.id.playListFragment)!!
        assertEquals(activity.getString(R.string.label_frag_play_list), playlists.label)
        // The last of the six arguments is the songId that is read back below.
        val direction = PlaylistListFragmentDirections.actionPlayListFragmentToAlbumFragment("ALBUM", "", "", "", "ALBUM", "7")
        // NavDestination.getAction also looks in the parent graph, so the action may be declared
        // on the playlist node or on the graph around it.
        assertEquals(R.id.albumFragment, playlists.getAction(direction.actionId)!!.destinationId)
        assertEquals("7", AlbumFragmentArgs.fromBundle(direction.arguments).songId)
    }
}
