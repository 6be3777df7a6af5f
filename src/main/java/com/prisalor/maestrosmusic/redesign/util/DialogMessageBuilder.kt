package com.prisalor.maestrosmusic.redesign.util

class DialogMessageBuilder {
    var title: String = ""
    var message: String = ""
    var negativeText: String = "Cancel"
    var positiveText: String = "Yes"
    /**
     * These stay 0 unless set after construction, because no constructor assigns them.
     */
    var iconResourceID = 0
    var requestCode = 0
    var posTextColor = 0
    var negTextColor = 0
    var isSingleButton = false

    constructor(title: String, message: String) {
        this.title = title
        this.message = message
    }

    /**
     * The button labels keep their defaults here. For example, ("T", "M", true) gives a single
     * button labelled "Yes".
     */
    constructor(title: String, message: String, isSingleButton: Boolean) {
        this.title = title
        this.message = message
        this.isSingleButton = isSingleButton
    }

    constructor(title: String, message: String, positiveText: String) {
        this.title = title
        this.message = message
        this.positiveText = positiveText
    }
}
