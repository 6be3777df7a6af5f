/*
 * Collects the phone number during registration. The user picks a country from a dialog, which
 * sets the ISO code, expected number length and dial prefix on a RegisterViewModel scoped to the
 * hosting activity, then types a number whose length is checked on every edit. The stored register
 * number is kept only while the text has exactly the expected length, and the Next button is
 * enabled and recoloured under the same rule. Hint lookup and registration are delegated to the
 * view model's navigator, and exceptions in each handler are caught and passed to
 * AppDataLog.TPostExep.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentMobileNumberBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.Country
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class MobileNumberFragment : BaseFragment<FragmentMobileNumberBinding, RegisterViewModel>() {

    companion object {
        var TAG = MobileNumberFragment::class.java.simpleName
        /**
         * Attaches an empty arguments bundle, so no state is passed in and all data comes from the
         * shared view model.
         */
        fun newInstance(): MobileNumberFragment {
            val args = Bundle()
            val fragment = MobileNumberFragment().apply { arguments = args }
            return fragment
        }
    }

    /**
     * The clicked index is looked up again in getCountryList, so both calls must return the
     * countries in the same order for the right country to be chosen.
     */
    private fun showCountryCode() {
        try {
            val countryNameList = ArrayList<CharSequence?>()
            // If the view model or list is null, !! throws, the outer catch logs it, and no dialog
            // appears.
            for (country in mViewModel?.getCountryList()!!) {
                countryNameList.add(country.displayName)
            }
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Choose Country")
            builder.setItems(
                countryNameList.toTypedArray(),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    try {
                        mViewModel?.getCountryList()?.get(i)?.let { country: Country ->
                            try {
                                // A country with a null isoCode throws here before anything is
                                // set, so the previous country's length and prefix stay in place.
                                mViewModel?.setCountryISOCode(country.isoCode!!)
                                mViewModel?.setMobileNumberLength(country.mobileNumberLength)
                                // For example, a countryCode of 44 is stored and shown as +44.
                                mViewModel?.setCountryCode("+" + country.countryCode)
                                mViewDataBinding?.viewTextCountryCode?.setText(mViewModel?.getCountryCode())
                                // Clearing the field fires onTextChanged with length 0, which
                                // blanks the stored number and disables Next whenever the expected
                                // length is positive.
                                mViewDataBinding?.viewEditMobileNumber?.setText("")
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                })
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun getViewModel(): RegisterViewModel {
        val factory  = ViewModelFactory(requireContext())
        // Scoping to baseActivity lets this fragment and the activity share one RegisterViewModel
        // instance; a null baseActivity makes !! throw.
        return ViewModelProviders.of(baseActivity!!, factory).get(RegisterViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mobile_number
    }

    override fun subscribeLiveData() {
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            mViewDataBinding?.viewTextCountryCode?.setText(mViewModel?.getCountryCode())
            // A hint is requested only when the stored number is an empty string; a null number
            // skips the request.
            if (mViewModel?.getRegisterPhoneNumber()?.isEmpty() == true) {
                mViewModel?.getNavigator()?.getHintPhoneNumber()
            }
            mViewDataBinding?.viewTextCountryCode?.setOnClickListener {
                showCountryCode()
            }
            getBaseActivity()?.openSoftKeyBoard(mViewDataBinding?.viewEditMobileNumber!!)
            // Next starts disabled and grey, and only an edit that brings the text to the expected
            // length enables it.
            mViewDataBinding?.viewButtonNext?.isEnabled = false
            mViewDataBinding?.viewButtonNext?.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.medium_gray
                )
            )
            mViewDataBinding?.viewEditMobileNumber?.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    try {
                        // Next is only usable once the number has the selected country's length
                        mViewDataBinding?.viewButtonNext?.isEnabled =
                            charSequence.length == mViewModel?.getMobileNumberLength()
                        // For example, with a length of 10, the tenth digit stores the number,
                        // hides the keyboard and enables Next, and deleting back to 9 digits
                        // clears the stored number again. The cast throws if the host is not
                        // RegisterActivity, and the catch below logs it.
                        if (charSequence.length == mViewModel?.getMobileNumberLength()) {
                            mViewModel?.setRegisterPhoneNumber(charSequence.toString())
                            (getBaseActivity() as RegisterActivity).closeSoftKeyBoard()
                            mViewDataBinding?.viewButtonNext?.isEnabled = true
                            mViewDataBinding?.viewButtonNext?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.btn_text_white_bg
                                )
                            )
                        } else {
                            mViewModel?.setRegisterPhoneNumber("")
                            mViewDataBinding?.viewButtonNext?.isEnabled = false
                            mViewDataBinding?.viewButtonNext?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.medium_gray
                                )
                            )
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun afterTextChanged(editable: Editable) {}
            })
            mViewDataBinding?.viewButtonNext?.setOnClickListener {
                try {
                    // The field is read again and trimmed instead of relying on the stored value,
                    // and registration runs only if the trimmed length still matches.
                    val tempMobileNumber: String = mViewDataBinding?.viewEditMobileNumber?.text.toString().trim()
                    if (tempMobileNumber.length == mViewModel?.getMobileNumberLength()) {
                        mViewModel?.setRegisterPhoneNumber(tempMobileNumber)
                        mViewModel?.getNavigator()?.registerUser()
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            mViewDataBinding?.viewImageBack?.setOnClickListener {
                try {
                    (activity as RegisterActivity).onBackPressed()
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.getRoot()
    }

    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Mobile Number Screen")
            FBAnalytics.trackScreenName(baseActivity!!, "Mobile Number Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {}

    /**
     * setText runs the text watcher, so a number of the expected length is stored and enables Next
     * just as typing would.
     */
    fun updateMobileNumber(mobNum: String) {
        try {
            mViewDataBinding?.viewEditMobileNumber?.setText(mobNum)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
