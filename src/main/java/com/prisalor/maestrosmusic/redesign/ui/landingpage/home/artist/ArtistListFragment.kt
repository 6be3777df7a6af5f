/*
 * Hosts the artist list screen: it connects the view model to a RecyclerView and acts as the
 * navigator that row and header taps call back into. On view creation it sets itself as navigator
 * and subscribes to the error and artist-list LiveData. It then either draws the list the view
 * model already holds, or shows progress and asks the view model to fetch one. When the artist
 * observer fires, it hides progress and builds the adaptor. Taps are passed on to the parent
 * HomeFragment, and the list's scroll state is stored in the view model on pause and restored
 * shortly after resume.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.FragmentArtistListBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ArtistListFragment : BaseFragment<FragmentArtistListBinding, ArtistListViewModel>(), ArtistListNavigator {
    private var artistListAdaptor: ArtistListAdaptor? = null

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_artist_list

    /**
     * Scoped to the activity, not this fragment, so its LiveData and the saved scroll state
     * outlive this fragment's view.
     */
    override fun getViewModel(): ArtistListViewModel = ViewModelProviders.of(activity!!, ViewModelFactory(activity!!)).get(ArtistListViewModel::class.java)

    override fun isFragmentViewModel(): Boolean = true

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun trialPeriodExist() {

    }

    /**
     * Needs the parent to be a HomeFragment; any other parent, or none, makes the cast throw,
     * which is only logged, so the tap does nothing.
     */
    override fun onClickSearch() {
        try {
            val parentFragment = parentFragment
            (parentFragment as HomeFragment).openSearchDetail(3)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            AppDataLog.TLog(TAG, "onCreateView()", AppDataLog.NLOG_d)
            // Set before any fetch, because the adaptor's click handler casts the view model's
            // navigator to ArtistListNavigator.
            mViewModel?.navigator = this
            subscribeLiveData()
            // A list held from an earlier fetch is drawn directly, with no fetch and no progress
            // indicator.
            if (mViewModel?.getArtistListResponseLiveData?.value != null) {
                AppDataLog.TLog(TAG, "Loading Artist List data from ViewModel ", AppDataLog.NLOG_i)
                setRecyclerView(mViewModel?.getArtistListResponseLiveData?.value as ArrayList<Artist>)
            } else {
                // Progress stays visible until the error observer or the artist observer hides it.
                updateProgressDialog(true)
                mViewModel?.fetchArtistList()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return mViewDataBinding?.root
    }

    override fun onPause() {
        super.onPause()
        try {
            if (mViewModel != null) {
                // Stores the layout manager's saved state, which includes the scroll position, in
                // the activity-scoped view model so that it survives a rebuilt view.
                mViewModel?.currentPosition = mViewDataBinding?.viewRecyclerArtist?.getLayoutManager()?.onSaveInstanceState()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            if (mViewModel != null) {
                val currentPosition = mViewModel?.currentPosition
                if (currentPosition != null) {
                    // The restore runs 50 ms later through a Handler, and only if the binding,
                    // RecyclerView and layout manager all exist by then; the state stays in the
                    // view model, so each resume applies it again.
                    val handler = Handler()
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            try {
                                if (mViewDataBinding != null && mViewDataBinding?.viewRecyclerArtist != null && mViewDataBinding?.viewRecyclerArtist?.getLayoutManager() != null) {
                                    mViewDataBinding?.viewRecyclerArtist?.getLayoutManager()?.onRestoreInstanceState(currentPosition)
                                }
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }

                        }
                    }, 50)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Adds "ARTIST" as a fifth argument to the parent's call; a parent that is not a HomeFragment
     * throws and the error is only logged.
     */
    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        try {
            val parentFragment = parentFragment
            (parentFragment as HomeFragment).openAlbumDetailFragment(type, title, desc, albumID, "ARTIST")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Each call builds a new adaptor and layout manager instead of calling updateView, so the list
     * is rebuilt from scratch; the image base URL comes from SPHelper.getBaseUrl(0).
     */
    fun setRecyclerView(list: ArrayList<Artist>) {
        try {
            artistListAdaptor = ArtistListAdaptor(context!!, list,
                    SPHelper.getInstance().getBaseUrl(0), mViewModel!!)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mViewDataBinding?.viewRecyclerArtist?.setLayoutManager(linearLayoutManager)
            mViewDataBinding?.viewRecyclerArtist?.setAdapter(artistListAdaptor)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Observers owned by this fragment are removed before each observe, so calling this again on
     * view recreation does not stack duplicate observers.
     */
    override fun subscribeLiveData() {
        try {
            if (mViewModel != null && mViewModel?.getErrorResponseLiveData != null) {
                mViewModel?.getErrorResponseLiveData?.removeObservers(this)
                mViewModel?.getErrorResponseLiveData?.observe(this, Observer<GenericResponse> { response ->
                    if (response != null) {
                        try {
                            updateProgressDialog(false)
                            showToast(response.message!!)
                            if (mViewModel != null && mViewModel?.errorResponse != null) {
                                // Posts null to errorResponse after the toast; the null check
                                // above makes the observer ignore null values.
                                mViewModel?.errorResponse?.postValue(null)
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }

                    }
                })
            }

            if (mViewModel != null && mViewModel?.getArtistListResponseLiveData != null) {
                mViewModel?.getArtistListResponseLiveData?.removeObservers(this)
                mViewModel?.getArtistListResponseLiveData?.observe(this, Observer<List<Artist>> { artistResponse ->
                    if (artistResponse != null) {
                        try {
                            updateProgressDialog(false)
                            // The cast needs the LiveData to hold an ArrayList; any other List
                            // type throws and is only logged, which leaves progress hidden and no
                            // list drawn.
                            setRecyclerView(artistResponse as ArrayList<Artist>)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }

                    }
                })
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * If the binding or its progress layout is missing, the !! throws and the catch logs it, so
     * the call has no visible effect.
     */
    fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    companion object {
        var TAG = "ArtistListFragment"

        /**
         * Attaches an empty arguments bundle; the fragment reads nothing from it.
         */
        fun newInstance(): ArtistListFragment {
            AppDataLog.TLog(TAG, "newInstance()", AppDataLog.NLOG_d)
            val args = Bundle()
            val fragment = ArtistListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
