package com.prisalor.maestrosmusic.redesign.base

/**
 * if View implementing [BaseNavigator] it should implement abstract method
 */
interface BaseNavigator {
    fun trialPeriodExist()
}
