/*
 * The two payment outcome strings the code compares against: "failure" and "approved".
 */
package com.prisalor.maestrosmusic.redesign.util

object PAYMENT_STATUS {
    const val FAILED = "failure"
    const val APPROVED = "approved"
}
