/*
 * Binds one product row of a BaseQuickAdapter list. Each row shows the title, with a store logo
 * chosen by shopping_type, along with the store name, price, coupon label, bonus, the
 * struck-through market price, the sales count and the image. Amounts are wrapped in BigDecimal
 * and formatted by PriceUtils. Rows are recycled, so the background and the coupon visibility are
 * set on both branches, which stops state from an earlier item from showing on a reused view. The
 * row container is registered as a child-click target for the adapter's owner to handle.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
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

class ProductAdapter(layoutResId: Int, data: List<ProductList>?) :
    BaseQuickAdapter<ProductList, BaseViewHolder>(layoutResId, data) {

    val itemBackgrounds: Array<Int> = arrayOf(
        R.drawable.shape_top_corner12_white,
        R.drawable.radius_rank_bg,
        R.drawable.shape_bottom_corner12_white
    )



    override fun convert(helper: BaseViewHolder, item: ProductList) {
        // layoutPosition counts any header views added to the adapter. With one header, position 1
        // is the first data row.
        val position: Int = helper.layoutPosition

        val builder: SpannableStringBuilder
        // The title gets a store logo only for types 0, 1 and 2. Any other value shows the plain
        // name.
        when (item.shopping_type) {
            0 -> {
                val drawablePdd: Drawable =
                    mContext.resources.getDrawable(R.drawable.icon_detail_pdd_logo, null)
                // titleWithLogo combines the drawable and the name into a span builder. A null
                // name is shown as the text "null", because toString on a nullable value gives
                // that.
                builder = GoodsTitleUtils.titleWithLogo(
                    item.name.toString(),
                    drawablePdd
                )
                helper.setText(
                    R.id.txt_goods_title,
                    builder
                )
            }
            1 -> {
                val drawableTb: Drawable =
                    mContext.resources.getDrawable(R.drawable.icon_detail_tb_logo, null)
                builder = GoodsTitleUtils.titleWithLogo(
                    item.name.toString(),
                    drawableTb
                )
                helper.setText(
                    R.id.txt_goods_title,
                    builder
                )
            }
            2 -> {
                val drawableTm: Drawable =
                    mContext.resources.getDrawable(R.drawable.icon_detail_tm_logo, null)
                builder = GoodsTitleUtils.titleWithLogo(
                    item.name.toString(),
                    drawableTm
                )
                helper.setText(
                    R.id.txt_goods_title,
                    builder
                )
            }
            else -> helper.setText(R.id.txt_goods_title, item.name.toString())
        }

        helper.setText(R.id.tv_store, item.mall_name.toString())
        helper.setText(
            R.id.txt_goods_price,
            PriceUtils.formatPrice(BigDecimal(item.price))
        )


        val view: View = helper.getView(R.id.view_one_goods)
        // Only the item at layout position 1 gets the top-rounded background; the others get the
        // layout's plain white back, so a reused view drops it.
        if (position == 1) {
            view.setBackgroundResource(itemBackgrounds[0])
        } else {
            view.setBackgroundResource(R.color.white)
        }


        val couponTextView: TextView = helper.getView(R.id.tv_youhuiquan)
        // A zero or negative discount hides the coupon label.
        val couponPrice: Int = item.coupon_discount

        if (couponPrice > 0) {

            // The label is the formatted discount followed by "元券".
            helper.setText(R.id.tv_youhuiquan, PriceUtils.formatPrice(BigDecimal(item.coupon_discount)) + "元券")
            couponTextView.setVisibility(View.VISIBLE)
        } else {
            couponTextView.setVisibility(View.GONE)
        }


        // Shows "赚" followed by the formatted bonus.
        helper.setText(R.id.textShare, "赚" + PriceUtils.formatPrice(BigDecimal(item.bonus)))
        helper.setText(
            R.id.txt_goods_srcPrice,
            "¥" + PriceUtils.formatPrice(
                BigDecimal(
                    item.market_price
                )
            )
        )

        val marketPriceTextView: TextView = helper.getView(R.id.txt_goods_srcPrice)
        val paint: TextPaint = marketPriceTextView.getPaint()
        // This Paint only builds the grey color (ARGB 255, 179, 179, 179). The color is applied
        // again on every bind, so a reused view also shows it grey.
        val greyPaint = Paint()
        greyPaint.setARGB(255, 179, 179, 179)
        marketPriceTextView.setTextColor(greyPaint.color)
        // Strikes through the original price, keeping the paint's other flags such as
        // anti-aliasing.
        paint.setFlags(paint.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

        helper.setText(R.id.txt_goods_sailCount, "销量:" + item.total_sales)
        ImageLoadUtils.loadImage(
            helper.getView<ImageView>(R.id.img_goods),
            item.picture,
            R.drawable.error_image,
            10
        )
        // Clicks on the row container go to the item-child click listener registered on this
        // adapter, not to the item click listener.
        helper.addOnClickListener(R.id.view_one_goods)
    }
}
