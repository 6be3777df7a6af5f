/*
 * Hosts the My Music list. It builds the adapter over its view model, fills the view model's
 * countInfo map, and acts as the view model's navigator by passing each tile action to the parent
 * HomeFragment. Counts come from UniversalModel's favourites set and from SPHelper values, and a
 * full adapter refresh then redraws every tile's count text. It registers itself with
 * UniversalModel as a count observer when its view is created and unregisters in onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.FragmentMyMusicBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.MyMusicNavigator
import com.prisalor.maestrosmusic.redesign.util.IMyMusicCountUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class MyMusicFragment : BaseFragment<FragmentMyMusicBinding, MyMusicViewModel>(), MyMusicNavigator, IMyMusicCountUpdate {
    private var programAdapter: MyMusicAdaptor? = null

    override fun getViewModel(): MyMusicViewModel {
        // Scopes the view model to this fragment through a factory built with the fragment's
        // context.
        return ViewModelProviders.of(this, ViewModelFactory(requireContext())).get(MyMusicViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_music
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)

            // Each tap handler in the view model calls the navigator, so it must be set before any
            // tile can be tapped.
            mViewModel?.setNavigator(this)

            val mContext = context!!
            // The adapter copies the view model's tile list here, so initValues must already have
            // run; the view model's init block makes sure of that.
            programAdapter = MyMusicAdaptor(mContext, this!!.mViewModel!!)
            val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mViewDataBinding?.viewRecyclerMyMusic?.layoutManager = mLayoutManager
            mViewDataBinding?.viewRecyclerMyMusic?.adapter=programAdapter
            // Fills countInfo now, so rows bound afterwards read real counts rather than the
            // fallback text.
            refreshMyMusicCount()
            UniversalModel.instance.addMyMusicObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView, so this fragment is taken out of
        // UniversalModel's My Music observers once it is destroyed.
        UniversalModel.instance.removeMyMusicObserver(this)
    }



    override fun subscribeLiveData() {
    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun openDownload() {
        try {
            // The cast throws if this fragment is not nested in a HomeFragment. The catch logs it
            // and nothing opens; the same holds for the other open methods.
            val fragment: HomeFragment = parentFragment as HomeFragment
            fragment.openDownloadListFragment()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openFavourite() {
        try {
            val fragment: HomeFragment = parentFragment as HomeFragment
            val countFavourite = UniversalModel.instance.overAllfavouriteSongsID.size
            // The subtitle follows the favourites count: 0 gives "No songs", 1 gives "1 song", 5
            // gives "5 songs". A collection size is never negative, so <=0 only catches zero.
            fragment.openAlbumDetailFragment("FAVOURITE", getString(R.string.my_favour),if(countFavourite<=0) "No songs" else if(countFavourite==1) "${countFavourite} song" else "${countFavourite} songs","","MY_FAVOURITE")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openPlayList() {
        try {
            val fragment: HomeFragment = parentFragment as HomeFragment
            fragment.openPlayListFragment()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openRecentlyPlayed() {
        try {
            val fragment: HomeFragment = parentFragment as HomeFragment

            // This is the same preference key refreshMyMusicCount reads, so the subtitle shows the
            // same number as the tile.
            var countRecent = SPHelper.instance.getIntValue("COUNT_RECENTLY_PLAYED")

            var countRecentString = "No songs"

            if(countRecent>0){
                if(countRecent==1){
                    countRecentString="${countRecent} song"
                }else{
                    countRecentString="${countRecent} songs"
                }
            }

            fragment.openAlbumDetailFragment("RECENTLY_PLAYED", getString(R.string.recently_played),countRecentString,"","RECENTLY_PLAYED")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    override fun showWarningDialog(isDownloadProcess: Boolean) {
        // The flag is true only for the downloads tile, as passed by
        // MyMusicViewModel.onClickDownload.
        baseActivity?.showFeaturedExpDialog(isDownloadProcess)
    }

    override fun trialPeriodExist() {
    }

    companion object {
        var TAG = "MyMusicFragment"

        fun newInstance(): MyMusicFragment {
            val args = Bundle()
            val fragment = MyMusicFragment()
            // The arguments are an empty Bundle; the fragment takes no input.
            fragment.arguments = args
            return fragment
        }
    }

    override fun refreshMyMusicCount() {
        try {
             // The keys are the same localized strings that MyMusicViewModel.initValues uses as
             // tile titles, so getCountInfo can look up each count by title. Any other string here
             // would leave that tile on its fallback text.
             mViewModel?.countInfo?.put(getString(R.string.my_favour),UniversalModel.instance.overAllfavouriteSongsID.size)
             mViewModel?.countInfo?.put(getString(R.string.recently_played),SPHelper.instance.getIntValue("COUNT_RECENTLY_PLAYED"))
             mViewModel?.countInfo?.put(getString(R.string.my_play_list),SPHelper.instance.getIntValue("COUNT_PLAYLIST_COUNT"))
             mViewModel?.countInfo?.put(getString(R.string.my_downloads),SPHelper.instance.getDownloadCount())

            // The adapter is null until onCreateView has built it; if this runs before then, only
            // the map is filled.
            if(programAdapter!=null){
                // A full refresh is needed because each row reads its count text again from the
                // view model during bind.
                programAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
