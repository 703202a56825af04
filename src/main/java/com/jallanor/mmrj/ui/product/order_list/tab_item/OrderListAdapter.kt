/*
 * Binds one order to each row. A platform logo, chosen by shopping_type, is drawn inline with the
 * title. The row then gets the order id, creation time, formatted price and bonus, and a product
 * image. Two child views register for clicks, so taps on them go to the hosting fragment's
 * item-child listener with the row position.
 */
package com.jallanor.mmrj.ui.product.order_list.tab_item

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.OrderListBean
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.PriceUtils
import java.math.BigDecimal

class OrderListAdapter(layoutResId: Int, data: List<OrderListBean>) :
    BaseQuickAdapter<OrderListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OrderListBean) {
        // Only types 0, 1 and 2 set a title. Any other value leaves the title view untouched, so a
        // recycled row can still show the title of its previous order.
        when (item.shopping_type) {
            0 -> {
                // Passing null as the theme resolves the drawable without theme attributes. The
                // same pattern is used for each branch.
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_pdd_logo, null)
                helper.setText(
                    R.id.txt_order_title,
                    ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(), drawable)
                )
            }
            1 -> {
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_tb_logo, null)
                helper.setText(
                    R.id.txt_order_title,
                    ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(), drawable)
                )
            }
            2 -> {
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_tm_logo, null)
                helper.setText(
                    R.id.txt_order_title,
                    ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(), drawable)
                )
            }
        }
        helper.setText(R.id.txt_order_id, item.order_id)
        helper.setText(R.id.txt_creattime, ImageUtils.GoodsTitleUtils.formatTime(item.create_time))
        // Price and bonus pass through BigDecimal before formatting, so a value BigDecimal cannot
        // parse throws while the row is being bound.
        helper.setText(R.id.tv_order_point, PriceUtils.formatPrice(BigDecimal(item.price)))
        helper.setText(R.id.txt_order_vipback, PriceUtils.formatPrice(BigDecimal(item.bonus)))
        // Registering these two ids is what routes taps on them to the fragment's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_order_num)
        helper.addOnClickListener(R.id.ll_body)
        ImageLoadUtils.loadImage(
            helper.getView<ImageView>(R.id.img_order),
            item.picture,
            10
        )
    }
}
