/*
 * Country record where only displayName is non-nullable and mobileNumberLength defaults to zero.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class Country(
    var countryCode: String? = "",
    var isoCode: String? = "",
    var mobileNumberLength: Int = 0,
    var displayName: String = ""
)
