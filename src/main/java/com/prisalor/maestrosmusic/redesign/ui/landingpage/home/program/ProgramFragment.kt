/*
 * Shows one program category in a vertical list, choosing the category from the "position"
 * argument set by newInstance. The view model is scoped to the activity, so every tab shares one
 * instance. onCreateView asks that view model for the category's metadata, wraps the list in a
 * LiveProgramAdaptor, applies its filter and then subscribes to two scroll requests. Each request
 * is acted on 200 ms later on the application handler and is cleared in the view model at once.
 * Exceptions are logged through AppDataLog instead of being thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentProgramBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ProgramFragment: BaseFragment<FragmentProgramBinding, ProgramViewModel>() {
    companion object {
        /**
         * Used as the log tag in the specific-position scroll observer.
         */
        var TAG = ProgramFragment::class.java.simpleName
        /**
         * The tab index is stored under "position". onCreateView and the scroll observer read it
         * back, with 0 as the default.
         */
        fun newInstance(position: Int): ProgramFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = ProgramFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onCreateView builds it.
     */
    private var programAdapter: LiveProgramAdaptor? = null

    /**
     * The activity is the owner, so all ProgramFragments in one activity get the same
     * ProgramViewModel. The activity!! call throws if the fragment is not attached.
     */
    override fun getViewModel(): ProgramViewModel = ViewModelProviders.of(
        activity!!, ViewModelFactory(requireContext())
    ).get(ProgramViewModel::class.java)

    override fun getBindingVariable(): Int = 0

    override fun isFragmentViewModel(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_program

    override fun handleDialogAction(nRequestCode: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception in setup is logged, and the method still returns the binding root,
        // possibly with no adapter set.
        try {
            // Runs before the reads of mViewModel and mViewDataBinding below.
            super.onCreateView(inflater, container, savedInstanceState)
            val programType = arguments?.getInt("position", 0)
            // Holds this tab's programs, for example index 0 for the first tab.
            val singleProgramsList: MutableList<MediaMetadataCompat>? =
                mViewModel?.getProgramsMetaData(programType!!)

            // The cast to ArrayList throws if the view model returns null or another list type,
            // and the catch below handles it.
            programAdapter =
                LiveProgramAdaptor(
                    context!!,
                    singleProgramsList as ArrayList<MediaMetadataCompat>,
                    mViewModel,
                    programType!!
                )

            val linearLayoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)

            mViewDataBinding?.viewRecyclerProgram?.layoutManager = linearLayoutManager
            mViewDataBinding?.viewRecyclerProgram?.adapter = programAdapter
            // Runs after the adapter is attached to the RecyclerView.
            programAdapter!!.applyFilter()

            // Subscribes only after the adapter is set, so the delayed scrolls can find it.
            subscribeLiveData()
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }


        return mViewDataBinding?.root
    }

    /**
     * Each observer reacts to a request value, posts a delayed scroll and then resets the request
     * in the shared view model.
     */
    override fun subscribeLiveData() {
        // Removing this fragment's observers first keeps repeated calls from stacking duplicate
        // observers.
        mViewModel?.isScrollToTopLiveData?.removeObservers(this)
        mViewModel?.isScrollToTopLiveData?.observe(this, Observer {
            try {
                // Only true starts a scroll. Null and false are ignored.
                if (it != null && it) {
                    try {
                        // The scroll runs 200 ms later, and the adapter is checked again at that
                        // point.
                        ApplicationCallBack.getInstance().handler.postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    // Scrolls only when the list has at least one row.
                                    if (mViewDataBinding?.viewRecyclerProgram?.adapter != null && mViewDataBinding?.viewRecyclerProgram?.adapter!!.itemCount > 0) {
                                        mViewDataBinding?.viewRecyclerProgram?.scrollToPosition(0)
                                    }
                                } catch (ex: Exception) {
                                    AppDataLog.TPostExep(ex)
                                }
                            }
                        }, 200)

                        // Resetting to false right away means a re-attached observer receives
                        // false and does not scroll again.
                        mViewModel?.updateScrollState(false)
                    } catch (ex: Exception) {
                        AppDataLog.TPostExep(ex)
                    }
                }
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        })

        mViewModel?.isScrollToSpecificPositionLiveData?.removeObservers(this)
        mViewModel?.isScrollToSpecificPositionLiveData?.observe(this, Observer {
            try {
                // -1 is the idle value, and any index of 0 or more asks for a scroll.
                if (it != null && it > -1) {
                    try {
                        ApplicationCallBack.getInstance().handler.postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    // Reads this fragment's own tab index again inside the delayed
                                    // task.
                                    val mType = arguments?.getInt("position", 0)
                                    val mSelectedPlayList = mViewModel?.mSelectedPlayList
                                    val mPlayListID = mViewModel?.getPlayListID(mType!!)

                                    //The same fragment is reused for every category, so the scroll event reaches each of them;
                                    //only scroll the one showing the selected playlist
                                    if (mSelectedPlayList.equals(mPlayListID)) {
                                        // Requires itemCount > it. For example, it = 3 needs at
                                        // least 4 rows and then scrolls to position 4.
                                        if (mViewDataBinding?.viewRecyclerProgram?.adapter != null && mViewDataBinding?.viewRecyclerProgram?.adapter!!.itemCount > it) {
                                            AppDataLog.TLog(TAG, "Scrolling--> ScrollToSpecificPositionLiveDat for Type=$mType", AppDataLog.NLOG_d)
                                            mViewDataBinding?.viewRecyclerProgram?.scrollToPosition(it + 1)
                                        }
                                    } else {
                                        AppDataLog.TLog(TAG, "Skipping ScrollToSpecificPositionLiveDat for Type=$mType", AppDataLog.NLOG_d)
                                    }
                                } catch (ex: Exception) {
                                    AppDataLog.TPostExep(ex)
                                }
                            }
                        }, 200)

                        // Resetting to -1 right away keeps the same index from firing again.
                        mViewModel?.updateScrollToSpecificPosition(-1)
                    } catch (ex: java.lang.Exception) {
                        AppDataLog.TPostExep(ex)
                    }
                }
            } catch (ex: Exception) {
                AppDataLog.TPostExep(ex)
            }
        })
    }
}
