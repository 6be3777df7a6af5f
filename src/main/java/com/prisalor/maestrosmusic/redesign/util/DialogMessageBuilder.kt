/*
 * Carries a dialog's title, message, button labels, icon, request code and button colours as
 * mutable fields. Each constructor sets the title and message plus at most one extra. Everything
 * else keeps the defaults below until a caller changes it through the properties or the setters.
 */
package com.prisalor.maestrosmusic.redesign.util

class DialogMessageBuilder {
    var title: String = ""
    var message: String = ""
    var negativeText: String = "Cancel"
    var positiveText: String = "Yes"
    var iconResourceID = 0
    var requestCode = 0
    var posTextColor = 0
    var negTextColor = 0
    var isSingleButton = false
    @JvmName("titleOf") fun getTitle() = title
    @JvmName("messageOf") fun getMessage() = message
    @JvmName("negativeTextOf") fun getNegativeText() = negativeText
    @JvmName("positiveTextOf") fun getPositiveText() = positiveText
    @JvmName("iconResourceIDOf") fun getIconResourceID() = iconResourceID
    @JvmName("requestCodeOf") fun getRequestCode() = requestCode
    /**
     * A Boolean property named isSingleButton already gets a getter called isSingleButton(), so
     * this function needs the renamed JVM name too.
     */
    @JvmName("isSingleButtonOf") fun isSingleButton() = isSingleButton
    /**
     * These setters have the same JVM signatures as the generated property setters, which is why
     * they are renamed.
     */
    @JvmName("negativeTextTo") fun setNegativeText(text: String) { negativeText = text }
    @JvmName("positiveTextTo") fun setPositiveText(text: String) { positiveText = text }
    @JvmName("iconResourceIDTo") fun setIconResourceID(id: Int) { iconResourceID = id }
    @JvmName("requestCodeTo") fun setRequestCode(code: Int) { requestCode = code }

    constructor(title: String, message: String) {
        this.title = title
        this.message = message
    }

    /**
     * A null message is stored as an empty string, so message is never null.
     */
    constructor(title: String, message: String?, isSingleButton: Boolean) {
        this.title = title
        this.message = message ?: ""
        this.isSingleButton = isSingleButton
    }

    constructor(title: String, message: String, positiveText: String) {
        this.title = title
        this.message = message
        this.positiveText = positiveText
    }
}
