/*
 * Hosts the home screen's tab pager and sends the user on to album, download, language, playlist,
 * artist and search screens through Navigation directions. The favourites album is the involved
 * path. Before it opens, any pending added or removed favourite songs held in HomeViewModel go to
 * the server, adds before removes. The album opens only after the foreground responses come back
 * through the LiveData observers set up in subscribeLiveData. The view model holds the requested
 * album arguments and an isActionHappened flag across those asynchronous calls so that navigation
 * happens once per request.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentHomeBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_e
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_i
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import java.util.ArrayList

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val TAG = HomeFragment::class.java.simpleName

    override fun getBindingVariable(): Int = -1
    override fun isFragmentViewModel(): Boolean = true
    override fun getLayoutId(): Int = R.layout.fragment_home
    /**
     * Scoped to the activity rather than the fragment, so any fragment asking this activity for
     * HomeViewModel gets the same instance. The pending favourite lists and stored album arguments
     * also outlive this fragment's view. Throws if the fragment is not attached to an activity.
     */
    override fun getViewModel(): HomeViewModel {
            return ViewModelProviders.of(activity!!, ViewModelFactory(requireContext())).get(
                HomeViewModel::class.java)
        }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    /**
     * The !! on the binding means a call before the binding exists throws. That exception is
     * caught and reported here instead of reaching the caller.
     */
    private fun updateProgressDialog(isShown: Boolean) {
        try {
            when (isShown) {
                true -> showProgress(mViewDataBinding?.viewLayProgressBar!!)
                else -> hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            mViewModel?.isHomePageCreationFlow = true
            val adapter = TabsPagerAdapter(context!!, childFragmentManager)
            mViewDataBinding?.viewPager?.adapter = adapter
            mViewDataBinding?.tabs?.setupWithViewPager(mViewDataBinding?.viewPager!!)

            val adapter_tab = TabsPagerAdapter(context!!, childFragmentManager)
            mViewDataBinding?.viewPager?.adapter = adapter_tab
            mViewDataBinding?.tabs?.setupWithViewPager(mViewDataBinding?.viewPager)

            // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and registered again each time the view is created.
            subscribeLiveData()

            mViewDataBinding?.viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Maps the page index to an analytics screen name. Page 1 reports "MyMusic
                // Screen", 2 "Album Tab" and 3 "Artist Tab"; page 0 or any other index reports
                // "ForYou Tab".
                override fun onPageSelected(position: Int) {
                    try {
                        val type = when (position) {
                            1 -> "MyMusic Screen"
                            2 -> "Album Tab"
                            3 -> "Artist Tab"
                            else -> "ForYou Tab"
                        }
                        ApplicationCallBack.getInstance().trackFragmentScreen(type)
                        FBAnalytics.trackScreenName(baseActivity!!, type)
                    } catch (exp: Exception) {
                        TPostExep(exp)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            })

            // The listener reports only page selections, so the first tab is tracked here once
            // when the view is created.
            ApplicationCallBack.getInstance().trackFragmentScreen("ForYou Tab")
            FBAnalytics.trackScreenName(baseActivity!!, "ForYou Tab")

        } catch (exp: Exception) {
            TPostExep(exp)
        }
        return mViewDataBinding?.root
    }

    /**
     * Reports "Home Screen" on every resume, separately from the per-tab names sent when the view
     * is created and on page selection.
     */
    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Home Screen")
            FBAnalytics.trackScreenName(baseActivity!!, "Home Screen")
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * For any type other than "FAVOURITE", navigates straight to the album screen with an empty
     * last argument. For favourites, it shows a toast and stops when UniversalModel holds no
     * favourite song IDs. Otherwise it stores the arguments and flushes pending changes before
     * opening. Example: with 2 added and 1 removed song, addFavourite runs first, its observer
     * then sends removeFavourite, and that observer opens the album.
     */
    fun openAlbumDetailFragment(type: String,
                                title: String,
                                desc: String,
                                albumID: String,
                                featureName: String) {
        try {
            TLog(TAG, "openAlbumDetailFragment() is Triggered", NLOG_e)

            if (type == "FAVOURITE") {
                val favSongCount = UniversalModel.getInstance().overAllfavouriteSongsID.size
                if (favSongCount == 0) {
                    showToast("No Favourite Songs")
                } else {
                    // Stored on the view model because the navigation may happen later inside an
                    // observer callback, which has no access to these parameters.
                    mViewModel?.type = type
                    mViewModel?.title = title
                    mViewModel?.desc = desc
                    mViewModel?.albumID = albumID
                    mViewModel?.featureName = featureName
                    // Cleared so that openAlbumDetailFragmentBasedOnModelValue navigates exactly
                    // once for this new request.
                    mViewModel?.isActionHappened = false

                    val addedFavSongs: List<String>? = mViewModel?.addedFavouriteSongs
                    val removedFavSongs: List<String>? = mViewModel?.removedFavouriteSongs

                    // Adds take precedence. Pending removes are not sent here in that case but
                    // from the add observer once the add response arrives.
                    if (addedFavSongs != null && addedFavSongs.size > 0) {
                        updateProgressDialog(true)
                        TLog(TAG,
                            "Calling AddFavourite() in HomeViewMdoel from HomeFragment openAlbumDetailFragment()",
                            NLOG_e)
                        mViewModel?.addFavourite(SPHelper.getInstance().user?.userID.toString(),
                            addedFavSongs, false)
                    } else if (removedFavSongs != null && removedFavSongs.size > 0) {
                        updateProgressDialog(true)
                        TLog(TAG,
                            "Calling removeFavourite() in HomeViewMdoel from HomeFragment openAlbumDetailFragment()",
                            NLOG_e)
                        mViewModel?.removeFavourite(SPHelper.getInstance().user?.userID.toString(),
                            removedFavSongs, false)
                    } else {
                        // Nothing is pending, so the album opens at once without waiting on a
                        // server call.
                        openAlbumDetailFragmentBasedOnModelValue()
                    }
                }
            } else {
                // Non-favourite albums do not depend on the pending favourite lists, so no flush
                // is needed.
                view?.findNavController()?.navigate(HomeFragmentDirections.actionNavigationHomeToAlbumFragment(type,
                    title,
                    desc,
                    albumID,
                    featureName,
                    ""))
            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Every favourites route ends here: the direct path with nothing pending, the add observer,
     * and the remove observer. It navigates with the arguments stored by openAlbumDetailFragment,
     * then sets isActionHappened so that later callers for the same request only log. If the view
     * model or a stored argument is missing, the !! throws and is caught, and nothing opens.
     */
    fun openAlbumDetailFragmentBasedOnModelValue() {
        try {
            val isActionHappened = mViewModel?.isActionHappened
            if (isActionHappened!!) {
                TLog(TAG, "Action Already happened", NLOG_e)
            } else {
                // Hides the progress overlay shown while the favourite calls were running, before
                // leaving the screen.
                updateProgressDialog(false)

                val type: String? = mViewModel?.type
                val title: String? = mViewModel?.title
                val desc: String? = mViewModel?.desc
                val albumID: String? = mViewModel?.albumID
                val featureName: String? = mViewModel?.featureName

                view?.findNavController()?.navigate(HomeFragmentDirections.actionNavigationHomeToAlbumFragment(type!!,
                    title!!,
                    desc!!,
                    albumID!!,
                    featureName!!,
                    ""))

                TLog(TAG, "Action Happening now", NLOG_i)
                // Set only after navigate returns. If navigation throws, the flag stays false and
                // a later response can still open the page.
                mViewModel?.isActionHappened = true
            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun openDownloadListFragment() {
        try {
            view?.findNavController()?.navigate(
                HomeFragmentDirections.actionNavigationHomeToDownloadListFragment())
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun openOtherLangFragment() {
        try {
            view?.findNavController()?.navigate(
                HomeFragmentDirections.actionNavigationHomeToOtherLangFragment())
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun openPlayListFragment() {
        try {
            view?.findNavController()?.navigate(
                HomeFragmentDirections.actionNavigationHomeToPlayListFragment("", ""))
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }


    /**
     * Converted to an array because the navigation argument takes an array, not a list.
     */
    fun openPopularArtistFragment(popularArtists: ArrayList<PopularArtist>) {
        try {
            view?.findNavController()?.navigate(HomeFragmentDirections.actionNavigationHomeToPopularArtistFragment(
                popularArtists.toTypedArray()))
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun openSearchDetail(viewType: Int) {
        try {
            // The empty second argument is passed the same way for every search view type.
            view?.findNavController()?.navigate(HomeFragmentDirections.actionNavigationHomeToSearchDetailFragment(viewType, ""))
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Registers three observers on the view model. The add and remove observers continue the
     * favourites flush started in openAlbumDetailFragment. Responses flagged isBackGroundProcess
     * are only logged and never trigger navigation. The error observer hides progress and shows
     * the server message as a toast.
     */
    override fun subscribeLiveData() {
        mViewModel?.addFavouriteSongResponseLiveData?.observe(viewLifecycleOwner,
            Observer { response: FavouriteResponse? ->
                try {
                    if (response != null) {
                        TLog(TAG,
                            "Add Favour Song Response=" + response.message + " and isBackGroundProcess=" + response.isBackGroundProcess,
                            NLOG_d)
                        // A foreground add response advances the flush: it sends any pending
                        // removes, or else opens the album.
                        if (!response.isBackGroundProcess) {
                            // Reset before acting. LiveData redelivers its latest value to a newly
                            // registered observer, so a recreated view would otherwise replay this
                            // response.
                            mViewModel?.resetAddFavouriteResponseLiveData()

                            val removedFavSongs: List<String>? = mViewModel?.removedFavouriteSongs

                            // Removes wait until the add finishes. The remove observer then
                            // performs the final navigation.
                            if (removedFavSongs != null && removedFavSongs.size > 0) {
                                updateProgressDialog(true)
                                TLog(TAG,
                                    "Calling removeFavourite() in HomeViewMdoel from AddFavourote Response",
                                    NLOG_e)
                                mViewModel?.removeFavourite(SPHelper.getInstance().user?.userID.toString(),
                                    removedFavSongs, false)
                            } else {
                                TLog(TAG,
                                    "Opening Page in AddFavourite Response",
                                    NLOG_e)
                                openAlbumDetailFragmentBasedOnModelValue()
                            }
                        }
                    } else {
                        // A null value can be what the reset leaves behind, so it is only logged.
                        TLog(TAG,
                            "Null Response is Triggered for AddFavourite Response",
                            NLOG_e)
                    }
                } catch (exp: Exception) {
                    TPostExep(exp)
                }
            })

        mViewModel?.removeFavouriteSongResponseLiveData?.observe(viewLifecycleOwner,
            Observer { response: FavouriteResponse? ->
                try {
                    if (response != null) {
                        TLog(TAG,
                            "Remove Favour Song Response=" + response.message + " and isBackGroundProcess=" + response.isBackGroundProcess,
                            NLOG_d)
                        // Only a foreground response ends the flush. Removes are always the last
                        // step, so this goes straight to opening the album.
                        if (!response.isBackGroundProcess) {
                            // Reset for the same reason as in the add observer: a re-registered
                            // observer would otherwise receive this response again.
                            mViewModel?.resetRemoveFavouriteResponseLiveData()
                            TLog(TAG,
                                "Opening Page in RemoveFavourite Response",
                                NLOG_e)
                            openAlbumDetailFragmentBasedOnModelValue()
                        }
                    } else {
                        TLog(TAG,
                            "Null Response is Triggered for RemoveFavourite Response",
                            NLOG_e)
                    }
                } catch (exp: Exception) {
                    TPostExep(exp)
                }
            })

        // Any error stops the flush here. Progress is hidden, and the album page is not opened for
        // this error.
        mViewModel?.errorResponseLiveData?.observe(viewLifecycleOwner, Observer { response: GenericResponse? ->
            response?.let {
                try {
                    TLog(TAG, "Error Response=" + it.message, NLOG_d)
                    updateProgressDialog(false)
                    showToast(it.message!!)
                    // Posts null so the handled error is not shown again when the view is
                    // recreated and observers re-register.
                    mViewModel?.errorResponse?.postValue(null)
                } catch (exp: Exception) {
                    TPostExep(exp)
                }
            }
        })
    }
}
