/*
 * Hosts the order list screen, locks it to portrait, and binds an anonymous cache-cleaner view
 * model whose label is fixed.
 */
package com.jallanor.mmrj.ui.product.order_list

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.OrderListActivityBinding
import com.jallanor.mmrj.ui.cache.CacheCleaner

class OrderListActivity : BaseActivity<OrderListActivityBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_order_list

    override fun initVariableId(): Int = 8

    override fun initData() {
        // setLabel ignores every write, so the bound label always reads as the fixed string
        // returned by getLabel.
        binding.viewModel = object : CacheCleaner() {
            override fun getLabel(): String = "订单"
            override fun setLabel(label: String) {}
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initViewObservable() {
        super.initViewObservable()
        // Set at runtime after the base observers run, so the lint warning about a locked
        // orientation is suppressed on this method.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//设置竖屏显示
    }
}
