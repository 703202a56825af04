/*
 * Serializable snapshot of one product's detail. Most properties have private setters, so Kotlin
 * code outside the class can read them but not assign them, and values get in only through
 * field-level restoring such as the Java deserialization the Serializable marker allows.
 */
package com.jallanor.mmrj.bean

import java.io.Serializable

class ShopDetailResult : Serializable {
    /**
     * id, zs_duo_id and search_id are vals with fixed defaults, so they cannot be reassigned after
     * construction.
     */
    val id: String = ""
    val zs_duo_id: String = "0"
    var picture: String? = null
        private set
    /**
     * Each instance gets its own ArrayList, exposed as a read-only List.
     */
    val details: List<String> = ArrayList()
    /**
     * Typed as ArrayList rather than List, so the declared type itself implements Serializable.
     */
    var covers: ArrayList<String>? = null
        private set
    /**
     * Money and count fields are nullable Long, so null marks an absent value, unlike ProductList,
     * whose Int prices default to 0.
     */
    var price: Long? = null
        private set
    var name: String? = null
        private set
    var market_price: Long? = null
        private set
    var purchased: Long? = null
        private set
    var bonus: Long? = null
        private set
    var total_sales: String? = null
        private set
    var coupon: Long? = null
        private set
    var intro: String? = null
        private set
    var category_id: String? = null
        private set
    /**
     * shopping_type, is_buy, collect, max_sku_price and predict_flag are non-null with defaults,
     * so they never read as null.
     */
    var shopping_type = 0
        private set
    var opts: String? = null
        private set
    var cash_gift_id: String? = null
        private set
    var cash_gift_start_time: Long? = null
        private set
    var cash_gift_end_time: Long? = null
        private set
    var cate_id: String? = null
        private set
    var jump_url: String? = null
        private set
    var cate_ids: String? = null
        private set
    var cash_gift_price: String? = null
        private set
    var mall_name: String? = null
        private set
    var mall_logo: String? = null
        private set
    var opt: String? = null
        private set
    var opt_name: String? = null
        private set
    var cash_gift_name: String? = null
        private set
    var coupon_end_time: Long? = null
        private set
    var coupon_start_time: Long? = null
        private set
    var is_buy = 0
        private set
    var collect = false
        private set
    var video_url: String? = null
        private set
    var max_sku_price = false
        private set
    val search_id: String = ""
    var predict_flag = false
        private set
    var tb_sid: String? = null
        private set
    var tb_rid: String? = null
        private set
    var server_tag: List<Int>? = null
        private set
    var describe_mark_txt: String? = null
        private set
    var logistics_mark_txt: String? = null
        private set
    var service_mark_txt: String? = null
        private set
}
