/*
 * Shows the popular artists passed in the navigation arguments as a two-column grid and sends taps
 * on them to the album screen. onCreateView sets this fragment as the view model's navigator,
 * builds PopularArtistsGridAdaptor from the artists, a base URL from SPHelper and the view model,
 * and registers for free-trial updates. A tapped cell calls
 * mViewModel.navigator.openAlbumDetailPage, which navigates with the generated directions. The
 * back image and trialPeriodExist both navigate up. Most steps run in try blocks that pass
 * exceptions to AppDataLog.TPostExep instead of throwing them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentPopularArtistBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class PopularArtistFragment : BaseFragment<FragmentPopularArtistBinding, PopularArtistViewModel>(), PopularArtistNavigator {
    private val TAG = PopularArtistFragment::class.java.simpleName
    /**
     * Each read asks ViewModelProviders for the fragment-scoped instance, so repeated calls return
     * the same view model even though a new ViewModelFactory is built each time.
     */
    private val popularArtistViewModel: PopularArtistViewModel?
        get() = ViewModelProviders.of(this, ViewModelFactory(context!!)).get(PopularArtistViewModel::class.java)

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_popular_artist

    override fun getViewModel(): PopularArtistViewModel = popularArtistViewModel!!

    override fun isFragmentViewModel(): Boolean = true

    override fun handleDialogAction(nRequestCode: Int) {}

    override fun subscribeLiveData() {

    }

    /**
     * If any setup step throws, the error is logged and the remaining steps are skipped, but the
     * binding root is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            subscribeLiveData()
            // Lets the adapter's clicks, which go through mViewModel.navigator, reach
            // openAlbumDetailPage below.
            mViewModel?.setNavigator(this)
            // arguments!! throws when no bundle was passed. The catch then logs it, and the grid
            // is left without an adapter.
            val args = PopularArtistFragmentArgs.fromBundle(arguments!!)
            val popularArtistArray = args.popularArtists
            val computerProviderAdaptor = PopularArtistsGridAdaptor(context!!, popularArtistArray, SPHelper.getInstance().getBaseUrl(0), mViewModel)

            val gridLayoutManager = GridLayoutManager(context!!, 2, GridLayoutManager.VERTICAL, false);
            mViewDataBinding?.viewRecyclerPopularArtist?.setLayoutManager(gridLayoutManager)

            mViewDataBinding?.viewRecyclerPopularArtist?.adapter = computerProviderAdaptor
            mViewDataBinding?.viewImageBack?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        view?.findNavController()?.navigateUp()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
            // onDestroy undoes this registration. trialPeriodExist is the callback it receives.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // This runs on every resume, so each return to the screen is tracked again by both
            // trackers.
            ApplicationCallBack.getInstance().trackFragmentScreen("Popular Artist Screen")
            FBAnalytics.trackScreenName(baseActivity, "Popular Artist Screen")
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        try {
            // The adapter supplies the first four values, for example "PLAY_LIST", the artist
            // name, "12 Songs" and the id. The source tag and the empty last argument are fixed
            // here.
            val action = PopularArtistFragmentDirections.actionPopularArtistFragmentToAlbumFragment(type, title, desc, albumID, "POPULAR_ARTIST", "")
            view?.findNavController()?.navigate(action)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun trialPeriodExist() {
        try {
            findNavController().navigateUp()
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }
}
