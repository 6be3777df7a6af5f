/*
 * Shows the search tab: a two-column grid of popular artists, and a search box that opens a
 * separate search detail screen. The artist data comes from a Home object cached in SPHelper. If
 * nothing is cached, SearchViewModel fetches it, and the home observer hides the progress bar,
 * stores the result and builds the grid. Tapping an artist card calls back through SearchNavigator
 * and navigates with Safe Args directions. An activity-scoped LandingPageViewModel can ask the
 * list to scroll back to the top.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentSearchBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPageViewModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import java.util.ArrayList

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(), SearchNavigator {

    private val TAG = SearchFragment::class.java.simpleName
    /**
     * Shared with the landing page and other fragments of the same activity. It is assigned only
     * inside getViewModel, so the scroll observer in subscribeLiveData is registered only if
     * getViewModel has already run.
     */
    private var landingViewModel: LandingPageViewModel? = null

    // SetUp Recycler View
    private fun setUpRecyclerView(home: Home) {
        try {
            // A null list and an empty list both end in the toast. The `!!` is safe here because
            // the null check comes first.
            if (home.popularArtists != null && home.popularArtists?.size!! > 0) {
                // Call Adaptor to set recycler view
                val adaptor = RecommendedSearchAdaptor(context!!, home.popularArtists as ArrayList<PopularArtist>, SPHelper.getInstance().getBaseUrl(0), mViewModel)
                // Two column grid
                val manager = GridLayoutManager(context!!,2, LinearLayoutManager.VERTICAL,false)
                // Set layout manager & adaptor
                mViewDataBinding?.viewRecyclerPopularArtist?.layoutManager = manager
                mViewDataBinding?.viewRecyclerPopularArtist?.adapter = adaptor
            } else {
                // Show Message if recommended artist not available
                showToast("No Recommended Search")
            }
        } catch (e: Exception) {
            // Errors here are logged and the grid is left as it was. Examples are `context!!` once
            // the fragment is detached, or the cast failing when the list is not an ArrayList.
            TPostExep(e)
        }
    }

    // Update Progress
    private fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                // If the binding is missing, `!!` throws and the exception is logged below, so the
                // progress state simply does not change.
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    // OnCreate View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            // The observers are registered before any fetch starts, so the response of the fetch
            // below reaches the home observer.
            subscribeLiveData()
            // Set Navigator
            mViewModel?.setNavigator(this)
            // Check cached Home data
            val home = SPHelper.getInstance().home
            // A cached Home renders at once without a network call. A null cache shows the
            // progress bar and fetches. The home observer then hides the bar, saves the result and
            // builds the grid.
            if (home == null) {
                updateProgressDialog(true)
                // Fetch Home Data
                mViewModel?.fetchHome()
            } else {
                // Set Recycler View
                setUpRecyclerView(home)
            }
            // View Click handler
            mViewDataBinding?.viewSearchBG?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Open search detail page
                    openSearchDetailPage()
                }
            })
        } catch (e: Exception) {
            TPostExep(e)
        }
        // The root is returned even when an exception was caught above. It is null if the binding
        // was never set.
        return mViewDataBinding?.root
    }

    // Fragment onResume Method
    override fun onResume() {
        super.onResume()
        try {
            // Track Current Screen Name
            ApplicationCallBack.getInstance().trackFragmentScreen("Search Screen")
        } catch (e: java.lang.Exception) {
            TPostExep(e)
        }
    }
    // Binding Variable
    override fun getBindingVariable(): Int {
        return 0
    }

    //Layout ID
    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    // Is Fragment View Model
    override fun isFragmentViewModel(): Boolean {
        return true
    }

    // Handle Dialog Action
    override fun handleDialogAction(nRequestCode: Int) {

    }

    // Card Handler for Recommended Artist
    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        try {
            var recentAlbum = ""
            // The action passes the card's values together with a fixed origin tag and an empty
            // recent-album value.
            val actionTrending = SearchFragmentDirections.actionNavigationSearchToAlbumFragment(
                type,
                title,
                desc,
                albumID,
                "SEARCH_POPULAR_ARTIST",
                recentAlbum
            )
            // Once the view is gone, `view` is null and the navigation is skipped silently.
            view?.findNavController()?.navigate(actionTrending)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    // Handle Search Click for All Categories
    override fun openSearchDetailPage() {
        try {
            // This uses the same navigation path as the album action. The fixed arguments are
            // passed to the search detail destination unchanged.
            val actionTrending =
                SearchFragmentDirections.actionNavigationSearchToSearchDetailFragment(1, "")
            view?.findNavController()?.navigate(actionTrending)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    override fun trialPeriodExist() {

    }

    //Live Data Subscrive
    override fun subscribeLiveData() {
        // SubscribeHome live data
        mViewModel?.getHomeResponseLiveData?.observe(viewLifecycleOwner, object : Observer<Home> {
            // Null values are ignored. A non-null Home is stored under HOME_INFO before the grid
            // is built, so the order is hide progress, cache, then render.
            override fun onChanged(home: Home?) {
                if (home != null) {
                    try {
                        updateProgressDialog(false)
                        SPHelper.getInstance().saveValue("HOME_INFO", home)
                        setUpRecyclerView(home)
                    } catch (e: Exception) {
                        try {
                            TPostExep(e)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                }
            }
        })
        // A failed fetch hides the progress bar and shows its message.
        mViewModel?.getErrorResponseLiveData?.observe(viewLifecycleOwner, object : Observer<GenericResponse> {
            override fun onChanged(response: GenericResponse?) {
                try {
                    if (response != null) {
                        updateProgressDialog(false)
                        // A null message makes `!!` throw. The progress bar is already hidden at
                        // that point, and the exception is logged with no toast.
                        showToast(response.message!!)
                    }
                } catch (e: Exception) {
                    TPostExep(e)
                }
            }
        })
        landingViewModel?.scrollUpInSearchTab?.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(scrollUp: Boolean?) {
                try {
                    // A null value makes `!!` throw, and the exception is caught below. Only true
                    // triggers the scroll.
                    if (scrollUp!!) {
                        mViewDataBinding?.viewRecyclerPopularArtist?.scrollToPosition(0)

                        // Resetting the flag to false makes each scroll request act once. The
                        // false value then reaches this observer and is ignored.
                        landingViewModel?.scrollUpInSearchTab?.postValue(false)
                    }
                } catch (e: java.lang.Exception) {
                    TPostExep(e)
                }
            }
        })
    }

    /**
     * Both view models come from one factory. LandingPageViewModel is scoped to the activity so
     * that sibling fragments share it, while SearchViewModel is scoped to this fragment. This
     * method also stores landingViewModel as a side effect.
     */
    override fun getViewModel(): SearchViewModel {
        val factory = ViewModelFactory(context!!)
        landingViewModel = ViewModelProviders.of(activity!!, factory).get(
            LandingPageViewModel::class.java
        )

        return ViewModelProviders.of(this, factory).get(SearchViewModel::class.java)
    }


}
