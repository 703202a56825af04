/*
 * Gates startup on privacy consent. If consent is already stored, the view model's config load
 * starts at once; otherwise the privacy dialog is shown and escalates through stages on each
 * refusal. When the config arrives, the tab screen opens and the splash finishes; a failed load
 * only shows a toast.
 */
package com.jallanor.mmrj.ui.splash

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.binding.ActivitySplashBinding
import com.jallanor.mmrj.constants.StorageKeys
import com.jallanor.mmrj.ui.bottom_tab.activity.TabBarActivity
import com.jallanor.mmrj.ui.dialog.BaseCountdownDialog
import com.jallanor.mmrj.ui.dialog.PrivacyDialog
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.ToastUtils

/**
 * The launcher: asks for the privacy consent on first start, then fetches the app config and
 * opens the tab screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    // 协议弹窗的阶段: 0 协议, 1 需要同意, 2 最后确认
    private var privacyStage = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_splash

    override fun initVariableId(): Int = 8

    override fun initData() {
        // Only the exact stored string "true" counts as consent.
        if (MmkvUtils.getStringValue(StorageKeys.KEY_AGREE_PROTO_CAL) == "true") {
            viewModel.loadConfig()
        } else {
            showPrivacyDialog()
        }
    }

    override fun initViewObservable() {
        viewModel.configLiveData.observe(this, Observer {
            startActivity(TabBarActivity::class.java)
            finish()
        })
        viewModel.stateLiveData.stateEnumLiveData.observe(this, Observer {
            if (it == StateLiveData.StateEnum.Error) ToastUtils.showShort("网络异常，请稍后重试")
        })
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyDialog(this, privacyStage)
        // Code 1 means agreement. Any other code shows the dialog again at the next stage, and a
        // refusal at stage 2 finishes every tracked activity. Example: refusing at stage 0 shows
        // stage 1, and refusing there shows stage 2.
        dialog.setListener(BaseCountdownDialog.DialogCallback { code, _ ->
            if (code == 1) {
                // Consent is stored before loading, so the next start goes straight to loadConfig.
                MmkvUtils.set(StorageKeys.KEY_AGREE_PROTO_CAL, "true")
                viewModel.loadConfig()
            } else if (privacyStage < 2) {
                privacyStage++
                showPrivacyDialog()
            } else {
                AppManager.getInstance().finishAllActivity()
            }
        })
        dialog.show()
    }
}
