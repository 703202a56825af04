/*
 * Shows a list of image URLs as banner pages: onCreateHolder builds one ImageView per page that
 * fills its parent and is center-cropped, and onBindView loads the URL for that page into it.
 */
package com.jallanor.mmrj.ui.product.product_detail

import android.view.ViewGroup
import android.widget.ImageView
import com.jallanor.mmrj.viewholder.ImageHolder
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mData: ArrayList<String>?) :
    BannerAdapter<String, ImageHolder>(mData) {

    val images: ArrayList<String>? = mData

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        // Reads the URL from images by position rather than using data, so images must be
        // non-null.
        val imageView: ImageView = holder.getImageView()
        ImageLoadUtils.loadImage(
            imageView,
            images!![position],
            10
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder? {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    //转换数据集
    fun replaceImages(data: List<String>?) {
        // data must not be null; the old items are dropped before the new ones are added.
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }
}
