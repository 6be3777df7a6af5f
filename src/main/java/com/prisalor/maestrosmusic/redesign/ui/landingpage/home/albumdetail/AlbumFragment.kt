/*
 * Shows one song list screen for an album, a playlist, a popular artist, favourites, recently
 * played songs or downloads, chosen by the navigation arguments type and featureName. onCreateView
 * reads those arguments, sets the view model's playlistId and then renders straight away, renders
 * a cached AlbumDetail from UniversalModel, or starts a fetch whose result comes back through the
 * LiveData observers set up in subscribeLiveData. Every observer that carries a song list funnels
 * into refreshView, which sets visibilities, loads the header image with Glide, builds a new
 * adapter and registers with MediaBrowserHelper. Playback callbacks change the list only when the
 * view model's playlistId equals the one stored in SPHelper. onDestroy removes the registrations
 * made by onCreateView and refreshView.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentAlbumBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.IBottomSheetSongActionListener
import com.prisalor.maestrosmusic.redesign.util.IFavouriteUpdate
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs

/**
 * Common fragment to display album detail and standard play lists
 */
class AlbumFragment : BaseFragment<FragmentAlbumBinding, AlbumViewModel>(),
    MediaBrowserHelperCallback, AlbumNavigator, IFavouriteUpdate, IBottomSheetSongActionListener {

    /**
     * Built anew by refreshView each time a populated list is shown; onMetadataChanged,
     * refreshFavourite and action 103 use it, and if refreshView has not built it yet the lateinit
     * access throws and their catch blocks only log it.
     */
    private lateinit var songsAdapter: SongsAdaptor
    /**
     * Holds only the raw title argument set in onCreateView; refreshView declares its own local
     * title, which shadows this field.
     */
    private lateinit var title: String

    private val TAG = AlbumFragment::class.java.simpleName

    /**
     * Builds the view model through ViewModelFactory with the current context, so it must be
     * called while the fragment is attached.
     */
    override fun getViewModel(): AlbumViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(context!!))
            .get(AlbumViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_album
    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }


    /**
     * Hides the app bar, list and scroll view and shows the progress bar before asking the view
     * model for data; the views come back only when an observer passes the result to refreshView.
     * A non-numeric id in the PLAY_LIST branch makes toInt throw, which is logged, leaving the
     * progress bar shown and the content hidden.
     */
    private fun fetchApiProcess(action: String, id: String) {
        try {
            updateProgressDialog(true)
            mViewDataBinding?.viewAppBarLayout?.visibility = View.GONE
            mViewDataBinding?.viewRecyclerSongs?.visibility = View.GONE
            mViewDataBinding?.viewNestedScrollView?.visibility = View.GONE

            // featureName matters only in the PLAY_LIST branch, where it chooses an artist lookup
            // over a playlist lookup.
            val featureName = AlbumFragmentArgs.fromBundle(arguments!!).featureName
            when (action) {
                "FAVOURITE" -> mViewModel?.fetchFavouriteSongs()
                "RECENTLY_PLAYED" -> mViewModel?.fetchRecentlyPlayed()
                "PLAY_LIST" -> {
                    if (featureName == "POPULAR_ARTIST" || featureName == "SEARCH_POPULAR_ARTIST") {
                        mViewModel?.fetchPopularArtistDetail(id.toInt())
                    }else{
                        mViewModel?.fetchPlayListDetail(id.toInt())
                    }
                }
                else -> {
                    // Any other action, such as "ALBUM", passes the id as a string without parsing
                    // it.
                    mViewModel?.fetchAlbumDetail(id)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Starts SongListActivity for a result with request code 1001 and passes the playlist id as
     * the Int extra "PLAY_LIST_ID"; a non-numeric id throws before the launch and is only logged.
     */
    private fun openAddSongFragment(playlistID: String) {
        try {
            val intent = Intent(context, SongListActivity::class.java)
            intent.putExtra("PLAY_LIST_ID", playlistID.toInt())
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Renders an AlbumDetail, or the download list when type is "DOWNLOAD_SONG" and albumDetail is
     * null. Any throw skips every later step, including the MediaBrowserHelper registration at the
     * end.
     */
    private fun refreshView(albumDetail: AlbumDetail?) {
        try {
            val type = AlbumFragmentArgs.fromBundle(arguments!!).type

            val title1 = AlbumFragmentArgs.fromBundle(arguments!!).title

            // The title argument wins unless it is empty; for example, an empty argument with a
            // detail named "Hits" gives "Hits".
            val title = if (title1.isEmpty() && albumDetail != null && albumDetail.name != null) {
                albumDetail.name!!
            } else {
                title1
            }

            // Count label: three songs give "3 songs", one gives "1 song", and a null detail or a
            // null or empty list keeps "0 song".
            var desc = "0 song"
            albumDetail?.let {
                if (albumDetail.songsList != null && albumDetail.songsList!!.size > 0) {
                    desc = if (albumDetail.songsList!!.size != 1) {
                        "${albumDetail.songsList!!.size} songs"
                    } else "1 song"
                }
            }

            val featureName = AlbumFragmentArgs.fromBundle(arguments!!).featureName

            // For AOD the album name replaces the count, so AOD needs a non-null detail with a
            // non-null name; otherwise the throw is caught and the view stays as it was.
            if(featureName == "AOD"){
               desc = albumDetail!!.name!!
            }

            // The personal lists hide the description line entirely.
            if (featureName == "RECENTLY_PLAYED" || featureName == "MY_FAVOURITE" || featureName == "MY_DOWNLOAD") {
                mViewDataBinding?.viewTextDesc?.visibility = View.GONE
            } else {
                mViewDataBinding?.viewTextDesc?.visibility = View.VISIBLE
            }

            // An existing playlist with no songs shows the add-song panel in place of the list.
            // The image and play/pause controls are INVISIBLE rather than GONE, so they keep their
            // space, and no adapter is built in this branch.
            if (type == "PLAY_LIST" && (albumDetail != null && (albumDetail.songsList == null || albumDetail.songsList!!.size == 0))) {

                mViewDataBinding?.viewTextTitleAddSong?.text = title
                mViewDataBinding?.viewTextDescAddDesc?.text = desc

                mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE
                mViewDataBinding?.viewConstraintAddSong?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextToolbarTitle?.visibility = View.INVISIBLE
                mViewDataBinding?.viewImage?.visibility = View.INVISIBLE
                mViewDataBinding?.viewLayPlayPause?.visibility = View.INVISIBLE

                mViewDataBinding?.viewNoImage?.visibility = View.GONE

            } else {

                mViewDataBinding?.viewTextToolbarTitle?.visibility = View.VISIBLE
                mViewDataBinding?.viewLayPlayPause?.visibility = View.VISIBLE

                // Personal lists show the placeholder view in place of the header image.
                if (featureName == "MY_DOWNLOAD" || featureName == "RECENTLY_PLAYED" || featureName == "MY_FAVOURITE") {
                    mViewDataBinding?.viewImage?.visibility = View.GONE
                    mViewDataBinding?.viewNoImage?.visibility = View.VISIBLE
                } else {
                    mViewDataBinding?.viewImage?.visibility = View.VISIBLE
                    mViewDataBinding?.viewNoImage?.visibility = View.GONE
                }

                // Downloads take their songs from the completed download list in SPHelper, because
                // onCreateView passes null for this type.
                if (type == "DOWNLOAD_SONG") {
                    mViewModel?.convertAndUpdateValuesInModel(
                        SPHelper.getInstance().completedDownloadList, title
                    )
                } else {

                    // The first base URL is prefixed directly to image names below with no
                    // separator added; both base URLs go to the view model with the detail.
                    val baseUrlAlbum = SPHelper.getInstance().getBaseUrl(0)
                    val baseUrlSong = SPHelper.getInstance().getBaseUrl(1)
                    mViewModel?.convertAndUpdateValuesInModel(
                        albumDetail!!, baseUrlAlbum, baseUrlSong, title, featureName
                    )

                    // For these four features a selected image name in UniversalModel takes
                    // priority; if it is empty, only POPULAR_ARTIST falls back to the detail's own
                    // image, so the other three load no image.
                    if (featureName == "POPULAR_ARTIST" || featureName == "SEARCH_POPULAR_ARTIST" || featureName == "AOD" || featureName == "TRENDING_SONG") {
                        val selectedImageName = UniversalModel.getInstance().selectedImageName
                        if (!selectedImageName.isNullOrEmpty()) {
                            Glide.with(this).load(baseUrlAlbum + selectedImageName)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mViewDataBinding?.viewImage!!)

                        }else{
                            if(featureName == "POPULAR_ARTIST" && !albumDetail?.imageName.isNullOrEmpty()){
                                Glide.with(this).load(baseUrlAlbum+albumDetail?.imageName!!)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mViewDataBinding?.viewImage!!)
                            }
                        }
                    }else{
                        // All other features load the detail's image when it has a non-empty name
                        // and leave the image view untouched otherwise.
                        if (!albumDetail?.imageName.isNullOrEmpty()) {
                            Glide.with(this).load(baseUrlAlbum + albumDetail?.imageName!!)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mViewDataBinding?.viewImage!!)

                        }
                    }
                }
                // Each call builds a new adapter over the view model and replaces any earlier one,
                // so the highlight set just after this must be applied again on each render.
                songsAdapter = SongsAdaptor(context!!, mViewModel!!)

                mViewDataBinding?.viewRecyclerSongs?.layoutManager =
                    LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                mViewDataBinding?.viewRecyclerSongs?.adapter = songsAdapter

                // The current track is highlighted only when this screen's list is the one whose
                // id SPHelper holds; a null media id here throws and ends the render.
                if (mViewModel?.playlistId.equals(SPHelper.getInstance().playlistId)) {
                    val mediaMetadataCompat = MediaBrowserHelper.getInstance().currentMetaData
                    if (mediaMetadataCompat != null) {
                        songsAdapter.updateSelectedMediaID(
                            mediaMetadataCompat.description.mediaId!!
                        )
                    }
                }

                //Update View
                mViewDataBinding?.viewAppBarLayout?.visibility = View.VISIBLE
                mViewDataBinding?.viewRecyclerSongs?.visibility = View.VISIBLE
                mViewDataBinding?.viewNestedScrollView?.visibility = View.VISIBLE


                mViewDataBinding?.viewTextTitle?.text = title
                mViewDataBinding?.viewTextToolbarTitle?.text = title

                // Artist screens count the songs again with a capital "Songs" and need a non-null
                // songsList; every other feature uses desc.
                if (featureName == "POPULAR_ARTIST" || featureName == "SEARCH_POPULAR_ARTIST") {
                    mViewDataBinding?.viewTextDesc?.text = "${albumDetail?.songsList!!.size} Songs"
                } else {
                    mViewDataBinding?.viewTextDesc?.text = desc
                }

                mViewDataBinding?.viewConstraintAddSong?.visibility = View.GONE

            }

            // Runs at the end of every render that does not throw; onDestroy removes the callback.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Wires the header, button and toolbar listeners; onCreateView calls it once after the first
     * fetch or render has started.
     */
    private fun setClickListener() {
        try {

            //Update TextView Alpha based on collapsing action
            mViewDataBinding?.viewTextToolbarTitle?.alpha = 1f

            mViewDataBinding?.viewAppBarLayout?.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    try {
                        // verticalOffset runs from 0 when expanded to minus totalScrollRange when
                        // collapsed, so the title fades in as the header collapses; with a range
                        // of 400 and an offset of -100 the alpha is 0.25, and full collapse gives
                        // 1.0.
                        val percentage: Float =
                            abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                        AppDataLog.TLog(TAG, "Percentage=$percentage", AppDataLog.NLOG_i)
                        mViewDataBinding?.viewTextToolbarTitle?.alpha = percentage
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
            //Play or pause the list
            mViewDataBinding?.viewLayPlayPause?.setOnClickListener {
                mViewModel?.onClickPlayPauseButton()
            }

            //Add Song for Play List
            mViewDataBinding?.viewButtonAddSong?.setOnClickListener {
                try {
                    // The albumId argument doubles as the playlist id for adding songs.
                    val playlistID = AlbumFragmentArgs.fromBundle(arguments!!).albumId
                    openAddSongFragment(playlistID)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            //Navigate back
            mViewDataBinding?.viewToolBar?.setNavigationOnClickListener {
                try {
                    view?.findNavController()?.navigateUp()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shows or hides the shared progress layout through the base class; a missing binding throws
     * and is only logged.
     */
    private fun updateProgressDialog(isShown: Boolean) {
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

    /**
     * Step one of a download: the metadata is stored in the view model before the request, because
     * the addSongResponse observer later reads it to start the file download. A null or
     * non-numeric media id throws and is logged while the progress bar is already shown.
     */
    fun downloadSong(mediaMetadataCompat: MediaMetadataCompat) {
        try {
            if (isNetworkConnected()) {
                updateProgressDialog(true)

                mViewModel?.mSelectedMediaData = mediaMetadataCompat
                mViewModel?.addSongToDownload(mediaMetadataCompat.description.mediaId?.toInt()!!)


            } else {
                showToast("No Internet Connection")
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Request code 1000 is the one openRemoveDownloadDialog sets, so only confirming that dialog
     * removes a download; other codes are ignored.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        if (nRequestCode == 1000) {
            try {
                removeFromDownload()

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * UniversalModel handles the favourite change for the song id and returns the text shown in a
     * short Snackbar anchored to the list.
     */
    override fun onClickFavourite(songID: String) {
        try {
            val msg = UniversalModel.getInstance().favouriteClickAction(songID)
            Snackbar.make(mViewDataBinding?.viewRecyclerSongs!!, msg, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * subscribeLiveData runs before any fetch below, so every response started here has an
     * observer waiting.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            subscribeLiveData()

            //Set Navigator
            mViewModel?.setNavigator(this)
            // The view model gets featureName before any fetch or render that uses it.
            mViewModel?.featureName = AlbumFragmentArgs.fromBundle(arguments!!).featureName

            val type = AlbumFragmentArgs.fromBundle(arguments!!).type
            title = AlbumFragmentArgs.fromBundle(arguments!!).title
            mViewDataBinding?.viewConstraintAddSong?.visibility = View.GONE
            // playlistId is built as title plus "_" plus a suffix; it is compared with the id in
            // SPHelper to decide whether playback events belong to this screen. Personal lists use
            // their type as the suffix, so "Favourites" with "FAVOURITE" gives
            // "Favourites_FAVOURITE".
            if (type == "FAVOURITE") {
                mViewModel?.playlistId = title + "_" + type
                AppDataLog.TLog(
                    TAG, "PlaylistID=" + mViewModel?.playlistId, AppDataLog.NLOG_e
                )
                fetchApiProcess(type, "")

            } else if (type == "RECENTLY_PLAYED") {
                mViewModel?.playlistId = title + "_" + type
                AppDataLog.TLog(
                    TAG, "PlaylistID=" + mViewModel?.playlistId, AppDataLog.NLOG_e
                )
                fetchApiProcess(type, "")
            } else if (type == "DOWNLOAD_SONG") {
                mViewModel?.playlistId = title + "_" + type
                AppDataLog.TLog(
                    TAG, "PlaylistID=" + mViewModel?.playlistId, AppDataLog.NLOG_e
                )
                // Downloads need no request; refreshView reads them from SPHelper.
                refreshView(null)
            } else {
                val songId = AlbumFragmentArgs.fromBundle(arguments!!).songId
                // With no song id the screen is keyed by album id; for example, title "Hits" and
                // albumId "42" give the playlistId "Hits_42".
                if (songId.isEmpty()) {
                    val albumID = AlbumFragmentArgs.fromBundle(arguments!!).albumId
                    mViewModel?.playlistId = title + "_" + albumID
                    AppDataLog.TLog(
                        TAG, "PlaylistID=" + mViewModel?.playlistId, AppDataLog.NLOG_e
                    )
                    // Playlists are always fetched, and the album detail observer does not cache
                    // them; other albums are rendered from the UniversalModel cache when present
                    // and fetched only on a miss.
                    if (type == "PLAY_LIST") {
                        fetchApiProcess(type, albumID)
                    } else {
                        val albumDetail =
                            UniversalModel.getInstance().getAlbumDetail(albumID)
                        if (albumDetail == null) fetchApiProcess(type, albumID) else refreshView(
                            albumDetail
                        )
                    }
                } else {
                    // Opening by song id uses a timestamp id, so each creation of this screen gets
                    // a new playlistId; the album is then looked up from the song.
                    mViewModel?.playlistId = "ViewAlbum_" + System.currentTimeMillis()

                    mViewDataBinding?.viewAppBarLayout?.visibility = View.GONE
                    mViewDataBinding?.viewRecyclerSongs?.visibility = View.GONE
                    mViewDataBinding?.viewNestedScrollView?.visibility = View.GONE

                    mViewModel?.fetchAlbumDetailBySongID(songId)
                }
            }

            // Both observers are removed again in onDestroy.
            UniversalModel.getInstance().addFavouriteObserver(this)
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            setClickListener()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        // Returns the binding root, which is null if the binding was never set.
        return mViewDataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in onCreateView and refreshView, so the singletons stop
        // calling this fragment.
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFavouriteObserver(this)
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {

    }

    /**
     * Moves the highlight to the new track only when this screen's list is the one playing; null
     * metadata or a null media id throws and is logged.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(
                TAG, "onMetadataChanged is Triggered", AppDataLog.NLOG_i
            )
            val appPlayListID = SPHelper.getInstance().playlistId

            if (mViewModel?.playlistId.equals(appPlayListID)) {
                songsAdapter.updateSelectedMediaID(metadata?.description?.mediaId!!)
            } else {
                AppDataLog.TLog(
                    TAG,
                    "Skip the onMetadataChanged(), because of playlistId is different ==> ${mViewModel?.playlistId} !=" + appPlayListID,
                    AppDataLog.NLOG_d
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * A null state counts as not playing. The result is stored in the view model and decides both
     * the icon and the label, but only for the list that is playing.
     */
    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            AppDataLog.TLog(TAG, "onPlaybackStateChanged() triggered", AppDataLog.NLOG_d)
            val appPlayListID = SPHelper.getInstance().playlistId
            if (mViewModel?.playlistId.equals(appPlayListID)) {
                mViewModel?.isPlaying =
                    playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING
                val isPlaying = mViewModel?.isPlaying!!
                if (isPlaying) {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_pause_royal_blue)
                    mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_pause)
                } else {
                    mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_play_royal_blue)
                    mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_play)
                }
            } else {
                AppDataLog.TLog(
                    TAG,
                    "Skip the onPlaybackStateChanged(), because of playlistId is different ==> ${mViewModel?.playlistId} !=" + appPlayListID,
                    AppDataLog.NLOG_d
                )
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Only MY_PLAYLIST playlists are requested again on every resume. The screen name is then sent
     * to both trackers; if getScreenName returns null, the second call throws after the first has
     * already run.
     */
    override fun onResume() {
        super.onResume()
        try {
            val scr = AlbumFragmentArgs.fromBundle(arguments!!).type
            val id =AlbumFragmentArgs.fromBundle(arguments!!).albumId
            val featureName= AlbumFragmentArgs.fromBundle(arguments!!).featureName

            if(scr== "PLAY_LIST" && featureName=="MY_PLAYLIST"){
                mViewModel?.fetchPlayListDetail(id.toInt())
            }

            //Track Screen Name
            ApplicationCallBack.getInstance().trackFragmentScreen(
                mViewModel?.getScreenName(featureName)
            )

            //Fire Based Analytics
            FBAnalytics.trackScreenName(
                baseActivity, mViewModel?.getScreenName(featureName)!!
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Handles the action codes returned from the bottom sheet; each branch has its own try so a
     * failure only logs, and unknown codes do nothing.
     */
    override fun onSelectedAction(
        actionCode: Int, metadata: MediaMetadataCompat
    ) {
        when (actionCode) {
            112 -> {
                try {
                    AppDataLog.TLog(TAG, "View Album Action Code", AppDataLog.NLOG_i)
                    // No animation on entry or exit, only slide animations when the new screen is
                    // popped.
                    val builder = NavOptions.Builder()
                        .setEnterAnim(0)
                        .setExitAnim(0)
                        .setPopEnterAnim(R.anim.enter_from_right).setPopExitAnim(R.anim.exit_to_right)
                        .build()

                    // Opens another instance of this fragment through its self action, passing
                    // "ALBUM" twice, three empty strings and the song's media id.
                    val action = AlbumFragmentDirections.actionAlbumFragmentSelf(
                        "ALBUM",
                        "",
                        "",
                        "",
                        "ALBUM",
                        metadata.description.mediaId!!
                    )
                    view?.findNavController()?.navigate(action, builder)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            111 -> {
                //Show Alert Dialog to Remove Song Confirmation
                try {
                    // The metadata is stored first because removeFromDownload reads it after the
                    // dialog is confirmed with code 1000.
                    mViewModel?.mSelectedMediaData = metadata
                    openRemoveDownloadDialog()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            108 -> {
                try {
                    AppDataLog.TLog(TAG, "AddToQueue Action Code", AppDataLog.NLOG_i)
                    // The queue call returns a message, which is shown only when it is non-null.
                    val msg = MediaBrowserHelper.getInstance()?.addSongToQueue(metadata)
                    msg?.let {
                        Snackbar.make(mViewDataBinding?.viewRecyclerSongs!!, it, Snackbar.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            107 -> {
                try {
                    AppDataLog.TLog(TAG, "PlayNext Action Code", AppDataLog.NLOG_i)
                    mViewModel?.onClickNext()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            105 -> {
                try {
                    AppDataLog.TLog(TAG, "RemoveFromPlaylist Action Code", AppDataLog.NLOG_i)
                    // After the request the removeSongResponse observer requests the playlist
                    // again; a non-numeric media id throws and is logged with the progress bar
                    // left shown.
                    updateProgressDialog(true)
                    val albumId = AlbumFragmentArgs.fromBundle(arguments!!).albumId
                    mViewModel?.removeSongInPlaylist(metadata.description?.mediaId?.toInt()!!, albumId)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
            106 -> {
                try {
                    // Adding to a playlist is for premium users; others get the feature dialog
                    // with false.
                    if (mViewModel?.isPremiumUser()!!) {
                        AppDataLog.TLog(TAG, "AddToPlaylist Action Code", AppDataLog.NLOG_i)
                        val songID = metadata.description?.mediaId!!
                        openPlayListFragment(songID)
                    } else {
                        baseActivity?.showFeaturedExpDialog(false)
                    }

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
            104 -> {
                try {
                    // Downloads are gated separately and show the same dialog with true.
                    if (mViewModel?.isDownloadAllowedToUser()!!) {
                        AppDataLog.TLog(TAG, "Download Action Code", AppDataLog.NLOG_i)
                        downloadSong(metadata)
                    } else {
                        baseActivity?.showFeaturedExpDialog(true)
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            103 -> {
                //Favourite
                try {
                    AppDataLog.TLog(TAG, "FAVOURITE Action Code", AppDataLog.NLOG_i)
                    onClickFavourite(metadata.description.mediaId!!)
                    // The whole list is redrawn so the row shows its new favourite state.
                    songsAdapter.notifyDataSetChanged()

                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        }
    }

    /**
     * Opens the playlist screen with a flow flag and the song id, so the choice made there can add
     * this song.
     */
    fun openPlayListFragment(songID: String) {
        try {
            val action = AlbumFragmentDirections.actionAlbumFragmentToPlayListFragment(
                "IS_ADD_SONG_TO_PLAY_LIST_FLOW", songID
            )
            view?.findNavController()?.navigate(action)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Request code 1000 links this dialog to handleDialogAction, which then calls
     * removeFromDownload.
     */
    fun openRemoveDownloadDialog() {
        try {
            //Open Alert Dialog to Delete Confirmation
            val builder = DialogMessageBuilder(
                getString(R.string.delete_song__dia_header), getString(R.string.delete_song_dia_mes)
            )
            builder.setPositiveText(getString(R.string.remove))
            builder.setNegativeText(getString(R.string.cancel))
            builder.setRequestCode(1000)
            showDialog(builder)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The host activity must be LandingPage, or the cast throws and is logged; this fragment is
     * passed as the listener, so the choice comes back to onSelectedAction.
     */
    override fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat) {
        try {
            (activity as (LandingPage)).setBottomSheetInfo(metadataCompat, this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Redraws every row when UniversalModel reports a favourite change made elsewhere.
     */
    override fun refreshFavourite() {
        try {
            songsAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Uses the metadata stored by action 111; offline, only a toast is shown and the dialog's
     * choice is lost.
     */
    fun removeFromDownload() {
        try {
            if (isNetworkConnected()) {
                updateProgressDialog(true)
                mViewModel?.removeSongFromDownload(
                    mViewModel?.mSelectedMediaData?.description?.mediaId?.toInt()!!
                )
            } else {
                showToast("No Internet Connection")
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun showWarningDialog() {
        try {
            baseActivity?.showFeaturedExpDialog(false)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
     * download observers reset their LiveData so the same result is not delivered again to a new
     * observer.
     */
    override fun subscribeLiveData() {
        mViewModel?.getAlbumDetailResponseLiveData?.observe(viewLifecycleOwner, Observer { albumDetail ->
            try {
                // Hides the progress bar, renders, and caches the detail for later openings unless
                // it is a playlist.
                updateProgressDialog(false)
                refreshView(albumDetail)

                val type = AlbumFragmentArgs.fromBundle(arguments!!).type
                if (type != "PLAY_LIST") {
                    UniversalModel.getInstance().addAlbumDetail(albumDetail)
                }

            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        })

        mViewModel?.getAlbumDetailBySongIDResponseLiveData?.observe(viewLifecycleOwner, Observer { albumDetailBySongIDResponse ->
            try {
                updateProgressDialog(false)
                // Details found by song id are always cached, under whatever key UniversalModel
                // uses.
                refreshView(albumDetailBySongIDResponse)
                UniversalModel.getInstance().addAlbumDetail(albumDetailBySongIDResponse)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        })

        mViewModel?.getErrorResponseLiveData?.observe(viewLifecycleOwner, Observer { errorResponse ->
            try {
                // Null values are ignored; a null message makes the toast throw, which is logged
                // after the progress bar is hidden.
                if (errorResponse != null) {
                    updateProgressDialog(false)
                    showToast(errorResponse.message!!)
                }
            } catch (e: Exception) {
                try {
                    AppDataLog.TPostExep(e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

        mViewModel?.removeSongResponseLiveData?.observe(viewLifecycleOwner, Observer { removeSongResponse ->
            try {
                // A successful removal requests the playlist again, shows the server message and
                // tells the view model to reload the player with the new values.
                if (removeSongResponse != null) {
                    val playlistID = AlbumFragmentArgs.fromBundle(arguments!!).albumId
                    mViewModel?.fetchPlayListDetail(playlistID.toInt())
                    Snackbar.make(mViewDataBinding?.viewRecyclerSongs!!, removeSongResponse.message!!, Snackbar.LENGTH_SHORT).show()
                    mViewModel?.setReplaceNewValuesIntoMediaPlayer(true)
                }
            } catch (e: Exception) {
                try {
                    AppDataLog.TPostExep(e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

        mViewModel?.getFavouriteSongsResponseLiveData?.observe(viewLifecycleOwner, Observer { favouriteResponse ->
            try {
                if (favouriteResponse != null) {
                    updateProgressDialog(false)
                    // Favourites arrive as a plain list, so they are wrapped in a new AlbumDetail
                    // named from a string resource; the cast requires an ArrayList. An empty list
                    // is still rendered, then a toast shows and the screen navigates back.
                    val albumDetail = AlbumDetail()
                    albumDetail.songsList = favouriteResponse as ArrayList<Song>
                    albumDetail.name = getString(R.string.my_favour)
                    refreshView(albumDetail)

                    if (favouriteResponse.size == 0) {
                        showToast("No Favourite Songs")
                        view?.findNavController()?.navigateUp()
                    }
                }
            } catch (e: Exception) {
                try {
                    AppDataLog.TPostExep(e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

        mViewModel?.getRecentlyPlayedSongsResonseLiveData?.observe(viewLifecycleOwner, Observer { resentResponse ->
            try {
                if (resentResponse != null) {
                    updateProgressDialog(false)
                    // Same wrapping as favourites: an empty result renders, shows a toast and
                    // leaves the screen.
                    val albumDetail = AlbumDetail()
                    albumDetail.songsList = resentResponse as ArrayList<Song>
                    albumDetail.name = getString(R.string.recently_played)
                    refreshView(albumDetail)

                    if (resentResponse.size == 0) {
                        showToast("No Recently Played Songs")
                        view?.findNavController()?.navigateUp()
                    }
                }
            } catch (e: Exception) {
                try {
                    AppDataLog.TPostExep(e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

        mViewModel?.addSongResponseLiveData?.observe(viewLifecycleOwner, Observer { addSongResponse ->
            try {
                if (addSongResponse != null) {
                    updateProgressDialog(false)
                    // Step two of a download: DownloadProcess uses the metadata saved by
                    // downloadSong, and its result text is shown. Posting null afterwards clears
                    // the value, and the observer skips nulls.
                    val res =
                        DownloadProcess.getInstance().downloadSong(mViewModel?.mSelectedMediaData!!)
                    showToast(res)
                    mViewModel?.addSongResponse?.postValue(null)
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        })

        mViewModel?.removeSongFromDownloadResponseLiveData?.observe(viewLifecycleOwner, Observer { removeSongResponse ->
            try {
                if (removeSongResponse != null) {
                    updateProgressDialog(false)
                    showToast(removeSongResponse.message!!)
                    // Clearing the response stops the same removal message from being shown again
                    // when the observer is attached again.
                    mViewModel?.removeSongInDownloadResponse?.postValue(null)
                }
            } catch (e: Exception) {
                try {
                    AppDataLog.TPostExep(e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    override fun trialPeriodExist() {
        try {
            // Navigation up waits one second, on the main looper: the usage timer calls this from its own thread.
            Handler(Looper.getMainLooper()).postDelayed({
                // view is read when the delayed task runs, so if the fragment has no view by then
                // nothing happens.
                view?.findNavController()?.navigateUp()
            }, 1000)

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
