/*
 * Screen actions the bottom player's view model asks its view to carry out.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface MCNavigator: BaseNavigator {

    fun onClickFavourite()
    fun launchRadioPage()
    fun launchProgramPage()
    fun launchMediaPlayerActivity()

}
