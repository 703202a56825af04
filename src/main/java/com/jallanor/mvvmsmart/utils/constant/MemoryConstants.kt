/*
 * Byte sizes as powers of two (MB = 1 shl 20 = 1,048,576); the Unit annotation limits Int
 * arguments to these four.
 */
package com.jallanor.mvvmsmart.utils.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

object MemoryConstants {

    const val BYTE: Int = 1
    const val KB: Int = 1 shl 10
    const val MB: Int = 1 shl 20
    const val GB: Int = 1 shl 30

    @IntDef(BYTE, KB, MB, GB)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Unit
}
