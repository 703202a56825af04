package com.jallanor.mmrj.ui.product.product_detail

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mvvmsmart.utils.ImageLoadUtils

/**
 * The cast only changes the static type. A read-only list passed in will fail later if the adapter
 * tries to add or remove items.
 */
class ProductImageAdapter(layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data as MutableList<String>?) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        ImageLoadUtils.loadImage(
            helper.getView<ImageView>(R.id.common_item_pic_id),
            item,
            0
        )
    }
}
