package com.prisalor.maestrosmusic.redesign.util

import java.io.IOException

/**
 * Raised when a request is made while offline; its message is shown to the user.
 */
class NoConnectivityException : IOException("No Internet Connection")
