/*
 * Login result with a user id, message, rdays, an optional payment detail, a VIP flag and a jwt.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class LoginResponse(
    var userId: Int = 0,
    var message: String = "",
    var rdays: Int = 0,
    var paymentDetail: PaymentDetail? = null,
    var isVipCode: Boolean = false,
    var jwt: String = ""
)
