/*
 * Shows a vertical list of albums fetched through OtherLangViewModel, with a progress view while
 * the first fetch runs. onCreateView sets the navigator and subscribes to the album and error
 * LiveData. It then either starts a fetch or, if the ViewModel already holds a list, builds the
 * RecyclerView from that value. The filter choice goes to FilterTransparentActivity with request
 * code 1000 and the extra "SEL_FILTER_DATA"; the result is stored in the ViewModel's
 * selectedFilter, and the adaptor is told to refresh. The fragment joins the free-trial observers
 * in onCreateView and leaves them in onDestroy; that callback closes this screen.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentOtherLangBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.FilterTransparentActivity
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import java.io.Serializable

class OtherLangFragment : BaseFragment<FragmentOtherLangBinding, OtherLangViewModel>(), OtherLangNavigator {

    /**
     * Replaced by a new adaptor each time setRecyclerView runs, and null until the first list
     * arrives.
     */
    private var albumListAdaptor: OtherLangAlbumAdaptor? = null

    /**
     * Scoped to this fragment, so the ViewModel and its LiveData outlive view recreation;
     * onCreateView relies on that to reuse a loaded list.
     */
    override fun getViewModel(): OtherLangViewModel {
        return requireNotNull(
            ViewModelProviders.of(
                this,
                ViewModelFactory(requireContext())
            ).get(OtherLangViewModel::class.java)
        )
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_other_lang
    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    /**
     * Only a RESULT_OK result with request code 1000, from the screen opened in onClickFilter,
     * changes anything; a cancelled result or another code leaves the filter as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                1000 -> {

                    try {
                        // getIntExtra gives 0 if the extra is missing, so sel_filter is null only
                        // when data is null; requireNotNull then throws, and the catch logs it
                        // without changing the filter.
                        val sel_filter = data?.getIntExtra("SEL_FILTER_DATA", 0)
                        mViewModel?.selectedFilter = requireNotNull(sel_filter)

                        AppDataLog.TLog(
                            TAG,
                            "Filter=$sel_filter",
                            AppDataLog.NLOG_i
                        )

                        // Runs after selectedFilter is set; if no list has been shown yet, the
                        // adaptor is null and nothing is refreshed.
                        albumListAdaptor?.updaterFilter()

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }
            }
    }

    override fun onClickSearch() {
        try {
            val action = OtherLangFragmentDirections.actionOtherLangFragmentToSearchDetailFragment(2, "")
            // Uses the fragment's view; if the view is null, the safe calls skip navigation
            // silently.
            view?.findNavController()?.navigate(action)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onClickFilter() {

        try {
            val intent = Intent(context, FilterTransparentActivity::class.java)
            // Sends the current filter (109 unless a result has replaced it) so the filter screen
            // can show it; the chosen value comes back in onActivityResult.
            intent.putExtra("SEL_FILTER_DATA", mViewModel?.selectedFilter as Serializable?)
            startActivityForResult(intent, 1000)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Both branches need the binding's progress view; if the binding is null, requireNotNull
     * throws and the exception is only logged.
     */
    fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(requireNotNull(mViewDataBinding?.viewLayProgressBar))
            } else
                hideProgress(requireNotNull(mViewDataBinding?.viewLayProgressBar))

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Builds a new adaptor and layout manager on every call instead of updating the old ones; the
     * adaptor receives the ViewModel and the base URL stored at index 0.
     */
    fun setRecyclerView(albums: ArrayList<Album>) {

        try {
            val base_url = SPHelper.getInstance().getBaseUrl(0)
            albumListAdaptor =
                OtherLangAlbumAdaptor(context!!, albums, base_url, mViewModel)

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mViewDataBinding?.viewRecyclerAlbums?.layoutManager = linearLayoutManager
            mViewDataBinding?.viewRecyclerAlbums?.adapter = albumListAdaptor

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {

        try {

            // Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and added again by the next onCreateView.
            mViewModel?.getErrorResponseLiveData?.observe(viewLifecycleOwner, Observer {
                it?.let {
                    try {
                        updateProgressDialog(false)
                        showToast(requireNotNull(it.message))

                        // Reset to null after the toast, because LiveData hands its latest value
                        // to each new observer; this keeps a recreated view from showing the same
                        // error again, and the it?.let guard skips the null.
                        mViewModel?.errorResponse?.postValue(null)

                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })

            mViewModel?.getAlbumListResponseLiveData?.observe(viewLifecycleOwner, Observer {
                it?.let {

                    try {
                        updateProgressDialog(false)
                        setRecyclerView(it as ArrayList<Album>)

                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try {
            super.onCreateView(inflater, container, savedInstanceState)

            mViewModel?.setNavigator(this)
            subscribeLiveData()

            // The value is non-null only if this ViewModel already received a list, so a recreated
            // view redraws from it without fetching again.
            if (mViewModel?.getAlbumListResponseLiveData?.value == null) {
                updateProgressDialog(true)               // show progress dialog
                mViewModel?.fetchAlbumList()

            } else {                                      // if live data already exist load from model

                AppDataLog.TLog(
                    TAG,
                    "Loading Album List Data from ViewModel",
                    AppDataLog.NLOG_i
                )

                setRecyclerView(mViewModel?.getAlbumListResponseLiveData?.value as ArrayList)
            }

            mViewDataBinding?.viewImageBack?.setOnClickListener {
                view?.findNavController()?.navigateUp()
            }

            // Removal is in onDestroy; while registered, trialPeriodExist pops this screen.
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

    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {

        try {
            // Passes the row's four values on unchanged, with "OTHER_LANG_ALBUM" and an empty
            // string as fixed final arguments.
            val action = OtherLangFragmentDirections.actionOtherLangFragmentToAlbumFragment(
                type,
                title, desc,
                albumID,
                "OTHER_LANG_ALBUM", ""
            )

            view?.findNavController()?.navigate(action)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    companion object {
        var TAG = "OtherLangFragment"
        fun newInstance(): AlbumListFragment {
            val args = Bundle()
            val fragment = AlbumListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reached through the free-trial observer registered in onCreateView; it navigates up from
     * this screen.
     */
    override fun trialPeriodExist() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Each resume reports the same screen name to both trackers.
            ApplicationCallBack.getInstance().trackFragmentScreen("Other Language Screen")
            FBAnalytics.trackScreenName(this.baseActivity, "Other Language Screen")

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
