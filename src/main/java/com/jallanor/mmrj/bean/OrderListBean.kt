/*
 * Immutable order record that implements Serializable, so it can pass through Java serialization.
 */
package com.jallanor.mmrj.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor fields.
 */
data class OrderListBean(
    val create_time: Long,
    val bonus: Int,
    val picture: String,
    val shopping_type: Int,
    val predict_flag: Boolean,
    val price: Int,
    val name: String,
    val market_price: Int,
    val id: String,
    val zs_price: Int,
    val ismmrj_url: Boolean,
    val order_id: String,
    val order_type: Int,
    val coupon_discount: Int,
    val zs_duo_id: String
) : Serializable
