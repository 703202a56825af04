/*
 * Draws one row per platform, labelled by its position, and shows its first three amounts as
 * prices.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.income.tab_item

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mvvmsmart.utils.PriceUtils
import java.math.BigDecimal

class IncomeAdapter(layoutResId: Int, data: List<ArrayList<Int>>) :
    BaseQuickAdapter<ArrayList<Int>, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: ArrayList<Int>) {
        // Position 0 is labelled 拼多多. Position 1 is labelled 淘宝 and gets a background with rounded
        // bottom corners. Any later row keeps the label and background from the layout.
        when(helper.adapterPosition){
            0->{
                helper.setText(R.id.tv_name, "拼多多")
            }
            1->{
                helper.setText(R.id.tv_name, "淘宝")
                helper.setBackgroundRes(R.id.root, R.drawable.shape_bottom_corner12_white)
            }
        }
        // Each row must hold at least three values (fen), or indexing fails; a fourth value is
        // never shown.
        helper.setText(R.id.tv1, "¥ ${PriceUtils.formatPrice(BigDecimal(item[0]))}")
        helper.setText(R.id.tv2, "¥ ${PriceUtils.formatPrice(BigDecimal(item[1]))}")
        helper.setText(R.id.tv3, "¥ ${PriceUtils.formatPrice(BigDecimal(item[2]))}")
    }




}
