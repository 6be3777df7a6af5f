/*
 * Lets the radio view model ask its page to close through exitPage.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface RadioPageNavigator : BaseNavigator {
    fun exitPage()
}
