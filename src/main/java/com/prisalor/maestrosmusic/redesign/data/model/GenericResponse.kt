/*
 * Base class for responses; Gson fills message and responseCode from the JSON keys "message" and
 * "code".
 */
package com.prisalor.maestrosmusic.redesign.data.model

import com.google.gson.annotations.SerializedName

open class GenericResponse {

    @SerializedName("message")
    var message: String? = null;

    @SerializedName("code")
    var responseCode: String? = null;

    /**
     * Starts as an empty string, never null.
     */
    var appErrorCode: String = ""
}
