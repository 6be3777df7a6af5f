/*
 * A search screen whose behaviour depends on a view type read from the fragment arguments: types 1
 * to 4 send the typed keyword to the ViewModel and show the results it returns, and type 5 filters
 * a local download list. For types 1 to 4, typing calls search(), and the results come back
 * through the LiveData observers set up in subscribeLiveData. Each observer keeps only results
 * made for the current keyword, merges them into one list and passes it to updateSearch, which
 * switches between the results list, the recent-search list and the empty-state views. The
 * fragment also registers for media metadata changes, passing the current media ID to its
 * adaptors, and for the free-trial notice, which closes the screen; both registrations are removed
 * in onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentSearchDetailBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchAlbumResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchArtistResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchSongResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListActivity
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.snackbar.Snackbar

/**
 * Implements SearchDetailNavigator so the ViewModel can call back into this screen to navigate,
 * show progress or hide the keyboard, and MediaBrowserHelperCallback so playback events reach the
 * adaptors.
 */
class SearchDetailFragment: BaseFragment<FragmentSearchDetailBinding, SearchDetailViewModel>(),
    SearchDetailNavigator, MediaBrowserHelperCallback {
    /**
     * Tag passed to AppDataLog.TLog for the metadata and keyword-mismatch messages below.
     */
    private val logTag = SearchDetailFragment::class.java.simpleName

    companion object{
        var TAG = "SearchDetailFragment"
        /**
         * Builds the arguments with the keys viewType and addSongPlaylistID, the same names
         * onCreateView reads back through SearchDetailFragmentArgs.fromBundle.
         */
        fun newInstance(viewType: Int, playlistID: String): SearchDetailFragment {
            val args = Bundle()
            args.putInt("viewType", viewType)
            args.putString("addSongPlaylistID", playlistID)
            val fragment = SearchDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adaptors stay null until onCreateView: view type 5 creates only downloadFilterAdaptor,
     * and every other type creates only the recent-search and search adaptors, so the ?. calls on
     * the unused ones do nothing.
     */
    private var recentSearchAdaptor: RecentSearchAdaptor? = null
    private var searchAdaptor:SearchAdaptor?=null
    private var downloadFilterAdaptor: DownloadFilterAdaptor? = null

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_detail
    }

    /**
     * The ViewModel is scoped to this fragment; context!! requires the fragment to be attached
     * when this is called.
     */
    override fun getViewModel(): SearchDetailViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(context!!)).get(
            SearchDetailViewModel::class.java)
    }

    /**
     * Gives the adaptor the stored recent searches, then shows either the label and list or the
     * empty-state image and text. For example, 3 saved keywords hide the empty state, and 0 show
     * it. Any exception, including a null list hitting the !!, is logged and leaves the views as
     * they were.
     */
    private fun updateRecentSearch(){
        try {
            recentSearchAdaptor?.updateView(mViewModel?.getRecentSearchValues())
            if (mViewModel?.getRecentSearchValues()?.size!! > 0){
                mViewDataBinding?.viewEmptyStatusImage?.visibility = View.GONE
                mViewDataBinding?.viewTextEmptyStatus?.visibility = View.GONE
                mViewDataBinding?.viewTextLabel?.visibility = View.VISIBLE
                mViewDataBinding?.viewRecyclerRecentSearch?.visibility = View.VISIBLE
            }else{
                mViewDataBinding?.viewEmptyStatusImage?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextEmptyStatus?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextLabel?.visibility = View.GONE
                mViewDataBinding?.viewRecyclerRecentSearch?.visibility = View.GONE
            }

        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }
    /**
     * Takes the result list, or null to clear it. The results list is visible only for a list with
     * at least one item; null counts as size 0. The rest depends on the keyword rather than on the
     * results.
     */
    private fun updateSearch(value_in: ArrayList<Any>?){
        try {
            if (value_in?.size ?: 0 > 0){
                mViewDataBinding?.viewRecyclerSearchResponse?.visibility = View.VISIBLE
            }else{
                mViewDataBinding?.viewRecyclerSearchResponse?.visibility = View.GONE
            }
            // With a keyword typed, the recent list and empty state stay hidden even when there
            // are no results, so an empty search shows a blank area. With no keyword, the screen
            // falls back to the recent-search view.
            if (mViewModel?.searchKeyWord?.length!! > 0){
                mViewDataBinding?.viewRecyclerRecentSearch?.visibility = View.GONE
                mViewDataBinding?.viewTextLabel?.visibility = View.GONE
                mViewDataBinding?.viewEmptyStatusImage?.visibility = View.GONE
                mViewDataBinding?.viewTextEmptyStatus?.visibility = View.GONE
            }else{
                updateRecentSearch()
            }
            // The adaptor is given the list even when it is null or empty, so the old results are
            // replaced.
            searchAdaptor?.updateSearchResponse(value_in)
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            super.onCreateView(inflater, container, savedInstanceState)
            // Observers are attached before the view type is read, so a response already held by
            // the LiveData is delivered as soon as the view starts.
            subscribeLiveData()
            // Set before any listener can fire, so ViewModel callbacks such as
            // updateProgressDialog reach this fragment.
            mViewModel?.navigator = this

            // arguments!! means the fragment must be created with arguments, as newInstance does.
            mViewModel?.viewType = SearchDetailFragmentArgs.fromBundle(arguments!!).viewType
            mViewModel?.viewAddSongPlayListID = SearchDetailFragmentArgs.fromBundle(arguments!!).addSongPlaylistID

            // 1 = all, 2 = album, 3 = artist, 4 = song, 5 = downloads
            when (mViewModel?.viewType) {
                1 -> {
                    mViewDataBinding?.viewTextEmptyStatus?.text= getString(R.string.search_all_hint)
                }
                2 -> {
                    mViewDataBinding?.viewTextEmptyStatus?.text= getString(R.string.search_album_hint)

                }
                3 -> {
                    mViewDataBinding?.viewTextEmptyStatus?.text= getString(R.string.search_artist_hint)
                }
                4 -> {
                    mViewDataBinding?.viewTextEmptyStatus?.text= getString(R.string.search_song_hint)
                }
                5 -> {
                    mViewDataBinding?.viewTextEmptyStatus?.text= getString(R.string.search_hint_download)
                }
            }
            // Base URL at index 0, handed to both search adaptors; the download mode does not use
            // it.
            val base_url = SPHelper.getInstance().getBaseUrl(0)

            when (mViewModel?.viewType!!) {
                5 -> {

                }else -> {
                    // Recent searches are loaded before the adaptor is filled at
                    // updateRecentSearch below, so the first draw already shows them or the empty
                    // state.
                    mViewModel?.loadRecentSearch()
                    recentSearchAdaptor = RecentSearchAdaptor(context!!, base_url, mViewModel!!)
                    val layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                    mViewDataBinding?.viewRecyclerRecentSearch?.layoutManager = layoutManager
                    mViewDataBinding?.viewRecyclerRecentSearch?.adapter = recentSearchAdaptor
                    updateRecentSearch()

                    searchAdaptor = SearchAdaptor(context!!, base_url, mViewModel!!)
                    val layoutManager_1 = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                    mViewDataBinding?.viewRecyclerSearchResponse?.layoutManager = layoutManager_1
                    mViewDataBinding?.viewRecyclerSearchResponse?.adapter = searchAdaptor
                }
            }

            // In download mode the results list is filled straight from downloadValues and shown
            // at once. The recent and empty-state views are hidden because that mode has none.
            when (mViewModel?.viewType!!) {
                5 -> {
                    downloadFilterAdaptor = DownloadFilterAdaptor(context!!, mViewModel!!)
                    val layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                    mViewDataBinding?.viewRecyclerSearchResponse?.layoutManager = layoutManager
                    mViewDataBinding?.viewRecyclerSearchResponse?.adapter = downloadFilterAdaptor
                    downloadFilterAdaptor?.updateView(mViewModel?.downloadValues!!)

                    mViewDataBinding?.viewEmptyStatusImage?.visibility = View.GONE
                    mViewDataBinding?.viewTextEmptyStatus?.visibility = View.GONE
                    mViewDataBinding?.viewTextLabel?.visibility = View.GONE
                    mViewDataBinding?.viewRecyclerRecentSearch?.visibility = View.GONE

                    mViewDataBinding?.viewRecyclerSearchResponse?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextClear?.visibility = View.GONE
                }else -> {
                    // Other modes start with the results hidden and only the recent list or empty
                    // state visible. In every mode the clear button stays hidden until text is
                    // typed.
                    mViewDataBinding?.viewRecyclerSearchResponse?.visibility = View.GONE
                    mViewDataBinding?.viewTextClear?.visibility = View.GONE
                }
            }

            //Search Box Edittext
            mViewDataBinding?.viewEditSearch?.addTextChangedListener(object : TextWatcher{
                // The keyword is stored trimmed, but the empty check uses the raw text. For
                // example, "ab " stores "ab", while a box with only spaces stores "" and still
                // takes the non-empty branch.
                override fun afterTextChanged(s: Editable) {
                    try {
                        mViewModel?.searchKeyWord = s.toString().trim()

                        if (s.isNotEmpty()){
                            when (mViewModel?.viewType!!) {
                                5 -> {
                                    // Download mode filters the local list in the adaptor; no
                                    // request is made.
                                    downloadFilterAdaptor?.applyFilter(mViewModel?.searchKeyWord!!)
                                }else -> {
                                    // Results arrive later through the observers in
                                    // subscribeLiveData, matched against searchKeyWord as it is at
                                    // that moment.
                                    mViewModel?.search()
                                }
                            }

                            mViewDataBinding?.viewTextClear?.visibility = View.VISIBLE
                        }else{
                            // An emptied box resets the download filter, or clears the search
                            // results and shows the recent-search view.
                            when (mViewModel?.viewType!!) {
                                5 -> {
                                    downloadFilterAdaptor?.applyFilter("")
                                }else -> {
                                    updateSearch(null)
                                }
                            }
                            mViewDataBinding?.viewTextClear?.visibility = View.GONE
                        }
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            //Clear Text View
            mViewDataBinding?.viewTextClear?.setOnClickListener(object : View.OnClickListener{
                // setText("") also fires afterTextChanged with empty text, which sets
                // searchKeyWord to "" first. updateSearch(null) then hides the results and shows
                // the recent-search view.
                override fun onClick(v: View?) {
                    try {
                        mViewDataBinding?.viewEditSearch?.setText("")

                        when (mViewModel?.viewType!!) {
                            5 -> {

                            }else -> {
                                updateSearch(null)
                            }
                        }

                    }catch (e: Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })

            //Back View Image
            mViewDataBinding?.viewImageBack?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    try {
                        // Inside SongListActivity the activity handles going back itself.
                        // Elsewhere the keyboard is closed first, and navigateUp runs 150 ms later
                        // on a Handler bound to the current thread's looper.
                        if (activity is SongListActivity){
                            (activity as SongListActivity).backToSongListingView()
                        }else{
                            baseActivity?.closeSoftKeyBoard()

                            Handler().postDelayed({
                                view?.findNavController()?.navigateUp()
                            },150)
                        }
                    }catch (e: Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
            // Both registrations are undone in onDestroy; the free-trial observer leads to
            // trialPeriodExist.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    /**
     * Removes the two listeners added in onCreateView, so the singletons stop calling into this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * Hides the keyboard, then navigates to the album screen with the given details and an empty
     * string for the last argument. Exceptions from navigation are logged rather than thrown.
     */
    override fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String, featureName: String) {
        try {
            hideKeyboard()
            val direction = SearchDetailFragmentDirections.actionSearchDetailFragmentToAlbumFragment(type, title, desc, albumID, featureName, "")
            view?.findNavController()?.navigate(direction)
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Called by the ViewModel to bring back the recent-search or empty-state view.
     */
    override fun showDefaultStatusScreen() {
        updateRecentSearch()
    }

    override fun showWarningDialog() {
        baseActivity?.showFeaturedExpDialog(false)
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun isFragmentViewModel(): Boolean {
        return true
    }

    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {

    }

    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {

    }

    /**
     * Passes the current media ID to every adaptor that exists. If the metadata or its media ID is
     * null, the first !! throws, the exception is logged, and no adaptor is updated.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(logTag, "onMetadataChanged is Triggered", AppDataLog.getNLOG_i())
            searchAdaptor?.updateSelectedMediaID(metadata?.description?.mediaId!!)
            recentSearchAdaptor?.updateSelectedMediaID(metadata?.description?.mediaId!!)
            downloadFilterAdaptor?.updateSelectedMediaID(metadata?.description?.mediaId!!)

        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Screen tracking runs on every resume. The keyboard opens automatically only once, because
     * isKeyboardOpened is kept in the ViewModel.
     */
    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Search Detail Screen")
            if (!mViewModel?.isKeyboardOpened!!){
                // The focus and keyboard request run 100 ms later through the edit text's own
                // queue; activity!! requires the fragment to still be attached then.
                mViewDataBinding?.viewEditSearch?.postDelayed(object : Runnable{
                    override fun run() {
                        try {
                            mViewDataBinding?.viewEditSearch?.requestFocus()

                            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(mViewDataBinding?.viewEditSearch,InputMethodManager.SHOW_IMPLICIT)
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e)
                        }
                    }
                },100)

                // The flag is set at once rather than inside the delayed task, so a quick second
                // resume does not queue another keyboard request.
                mViewModel?.isKeyboardOpened = true
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Showing the progress bar also hides the keyboard; hiding the progress bar leaves the
     * keyboard alone.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown){
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
                hideKeyboard()
            }else{
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun dismissKeyboard() {
        try {
            hideKeyboard()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        // Observers from an earlier view of this fragment are removed so each response is handled once.
        mViewModel?.getSearchByKeyResponseLiveData?.removeObservers(this)
        mViewModel?.getSearchAlbumResponseLiveData?.removeObservers(this)
        mViewModel?.getSearchArtistResponseLiveData?.removeObservers(this)
        mViewModel?.getSearchSongResponseLiveData?.removeObservers(this)
        mViewModel?.getAddSongResponseLiveData?.removeObservers(this)
        // Keeps a combined response only when its keyword still matches. Songs, albums, artists
        // and popular artists are merged in that order, and null groups are skipped. For example,
        // 2 songs and 1 album give a list of 3 with the songs first.
        mViewModel?.getSearchByKeyResponseLiveData?.observe(this, object : Observer<SearchResponse>{
            override fun onChanged(response: SearchResponse?) {
                try {
                    if (response != null){
                        // A response is shown only if it was made for the keyword now in the box.
                        // A reply for an older keyword, for example one that arrives after more
                        // typing, is dropped so the list is left as it is instead of showing
                        // mismatched results.
                        if (response.searchKeyWord == mViewModel?.searchKeyWord){
                            val responseList: ArrayList<Any> = ArrayList()
                            response.song?.let {
                                responseList.addAll(it)
                            }
                            response.album?.let {
                                responseList.addAll(it)
                            }
                            response.artist?.let {
                                responseList.addAll(it)
                            }
                            response.popularArtists?.let {
                                responseList.addAll(it)
                            }
                            updateSearch(responseList)
                        }else{
                            AppDataLog.TLog(logTag, "${response.searchKeyWord} is not matching keyword in model=${mViewModel?.searchKeyWord}", AppDataLog.getNLOG_e())
                        }
                    }
                }catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })

        // Album-only search. A matching response shows its albums, and a stale one clears the
        // results through updateSearch(null).
        mViewModel?.getSearchAlbumResponseLiveData?.observe(this, object : Observer<SearchAlbumResponse>{
            override fun onChanged(response: SearchAlbumResponse?) {
                try {
                    if (response != null){
                        if (response.searchKeyWord == mViewModel?.searchKeyWord){
                            val responseList: ArrayList<Any> = ArrayList()
                            response.album?.let {
                                responseList.addAll(it)
                            }
                            updateSearch(responseList)
                        }else{
                            AppDataLog.TLog(logTag, "${response.searchKeyWord} is not matching keyword in model=${mViewModel?.searchKeyWord}", AppDataLog.getNLOG_e())
                            updateSearch(null)
                        }
                    }
                }catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
        // Artist-only search, with the same keyword check and the same clearing of stale results
        // as the album observer.
        mViewModel?.getSearchArtistResponseLiveData?.observe(this, object : Observer<SearchArtistResponse>{
            override fun onChanged(response: SearchArtistResponse?) {
                try {
                    if (response != null){
                        if (response.searchKeyWord == mViewModel?.searchKeyWord){
                            val responseList: ArrayList<Any> = ArrayList()
                            response.artist?.let {
                                responseList.addAll(it)
                            }
                            updateSearch(responseList)
                        }else{
                            AppDataLog.TLog(logTag, "${response.searchKeyWord} is not matching keyword in model=${mViewModel?.searchKeyWord}", AppDataLog.getNLOG_e())
                            updateSearch(null)
                        }
                    }
                }catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
        // Song-only search, with the same keyword check and the same clearing of stale results as
        // the album observer.
        mViewModel?.getSearchSongResponseLiveData?.observe(this, object : Observer<SearchSongResponse>{
            override fun onChanged(response: SearchSongResponse?) {
                try {
                    if (response != null){
                        if (response.searchKeyWord == mViewModel?.searchKeyWord){
                            val responseList: ArrayList<Any> = ArrayList()
                            response.song?.let {
                                responseList.addAll(it)
                            }
                            updateSearch(responseList)
                        }else{
                            AppDataLog.TLog(logTag, "${response.searchKeyWord} is not matching keyword in model=${mViewModel?.searchKeyWord}", AppDataLog.getNLOG_e())
                            updateSearch(null)
                        }
                    }
                }catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
        // Result of adding a song to a playlist. It hides the progress bar, asks the search
        // adaptor to drop the added song, and shows the server message. A null message throws at
        // the !! after the first two steps, so no Snackbar appears.
        mViewModel?.getAddSongResponseLiveData?.observe(this, object : Observer<GenericResponse>{
            override fun onChanged(response: GenericResponse?) {
                try {
                    if (response != null){
                        updateProgressDialog(false)
                        searchAdaptor?.removedAddedSong()
                        Snackbar.make(mViewDataBinding?.viewRecyclerSearchResponse!!, response.message!!, Snackbar.LENGTH_SHORT).show()
                    }

                }catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Called through the free-trial observer registered in onCreateView; leaves this screen by
     * navigating up.
     */
    override fun trialPeriodExist() {
        try {
            findNavController().navigateUp()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }
}
