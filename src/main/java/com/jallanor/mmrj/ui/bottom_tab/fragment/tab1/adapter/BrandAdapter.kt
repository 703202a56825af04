/*
 * Fills each brand row from a CommonViewBean: txt as the label, pic as the image resource, and
 * taps on the row root go to the adapter's child-click listener.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.CommonViewBean

class BrandAdapter(layoutResId: Int, data: List<CommonViewBean>?) :
    BaseQuickAdapter<CommonViewBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: CommonViewBean) {
        helper.setText(R.id.tv_item_txt, item.txt)
        val imageView = helper.getView<ImageView>(R.id.iv_item_img)
        // pic holds a drawable resource id as text
        imageView.setImageResource(item.pic!!.toInt())
        helper.addOnClickListener(R.id.ll_brand_item_root)
    }
}
