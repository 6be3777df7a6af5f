/*
 * Coupon check result in which each property also gets an explicit getter function.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class CouponResponse {
    var message = ""
    var rdays = 0
    var isValidCoupon = false
    var couponCode: String? = ""
    var discount = 0.0
    var payAmountWithGST = 0.0
    var isVipCode = false
    @JvmName("messageOf") fun getMessage() = message
    @JvmName("rdaysOf") fun getRdays() = rdays
    @JvmName("isValidCouponOf") fun isValidCoupon() = isValidCoupon
    @JvmName("discountOf") fun getDiscount() = discount
    @JvmName("payAmountWithGSTOf") fun getPayAmountWithGST() = payAmountWithGST
    @JvmName("isVipCodeOf") fun isVipCode() = isVipCode
}
