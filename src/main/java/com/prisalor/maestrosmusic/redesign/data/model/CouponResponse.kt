package com.prisalor.maestrosmusic.redesign.data.model

/**
 * The defaults describe an invalid, non-VIP coupon with zero discount and amount.
 */
class CouponResponse {
    var message = ""
    var rdays = 0
    var isValidCoupon = false
    var couponCode: String? = ""
    var discount = 0.0
    var payAmountWithGST = 0.0
    var isVipCode = false
}
