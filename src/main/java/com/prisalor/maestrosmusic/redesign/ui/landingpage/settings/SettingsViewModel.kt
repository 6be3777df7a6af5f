/*
 * Holds the settings screen's user and error LiveData and forwards each settings click to the
 * navigator. fetchUser passes both holders to UserRepository.getUser, and the getters expose them
 * read-only to observers. Once a user value is present, updateUserDateInSP copies selected fields
 * onto the user stored through SPHelper, saves it and clears the user LiveData. Any failure in
 * that copy is caught and logged, so it never reaches the caller.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class SettingsViewModel(private val userRepository: UserRepository) :
    BaseViewModel<SettingsNavigator>() {
    private val userResponseLiveData: MutableLiveData<User> = MutableLiveData()
    var errorResponse = MutableLiveData<GenericResponse>()

    internal val getUserResponseLiveData: LiveData<User>
        get() {
            return userResponseLiveData
        }

    /**
     * Results come back only through the two holders passed in, read via the getters around this
     * method.
     */
    fun fetchUser(){
        userRepository.getUser(userResponseLiveData,errorResponse)
    }
    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() {
            return errorResponse
        }

    fun onClickTermCond(){
        navigator.openTermsAndCond()
    }

    fun onClickPrivacyPolicy(){
        navigator.openPrivacyPolicy()
    }
    fun onClickNotificationHistory(){
        navigator.openNotificationHistory()
    }
    fun onClickAppIssue(){
        navigator.openAppIssue()
    }
    fun onClickFeedback(){
        navigator.openFeedback()
    }
    fun onClickProfile(){
        navigator.openProfilePage()
    }

     /**
      * Must run after a user has been delivered. Otherwise the first line throws and the catch
      * logs it without saving anything.
      */
     fun updateUserDateInSP() {
        try {
            val userInfo :User  = this.userResponseLiveData.value!!

            val spUser = SPHelper.getInstance().user

            // The safe calls make every copy a no-op when no stored user exists. The save below
            // then throws on the null.
            run {
                spUser?.name=(userInfo.name)
                spUser?.dob=(userInfo.dob)
                spUser?.gender=(userInfo.gender)
                spUser?.email=(userInfo.email)

                spUser?.paymentDetails=(userInfo.paymentDetails)
                spUser?.rdays=(userInfo.rdays)
                spUser?.isVipCode=(userInfo.isVipCode)
            }

            // An empty mobile number in the response leaves the stored number unchanged instead of
            // blanking it.
            if (userInfo.mobileNumber.isNotEmpty()) spUser?.mobileNumber=(userInfo.mobileNumber)

            SPHelper.getInstance().saveValue("USER_INFO", spUser!!)
            // Posting null resets the user holder, so observers next receive null rather than the
            // same user again.
            userResponseLiveData.postValue(null)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
