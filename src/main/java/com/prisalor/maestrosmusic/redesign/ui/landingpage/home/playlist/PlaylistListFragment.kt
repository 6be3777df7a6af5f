/*
 * Shows the user's playlists in a vertical RecyclerView and routes each row's actions (add songs,
 * rename, delete) through launched activities, a confirmation dialog and view-model calls.
 * onCreateView connects the view model's navigator, subscribes to its LiveData and reads the
 * navigation arguments. It then either renders playlist data the view model already holds or shows
 * progress until the next fetch arrives, and onResume fetches again each time. Request codes tie
 * launches to results: 1000 covers the ViewMoreTransparentActivity result and the delete dialog,
 * 1001 covers create or rename, and 1002 covers adding songs. playListID holds the playlist picked
 * for deletion until the dialog is confirmed.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentPlaylistBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Playlist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePlaylistActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.google.android.material.snackbar.Snackbar

class PlaylistListFragment :
    BaseFragment<FragmentPlaylistBinding, PlayListViewModel>(),
    PlaylistListNavigator {
    /**
     * Set by openDeletePLDialog and read by handleDialogAction when the delete dialog is
     * confirmed; it stays 0 until a delete dialog has been opened.
     */
    private var playListID = 0
    /**
     * Replaced with a new adaptor on every setRecyclerView call, so each playlist update rebuilds
     * the whole list.
     */
    private var playlistListAdaptor: PlaylistListAdaptor? = null
    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playlist
    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    /**
     * Scoped to this fragment, so ViewModelProviders hands back the same instance while the
     * fragment lives; that is why onCreateView can find playlist data already loaded.
     */
    override fun getViewModel(): PlayListViewModel {
            return ViewModelProviders.of(this, ViewModelFactory(requireContext()))
                .get(PlayListViewModel::class.java)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Any failure below is logged through TPostExep, and the method still returns the binding
        // root, which may be null.
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            // The navigator is set before subscribing, so view-model callbacks can reach this
            // fragment once data starts flowing.
            mViewModel?.navigator = this
            subscribeLiveData()
            // arguments!! throws when the fragment has no arguments; the catch then leaves
            // viewType and songIDTobeAddedForPlaylist unset.
            mViewModel?.viewType = PlaylistListFragmentArgs.fromBundle(arguments!!).type
            mViewModel?.songIDTobeAddedForPlaylist = (
                PlaylistListFragmentArgs.fromBundle(
                    arguments!!
                ).songID
            )
            // If data is already cached, for example when the view is rebuilt from the back stack,
            // the list is drawn at once with no spinner; otherwise progress stays up until the
            // playlist observer hides it.
            if (mViewModel?.getPlaylistResponseLiveData?.value != null) {
                AppDataLog.TLog(
                    TAG,
                    "Loading Play List Data from ViewModel",
                    AppDataLog.NLOG_i
                )
                // The unchecked cast needs the stored list to be an ArrayList at runtime; any
                // other List type throws ClassCastException, which is caught below.
                setRecyclerView(
                    (mViewModel?.getPlaylistResponseLiveData?.value as ArrayList<Playlist>)
                )
            } else
                updateProgressDialog(true)

            mViewDataBinding?.viewImageBack?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    exit()
                }
            })
            // Registers for the free-trial notice that ends up in trialPeriodExist; onDestroy
            // removes the registration.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            TPostExep(e)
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
            // Refetching on every resume is what updates the list after SongListActivity returns,
            // since onActivityResult ignores request code 1002.
            mViewModel?.fetchPlayList()
            ApplicationCallBack.getInstance().trackFragmentScreen("Playlist List Screen")
            FBAnalytics.trackScreenName(
                baseActivity,
                "Playlist List Screen"
            )
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribeLiveData() {
        try {
            // Each observer is removed before it is added again, so calling subscribeLiveData on
            // every view creation never stacks duplicate observers.
            mViewModel?.getErrorResponseLiveData?.removeObservers(this)
            mViewModel?.getErrorResponseLiveData?.observe(
                this,
                object : Observer<GenericResponse> {
                    override fun onChanged(response: GenericResponse?) {
                        try {
                            if (response == null) {
                                return
                            }
                            updateProgressDialog(false)
                            showToast(response.message!!)
                            // Posting null clears the error, so it is not shown again when
                            // observed later; the null check above skips that cleared value.
                            mViewModel?.errorResponse?.postValue(null)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                }
            )

            mViewModel?.getPlaylistResponseLiveData?.removeObservers(this)
            mViewModel?.getPlaylistResponseLiveData?.observe(
                this,
                object : Observer<List<Playlist>> {
                    override fun onChanged(response: List<Playlist>?) {
                        try {
                            // A non-null list hides progress, rebuilds the adaptor and stores its
                            // size under COUNT_PLAYLIST_COUNT; null stores 0. Either way the
                            // shared counts are refreshed, but the null branch leaves the spinner
                            // as it is.
                            if (response != null) {
                                updateProgressDialog(false)
                                setRecyclerView(response as ArrayList<Playlist>)
                                SPHelper.getInstance().saveValue(
                                    "COUNT_PLAYLIST_COUNT",
                                    response.size
                                )
                                UniversalModel.getInstance().refreshMyCountInfo()
                            } else {
                                SPHelper.getInstance().saveValue("COUNT_PLAYLIST_COUNT", 0)
                                UniversalModel.getInstance().refreshMyCountInfo()
                            }
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                }
            )

            mViewModel?.getDeletePlaylistResponseLiveData?.removeObservers(this)
            mViewModel?.getDeletePlaylistResponseLiveData
                ?.observe(this, object : Observer<GenericResponse> {
                    override fun onChanged(response: GenericResponse?) {
                        if (response != null) {
                            try {
                                // A successful delete only triggers a refetch; the progress shown
                                // in handleDialogAction stays up until the playlist observer
                                // receives the new list.
                                mViewModel?.fetchPlayList()
                            } catch (e: Exception) {
                                TPostExep(e)
                            }
                        }
                    }
                })

            mViewModel?.addSongResponseLiveData?.removeObservers(this)
            mViewModel?.addSongResponseLiveData
                ?.observe(this, object : Observer<GenericResponse> {
                    override fun onChanged(response: GenericResponse?) {
                        try {
                            if (response != null) {
                                updateProgressDialog(false)
                                // The Snackbar is anchored to the recycler view, and exit is
                                // delayed by 1000 ms so the message is visible before the screen
                                // closes.
                                Snackbar.make(
                                    mViewDataBinding?.viewRecyclerPlaylist!!,
                                    response.message!!,
                                    Snackbar.LENGTH_SHORT
                                )
                                    .show()
                                // Handler() without arguments binds to the current thread's
                                // looper, which for LiveData observers is the main thread.
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        exit()
                                    }
                                }, 1000)
                            }
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    private fun exit() {
        try {
            // Hosted inside MediaPlayerActivity, the screen hands control back to the player view;
            // in any other host it pops the navigation stack.
            if (activity is MediaPlayerActivity) {
                val frm: MediaPlayerActivity = activity as MediaPlayerActivity
                frm.backToPlayerView()
            } else {
                view?.findNavController()?.navigateUp()
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    override fun launchViewMoreTransparentActivity(playlist: Playlist?) {
        try {
            val callViewMoreActivity: Intent = Intent(context, ViewMoreTransparentActivity::class.java)
            callViewMoreActivity.putExtra("PLAY_LIST",playlist)
            // The result comes back to onActivityResult under request code 1000, carrying an
            // ACTION code and the same PLAY_LIST extra.
            startActivityForResult(callViewMoreActivity, 1000)

        } catch (e: Exception) {
            TPostExep(e)
        }
    }


    private fun openDeletePLDialog(playList: Playlist?) {
        try {
            val message: String = getString(R.string.del_pl_mes)
            // A null playlist or id throws here, the catch logs it, and no dialog is shown;
            // playListID keeps its previous value.
            this.playListID = playList?.id!!
            // Fills the {playlist_name} placeholder: a message "Delete {playlist_name}?" with name
            // "Jazz" becomes "Delete Jazz?".
            var message1: String = message.replace("{playlist_name}", playList.name!!, false)
            val dialogMessageBuilder = DialogMessageBuilder(getString(R.string.del_pl), message1)
            // This code returns to handleDialogAction when the positive button is pressed, where
            // 1000 triggers the delete.
            dialogMessageBuilder.requestCode = 1000
            dialogMessageBuilder.positiveText = getString(R.string.del)
            showDialog(dialogMessageBuilder)
        }catch (e: Exception){
            TPostExep(e)
        }
    }

    private fun setRecyclerView(playlists: ArrayList<Playlist>) {
        try {
            // The view model is handed to the adaptor so rows can call back into it; the base URL
            // comes from index 0 of the stored URLs.
            playlistListAdaptor = PlaylistListAdaptor(
                context!!,
                playlists,
                SPHelper.getInstance().getBaseUrl(0),
                mViewModel
            )
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mViewDataBinding?.viewRecyclerPlaylist?.layoutManager = layoutManager
            mViewDataBinding?.viewRecyclerPlaylist?.adapter = playlistListAdaptor
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                // If the binding or progress layout is missing, !! throws and the catch logs it,
                // so nothing is shown or hidden.
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled launches are ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                try {
                    // Action chosen in ViewMoreTransparentActivity
                    val ACTION = data?.getIntExtra("ACTION",0)
                    if (ACTION != null) {
                        try {
                            val playList: Playlist? = data.getParcelableExtra("PLAY_LIST")
                            if (ACTION == 100) {
                                AppDataLog.TLog(
                                    TAG, "ADD SONG Action Code", AppDataLog.NLOG_i
                                )
                                // With a null playlist the id string is "null", so toInt in
                                // openAddSongFragment throws, the exception is caught, and no
                                // screen opens.
                                openAddSongFragment(playList?.id.toString())
                            } else if (ACTION == 101) {
                                // Rename reuses the create page, with isCreateFlow false so the
                                // current name and id are passed along.
                                openCreatePlaylistPage(playList,false)
                                AppDataLog.TLog(
                                    TAG, "RENAME Playlist Action Code", AppDataLog.NLOG_i
                                )
                            } else if (ACTION == 102) {
                                AppDataLog.TLog(
                                    TAG, "DELETE Playlist Action Code", AppDataLog.NLOG_i
                                )
                                openDeletePLDialog(playList)
                            }
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                } catch (e: Exception) {
                    TPostExep(e)
                }

            } else if (requestCode == 1001) {
                try {
                    updateProgressDialog(true)
                    mViewModel?.fetchPlayList()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        }
    }

    /**
     * Only code 1000 (the delete confirmation) is handled, and it deletes the id saved by
     * openDeletePLDialog; the outcome arrives through the delete observer.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        if (nRequestCode == 1000) {
            try {
                updateProgressDialog(true)
                this.mViewModel?.deletePlayList(this.playListID)
            } catch (e: Exception) {
                TPostExep(e)
            }
        }
    }

    private fun openAddSongFragment(playlistID: String) {
        try {
            val callAddSongInPlaylist: Intent = Intent(getContext(), SongListActivity::class.java)
            // The id is sent as an Int here, but openCreatePlaylistPage sends it as a String.
            callAddSongInPlaylist.putExtra("PLAY_LIST_ID",playlistID.toInt())
            startActivityForResult(callAddSongInPlaylist, 1002)

        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    override fun openCreatePlaylistPage(playlist: Playlist?,isCreateFlow : Boolean) {
        try {
            // When the MY_PLAYLIST feature is restricted, a dialog is shown instead of the page; a
            // null view model makes !! throw, which is caught.
            if (mViewModel?.isFeatureRestricted("MY_PLAYLIST")!!) {
                baseActivity?.showFeaturedExpDialog(false)
            } else {
                val callCreatePlaylist: Intent = Intent(getContext(), CreatePlaylistActivity::class.java)
                callCreatePlaylist.putExtra("CREATE_FLOW",isCreateFlow)
                if (!isCreateFlow){
                    callCreatePlaylist.putExtra("NAME",playlist?.name)
                    callCreatePlaylist.putExtra("PLAY_LIST_ID",playlist?.id?.toString())
                }
                // Request code 1001 brings the result back to onActivityResult, which refetches
                // the playlists.
                startActivityForResult(callCreatePlaylist, 1001)
            }

        } catch (e: Exception) {
            TPostExep(e)
        }

    }

    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        try {
            // The last two navigation arguments are always "MY_PLAYLIST" and an empty string,
            // whatever the caller passes.
            val album: PlaylistListFragmentDirections.ActionPlayListFragmentToAlbumFragment = PlaylistListFragmentDirections.actionPlayListFragmentToAlbumFragment(
                type, title, desc, albumID, "MY_PLAYLIST", ""
            )
            view?.findNavController()?.navigate(album)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Reached through the free-trial observer registered in onCreateView; it leaves this screen by
     * navigating up.
     */
    override fun trialPeriodExist() {
        try {
            findNavController().navigateUp()
        }catch (e : Exception){
            TPostExep(e)
        }
    }

    companion object {
        var TAG = "PlaylistListFragment"
        /**
         * A fragment built here gets arguments under the keys type and songID, so the arguments!!
         * in onCreateView does not throw.
         */
        fun newInstance(type:String,songID:String) :PlaylistListFragment{
            val args = Bundle()
            args.putString("type",type)
            args.putString("songID",songID)
            val fragment = PlaylistListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
