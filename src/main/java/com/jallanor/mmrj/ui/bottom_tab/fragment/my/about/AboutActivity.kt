/*
 * Shows a portrait-only about screen. initData binds a click-handler object and an item presenter
 * to the layout and fills in the version text. Each of the three handlers opens one fixed web page
 * through GoodsTitleUtils.openWebPage.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.about

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.ActivityAboutBinding
import com.jallanor.mmrj.util.ImageUtils.GoodsTitleUtils

class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about
    }

    override fun initVariableId(): Int {
        return 8
    }

    override fun initData() {
        super.initData()
        binding.aboutListener = AboutLinks()
        val presenter = AboutUsItem()
        // The version label is the string from getVersionName with a v prefix, so a version name
        // of 1.2.0 shows as v1.2.0.
        binding.txtVersion.text = "v" + GoodsTitleUtils.getVersionName(this)
        binding.presenter = presenter
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        // Portrait is fixed here in initParam, so the screen does not follow device rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * Each handler passes the enclosing activity, reached through this@AboutActivity, as the
     * context for the page it opens.
     */
    inner class AboutLinks{
        fun onFirstItemClick() {
            GoodsTitleUtils.openWebPage(
                this@AboutActivity,
                "https://site.example/mmrj/us/privacy.html"
            )
        }

        fun onSecondItemClick() {
            GoodsTitleUtils.openWebPage(
                this@AboutActivity,
                "https://site.example/mmrj/us/agree.html"
            )
        }
        fun onThirdItemClick() {
            GoodsTitleUtils.openWebPage(
                this@AboutActivity,
                "https://site.example/mmrj/us/duty.html"
            )
        }
    }
}
