/*
 * Holds only a context and the navigator inherited from BaseViewModel.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist

import android.content.Context
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel

class PopularArtistViewModel(val mContext: Context) : BaseViewModel<PopularArtistNavigator>()
