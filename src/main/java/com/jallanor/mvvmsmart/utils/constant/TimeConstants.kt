/*
 * Durations in milliseconds, e.g. DAY = 24 × 3,600,000 = 86,400,000; the Unit annotation limits
 * Int arguments to these five values.
 */
package com.jallanor.mvvmsmart.utils.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

object TimeConstants {
    const val MSEC = 1
    const val SEC = 1000
    const val MIN = 60000
    const val HOUR = 3600000
    const val DAY = 86400000

    @IntDef(MSEC, SEC, MIN, HOUR, DAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Unit
}
