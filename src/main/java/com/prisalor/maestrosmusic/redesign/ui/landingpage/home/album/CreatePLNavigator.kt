/*
 * Extends BaseNavigator with a single exitPage callback that implementers must provide.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface CreatePLNavigator : BaseNavigator {
    fun exitPage()
}
