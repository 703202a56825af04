/*
 * Immutable error record; as a data class, instances with equal fields compare equal.
 */
package com.jallanor.mmrj.bean

data class ErrorBean(
    val code: Int,
    val data: String,
    val exceptionClazz: String,
    val message: String,
    val success: Boolean
)
