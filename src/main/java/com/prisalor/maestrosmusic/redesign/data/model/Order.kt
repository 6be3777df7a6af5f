/*
 * Mutable holder for an order's fields; the three amounts are Int and start at zero.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Order(
    var id:String?="",
    var entity:String?="",
    var amount: Int=0,
    var amount_paid: Int=0,
    var amount_due: Int=0,
    var currency:String?="",
    var receipt:String?="",
    var status:String?="",
    var attempts: Int=0
)
