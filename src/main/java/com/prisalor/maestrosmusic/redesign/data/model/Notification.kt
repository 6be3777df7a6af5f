/*
 * Holds one notification's fields as mutable properties, each defaulting to zero or empty text.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Notification(
    var id: Int=0,
    var msg: String?="",
    var isread: Int=0,
    var type: Int=0,
    var imageName: String?="",
    var date:String="",
    var displayDate:String="",
    var attrmId:Int=0
)
