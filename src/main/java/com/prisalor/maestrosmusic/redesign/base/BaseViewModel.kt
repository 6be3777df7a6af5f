/*
 * Base view model that is also a coroutine scope on the IO dispatcher, holding a weak link to its
 * navigator and live data for toasts and progress dialogs. initCouroutineIOJob must be called
 * before any coroutine is launched, because coroutineContext dereferences the job. onCleared
 * cancels every coroutine started under that job. The access helpers read the stored user from
 * SPHelper to decide on downloads, premium status and feature limits.
 */
package com.prisalor.maestrosmusic.redesign.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.NetworkUtil
import com.prisalor.maestrosmusic.redesign.util.ProgressDialogContent
import com.prisalor.maestrosmusic.util.AppDataLog

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Base ViewModel that runs its coroutines on an IO job and exposes
 * toast and progress dialog live data to the view.
 *
 * @param N Navigator associated with view
 */
abstract class BaseViewModel<N : BaseNavigator> : ViewModel(), CoroutineScope {
    /**
     * Held weakly so the view model does not keep a destroyed view alive. getNavigator throws if
     * none was set or if it has been collected.
     */
    private var mNavigator: WeakReference<N>? = null

    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = job!! + Dispatchers.IO

    fun initCouroutineIOJob() {
        job = Job()
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }

    fun getNavigator(): N {
        return mNavigator!!.get()!!
    }

    fun setNavigator(navigator: N) {
        this.mNavigator = WeakReference(navigator)
    }

    var navigator: N
        @JvmName("navigator") get() = getNavigator()
        @JvmName("navigator") set(value) = setNavigator(value)


    val showToastMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun onClickProgress() {
    }

    val isNetworkConnected: Boolean
        get() = NetworkUtil.isNetworkConnected()
    @JvmName("isNetworkConnectedNow") fun isNetworkConnected() = isNetworkConnected

    /**
     * Allowed only with more than 0 remaining days and either payment details on record or a VIP
     * code.
     */
    fun isDownloadAllowedToUser(): Boolean {
        val user : User? = SPHelper.getInstance().user
        return if (user != null && user.rdays > 0) {
            if (user.paymentDetails == null) {
                if (user.isVipCode!!) {
                    true
                } else {
                    false
                }

            } else true
        } else {
            false
        }
    }

    /**
     * The four listed features are never restricted, and no feature is restricted for a user with
     * remaining days. Otherwise a feature is restricted only when the stored IS_TIME_OUT flag is
     * set, and any error yields false.
     */
    fun isFeatureRestricted(featureName_in: String): Boolean {
        try {
            if (featureName_in=="TRENDING_SONG" || featureName_in == "SOD" || featureName_in == "AOD" || featureName_in == "RADIO"
            ) {
                return false
            }

            val user : User? = SPHelper.getInstance().user
            if (user != null && user.rdays > 0) {
                return false
            }
            if (SPHelper.getInstance().getBooleanValue("IS_TIME_OUT")) {
                return true
            }
        } catch (e:Exception)
        {
            AppDataLog.TPostExep(e)
        }
        return false
    }

    fun isPremiumUser(): Boolean {
        val user : User? = SPHelper.getInstance().user
        // True when no user is stored or the user has at least one remaining day.
        return user == null || user.rdays >= 1
    }

    val showProgressDialog: MutableLiveData<ProgressDialogContent> by lazy {
        MutableLiveData<ProgressDialogContent>()
    }
}
