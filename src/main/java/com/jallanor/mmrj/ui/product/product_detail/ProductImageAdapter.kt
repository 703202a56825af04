/*
 * Binds each image URL in the list into the common_item_pic_id ImageView of the given item layout
 * through ImageLoadUtils.loadImage, passing 0 as its last argument.
 */
package com.jallanor.mmrj.ui.product.product_detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mvvmsmart.utils.ImageLoadUtils

class ProductImageAdapter(layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        ImageLoadUtils.loadImage(
            helper.getView<ImageView>(R.id.common_item_pic_id),
            item,
            0
        )
    }
}
