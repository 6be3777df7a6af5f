/*
 * Payment record that can be put in a Bundle or Intent, because @Parcelize writes and reads its
 * constructor properties as a parcel.
 */
package com.prisalor.maestrosmusic.redesign.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PaymentDetail(
    var id: Int = 0,
    var currency: String = "",
    var amount: String? = "",
    var planName: String? = "",
    var expiryDate: String? = "",
    var paymenttype: String? = "",
    var isAutoRenewal: Int = 0,
):Parcelable
