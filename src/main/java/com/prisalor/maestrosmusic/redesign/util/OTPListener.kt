package com.prisalor.maestrosmusic.redesign.util

/**
 * Receives the code read from the verification SMS.
 */
interface OTPListener {
    fun otpReceived(otp: String?)
}
