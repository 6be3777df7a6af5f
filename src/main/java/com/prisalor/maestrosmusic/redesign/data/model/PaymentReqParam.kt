/*
 * Request fields for reporting a payment, each a String that starts empty unless a default is set.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class PaymentReqParam {
    var userId: String=""
    var packId: String= ""
    var osVer: String="2"
    /**
     * Starts as "failure", so a request sent without setting it reports a failed payment.
     */
    var paymentStatus: String="failure"
    var amount: String=""
    var paymentTransId: String=""
    var paymentResponse: String=""
    var orderId: String=""
    var subscriptionId: String=""
    var signature: String=""
    var couponCode: String=""
}
