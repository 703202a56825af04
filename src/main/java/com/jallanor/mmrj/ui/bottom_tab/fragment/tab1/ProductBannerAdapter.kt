/*
 * Feeds a banner with the top-banner entries, each shown as a full-size, center-cropped image.
 * onCreateHolder builds the ImageView in code. onBindView loads the cover of the entry at the
 * bound position from the list given to the constructor. replaceData swaps the base adapter's own
 * list and then refreshes the banner.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import android.view.ViewGroup
import android.widget.ImageView
import com.jallanor.mmrj.bean.ProductIndex
import com.jallanor.mmrj.viewholder.ImageHolder
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.youth.banner.adapter.BannerAdapter

class ProductBannerAdapter(val mData: List<ProductIndex.AdvBean.Index_topBean>?) : BannerAdapter<ProductIndex.AdvBean.Index_topBean, ImageHolder>(mData) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder? {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: ProductIndex.AdvBean.Index_topBean,
        position: Int,
        size: Int
    ) {
        val view: ImageView = holder.imageView
        // Reads the cover from mData at the given position instead of from the data argument.
        ImageLoadUtils.loadImage(view, mData!!.get(position).cover,10)
    }







    fun replaceData(data: List<ProductIndex.AdvBean.Index_topBean>?) {
        // The list is cleared first and then refilled, so an empty list leaves the banner with no
        // pages. A null list throws at data!!.
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }


}
