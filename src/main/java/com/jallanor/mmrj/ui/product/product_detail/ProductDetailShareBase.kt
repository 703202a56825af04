package com.jallanor.mmrj.ui.product.product_detail

import android.app.Activity

/**
 * Click handler of activity_detail (the binding's clickHandler). The binding calls the on*Click
 * hooks; each detail screen supplies collect, buy and share for its platform.
 */
abstract class ProductDetailShareBase(private val activity: Activity) {

    abstract fun collect()

    abstract fun buy()

    abstract fun share()

    //左上角返回
    fun onImageStartClick() {
        activity.finish()
    }

    //右上角分享图标和分享按钮
    fun onImageEndClick() {
        share()
    }

    //立即领券和领券购买
    fun onCouponClick() {
        buy()
    }

    //收藏
    fun onCollectClick() {
        collect()
    }

    //首页：回到上一页
    fun onHomeClick() {
        // Same as back: this activity finishes and the screen underneath shows.
        activity.finish()
    }
}
