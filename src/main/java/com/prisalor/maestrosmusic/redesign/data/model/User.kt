/*
 * Holds one user's account and profile fields in a mutable model whose defaults allow building it
 * with no arguments.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class User(
    var userID: Int = -1,
    var mobileNumber: String = "",
    var countryISOCode: String? = "",
    var countryCode: String? = "",
    var fName: String? = "",
    var lName: String? = "",
    var email: String? = "",
    var loginType: String = "",
    var pushNotificationID: String = "",
    var socialMediaID: String = "",
    var paymentDetails: PaymentDetail?=null,
    var name: String? = "",
    var dob: String? = "",
    var rdays: Int = 0,
    var gender: Int = 0,
    var isVipCode: Boolean? = false,
    var jwt: String? = ""
) : Parcelable
