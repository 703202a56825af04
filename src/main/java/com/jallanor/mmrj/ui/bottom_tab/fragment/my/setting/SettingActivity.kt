/*
 * Shows the settings screen and locks it to portrait orientation. initData hands the layout's
 * binding two objects: SettingActions, whose methods open the about screen or log out, and
 * SettingTitleProvider, which supplies the fixed title. Logging out clears the stored login data,
 * posts tab index 0 on the "selectTab" bus channel, closes the current screen and then opens the
 * login screen.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.setting

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.SettingActivityBinding
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.about.AboutActivity
import com.jallanor.mmrj.ui.cache.CacheCleaner
import com.jallanor.mmrj.ui.login.LoginActivity
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SettingActivity : BaseActivity<SettingActivityBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_set
    }
    override fun initVariableId(): Int = 8

    override fun initData() {
        super.initData()
        binding.setSettingListener(SettingActions())
        val titleProvider: SettingTitleProvider = SettingTitleProvider()
        binding.setShareTypeModel(titleProvider)
    }


    /**
     * Inner, not nested, because its methods call the enclosing activity's startActivity.
     */
    inner class SettingActions {
        fun openAbout() {
            startActivity(AboutActivity::class.java)
        }



        fun logout() {
            // Removes the stored login result, the user and both tokens before any screen change,
            // so the login screen starts with no saved session.
            MmkvUtils.delete("LoginResult")
            MmkvUtils.delete("LoginUser")
            MmkvUtils.delete("accessToken")
            MmkvUtils.delete("refreshToken")
            LiveEventBus.get("selectTab", Int::class.java).post(0)

            // Closes this screen only, so the tab screen stays behind the login screen on 首页.
            AppManager.getInstance().finishActivity()
            startActivity(LoginActivity::class.java)
        }


    }

    /**
     * The title is always "设置"; setLabel ignores its argument, so the binding cannot change it.
     */
    internal class SettingTitleProvider() : CacheCleaner() {

        override fun getLabel(): String {
            return "设置"
        }

        override fun setLabel(value: String) {

        }


    }



    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        // Set in initParam so the portrait lock is in place during setup; the lint warning about a
        // locked orientation is suppressed on purpose.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
