/*
 * Binds each CommonViewBean into a menu cell. It sets the text, shows pic as a drawable resource
 * id, and registers ll_brand_item_root so the owner's child-click listener sees taps on it.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.CommonViewBean

class MyMenuAdapter(layoutResId: Int, data: MutableList<CommonViewBean>?) :
    BaseQuickAdapter<CommonViewBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CommonViewBean) {
        helper.setText(R.id.tv_item_txt, item.txt)
        helper.setImageResource(R.id.iv_item_img, item.pic!!.toInt())
        helper.addOnClickListener(R.id.ll_brand_item_root)
    }

}
