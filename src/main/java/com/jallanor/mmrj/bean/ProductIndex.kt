/*
 * Models the recommendation page payload as immutable data classes with no behaviour of their own.
 * ProductIndex combines lists of categories, recommended products, jxbp items and announcements
 * with single ad, search and config objects, all nested below. The data modifier gives each class
 * value equality, hashCode, toString and copy over its constructor fields. jryx is List<Any>, so
 * its elements carry no static type.
 */
package com.jallanor.mmrj.bean

/**
 * 商品推荐页面的信息
 */
data class ProductIndex(val cate: List<CateBean>,
                        val adv: AdvBean,
                        val search: SearchBean,
                        val product_recommend: List<Product_recommendBean>,
                        val jryx: List<Any>,
                        val config: ConfigBean,
                        val jxbp: List<JxbpBean>,
                        val announce: List<AnnounceBean>) {

    /**
     * One category entry; type is an Int code that nothing here interprets.
     */
    data class CateBean(val cover: String,
                        val id: String,
                        val title: String,
                        val type: Int)

    /**
     * Holds only the index_top list of banner entries.
     */
    data class AdvBean(val index_top: List<Index_topBean>) {

        /**
         * Banner entry whose jump_type is a String, unlike CateBean's Int type.
         */
        data class Index_topBean(val cover: String,
                                 val jump_link: String,
                                 val id: String,
                                 val title: String,
                                 val jump_type: String)

    }

    data class SearchBean(val hot_search_list: List<String>,
                          val hot_search_default: String)

    data class Product_recommendBean(val keywords: String,
                                     val price: Int,
                                     val name: String,
                                     val market_price: Int,
                                     val sketch: String,
                                     val picture: String,
                                     val cost_price: Int)

    data class ConfigBean(val pdd_wx_bind_page: String)

    /**
     * Prices and amounts are plain Int fields with no unit conversion here, while total_sales is a
     * String.
     */
    data class JxbpBean(val bonus: Int,
                        val picture: String,
                        val shopping_type: Int,
                        val predict_flag: Boolean,
                        val price: Int,
                        val name: String,
                        val mall_name: String,
                        val market_price: Int,
                        val id: String,
                        val zs_price: Int,
                        val total_sales: String,
                        val ismmrj_url: Boolean,
                        val coupon_discount: Int,
                        val zs_duo_id: String)

    data class AnnounceBean(val cover: String,
                            val title: String)

}
