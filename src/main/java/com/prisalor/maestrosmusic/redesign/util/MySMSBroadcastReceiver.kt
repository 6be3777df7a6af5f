package com.prisalor.maestrosmusic.redesign.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives SmsRetriever's SMS_RETRIEVED broadcast and hands the message's 4-digit code to the
 * listener. A timeout, or a message without such a code, is ignored.
 */
class MySMSBroadcastReceiver : BroadcastReceiver() {
    private var otpListener: OTPListener? = null

    fun setOtpListener(listener: OTPListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        val code = Regex("(?<!\\d)\\d{4}(?!\\d)").find(message)?.value ?: return
        otpListener?.otpReceived(code)
    }
}
