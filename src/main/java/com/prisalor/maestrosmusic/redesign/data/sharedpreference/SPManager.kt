/*
 * Declares the storage contract SPHelper implements: typed reads by key, one type-dispatching
 * save, a registration check and a bulk reset.
 */
package com.prisalor.maestrosmusic.redesign.data.sharedpreference

abstract class SPManager {
    abstract fun getBooleanValue(stKey_in: String): Boolean

    abstract fun getIntValue(stKey_in: String): Int

    abstract fun getStringValue(stKey_in: String): String

    abstract fun isUserRegistered(): Boolean

    abstract fun saveValue(stKey: String, value_in: Any)

    abstract fun clearSharedPreference()
}
