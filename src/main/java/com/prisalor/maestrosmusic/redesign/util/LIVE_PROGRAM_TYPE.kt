/*
 * Holds the string values that name each category of live program, so callers compare against
 * shared constants instead of repeated literals.
 */
package com.prisalor.maestrosmusic.redesign.util

object LIVE_PROGRAM_TYPE {
    const val LIVE_PROG_ALL = "LIVE_PROG_ALL"
    /**
     * Carries the same string as LIVE_PROG_ALL, so a value matched against either one matches
     * both.
     */
    const val LIVE_PROG_ALL_HOME = "LIVE_PROG_ALL"
    const val LIVE_PROG_GENERAL = "LIVE_PROG_GENERAL"
    const val LIVE_PROG_INSTRUMENTS = "LIVE_PROG_INSTRUMENTS"
    const val LIVE_PROG_WORD_BASED = "LIVE_PROG_WORD_BASED"
    const val LIVE_PROG_SPECIAL_DAYS = "LIVE_PROG_SPECIAL_DAYS"
    const val LIVE_PROG_RHYTHMS_RAAGAS = "LIVE_PROG_RHYTHMS_RAAGAS"
    const val LIVE_PROG_CELEBRITIES = "LIVE_PROG_CELEBRITIES"
    const val LIVE_PROG_MUSICAL_QUIZ = "LIVE_PROG_MUSICAL_QUIZ"
    const val LIVE_PROG_FAN_INTERACTION = "LIVE_PROG_FAN_INTERACTION"
}
