/*
 * Binds a click handler whose button calls the view model's withdraw, starts loading the withdraw
 * info, and shows a toast for each message the view model posts to withDrawResult.
 */
package com.jallanor.mmrj.ui.users

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.binding.ActivityWithDrawBinding
import com.jallanor.mvvmsmart.utils.ToastUtils

/**
 * Withdraw screen: shows the settled amount from /member/member/withdraw; its button withdraws it
 * to WeChat and toasts the server's answer.
 */
class WxWithDrawActivity : BaseActivity<ActivityWithDrawBinding, WxWithDrawViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_with_draw

    override fun initVariableId(): Int = 8

    override fun initData() {
        super.initData()
        binding.withDrawClick = WithDrawClickHandler()
        viewModel.loadWithdrawInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The view model posts the server's msg for every withdraw response, so both successes and
        // refusals are shown.
        viewModel.withDrawResult.observe(this, Observer { ToastUtils.showShort(it) })
    }

    inner class WithDrawClickHandler {
        fun onWithDrawClick() {
            viewModel.withdraw()
        }
    }
}
