/*
 * Declares a navigator type that adds nothing to BaseNavigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface LPNavigator : BaseNavigator
