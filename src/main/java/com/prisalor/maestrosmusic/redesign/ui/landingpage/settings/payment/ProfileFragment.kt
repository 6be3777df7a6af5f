/*
 * Collects the user's name and email before payment continues, working on the PaymentViewModel
 * shared with the hosting activity. When the view is created it loads the stored user into the
 * view model and the two fields, then keeps the view model in step as the user types and restyles
 * the continue button. When both fields are filled and the email matches a pattern, a tap on
 * continue calls updateProfile. The observed response then saves the edited user locally, starts
 * either createSubscription or generateOrder, and backs out of this screen.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentProfileBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ProfileFragment : BaseFragment<FragmentProfileBinding, PaymentViewModel>() {
    /**
     * Reflects whether both the name and the email are non-empty; validateButton keeps this value
     * and the button background in step, and the continue click checks it.
     */
    var isButtonActive: Boolean = true

    companion object {
        var TAG: String? = ProfileFragment::class.java!!.simpleName

        /**
         * The arguments Bundle is empty; the screen takes its data from the stored user and the
         * shared view model.
         */
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * The button is active only when userName and email are both non-empty; the watchers store
     * trimmed text, so a name of only spaces counts as empty.
     */
    private fun validateButton() {


        try {
            if (mViewModel?.userName.isNullOrEmpty()) {
                isButtonActive = false
            } else {
                isButtonActive = !(mViewModel?.email.isNullOrEmpty())
            }

            if (isButtonActive) {
                mViewDataBinding?.viewLayLinContinue?.setBackgroundResource(R.drawable.button_gradient_curve_bg_24dp)
            } else {
                mViewDataBinding?.viewLayLinContinue?.setBackgroundResource(R.drawable.button_curve_unselected_24dp)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Scoped to baseActivity, so this fragment shares one PaymentViewModel instance with the
     * activity and its other fragments, which is how values such as
     * triggerSubscriptionApiAfterProfile reach this screen.
     */
    override fun getViewModel(): PaymentViewModel {
        val factory = ViewModelFactory(requireContext())
        return ViewModelProviders.of(baseActivity!!,
                factory).get(PaymentViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun handleDialogAction(nRequestCode: Int) {
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            subscribeLiveData()

            val user = SPHelper.getInstance().getUser()
            val username: String? = user?.name
            // Requires a stored user with non-null gender and dob; otherwise control jumps to the
            // outer catch and none of the listeners below are attached.
            mViewModel?.gender = user?.gender!!
            mViewModel?.dob = user?.dob!!


            // A missing name stores an empty string and leaves the field blank; only a real name
            // is written into the field.
            if (username.isNullOrEmpty()) {
                mViewModel?.userName = ""
            } else {
                mViewModel?.userName = username
                mViewDataBinding?.viewEditName?.setText(username)
            }

            val email=user?.email
            if (email.isNullOrEmpty()) {
                mViewModel?.email = ""
            } else {
                mViewModel?.email = email
                mViewDataBinding?.viewEditEmail?.setText(email)
            }

            // The watchers are attached after the prefilling setText calls, so prefilling does not
            // fire them; each edit stores the trimmed text and re-checks the button.
            mViewDataBinding?.viewEditName?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    mViewModel?.userName = editable.toString().trim()
                    validateButton()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })

            mViewDataBinding?.viewEditEmail?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    mViewModel?.email = editable.toString().trim()
                    validateButton()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })


            mViewDataBinding?.viewLayLinContinue?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View) {
                    try {

                        if (isButtonActive) {
                            val pattern: Regex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+".toRegex()
                            // The email is non-null here because isButtonActive needs a non-empty
                            // email.
                            if (pattern.matches(mViewModel?.email!!)) {
                                mViewModel?.updateProfile()
                            } else {
                                showToast("Invalid Email Address")
                            }

                        }

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })



            mViewDataBinding?.viewImageBack?.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View) {
                    activity?.onBackPressed()
                }
            })


            // Sets the starting button state from the prefilled values; for example, a stored name
            // with no email gives the unselected background.
            validateButton()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }



        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Payment ProfileInfo Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {

            // Fires once the profile update responds; the fragment's view is the lifecycle owner.
            mViewModel?.getUpdateProfileResponseLiveData?.observe(viewLifecycleOwner,
                    Observer<GenericResponse> { response ->
                    try {

                        // store the edited profile locally before continuing the payment flow
                        val user=SPHelper.getInstance().getUser()
                        // The edited values overwrite the stored user under "USER_INFO"; if there
                        // is no stored user, the !! below throws, so nothing is saved, no API call
                        // starts and the screen stays open.
                        user?.name=mViewModel?.userName
                        user?.email=mViewModel?.email
                        SPHelper.getInstance().saveValue("USER_INFO", user!!)

                        // The response content is not examined, so any emission runs these steps;
                        // the flag must be non-null, with true calling createSubscription and
                        // false calling generateOrder, and the host must be a PaymentActivity for
                        // the cast that closes this screen.
                        if (mViewModel?.triggerSubscriptionApiAfterProfile!!) {
                            mViewModel?.createSubscription()
                        } else {
                            mViewModel?.generateOrder()
                        }
                        (baseActivity as PaymentActivity).onBackPressed()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
            })


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
