/*
 * Binds each CommonViewBean into one grid cell. Its text goes into tv_item_txt and its pic, read
 * as a drawable resource id, goes into iv_item_img. The cell's root is registered so the owner's
 * child-click listener receives taps on it.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.CommonViewBean

class MyIconAdapter(layoutResId: Int, data: MutableList<CommonViewBean>?) :
    BaseQuickAdapter<CommonViewBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CommonViewBean) {
        helper.setText(R.id.tv_item_txt, item.txt)
        val imageView = helper.getView<ImageView>(R.id.iv_item_img)
        // pic holds a resource id as decimal text, so toInt turns it back into the Int; a null pic
        // throws at the !! check.
        imageView.setImageResource(item.pic!!.toInt())


        helper.addOnClickListener(R.id.ll_brand_item_root)
    }


}
