/*
 * Shows one screen for naming a new playlist or renaming an existing one, chosen by the
 * CREATE_FLOW intent extra. onCreate hands itself to the view model as navigator, subscribes to
 * three view-model LiveData streams and sets up the button and text field. A TextWatcher then
 * keeps the view model's playlistName in step with the field and toggles the button's enabled
 * state and style. Responses come back through the observers: each hides the progress view and
 * shows the message as a toast, and a success also sets RESULT_OK and leaves through
 * onBackPressed. The activity registers with UniversalModel in onCreate, unregisters in onDestroy,
 * and finishes when trialPeriodExist is called.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityCreatePlaylistBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.CreatePLNavigator
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class CreatePlaylistActivity : BaseActivity<ActivityCreatePlaylistBinding, CreatePLViewModel>(), CreatePLNavigator {

    private val TAG = CreatePlaylistActivity::class.java.simpleName


    override fun getLayoutID(): Int {
        return R.layout.activity_create_playlist
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getViewModel(): CreatePLViewModel {
        // The factory receives this activity, and ViewModelProviders keeps one CreatePLViewModel
        // per activity scope rather than building a new one on each call.
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(CreatePLViewModel::class.java)
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    private fun updateProgressDialog(isShown: Boolean) {
        try {
            // The !! throws when the binding is null; the catch logs it, so the progress view is
            // simply left as it was.
            val viewLayProgressBar = mViewDataBinding?.viewLayProgressBar!!
            if (isShown) {
                this.showProgress(viewLayProgressBar)
            } else {
                this.hideProgress(viewLayProgressBar)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Navigator-driven exits and the system back key share one path, which ends in the base
     * class's exitPage(true).
     */
    override fun exitPage() {
        onBackPressed()
    }

    override fun onBackPressed() {
        try {
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Defaults to true, so an intent without this extra opens in create mode.
            mViewModel?.isCreateFlow = intent.getBooleanExtra("CREATE_FLOW",true);
            // setting up the navigator callbacks
            mViewModel?.setNavigator(this)

            this.subscribeLiveData()

            // If mViewModel is null, this !! throws into the outer catch, and every later step is
            // skipped, including the text watcher and the free-trial registration.
            if (mViewModel?.isCreateFlow!!) {
                // Create mode starts with an empty field, so the button gets the unselected style
                // and grey text.
                mViewDataBinding?.viewButtonCreateOrUpdate?.text = getString(R.string.create)
                mViewDataBinding?.viewButtonCreateOrUpdate?.setBackgroundResource(R.drawable.btn_unsel_playlist)
                mViewDataBinding?.viewButtonCreateOrUpdate?.setTextColor(ContextCompat.getColor(this.baseContext, R.color.medium_gray))
            } else {
                mViewDataBinding?.viewButtonCreateOrUpdate?.text = getString(R.string.rename)
                // Rename mode needs both NAME and PLAY_LIST_ID; a missing one throws here and the
                // outer catch skips the rest of setup.
                val playlistName = intent.getStringExtra("NAME")!!
                val playlistID = intent.getStringExtra("PLAY_LIST_ID")!!
                mViewModel?.playlistName = playlistName
                // The watcher is added only after this setText, so the text set here does not
                // reach onTextChanged. That is why the selected style is applied by hand just
                // below.
                mViewDataBinding?.viewEditPlaylistName?.setText(playlistName)
                mViewModel?.playlistID = playlistID

                mViewDataBinding?.viewButtonCreateOrUpdate?.setBackgroundResource(R.drawable.btn_sel_playlist)
                mViewDataBinding?.viewButtonCreateOrUpdate?.setTextColor(ContextCompat.getColor(this.baseContext, R.color.golden_yellow))
            }

            mViewDataBinding?.viewEditPlaylistName?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    try {
                        // Deleting the last character clears the name and disables the button.
                        // Whitespace still counts as text, so " " enables it.
                        if (s.length == 0) {
                            mViewModel?.playlistName = ""
                            mViewDataBinding?.viewButtonCreateOrUpdate?.isEnabled = false
                            mViewDataBinding?.viewButtonCreateOrUpdate?.setBackgroundResource(R.drawable.btn_unsel_playlist)
                            mViewDataBinding?.viewButtonCreateOrUpdate?.setTextColor(ContextCompat.getColor(this@CreatePlaylistActivity.baseContext, R.color.medium_gray))
                        } else {
                            mViewModel?.playlistName = s.toString()
                            mViewDataBinding?.viewButtonCreateOrUpdate?.isEnabled = true
                            mViewDataBinding?.viewButtonCreateOrUpdate?.setBackgroundResource(R.drawable.btn_sel_playlist)
                            mViewDataBinding?.viewButtonCreateOrUpdate?.setTextColor(ContextCompat.getColor(this@CreatePlaylistActivity.baseContext, R.color.golden_yellow))
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }

                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            UniversalModel.getInstance().addFreeTrialExistObserver((this))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver((this))
    }

    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this@CreatePlaylistActivity, "Create or Rename Playlist Screen")
            // Focus and the soft keyboard are deferred 100 ms by posting to the field, so they run
            // after onResume returns rather than inside it.
            mViewDataBinding?.viewEditPlaylistName?.postDelayed({
                try {
                    mViewDataBinding?.viewEditPlaylistName?.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(mViewDataBinding?.viewEditPlaylistName, InputMethodManager.SHOW_IMPLICIT)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }, 100)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    public override fun subscribeLiveData() {
        try{
            // After it handles an error, this observer posts null to errorResponse. The null check
            // makes that later null delivery do nothing.
            mViewModel?.getErrorResponseLiveData?.observe(this, Observer<GenericResponse> { genericResponse ->
                if (genericResponse != null) {
                    try {
                        updateProgressDialog(false)
                        // A null message throws here after the progress view is already hidden, so
                        // the reset to null below is skipped and only the log remains.
                        this@CreatePlaylistActivity.showToast(genericResponse.message!!)
                        mViewModel?.errorResponse?.postValue(null)
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (allExp: Exception) {
                            AppDataLog.TPostExep(allExp)
                        }
                    }

                }
            })

            mViewModel?.getCreatePLResponseLiveData?.observe(this, Observer<GenericResponse> { genericResponse ->
                if (genericResponse != null) {
                    try {


                        // The toast comes before the progress view is hidden. If message is null,
                        // the throw here leaves the progress view shown, the counter unchanged and
                        // the page open.
                        this@CreatePlaylistActivity.showToast(genericResponse.message!!)
                        updateProgressDialog(false)

                        val count = SPHelper.getInstance().getIntValue("COUNT_PLAYLIST_COUNT");
                       // Stored values below 1 count as 0 before the increment. For example, a
                       // stored -3 saves 1, and a stored 4 saves 5.
                       val newValue = if (count>=1) count else 0

                        SPHelper.getInstance().saveValue("COUNT_PLAYLIST_COUNT", newValue+1);

                        // Called only after the incremented counter has been saved.
                        UniversalModel.getInstance().refreshMyCountInfo();

                        val intent = Intent()
                        // The result is set with an empty intent before onBackPressed, so it is
                        // already in place when the activity closes.
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (allExp: Exception) {
                            AppDataLog.TPostExep(allExp)
                        }

                    }

                }
            })

            // A rename takes the same path as create but leaves the playlist counter alone, since
            // no playlist is added.
            mViewModel?.getUpdatePLResponseLiveData?.observe(this, Observer<GenericResponse> { genericResponse ->
                if (genericResponse != null) {
                    try {
                        this@CreatePlaylistActivity.showToast(genericResponse.message!!)

                        updateProgressDialog(false)
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (allExp: Exception) {
                            AppDataLog.TPostExep(allExp)
                        }

                    }

                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * UniversalModel calls this on the instance registered in onCreate. The activity finishes
     * without setting a result.
     */
    override fun trialPeriodExist() {
        try{
            finish()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }


}
