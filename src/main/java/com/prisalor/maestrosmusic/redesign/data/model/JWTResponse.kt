/*
 * Holds a single nullable jwt string that defaults to an empty string.
 */
package com.prisalor.maestrosmusic.redesign.data.model

class JWTResponse(var jwt: String? = "")
