/*
 * Callback a plan list uses to tell its host a row was tapped.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

interface RecyclerAction {
    fun onClickRecycler()
}
