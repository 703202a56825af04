/*
 * Mutable holder for one product or order record: every property is a public var with a default,
 * so an instance can be created empty and filled field by field.
 */
package com.jallanor.mmrj.bean

class ProductList {
    var predict_flag: Boolean? = null

    var cashGiftId: String? = null
    var id: String? = null
    var name: String? = null
    var picture: String? = null
    /**
     * Numeric amounts such as price, market_price, coupon_discount and bonus default to 0, not
     * null, so an unset value cannot be told apart from a real zero.
     */
    var price = 0
    var zs_duo_id: String? = null
    var market_price = 0
    var goods_desc: String? = null
    var coupon_discount = 0
    var total_sales: String? = null
    var bonus = 0
    var ismmrj_url = false
    var activity_id: String? = null
    var goodsId: String? = null
    var mall_name: String? = null
    /**
     * zs_price is a Double, while the other price fields are Int.
     */
    var zs_price = 0.0
    var create_time: Long? = null
    var search_id: String? = null
    var tk_coupon_url: String? = null
    var tuid: String? = null
    var shopping_type: Int? = null
    var shopping_url: String? = null
    var order_id: String? = null
    var order_type: Int? = null
    var receive_time: Long? = null
    var settle_time: Long? = null
    var tk_url: String? = null
}
