/*
 * Result of a payment call: an optional PaymentDetail, rdays and a message.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class PaymentResponse {
    var paymentDetails: PaymentDetail? =null
    var rdays:Int =0
    var message:String?=""
    var isVipCode:Boolean?=false
}
