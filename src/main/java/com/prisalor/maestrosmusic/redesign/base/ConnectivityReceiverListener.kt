/*
 * Callback contract for reporting a change in network connectivity.
 */
package com.prisalor.maestrosmusic.redesign.base

interface ConnectivityReceiverListener {
    fun onNetworkConnectionChanged(isConnected: Boolean)
}
