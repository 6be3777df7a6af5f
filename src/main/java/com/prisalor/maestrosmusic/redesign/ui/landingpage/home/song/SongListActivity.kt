/*
 * Shows the songs available for one playlist in a vertical list, lets the user add a song to that
 * playlist, and can open a search panel over the list. onCreate first registers itself as the view
 * model's navigator and subscribes to the error, song-list and add-song live data. It then stores
 * the playlist id from the intent and either reuses a list the view model already holds or shows
 * progress and fetches one. The adapter's header row calls back openSearchDetail, and a back press
 * or the toolbar undoes it, while a free-trial callback closes the screen.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivitySongListBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragment
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.snackbar.Snackbar

class SongListActivity : BaseActivity<ActivitySongListBinding, SongListViewModel>(),
    SongListNavigator {

    //
    // Variable Declaration
    //
    private val TAG = SongListActivity::class.java.simpleName
    private var songListAdaptor: SongListAdaptor? = null

    //
    // Function Declaration
    //

    override fun onBackPressed() {
        // The frame layout's visibility tells which view is showing: GONE means only the list is
        // up, so back leaves the screen; otherwise back closes the search panel first.
        try {
            val viewFrameLayout: FrameLayout = findViewById(R.id.viewFrameLayout)
            if (viewFrameLayout.visibility == View.GONE) {
                exitPage(true)
            } else {
                backToSongListingView()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Together with the empty onNetWorkChanged, the screen takes no action when connectivity
     * changes.
     */
    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onNetWorkChanged(isConnected: Boolean) {
    }

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun getViewModel(): SongListViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(SongListViewModel::class.java)
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_song_list
    }

    override fun getBindingVariable(): Int {
        return 16
    }

    /**
     * A missing binding raises a NullPointerException that is caught and logged, so the progress
     * view is left as it was.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {

            // On an error the observer hides progress, shows the message, then posts null to
            // errorResponse; the null check skips null values, so that reset is not shown again.
            mViewModel?.getErrorResponseLiveData?.observe(this, Observer {
                if (it != null) {
                    try {
                        updateProgressDialog(false)
                        showToast(it.message ?: throw NullPointerException())
                        mViewModel?.errorResponse?.postValue(null)
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (e1: Exception) {
                            AppDataLog.TPostExep(e1)
                        }
                    }
                }
            })

            // The list is cast to ArrayList before it reaches the adapter; any other list type
            // throws ClassCastException, which is caught and logged, and no rows appear.
            mViewModel?.getSongListResponseLiveData?.observe(this, Observer {
                if (it != null) {
                    try {
                        updateProgressDialog(false)
                        setRecyclerView(it as ArrayList<Song>)
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (e1: Exception) {
                            AppDataLog.TPostExep(e1)
                        }
                    }
                }
            })

            // A successful add removes the row the user tapped (the adapter tracks which one) and
            // shows the returned message in a snackbar anchored on viewParent.
            mViewModel?.addSongResponseLiveData?.observe(this, Observer {
                if (it != null) {
                    try {
                        updateProgressDialog(false)
                        songListAdaptor?.removedAddedSong()
                        Snackbar.make(mViewDataBinding?.viewParent ?: throw NullPointerException(), it.message ?: throw NullPointerException(), Snackbar.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (e1: Exception) {
                            AppDataLog.TPostExep(e1)
                        }
                    }
                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mViewModel?.setNavigator(this)
            subscribeLiveData()

            // With no PLAY_LIST_ID extra the id falls back to 0.
            mViewModel?.playListID = intent.getIntExtra("PLAY_LIST_ID",0)

            // A ViewModel outlives configuration changes, so a recreated activity can rebuild the
            // list from cached data without a second fetch or a progress spinner.
            if (mViewModel?.getSongListResponseLiveData?.value != null) {
                AppDataLog.TLog(TAG, "Loading Song List data from ViewModel ", AppDataLog.NLOG_i)
                setRecyclerView(mViewModel?.getSongListResponseLiveData?.value as ArrayList<Song>)
            } else {
                updateProgressDialog(true)
                mViewModel?.fetchSongList()
            }

            mViewDataBinding?.viewToolBar?.setNavigationOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    onBackPressed()
                }
            })

            // Registered here and removed in onDestroy, so the observer holds this activity only
            // while it exists.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Called through the free-trial observer registered in onCreate; the screen simply closes.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        FBAnalytics.trackScreenName(this, "Song List Screen")
    }

    /**
     * Called from the adapter's header row through the navigator.
     */
    override fun openSearchDetail() {
        try {

            val fragment = supportFragmentManager.beginTransaction()
            fragment.setCustomAnimations(R.anim.enter_from_left,R.anim.exit_to_left,R.anim.enter_from_right,R.anim.exit_to_right)
            fragment.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout,SearchDetailFragment.newInstance(4, mViewModel?.playListID.toString()))
            // Adding to the back stack is what lets popBackStack in backToSongListingView remove
            // this fragment again.
            fragment.addToBackStack(SearchDetailFragment.TAG)
            fragment.commit()
            // Hiding the app bar and showing the frame is the state onBackPressed checks to decide
            // between closing the panel and leaving.
            mViewDataBinding?.viewAppBarLayout?.visibility = View.GONE
            mViewDataBinding?.viewFrameLayout?.visibility = View.VISIBLE

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Reverses openSearchDetail: pops the fragment and restores the app bar and list view.
     */
    fun backToSongListingView() {
        try {
            supportFragmentManager.popBackStack()
            mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE
            mViewDataBinding?.viewFrameLayout?.visibility = View.GONE
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Each call builds a new adapter, so any pending tapped-song position from the previous
     * adapter is dropped. Image URLs in the rows are the base URL at index 0 followed by each
     * song's image name.
     */
    fun setRecyclerView(songs: ArrayList<Song>) {
        try {
            val mImageBaseUrl = SPHelper.getInstance().getBaseUrl(0)
            songListAdaptor = SongListAdaptor(this, songs, mImageBaseUrl, mViewModel ?: throw NullPointerException())
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mViewDataBinding?.viewRecyclerSongs?.layoutManager = layoutManager
            mViewDataBinding?.viewRecyclerSongs?.adapter = songListAdaptor
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
