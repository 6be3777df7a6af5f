/*
 * Navigator contract for the program screen that adds a warning-dialog request.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface ProgramNavigator : BaseNavigator {
    fun showWarningDialog()
}
