/*
 * Turns a fetched Program list into MediaMetadataCompat items and keeps one list of all programs
 * plus eight lists grouped by program type. It maps tab positions to playlist ID strings and
 * screen names, and uses MediaBrowserHelper's transport controls for play, pause and skip.
 * Selecting an item runs on a worker thread: it pushes the tab's list to MediaBrowserModel,
 * switches the subscription when the saved playlist ID differs, and plays by media ID.
 * updateCurrentMetaData marks the current item, posts a scroll position and, on the all-programs
 * tab, resyncs the service playlist when its size differs. convertAndUpdateValues must fill the
 * lists before onMediaSelected or tempMetaData index into them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Program
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import pl.droidsonroids.gif.GifDrawable

class ProgramViewModel(private val mContext: Context, private val mMediaRepository: MediaRepository) :
    BaseViewModel<ProgramNavigator>() {

    private val TAG = ProgramViewModel::class.java.simpleName
    /**
     * Chooses between pause and play in onClickPlayPause; nothing in this class sets it, so it
     * must be kept current from outside.
     */
    var isPlaying = false
    /**
     * Set only by updateCurrentMetaData when a media ID matches an entry in mAllPrograms; while
     * null, the play, next and previous handlers start the first program instead.
     */
    var mSelectedMedia: MediaMetadataCompat? = null
    var mSelectedMediaID: String = ""
    /**
     * Holds one of the nine playlist ID strings that getPlayListID returns; the default maps to
     * position 0 in positionBasedOnPlayListID.
     */
    var mSelectedPlayList: String = "LIVE_PROG_ALL"
    var isValueUpdated = false
    /**
     * One-shot flag read by onMediaSelected: when true, the next selection always reloads the
     * items and subscribes to the new playlist, and then the flag is reset to false.
     */
    var replaceNewValuesIntoMediaPlayer = false
    var mEqualizer: GifDrawable? = null

    /**
     * Receives every converted program in arrival order, while each per-type list below gets only
     * its matching type, so the same MediaMetadataCompat object can sit in two lists.
     */
    var mAllPrograms: ArrayList<MediaMetadataCompat> = ArrayList()

    private val mFanInterActionPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mMusicalQuizPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mWordBasedPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mCelebritiesPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mGeneralPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mSpecialDaysPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mInstrumentsPrograms: ArrayList<MediaMetadataCompat> = ArrayList()
    private val mRythmsRaagasPrograms: ArrayList<MediaMetadataCompat> = ArrayList()

    /**
     * ID of the first program in the most recent non-empty list passed to convertAndUpdateValues.
     */
    var currentNewProgramID: String = ""
    private var mProgramsLiveData: MutableLiveData<List<Program>?> = MutableLiveData()
    var errorResponse: MutableLiveData<GenericResponse?> = MutableLiveData()

    var isScrollToTop =
        MutableLiveData<Boolean>()
    var isScrollToSpecificPosition =
        MutableLiveData<Int>()

    /**
     * Read-only views of the mutable holders, so observers can watch them but cannot post into
     * them.
     */
    internal val getProgramResponseLiveData: LiveData<List<Program>?>
        get() = mProgramsLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse?>
        get() = errorResponse

    internal val isScrollToTopLiveData: LiveData<Boolean>
        get() = isScrollToTop

    internal val isScrollToSpecificPositionLiveData:
            LiveData<Int>
        get() = isScrollToSpecificPosition

    fun updateScrollState(isScrollTop: Boolean) {
        // postValue can be called from the worker threads started below; only the last value
        // posted before the main thread dispatches reaches observers.
        isScrollToTop.postValue(isScrollTop)
    }

    fun updateScrollToSpecificPosition(scrollPosition: Int) {
        isScrollToSpecificPosition.postValue(scrollPosition)
    }

    fun fetchPrograms() {
        // The repository is given both writable holders, so a result arrives through
        // getProgramResponseLiveData and an error through getErrorResponseLiveData.
        mMediaRepository.getProgramList(mProgramsLiveData, errorResponse)
    }

    /**
     * Appends to the existing lists and never clears them first, so calling it twice with the same
     * programs leaves each entry in the lists twice until onCleared runs.
     */
    fun convertAndUpdateValues(programs: List<Program>) {
        try {

            // Base URL 0 is prefixed to each imageName for the icon URI, and base URL 1 is
            // prefixed to each mediaName for the media URI.
            val programBaseUrl = SPHelper.getInstance().getBaseUrl(0);
            val programMediaName = SPHelper.getInstance().getBaseUrl(1);
            if (programs.isNotEmpty()) {
                currentNewProgramID = programs[0].id.toString()
            }
            for (program in programs) {
                // The inner try means one bad program, for example a null startDate that makes the
                // non-null assertion throw, is logged and skipped while the rest are still
                // converted.
                try {
                    // The extracted date is stored under the ARTIST key, so it is the subtitle
                    // that players read from the description.
                    val mStartDate =
                        Helper.getInstance().extractLiveProgramDate(program.startDate!!)
                    val bundle =
                        MediaMetadataCompat.Builder().putString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            program.id.toString()
                        )
                            .putString(
                                MediaMetadataCompat.METADATA_KEY_ARTIST,
                                mStartDate
                            )
                            .putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                (programBaseUrl + program.imageName)
                            )
                            .putString(
                                MediaMetadataCompat.METADATA_KEY_TITLE,
                                program.name
                            )
                            .putString(
                                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                                (programMediaName + program.mediaName)
                            )
                            .putString("PLAYER_TYPE", "LIVE_PROGRAM")
                            .putString("FEATURE_NAME", "LIVE_PROGRAM").build()

                    mAllPrograms.add(bundle)

                    // A type outside 1 to 8, or a null type, adds no per-type entry, so that
                    // program shows only on the all-programs tab.
                    when (program.type) {
                        1 -> {
                            mFanInterActionPrograms.add(bundle)
                        }
                        2 -> {
                            mMusicalQuizPrograms.add(bundle)
                        }
                        3 -> {
                            mWordBasedPrograms.add(bundle)
                        }
                        4 -> {
                            mCelebritiesPrograms.add(bundle)
                        }
                        5 -> {
                            mGeneralPrograms.add(bundle)
                        }
                        6 -> {
                            mSpecialDaysPrograms.add(bundle)
                        }
                        7 -> {
                            mInstrumentsPrograms.add(bundle)
                        }
                        8 -> {
                            mRythmsRaagasPrograms.add(bundle)
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Inverse of getPlayListID. For example, "LIVE_PROG_CELEBRITIES" gives 4, and any unrecognised
     * string falls through the when to the final return 0.
     */
    val positionBasedOnPlayListID: Int get() {
        try {
            when (mSelectedPlayList) {
                "LIVE_PROG_ALL" -> {
                    return 0
                }
                "LIVE_PROG_FAN_INTERACTION" -> {
                    return 1
                }
                "LIVE_PROG_MUSICAL_QUIZ" -> {
                    return 2
                }
                "LIVE_PROG_WORD_BASED" -> {
                    return 3
                }
                "LIVE_PROG_CELEBRITIES" -> {
                    return 4
                }
                "LIVE_PROG_GENERAL" -> {
                    return 5
                }
                "LIVE_PROG_SPECIAL_DAYS" -> {
                    return 6
                }
                "LIVE_PROG_INSTRUMENTS" -> {
                    return 7
                }
                "LIVE_PROG_RHYTHMS_RAAGAS" -> {
                    return 8
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return 0
    }


    /**
     * Tab position to playlist ID. Position 3 gives "LIVE_PROG_WORD_BASED", and any position
     * outside 0 to 8 falls back to the all-programs ID.
     */
    fun getPlayListID(position: Int): String {
        return when (position) {
            0 -> {
                "LIVE_PROG_ALL"
            }
            1 -> {
                "LIVE_PROG_FAN_INTERACTION"
            }
            2 -> {
                "LIVE_PROG_MUSICAL_QUIZ"
            }
            3 -> {
                "LIVE_PROG_WORD_BASED"
            }
            4 -> {
                "LIVE_PROG_CELEBRITIES"
            }
            5 -> {
                "LIVE_PROG_GENERAL"
            }
            6 -> {
                "LIVE_PROG_SPECIAL_DAYS"
            }
            7 -> {
                "LIVE_PROG_INSTRUMENTS"
            }
            8 -> {
                "LIVE_PROG_RHYTHMS_RAAGAS"
            }
            else -> {
                "LIVE_PROG_ALL"
            }
        }
    }

    /**
     * Uses the same position mapping as getPlayListID, with the same fallback to the all-programs
     * label.
     */
    fun getScreenName(position: Int): String {
        return when (position) {
            0 -> {
                "All LiveProgram Tab"
            }
            1 -> {
                "Fan Interaction LiveProgram Tab"
            }
            2 -> {
                "Musical Quiz LiveProgram Tab"
            }
            3 -> {
                "Word Based LiveProgram Tab"
            }
            4 -> {
                "Celebrities LiveProgram Tab"
            }
            5 -> {
                "General LiveProgram Tab"
            }
            6 -> {
                "Special Days LiveProgram Tab"
            }
            7 -> {
                "Instruments LiveProgram Tab"
            }
            8 -> {
                "Rhythms Raagas LiveProgram Tab"
            }
            else -> {
                "All LiveProgram Tab"
            }
        }
    }

    /**
     * Returns the view model's own list object, not a copy, so any caller that changes it also
     * changes the list later handed to the player. Position 3, for example, resolves to
     * mWordBasedPrograms.
     */
    fun getProgramsMetaData(position: Int): MutableList<MediaMetadataCompat> {
        try {
            when (getPlayListID(position)) {
                "LIVE_PROG_ALL" -> {
                    return mAllPrograms
                }
                "LIVE_PROG_FAN_INTERACTION" -> {
                    return mFanInterActionPrograms
                }
                "LIVE_PROG_MUSICAL_QUIZ" -> {
                    return mMusicalQuizPrograms
                }
                "LIVE_PROG_WORD_BASED" -> {
                    return mWordBasedPrograms
                }
                "LIVE_PROG_CELEBRITIES" -> {
                    return mCelebritiesPrograms
                }
                "LIVE_PROG_GENERAL" -> {
                    return mGeneralPrograms
                }
                "LIVE_PROG_SPECIAL_DAYS" -> {
                    return mSpecialDaysPrograms
                }
                "LIVE_PROG_INSTRUMENTS" -> {
                    return mInstrumentsPrograms
                }
                "LIVE_PROG_RHYTHMS_RAAGAS" -> {
                    return mRythmsRaagasPrograms
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return mAllPrograms
    }

    fun initGifDrawable() {
        try {
            // If loading the resource throws, mEqualizer stays null, and startEqualizer and
            // stopEqualizer then do nothing.
            mEqualizer = GifDrawable(mContext.resources, R.drawable.radio_gif)
            startEqualizer()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)

        }
    }

    /**
     * Empties every program list and recycles the GIF; mEqualizer still points at the recycled
     * drawable afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            mAllPrograms.clear()
            mFanInterActionPrograms.clear()
            mMusicalQuizPrograms.clear()
            mWordBasedPrograms.clear()
            mCelebritiesPrograms.clear()
            mGeneralPrograms.clear()
            mSpecialDaysPrograms.clear()
            mInstrumentsPrograms.clear()
            mRythmsRaagasPrograms.clear()
            if (mEqualizer != null)
                mEqualizer!!.recycle()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun startEqualizer() {
        try {
            if (mEqualizer != null)
                mEqualizer!!.start()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun stopEqualizer() {
        try {
            if (mEqualizer != null)
                mEqualizer!!.stop()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Pausing is never gated, but starting playback checks isFeatureRestricted first and shows the
     * warning dialog instead. With nothing selected, it starts item 0 of the all-programs tab.
     */
    fun onClickPlayPause() {
        try {
            if (mSelectedMedia == null) {
                if (isFeatureRestricted("LIVE_PROGRAM")) {
                    getNavigator().showWarningDialog()
                } else {
                    onMediaSelected(0, 0)
                }
            } else {
                if (isPlaying) {
                    MediaBrowserHelper.getInstance().getTransportControls()?.pause()
                } else {
                    if (isFeatureRestricted("LIVE_PROGRAM")) {
                        getNavigator().showWarningDialog()
                    } else {
                        MediaBrowserHelper.getInstance().getTransportControls()?.play()
                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Skipping needs a current item, so with none selected it starts playback through
     * onClickPlayPause instead.
     */
    fun onClickNext() {
        try {
            if (mSelectedMedia == null) {
                onClickPlayPause()
            } else {
                MediaBrowserHelper.getInstance().getTransportControls()?.skipToNext()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickPrevious() {
        try {
            if (mSelectedMedia == null) {
                onClickPlayPause()
            } else {
                MediaBrowserHelper.getInstance().getTransportControls()?.skipToPrevious()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Requires mAllPrograms to be non-empty; on an empty list the index 0 access throws.
     */
    val tempMetaData: MediaMetadataCompat get() {
        return getProgramsMetaData(0)[0];
    }

    /**
     * index is the item within the tab's list and pos is the tab position. For example, index 2
     * and pos 1 play the third entry of mFanInterActionPrograms with MEDIA_QUEUE_POSITION 2.
     */
    fun onMediaSelected(index: Int, pos: Int) {
        try {
            if (isFeatureRestricted("LIVE_PROGRAM")) {
                getNavigator().showWarningDialog()
            } else {
                Thread(Runnable {
                    try {
                        AppDataLog.TLog(
                            TAG,
                            "Thread Process : " + Thread.currentThread().id,
                            AppDataLog.NLOG_d
                        )
                        // Compares the tab's playlist ID with the one last saved in SPHelper to
                        // decide whether the player's queue must be replaced.
                        val mNewMediaPlayListID: String = getPlayListID(pos)
                        val mCurrentMediaPlayListID: String? =
                            SPHelper.getInstance().getPlaylistId()

                        val mMediaMetaDataList: List<MediaMetadataCompat> =
                            getProgramsMetaData(pos)
                        // The per-type lists hold different items, so a different tab means the
                        // model's items must be swapped before playback.
                        if (mNewMediaPlayListID != mCurrentMediaPlayListID) {
                            MediaBrowserModel.getInstance()
                                .setMediaItems(mMediaMetaDataList as MutableList<MediaMetadataCompat>)
                        }
                        val bundle = Bundle()
                        bundle.putInt(
                            "MEDIA_QUEUE_POSITION",
                            index
                        )

                        if (replaceNewValuesIntoMediaPlayer) {
                            MediaBrowserModel.getInstance()
                                .setMediaItems(mMediaMetaDataList as MutableList<MediaMetadataCompat>)
                            bundle.putBoolean(
                                "QUEUE_NEW_PLAYLIST",
                                true
                            )
                            // The non-null assertion throws when no playlist ID has been saved
                            // yet; the catch below then logs it, and the save and field updates at
                            // the end of this block do not run.
                            MediaBrowserHelper.getInstance()
                                .subscribeToNewPlaylist(mCurrentMediaPlayListID!!, mNewMediaPlayListID)
                            MediaBrowserHelper.getInstance().getTransportControls()?.playFromMediaId(
                                mMediaMetaDataList[index].description.mediaId,
                                bundle
                            )
                            replaceNewValuesIntoMediaPlayer = false
                        } else {
                            // For the same playlist, playing by media ID with the queue position
                            // is enough, and QUEUE_NEW_PLAYLIST is not set.
                            if (mNewMediaPlayListID == mCurrentMediaPlayListID) {
                                MediaBrowserHelper.getInstance().getTransportControls()
                                    ?.playFromMediaId(
                                        mMediaMetaDataList[index].description.mediaId,
                                        bundle
                                    )
                            } else {
                                bundle.putBoolean(
                                    "QUEUE_NEW_PLAYLIST",
                                    true
                                )
                                MediaBrowserHelper.getInstance()
                                    .subscribeToNewPlaylist(mCurrentMediaPlayListID!!, mNewMediaPlayListID)
                                MediaBrowserHelper.getInstance().getTransportControls()
                                    ?.playFromMediaId(
                                        mMediaMetaDataList[index].description.mediaId,
                                        bundle
                                    )
                            }

                        }

                        // Saving the new ID here makes the next call compare against this tab, so
                        // re-selecting within the same tab takes the plain play path.
                        SPHelper.getInstance().saveValue("PLAYLIST_ID", mNewMediaPlayListID)
                        mSelectedPlayList = mNewMediaPlayListID
                        // Throws if the index is outside the tab's list, so the ID is only
                        // recorded after the play request for that same index has been built.
                        mSelectedMediaID = mMediaMetaDataList[index].description.mediaId!!

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }).start()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Searches only mAllPrograms with a case-sensitive match. The loop does not stop at a hit, so
     * the last matching entry wins if an ID appears twice.
     */
    fun updateCurrentMetaData(mediaID: String?) {
        try {
            var index: Int = -1
            if (mediaID != null) {
                for ((position, mMediaMetaData) in mAllPrograms.withIndex()) {
                    if (mMediaMetaData.description.mediaId.equals(mediaID, false)) {
                        mSelectedMedia = mMediaMetaData
                        mSelectedMediaID = mediaID
                        AppDataLog.TLog(
                            TAG,
                            "MediaID is found and updated in Model " +
                                    "Name= " + mMediaMetaData.description.title + " \t ID=" + mMediaMetaData.description.mediaId + " \t Index=" + position,
                            AppDataLog.NLOG_i
                        )
                        index = position
                    }
                }
                // A match at position 0 posts no scroll, and neither does a missing ID, which
                // leaves index at -1.
                if (index > 0) {
                    isScrollToSpecificPosition.postValue(index);
                }
            }

            //Check the list size
            if (mSelectedPlayList.equals("LIVE_PROG_ALL")) {

                // Copied on the calling thread so the worker reads a fixed list even if
                // mAllPrograms is appended to or cleared meanwhile.
                val mProgramsSnapshot = ArrayList(mAllPrograms)
                Thread(Runnable {
                    try {
                        AppDataLog.TLog(
                            TAG,
                            "Thread Process : " + Thread.currentThread().id,
                            AppDataLog.NLOG_d
                        )

                        val mSelectedModelSize: Int = mProgramsSnapshot.size
                        val mServiceModelSize =
                            MediaBrowserModel.getInstance().playlistSize

                        // For example, 12 local items against 10 in the service resets the model
                        // to the 12 items and sends them to the player under SONGS_INFO. Equal
                        // sizes only log.
                        if (mSelectedModelSize != mServiceModelSize) {
                            AppDataLog.TLog(
                                TAG,
                                "Size is mismatching $mSelectedModelSize!=$mServiceModelSize",
                                AppDataLog.NLOG_d
                            )
                            MediaBrowserModel.getInstance()
                                .resetMediaItems(mProgramsSnapshot)

                            val bundle = Bundle()
                            // MediaMetadataCompat is Parcelable, which lets the snapshot travel in
                            // the Bundle of the custom action.
                            bundle.putParcelableArrayList(
                                "SONGS_INFO",
                                mProgramsSnapshot
                            )
                            MediaBrowserHelper.getInstance().getTransportControls()
                                ?.sendCustomAction(
                                    "CUSTOM_ACTION_ADD_SONGS",
                                    bundle
                                )
                        } else {
                            AppDataLog.TLog(
                                TAG,
                                "Size is matching $mSelectedModelSize==$mServiceModelSize",
                                AppDataLog.NLOG_d
                            )
                        }

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }).start()
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
