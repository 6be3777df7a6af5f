/*
 * Plan pricing and duration, with explicit getter functions for four fields.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Plan(
    var id: Int = 0,
    var planName: String? = "",
    var currencyType: String? = "",
    var discount: String? = "",
    var planAmount: Double? = 0.0,
    var planAmountWithGST: Double? = 0.0,
    var strikeAmount: Double? = 0.0,
    var planPeriod: String? = "",
    var durationInMonth: Int = 0
) {
    @JvmName("currencyTypeOf") fun getCurrencyType() = currencyType
    @JvmName("planAmountOf") fun getPlanAmount() = planAmount
    @JvmName("planAmountWithGSTOf") fun getPlanAmountWithGST() = planAmountWithGST
    @JvmName("planPeriodOf") fun getPlanPeriod() = planPeriod
}
