/*
 * Shows the album list inside the home screen and sends search, sort and album-detail actions to
 * the parent HomeFragment. The ViewModel is scoped to the activity, so its album list, error value
 * and saved scroll state outlive this fragment's view. On view creation the fragment registers as
 * navigator, subscribes to the LiveData and either reuses a cached list or shows progress and
 * fetches one. Sort choices return through onActivityResult, and the scroll position is saved in
 * onPause and restored in onResume.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.FragmentAlbumListBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class AlbumListFragment : BaseFragment<FragmentAlbumListBinding, AlbumListViewModel>(), AlbumListNavigator {

    companion object {
        var TAG = "AlbumListFragment"

        /**
         * Builds the fragment with an empty argument bundle.
         */
        fun newInstance(): AlbumListFragment {
            val args = Bundle()
            val fragment = AlbumListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    private var albumListAdaptor: AlbumListAdaptor? = null

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_album_list
    }

    override fun getViewModel(): AlbumListViewModel {
        val mFactory = ViewModelFactory(requireContext())
        // Scoping to the activity returns the same ViewModel instance each time the fragment is
        // recreated within that activity, which lets a loaded list be reused without a new fetch.
        return ViewModelProviders.of(activity!!, mFactory).get(AlbumListViewModel::class.java)
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    override fun trialPeriodExist() {

    }

    override fun onClickSearch() {
        // If the parent is not a HomeFragment, the cast throws and the exception is only logged,
        // so nothing opens.
        try {
            (parentFragment as HomeFragment).openSearchDetail(2)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code onClickFilter uses, so only the sort screen's result is handled
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            try {
                val selsort = data!!.getIntExtra("SEL_SORT", 0)
                // A missing extra reads as 0 and is ignored. For example, with albumSort at 2, a
                // returned 3 stores 3 and re-filters the list, while a returned 2 changes nothing.
                if (selsort > 0) {
                    if (UniversalModel.getInstance().albumSort != selsort) {
                        UniversalModel.getInstance().albumSort = selsort
                        albumListAdaptor?.updaterFilter()
                    }
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

        }
    }

    override fun onClickFilter() {
        try {
            val intent = Intent(context, AlbumSortTransparentActivity::class.java)
            // Passes the current sort so the sort screen can start from it.
            intent.putExtra("SEL_SORT", UniversalModel.getInstance().albumSort)
            startActivityForResult(intent, 1000)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        try {
            (parentFragment as HomeFragment).openAlbumDetailFragment(type, title, desc, albumID, "ALBUM")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            // The navigator has to be set before any ViewModel click handler runs, because those
            // handlers dereference it with !!.
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            // A list already held by the activity-scoped ViewModel is shown at once; otherwise the
            // progress bar stays up until one of the observers hides it.
            if (mViewModel?.getAlbumListResponseLiveData?.value != null) {
                AppDataLog.TLog(TAG, "Loading Album List Data from ViewModel", AppDataLog.NLOG_i)
                setRecyclerView(mViewModel?.getAlbumListResponseLiveData?.value as ArrayList<Album>)
            } else {
                updateProgressDialog(true)
                mViewModel?.fetchAlbumList()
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
                // Stores the layout manager's state in the ViewModel so it survives this view
                // being destroyed and recreated.
                mViewModel!!.currentPosition = mViewDataBinding?.viewRecyclerAlbums?.layoutManager?.onSaveInstanceState()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            if (mViewModel != null && mViewModel!!.currentPosition != null) {
                // Restore the saved scroll position after the list has been laid out again
                Handler().postDelayed({
                    try {
                        if (mViewDataBinding != null
                                && mViewDataBinding!!.viewRecyclerAlbums != null && mViewDataBinding!!.viewRecyclerAlbums!!.layoutManager != null) {
                            mViewDataBinding!!.viewRecyclerAlbums!!.layoutManager!!
                                    .onRestoreInstanceState(mViewModel?.currentPosition)
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }, 50)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * Builds a new adapter on each call, using the base URL at index 0 for thumbnails, and then
     * calls updaterFilter, as onActivityResult does after a sort change.
     */
    fun setRecyclerView(albums: ArrayList<Album>) {
        try {
            val thumbNailUrl = SPHelper.getInstance().getBaseUrl(0)
            // context!! throws if the fragment is detached; the exception is caught and logged,
            // and the list is left unchanged.
            albumListAdaptor = AlbumListAdaptor(context!!, albums, thumbNailUrl, mViewModel)
            val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mViewDataBinding?.viewRecyclerAlbums?.layoutManager = mLayoutManager
            mViewDataBinding?.viewRecyclerAlbums?.adapter = albumListAdaptor
            albumListAdaptor?.updaterFilter()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun subscribeLiveData() {
        try {

            if (mViewModel?.getErrorResponseLiveData != null) {
                // Observing with viewLifecycleOwner ties the subscription to this view, so a
                // recreated view subscribes again without keeping the old observer.
                mViewModel!!.getErrorResponseLiveData.observe(viewLifecycleOwner, Observer<GenericResponse> { genericResponse ->
                    if (genericResponse != null) {
                        try {
                            updateProgressDialog(false)
                            showToast(genericResponse.message!!)
                            if (mViewModel != null) {
                                // Clearing the value stops a new observer from receiving and
                                // showing the same error again, since LiveData delivers its latest
                                // value to each new observer.
                                mViewModel!!.errorResponse.postValue(null)
                            }
                        } catch (ex: Exception) {
                            try {
                                AppDataLog.TPostExep(ex)
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }

                        }

                    }
                })
            }


            if (mViewModel?.getAlbumListResponseLiveData != null) {
                // Each non-null list delivered by the repository hides the progress bar and
                // rebuilds the adapter.
                mViewModel!!.getAlbumListResponseLiveData.observe(viewLifecycleOwner, Observer<List<Album>> { albumList ->
                    if (albumList != null) {
                        try {
                            updateProgressDialog(false)
                            setRecyclerView(albumList as ArrayList<Album>)
                        } catch (t: Exception) {
                            try {
                                AppDataLog.TPostExep(t)
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }

                        }

                    }
                })
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * If the binding or its progress layout is null, the !! throws and the exception is only
     * logged.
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
}
