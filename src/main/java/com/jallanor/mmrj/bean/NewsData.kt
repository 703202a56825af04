/*
 * Nullable news fields, shaped for the adapter library's multi-type lists.
 */
package com.jallanor.mmrj.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewsData : MultiItemEntity {
    var news_summary: String? = null
    var news_title: String? = null
    var news_id: String? = null
    var pic_url: String? = null
    /**
     * Every instance reports type 0, so all news items share one view type.
     */
    override val itemType: Int
        get() = 0
}
