/*
 * Holds the profile screen's editable state and turns user actions into navigator calls or
 * repository requests. updateProfile shows progress and hands the edited name, email, birth date
 * and gender to UserRepository along with two LiveData objects, one for success and one for
 * errors. The activity observes these through read-only getters. After a success the activity
 * calls updateUserInfoInSP to write the same fields into the stored user, and the change flags
 * decide the result the activity returns when it closes.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileViewModel(private val userRepository: UserRepository) : BaseViewModel<ProfileNavigator>() {
    private val TAG = ProfileViewModel::class.java.simpleName
    private val updateProfileResponseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()
    private val errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    var user: User? = null
    /**
     * Edited values that updateProfile sends and updateProfileInSP copies into the stored user;
     * they must be filled before either call.
     */
    var userName = ""
    var dob = ""
    var email = ""
    var gender = 0
    var isPaymentViewExpanded: Boolean = false

    /**
     * Read by ProfileActivity.onBackPressed: if either flag is true, the screen closes with
     * RESULT_OK.
     */
    var isPaymentChangesHappened: Boolean = false
    var isChangesHappened: Boolean = false

    fun onClickLogout() {
        getNavigator().openLogoutDialog()
    }

    fun onClickProfileDetail() {
        getNavigator().openProfileDetailFragment()
    }

    fun updateProfile() {
        getNavigator().updateProgressDialog(true)
        userRepository.updateUserInfo(updateProfileResponseLiveData, errorResponse, userName, email, dob, gender)
    }

    /**
     * Returns an empty string for null or empty input. Text that cannot be parsed with the input
     * pattern makes parse throw a ParseException back to the caller.
     */
    @Throws(ParseException::class)
    fun getDateDisplayFormat(date_in: String?): String {
        if (date_in == null || date_in.isEmpty())
            return ""

        var fmt = SimpleDateFormat("yyyy-mm-dd", Locale.getDefault())
        val formattedDate: Date = fmt.parse(date_in)
        fmt = SimpleDateFormat("dd-mm-yyyy", Locale.getDefault())
        return fmt.format(formattedDate).toString()
    }

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    internal val getUpdateProfileResponseLiveData: LiveData<GenericResponse>
        get() = updateProfileResponseLiveData

    /**
     * Starts from the user in shared preferences, not this.user, overwrites the four edited
     * fields, saves the result back under USER_INFO and makes it the current user. If nothing is
     * stored, the !! throws and the exception is logged, so neither the save nor the
     * isChangesHappened flag happens.
     */
    fun updateUserInfoInSP() {
        try {
            val user: User? = SPHelper.getInstance().user

            user?.let { it.name = userName }
            user?.let { it.dob = dob }
            user?.let { it.gender = gender }
            user?.let { it.email = email }

            SPHelper.getInstance().saveValue("USER_INFO", user!!)
            this.user = user
            isChangesHappened = true
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
