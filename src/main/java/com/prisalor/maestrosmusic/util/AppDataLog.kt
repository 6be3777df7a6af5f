package com.prisalor.maestrosmusic.util

import android.util.Log
import com.prisalor.maestrosmusic.configurationfiles.AppConfiguration

/**
 * The app's log: a wrapper over android.util.Log. Data logs are written only when
 * AppConfiguration.isDataLogEnable is on; exceptions and unexpected cases always are.
 */
object AppDataLog {

    private const val TAG = "MaestrosMusic"

    @JvmField val NLOG_d = Log.DEBUG
    @JvmField val NLOG_e = Log.ERROR
    @JvmField val NLOG_i = Log.INFO
    @JvmField val NLOG_w = Log.WARN

    @JvmField val nLOG_d = NLOG_d
    @JvmField val nLOG_e = NLOG_e
    @JvmField val nLOG_i = NLOG_i

    fun getNLOG_d() = NLOG_d
    fun getNLOG_e() = NLOG_e
    fun getNLOG_i() = NLOG_i

    fun TLog(tag: String?, msg: String? = "", level: Int = NLOG_d) {
        if (AppConfiguration.isDataLogEnable) Log.println(level, tag ?: TAG, msg ?: "null")
    }

    fun TLogIntList(tag: String, list: ArrayList<Int>) {
        TLog(tag, list.joinToString(prefix = "[", postfix = "]"))
    }

    fun TPostExep(e: Throwable?) {
        Log.e(TAG, "Exception", e)
    }

    fun PostExcepCase(msg: String) {
        Log.w(TAG, msg)
    }
}
