/*
 * Carries whether a progress dialog should be shown and the message to put in it.
 */
package com.prisalor.maestrosmusic.redesign.util

class ProgressDialogContent {
    val showProgressDialog: Boolean
    var msg: String = ""

    /**
     * With this constructor msg stays the empty string; it is a var, so it can still be set later.
     */
    constructor(showProgressDialog: Boolean) {
        this.showProgressDialog = showProgressDialog
    }

    constructor(showProgressDialog: Boolean, msg: String) {
        this.showProgressDialog = showProgressDialog
        this.msg = msg
    }
}
