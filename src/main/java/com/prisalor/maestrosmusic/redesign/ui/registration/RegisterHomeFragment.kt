/*
 * Builds the registration home screen as a data-bound fragment that shares the host activity's
 * RegisterViewModel and records a screen view each time it resumes. Layout, binding variable and
 * view model come from the overrides that BaseFragment reads, and onCreateView hands back the
 * binding's root.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentRegisterHomeBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class RegisterHomeFragment : BaseFragment<FragmentRegisterHomeBinding, RegisterViewModel>() {

    override fun getViewModel(): RegisterViewModel {
        // Scoping the provider to baseActivity rather than to this fragment means every fragment
        // in the same activity that asks this way gets one shared RegisterViewModel. The `!!`
        // throws if the fragment is not attached.
        return ViewModelProviders.of(baseActivity!!, ViewModelFactory(requireContext())).get(RegisterViewModel::class.java)
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }

    override fun getBindingVariable(): Int {
        // generated BR id of the layout's binding variable
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_home
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base call is expected to inflate and set mViewDataBinding; if it is still null, this
        // returns a null view.
        return mViewDataBinding?.root

    }

    override fun subscribeLiveData() {

    }

    override fun onResume() {
        super.onResume()
        // Both trackers get the same screen name, and any exception from them is only logged so
        // that resuming the screen cannot fail.
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Register Home Screen")
            FBAnalytics.trackScreenName(baseActivity!!,"Register Home Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    companion object {
        var TAG: String=RegisterHomeFragment::class.java.simpleName

        fun newInstance(): RegisterHomeFragment {
            // The bundle is empty, so the fragment needs no arguments to be restored.
            val args = Bundle()
            val fragment = RegisterHomeFragment()
            fragment.setArguments(args)
            return fragment
        }

    }

}
