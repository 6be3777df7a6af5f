/*
 * Generic base for data-binding fragments that pairs each screen with a view model and forwards
 * common UI helpers to the hosting BaseActivity. The lifecycle order matters: onAttach records the
 * activity, onCreate gets the view model from the subclass, onCreateView fixes the font scale,
 * inflates the layout and may start observing toast messages, and onViewCreated binds the view
 * model into the layout. Subclasses supply the layout, the binding variable id, the view model and
 * the handler for dialog positive-button actions. The activity reference is cleared in onDetach,
 * so helpers that delegate to it do nothing once detached.
 */
package com.prisalor.maestrosmusic.redesign.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.CustomDialogBinding
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.util.AppDataLog

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    /**
     * Set only by onAttach when the host is a BaseActivity and cleared in onDetach; with any other
     * host it stays null, so the delegating helpers below do nothing.
     */
    var baseActivity: BaseActivity<*, *>? = null
        private set
    private var mRootView: View? = null
    /**
     * Filled in onCreate from getViewModel(); if that call throws it stays null, so
     * subscribeUILiveData skips its observer and null is bound into the layout.
     */
    var mViewModel: VM? = null
    var mViewDataBinding: VB? = null
        private set
    @JvmName("baseActivityOf") fun getBaseActivity() = baseActivity
    @JvmName("mViewModelOf") fun getMViewModel() = mViewModel
    @JvmName("mViewDataBindingOf") fun getMViewDataBinding() = mViewDataBinding

    /**
     * Forces a font scale of 1.0 so the system text-size setting is ignored: scaledDensity becomes
     * equal to density, e.g. with a density of 2.0 a 14sp text is drawn at 28px whatever the user
     * chose. Any exception is logged and view creation carries on.
     */
    private fun adjustFontScale() {
        try {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f

            val metrics = resources.displayMetrics
            val wm = baseActivity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density

            // The new metrics are pushed into the activity's resources so later inflation uses
            // them.
            baseActivity?.resources?.updateConfiguration(configuration, metrics)
        } catch (e:java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * Override for set view model
     */
    abstract fun getViewModel(): VM

    /**
     * When true, the view model's toast messages are observed by this fragment
     */
    abstract fun isFragmentViewModel(): Boolean

    /**
     * Override for setup live subscribeLiveData
     */
    abstract fun subscribeLiveData()
    /**
     * Receives the dialog's request code after its positive button dismisses it; a code of 0 never
     * reaches here.
     */
    abstract fun handleDialogAction(nRequestCode: Int)
    private fun subscribeUILiveData() {
        if (mViewModel == null) {
            return
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // After a message is shown, the value is reset to null so an observer on a recreated view
        // does not replay the old toast. Null values are ignored.
        mViewModel!!.showToastMessage?.observe(viewLifecycleOwner, Observer { message: String? ->
            if (message != null) {
                showToast(message)
                mViewModel?.showToastMessage?.postValue(null)
            }
        })

    }

    val isNetworkConnected: Boolean
        get() = baseActivity != null && baseActivity!!.isNetWorkConnected
    @JvmName("isNetworkConnectedNow") fun isNetworkConnected() = isNetworkConnected

    fun hideKeyboard() {
        if (baseActivity != null) {
            baseActivity!!.hideKeyboard()
        }
    }

    fun updateStatusBarColor(nColor: Int) {
        if (baseActivity != null) {
            baseActivity!!.updateStatusBarColor(nColor)
        }
    }


    /**
     * Builds a dialog from the custom layout that back presses and outside touches cannot close.
     * An empty title, the single-button flag or an icon id of 0 hides the matching view. Both
     * buttons dismiss it, and the positive one then passes a non-zero request code to
     * handleDialogAction. Any failure, including having no attached activity, is logged and no
     * dialog is shown.
     */
    fun showDialog(dialogMessageBuilder: DialogMessageBuilder) {
        try {
            val alertD = AlertDialog.Builder(baseActivity!!)
            val binding: CustomDialogBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.custom_dialog, null, false
                )

            if (dialogMessageBuilder.title.length == 0) {
                binding.viewTextTitle.visibility = View.GONE
            } else {
                binding.viewTextTitle.text = dialogMessageBuilder.title
            }
            binding.viewTextDesc.text = dialogMessageBuilder.message
            binding.viewButtonPositive.text = dialogMessageBuilder.positiveText
            if (dialogMessageBuilder.isSingleButton)
            {
                binding.viewButtonNegative?.visibility=View.GONE
            }else
            {
                binding.viewButtonNegative?.text = dialogMessageBuilder.negativeText
            }


            if (dialogMessageBuilder.iconResourceID != 0) {
                binding.viewImage.setImageResource(dialogMessageBuilder.iconResourceID)
            } else {
                binding.viewImage?.visibility = View.GONE
            }

            alertD.setView(binding.root)
            val b: AlertDialog = alertD.create()
            binding.viewButtonNegative.setOnClickListener { v -> b.dismiss() }
            binding.viewButtonPositive.setOnClickListener { v ->
                b.dismiss()
                if (dialogMessageBuilder.requestCode!=0)
                {
                    handleDialogAction(dialogMessageBuilder.requestCode)
                }
            }
            b.setCancelable(false)
            b.show()
        } catch (e:java.lang.Exception)
        {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*, *>) {
            baseActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mViewModel = getViewModel()
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation so the layout is measured with the fixed font scale.
        adjustFontScale()
        val mBinding = DataBindingUtil.inflate<VB>(inflater, getLayoutId(), container, false)
        mViewDataBinding = mBinding
        mRootView = mBinding!!.root
        // Only fragments that report a view model of their own observe its toast messages.
        if (isFragmentViewModel()) subscribeUILiveData()
        return mRootView
    }



    override fun onDestroy() {
        super.onDestroy()
        try {
            baseActivity?.closeSoftKeyBoard()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A binding variable id of 0 or less means the layout has no view-model variable.
        // Otherwise the view model is set, and executePendingBindings applies it at once instead
        // of on the next frame.
        if (getBindingVariable() > 0) {
            mViewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
            mViewDataBinding!!.executePendingBindings()
        }
    }

    fun hideProgress(layout: RelativeLayout) {
        try {
            if (layout.visibility != View.GONE) {
                layout.visibility = View.GONE
            }
        } catch (e:java.lang.Exception)
        {
            AppDataLog.TPostExep(e)
        }
    }

    fun showProgress(layout: RelativeLayout) {

        try {
            layout.visibility = View.VISIBLE
        } catch (e:java.lang.Exception)
        {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * View-model fragments show the toast through the application context, so it does not need an
     * attached activity. Other fragments delegate to the activity, and the message is dropped when
     * none is attached.
     */
    fun showToast(message: String) {
        if (isFragmentViewModel()) {
            val mApplication = ApplicationCallBack.getInstance()
            Toast.makeText(mApplication.applicationContext, "" + message, Toast.LENGTH_SHORT).show()
        } else {
            if (baseActivity != null) {
                baseActivity!!.showToast(message)
            }
        }
    }

    fun onProgressBar(view: View) {

    }
}
