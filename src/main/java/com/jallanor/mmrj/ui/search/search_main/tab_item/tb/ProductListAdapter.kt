/*
 * Binds one product from a search result page into a list row. It sets the title, with a platform
 * logo when the type is known, along with the shop name, prices, the coupon badge, the bonus, the
 * sales count and the picture, and it registers the row's click target. All values come from the
 * ProductList item; the view holder is the only state touched.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.tb

import android.graphics.Paint
import android.view.View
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
     * Runs each time a row is bound, including when a recycled view is reused, so every field is
     * set again on each call.
     */
    override fun convert(helper: BaseViewHolder,item: ProductList) {
        //拼多多
        when(item.shopping_type) {
            // shopping_type picks the logo put in front of the title: 0, 1 or 2. Any other value
            // shows the plain name.
            0 ->{
                val logo = mContext.resources.getDrawable(R.drawable.icon_detail_pdd_logo,null)
                helper.setText(R.id.txt_goods_title,ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),logo))

            }
            //淘宝
            1 ->{
                val logo = mContext.resources.getDrawable(R.drawable.icon_detail_tb_logo,null)
                helper.setText(R.id.txt_goods_title,ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),logo))

            }
            //天猫
            2 ->{
                val logo = mContext.resources.getDrawable(R.drawable.icon_detail_tm_logo,null)
                helper.setText(R.id.txt_goods_title,ImageUtils.GoodsTitleUtils.titleWithLogo(item.name.toString(),logo))

            }
            else -> helper.setText(R.id.txt_goods_title,item.name.toString())
        }
        helper.setText(R.id.tv_store,item.mall_name.toString())
        helper.setText(R.id.txt_goods_price,
            PriceUtils.formatPrice(BigDecimal(item.price)))
        val tvCoupon=helper.getView<TextView>(R.id.tv_youhuiquan)
        // A discount of zero or below hides the badge with GONE, so the row takes no space for it
        // and a reused view does not keep an earlier product's coupon.
        if (item.coupon_discount>0){
            helper.setText(R.id.tv_youhuiquan,
                PriceUtils.formatPrice(BigDecimal(item.coupon_discount))+"元券")
            tvCoupon.visibility=View.VISIBLE
        }
        else{
            tvCoupon.visibility=View.GONE
        }

        helper.setText(R.id.textShare,"赚"+PriceUtils.formatPrice(BigDecimal(item.bonus)))
        helper.setText(R.id.txt_goods_srcPrice,"¥"+PriceUtils.formatPrice(BigDecimal(item.market_price)))
        val originalPrice=helper.getView<TextView>(R.id.txt_goods_srcPrice)
        val srcPricePaint=originalPrice.paint
        // This Paint only builds an opaque light gray color for the market price text; it is never
        // used to draw.
        val paint = Paint()
        paint.setARGB(255,179,179,179)
        originalPrice.setTextColor(paint.color)
        // Strikes through the market price so it reads as the original price next to the current
        // one; the paint's other flags stay.
        srcPricePaint.setFlags(srcPricePaint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
        helper.setText(R.id.txt_goods_sailCount,"销量:"+item.total_sales)
        ImageLoadUtils.loadImage(helper.getView(R.id.img_goods),item.picture, R.drawable.error_image,10)
        // Click events go to the adapter's child-click listener for view_one_goods, not to the
        // whole item's click listener.
        helper.addOnClickListener(R.id.view_one_goods)
    }
}
