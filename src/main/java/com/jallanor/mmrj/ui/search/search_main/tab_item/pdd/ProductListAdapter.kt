/*
 * Fills one list row from a ProductList item for BaseQuickAdapter. The row shows a title with an
 * optional platform logo, the shop name, the price, an optional coupon badge, the bonus, the
 * market price struck through, the sales count and the picture. Each amount is wrapped in
 * BigDecimal and formatted by PriceUtils.formatPrice. A click on view_one_goods is reported
 * through the adapter's child-click listener, which receives the row position.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.pdd

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.PriceUtils
import java.math.BigDecimal

class ProductListAdapter(layoutResId:Int, data: List<ProductList>?) : BaseQuickAdapter<ProductList, BaseViewHolder>(layoutResId, data) {
    /**
     * Runs for every row shown, including recycled views, so any view that depends on the item is
     * set in each branch. For example, the coupon badge is shown in one branch and hidden in the
     * other. ORing the strike-through flag again on a reused row changes nothing.
     */
    override fun convert(helper :BaseViewHolder, item:ProductList) {

            // Picks the title's platform logo: 0, 1 and 2 select the pdd, tb and tm icons; any
            // other value shows the plain name.
            when (item.shopping_type) {
                0 -> {
                    var drawable=mContext.getResources().getDrawable(R.drawable.icon_detail_pdd_logo,null);
                    helper.setText(R.id.txt_goods_title, ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
                }
                1 -> {
                    var drawable=mContext.getResources().getDrawable(R.drawable.icon_detail_tb_logo,null);
                    helper.setText(R.id.txt_goods_title, ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
                }
                2 -> {
                    var drawable=mContext.getResources().getDrawable(R.drawable.icon_detail_tm_logo,null);
                    helper.setText(R.id.txt_goods_title, ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
                }
                else -> helper.setText(R.id.txt_goods_title, item.name.toString())
            }
        helper.setText(R.id.tv_store, item.mall_name.toString())
        helper.setText(R.id.txt_goods_price, PriceUtils.formatPrice(BigDecimal(item.price)))
        var youhuiquanTV=helper.getView<TextView>(R.id.tv_youhuiquan)
        // Only a positive coupon_discount shows the badge. With zero or a negative value the badge
        // is set to GONE, so the row closes up instead of leaving a blank gap.
        if (item.coupon_discount>0){
            helper.setText(R.id.tv_youhuiquan, PriceUtils.formatPrice(BigDecimal(item.coupon_discount))+"元券")
            youhuiquanTV.setVisibility(View.VISIBLE)
        }else{
            youhuiquanTV.setVisibility(View.GONE)
        }
        // The bonus is always shown, even when it is zero.
        helper.setText(R.id.textShare,"赚"+ PriceUtils.formatPrice(BigDecimal(item.bonus)))
        helper.setText(R.id.txt_goods_srcPrice, "¥" + PriceUtils.formatPrice(BigDecimal(item.market_price)))
        //中划线
        var paint = helper.getView<TextView>(R.id.txt_goods_srcPrice).paint
        // The original price is grey.
        helper.getView<TextView>(R.id.txt_goods_srcPrice).setTextColor(Color.rgb(179,179,179))
        // Adds the strike-through, keeping the other flags such as anti-alias.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        helper.setText(R.id.txt_goods_sailCount, "销量:" + item.total_sales)

        // If the picture cannot be loaded, error_image is shown in img_goods.
        ImageLoadUtils.loadImage(helper.getView<ImageView>(R.id.img_goods), item.picture,R.drawable.error_image, 10)
        // Only this view is registered for child clicks, so taps on other parts of the row do not
        // reach the child-click listener.
        helper.addOnClickListener(R.id.view_one_goods)
    }

}
