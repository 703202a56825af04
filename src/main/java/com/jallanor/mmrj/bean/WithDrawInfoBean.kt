/*
 * Immutable record of four integer amounts, compared and copied by value.
 */
package com.jallanor.mmrj.bean

data class WithDrawInfoBean(
    val js_zi_gou:Int,
    val js_zhi_tui:Int,
    val jie_suan:Int,
    val js_zu_yuan:Int,
)
