/*
 * Immutable user profile record whose account amounts sit in a nested class.
 */
package com.jallanor.mmrj.bean

/**
 * The account field is nullable, so readers must handle its absence.
 */
data class UserInfoBean(
    val role: Int,
    val current_level: Int,
    val nickname: String,
    val order_synthesize_num: List<Int>,
    val account: AccountBean?,
    val cart_num: String,
    val head_portrait: String
) {
    data class AccountBean(
        val user_money: Int,
        val last_month_jiesuan: Int,
        val last_month_yugu: Int,
        val month_yugu: Int,
        val today_yugu: Int
    )
}
