/*
 * Shows and edits the signed-in user's profile: name, email, gender, date of birth, mobile number
 * and avatar. onCreateView copies the stored user from the shared ProfileViewModel into the
 * working fields userName, email and dob and into the views. It then attaches listeners that write
 * each edit back into those fields and re-run validateButton. The date picker stores its choice in
 * dob as a year-month-day string and shows a formatted copy. The save button checks the email
 * pattern before calling updateProfile, and most methods and callbacks hand caught exceptions to
 * TPostExep.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import android.app.DatePickerDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_i
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.lifecycle.ViewModelProviders
import com.prisalor.maestrosmusic.databinding.FragmentProfileDetailBinding
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileDetailFragment : BaseFragment<FragmentProfileDetailBinding, ProfileViewModel>() {

    //region Function
    //region Private
    private fun openCalDialog() {
        try {
            // Closes any soft keyboard left open by the name or email field before the dialog
            // appears.
            hideKeyboard()

            val cal = Calendar.getInstance()
            if (!mViewModel?.dob.isNullOrEmpty()) {
                val s = SimpleDateFormat("yyyy-mm-dd", Locale.getDefault())
                cal.time = s.parse(mViewModel?.dob ?: "")
            }
            // The dialog opens on the current date
            val today = Calendar.getInstance()
            val year = today.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH)
            val day = today.get(Calendar.DAY_OF_MONTH)

            val dialog = DatePickerDialog(
                context!!
                , DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    try {
                        // The picker's month is zero-based, so one is added and a single digit is
                        // zero-padded: month 0 becomes "01" and month 10 becomes "11". The day is
                        // inserted as given, without padding.
                        var m = "" + (month + 1)
                        if (m.length == 1)
                            m = "0$m"

                        val date = "$year-$m-$day"
                        TLog(TAG, "SelecteDate=$date", NLOG_i)
                        // dob keeps the raw year-month-day string, while the text view gets the
                        // ViewModel's display format of it.
                        val displayDate = mViewModel?.getDateDisplayFormat(date)

                        TLog(TAG, "DisplayDate=$displayDate", NLOG_i)
                        mViewModel?.dob = date
                        mViewDataBinding?.viewTextDOB?.text = displayDate
                        mViewDataBinding?.viewTextDOB?.setTextColor(Color.WHITE)

                        validateButton()

                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                },
                year, month, day
            )

            val datePicker = dialog.datePicker
            // Setting the upper bound to now keeps future dates from being picked.
            datePicker.maxDate = System.currentTimeMillis()

            dialog.show()
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Save is enabled only when both userName and email are non-empty, so gender and dob never
     * affect it. For example, a name of "A" with an email of "" leaves the button disabled.
     */
    private fun validateButton() {
        try {
            var enabled = true

            if (mViewModel?.userName.isNullOrEmpty())
                enabled = false
            else if (mViewModel?.email.isNullOrEmpty())
                enabled = false

            mViewDataBinding?.viewButtonSaveChanges?.isEnabled = enabled
        } catch (e: Exception) {
            TPostExep(e)
        }
    }
    //endregion
    //region Internal
    companion object {
        /**
         * TAG is a var, so setTAG changes the log tag that every instance uses from then on.
         */
        private var TAG = ProfileDetailFragment::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }

        fun setTAG(TAG: String) {
            Companion.TAG = TAG
        }

        /**
         * The argument bundle stays empty because the fragment reads all its data from the
         * ViewModel.
         */
        fun newInstance(): ProfileDetailFragment {
            val args = Bundle()
            val fragment = ProfileDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }


    //endregion
    //endregion

    //region Override
    override fun getBindingVariable() = 9

    override fun getLayoutId() = R.layout.fragment_profile_detail

    /**
     * The provider is keyed to the hosting activity, matching isFragmentViewModel returning false.
     * This fragment therefore gets the same ProfileViewModel instance as any other code asking
     * that activity for it, and the instance lives as long as the activity.
     */
    override fun getViewModel(): ProfileViewModel {
        return ViewModelProviders.of(
            getBaseActivity()!!,
            ViewModelFactory(requireContext())
        ).get(ProfileViewModel::class.java)
    }

    override fun isFragmentViewModel() = false

    override fun subscribeLiveData() {
    }

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        try {

            // The spinner positions from GenderAdapter are what gets stored as the gender value.
            val adapter = GenderAdapter()

            mViewDataBinding?.viewSpinner?.adapter = adapter

            // The mobile number is shown as "countryCode mobileNumber" and hidden entirely when
            // the user has none.
            if (!mViewModel?.user?.mobileNumber.isNullOrEmpty()) {
                mViewDataBinding?.viewTextMobileNum?.visibility = View.VISIBLE
                val withCountyCode =
                    "${mViewModel?.user?.countryCode} ${mViewModel?.user?.mobileNumber}"
                mViewDataBinding?.viewTextMobileNum?.text = withCountyCode
            } else {
                mViewDataBinding?.viewTextMobileNum?.visibility = View.GONE
            }

            // When the user lacks a value, the working field is reset to "". This way
            // validateButton sees an empty value rather than one left over from an earlier visit
            // to the shared ViewModel.
            if (!mViewModel?.user?.name.isNullOrEmpty()) {
                mViewModel?.userName = mViewModel!!.user!!.name!!
                mViewDataBinding?.viewEditName?.setText(mViewModel!!.userName)
            } else
                mViewModel?.userName = ""

            if (!mViewModel?.user?.email.isNullOrEmpty()) {
                mViewModel?.email = mViewModel!!.user!!.email!!
                mViewDataBinding?.viewEditEmail?.setText(mViewModel!!.email)
            } else
                mViewModel?.email = ""

            // The stored gender, when present, is used directly as the spinner position. It must be
            // within the adapter's range, or the exception skips every setup step below.
            mViewModel?.user?.gender?.let { mViewDataBinding?.viewSpinner?.setSelection(it) }

            if (!mViewModel?.user?.dob.isNullOrEmpty()) {
                mViewDataBinding?.viewTextDOB?.text = mViewModel?.getDateDisplayFormat(mViewModel?.user!!.dob)
                mViewDataBinding?.viewTextDOB?.setTextColor(Color.WHITE)

                mViewModel?.dob = mViewModel?.user!!.dob!!
            } else {
                mViewDataBinding?.viewTextDOB?.text = getString(R.string.sel)
                mViewDataBinding?.viewTextDOB?.setTextColor(ContextCompat.getColor(context!!, R.color.gray))

                mViewModel?.dob = ""
            }


            // The watchers are attached after the prefill setText calls, so prefilling does not
            // trigger them. From here on, every edit stores the trimmed text and re-checks the
            // button.
            mViewDataBinding?.viewEditName?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    mViewModel?.userName = s.toString().trim()
                    validateButton()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            mViewDataBinding?.viewEditEmail?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    mViewModel?.email = s.toString().trim()
                    validateButton()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            mViewDataBinding?.viewSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    try {
                        // The spinner position is stored as the gender value itself, mirroring how
                        // setSelection reads it above.
                        mViewModel?.gender = position
                        validateButton()
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            mViewDataBinding?.viewTextDOB?.setOnClickListener { openCalDialog() }

            mViewDataBinding?.viewButtonSaveChanges?.setOnClickListener {
                try {
                    val pattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+".toRegex()
                    val isValid = pattern.matches(mViewModel?.email!!)

                    if (!isValid) {
                        showToast("Invalid Email Address")
                        mViewDataBinding?.viewEditEmail?.error = "Invalid Email Address"
                    } else
                        mViewModel?.updateProfile()
                } catch (e: Exception) {
                    TPostExep(e)
                }
            }

            mViewDataBinding?.viewImageBack?.setOnClickListener {
                activity?.onBackPressed()
            }

            // Runs once so the button reflects the prefilled name and email before any edit.
            validateButton()

            // loginType "1" takes the current Facebook SDK profile picture at 96 by 96. "2" takes
            // the photo URL of the last Google sign-in. Any other value, or a missing profile or
            // account, leaves the uri null.
            val uri: Uri? = when {
                mViewModel?.user?.loginType == "1" -> Profile.getCurrentProfile()?.getProfilePictureUri(96, 96)
                mViewModel?.user?.loginType == "2" -> GoogleSignIn.getLastSignedInAccount(activity!!)?.photoUrl  //Google
                else -> null
            }

            // Both branches circle-crop the image; with a remote uri, the default drawable serves
            // as the placeholder while it loads.
            if (uri != null)
                Glide
                    .with(this)
                    .load(uri)
                    .placeholder(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewImageProfile!!)
            else
                Glide
                    .with(this)
                    .load(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewImageProfile!!)
        } catch (e: Exception) {
            TPostExep(e)
        }

        // The binding root is returned even when setup threw partway, leaving the later steps
        // undone.
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()

        try {
            // Track App Screen

            ApplicationCallBack.getInstance().trackFragmentScreen("Profile Detail Screen")
        } catch (e: Exception) {
            TPostExep(e)
        }
    }
    //endregion
}
