/*
 * Binds each ProductList to one row of the goods list: title with a platform logo, store, price,
 * coupon badge, bonus, struck-through market price, sales and image. Every field is set on each
 * bind because rows are recycled. The row's view_one_goods is registered for child clicks so the
 * fragment's listener opens the detail page.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.collection

import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.PriceUtils
import java.math.BigDecimal

/*
 *
 *      商品列表的适配器
 */
class ProductAdapter   constructor(layoutResId: Int, data: List<ProductList>?) : BaseQuickAdapter<ProductList, BaseViewHolder>(layoutResId,data) {

   /**
    * Only index 0 is read, for the row at layout position 1.
    */
   val itemBackgrounds = arrayOf(R.drawable.shape_top_corner12_white, R.drawable.radius_rank_bg,R.drawable.shape_bottom_corner12_white)

    /**
     * Views are recycled, so every field is set on each bind. The title gets a logo only for
     * shopping_type 0, 1 and 2; any other value shows the plain name.
     */
    override fun convert(helper: BaseViewHolder, item: ProductList) {
        // Layout position, not data index; it decides the background below.
        val position: Int = helper.getLayoutPosition()
        val platform:Int? = item.shopping_type
        when(platform){
            0 -> {
                //拼多多
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_pdd_logo, null)
                // titleWithLogo combines the name with the platform drawable into the text set on
                // the title.
                helper.setText((R.id.txt_goods_title), GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
            }
            1 -> {
                //淘宝
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_tb_logo, null)
                helper.setText((R.id.txt_goods_title), GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
            }
            2 -> {
                //天猫
                val drawable = mContext.resources.getDrawable(R.drawable.icon_detail_tm_logo, null)
                helper.setText((R.id.txt_goods_title), GoodsTitleUtils.titleWithLogo(item.name.toString(),drawable))
            }
            else -> helper.setText(R.id.txt_goods_title, item.name.toString())
        }

        helper.setText(R.id.tv_store, item.mall_name.toString())
        // The price goes through BigDecimal before PriceUtils formats it; coupon, bonus and market
        // price are handled the same way.
        helper.setText(R.id.txt_goods_price, PriceUtils.formatPrice(BigDecimal(item.price)))

        val viewOneGoods = helper.getView<View>(R.id.view_one_goods)
        // Only layout position 1 gets the top-rounded background; the others get the layout's plain
        // white back, so a recycled view drops it.
        when (position) {
            1 -> viewOneGoods.setBackgroundResource(itemBackgrounds[0])
            else -> viewOneGoods.setBackgroundResource(R.color.white)
        }

        val tvYouhuiquan = helper.getView<TextView>(R.id.tv_youhuiquan)
        // Only a positive coupon_discount shows the badge, its formatted amount followed by 元券;
        // zero or less hides it with GONE so it takes no space, and setting both branches clears a
        // badge left by a recycled row.
        if (item.coupon_discount > 0) {
            helper.setText(R.id.tv_youhuiquan, PriceUtils.formatPrice(BigDecimal(item.coupon_discount)) + "元券")
            tvYouhuiquan.visibility = View.VISIBLE
        } else {
            tvYouhuiquan.visibility = View.GONE
        }
        helper.setText(R.id.textShare, "赚" + PriceUtils.formatPrice(BigDecimal(item.bonus)))
        helper.setText(R.id.txt_goods_srcPrice, "¥" + PriceUtils.formatPrice(BigDecimal(item.market_price)))
        val txtGoodsSrcPrice = helper.getView<TextView>(R.id.txt_goods_srcPrice)
        // The TextView's own paint is changed, so the strike-through stays on this view; OR-ing
        // the flag keeps existing flags, and repeating it on rebind changes nothing.
        val paint: TextPaint = txtGoodsSrcPrice.getPaint()
        val greyPaint = Paint()
        // Opaque grey with each color channel 0xb3, applied as the market price color on every
        // bind.
        greyPaint.setARGB(0xff, 0xb3, 0xb3, 0xb3)
        txtGoodsSrcPrice.setTextColor(greyPaint.color)
        //修改paint的标志来修改效果，此处是添加中划线
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        helper.setText(R.id.txt_goods_sailCount, "销量:" + item.total_sales)
        val imgGoods = helper.getView<ImageView>(R.id.img_goods)
        ImageLoadUtils.loadImage(imgGoods, item.picture, R.drawable.error_image, 10)
        //注册子控件点击，由列表页处理
        helper.addOnClickListener(R.id.view_one_goods)

    }


}
