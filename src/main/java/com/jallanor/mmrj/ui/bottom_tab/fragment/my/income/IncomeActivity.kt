/*
 * Shows the income screen in portrait only, filling the layout's bound item with a fixed title and
 * painting the root view with a horizontal orange-to-red gradient. The base class drives the setup
 * through initContentView, initParam and initData; initData reads binding, so it relies on the
 * layout being inflated first.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.income

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.ActivityMyIncomeBinding
import com.jallanor.mmrj.ui.cache.CacheCleaner
import com.jallanor.mvvmsmart.utils.DrawableUtils

class IncomeActivity : BaseActivity<ActivityMyIncomeBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_myincome;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; //设置为竖屏
    }

    override fun initData() {
        super.initData()
        val titleItem = IncomeTitleItem()
        binding.setItem(titleItem)

        // The hex literals are larger than Int.MAX_VALUE, so toInt() is needed to turn them into
        // the signed ARGB ints that the gradient takes.
        val colors = intArrayOf(0xfffa931b.toInt(), 0xfff75151.toInt());
        val drawable = DrawableUtils.createGradientDrawable(
            this, 0f, colors, GradientDrawable.Orientation.LEFT_RIGHT, 0f, 0
        )
        binding.layoutRoot.background = drawable
    }



    override fun initVariableId(): Int {
        return 8;
    }

    /**
     * The label is fixed, and setLabel discards whatever it is given, so the title cannot be
     * changed through the binding.
     */
    class IncomeTitleItem : CacheCleaner() {
        override fun getLabel(): String = "我的收益"
        override fun setLabel(label: String) {}
    }
    inner class Placeholder {
        fun refresh() {
        }
    }

}
