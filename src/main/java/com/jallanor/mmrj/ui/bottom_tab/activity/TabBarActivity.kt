/*
 * Hosts three bottom tabs whose fragments live in R.id.frameLayout, each tagged with its list
 * index as a string, so the fragments list and the fragment manager tags must stay in the same
 * order. initData builds that list and shows tab 0, then builds the tab bar, subscribes to events
 * and checks for an app update. Every switch goes through showFragment, which first hides and caps
 * every tagged fragment, then shows or adds the target and lets it resume. Tapping a tab is gated
 * on an accessToken in MMKV, while the LiveEventBus events "selectTab" and "jumpLogin" let other
 * screens switch tabs or open login.
 */
package com.jallanor.mmrj.ui.bottom_tab.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.option.StyleNames
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.ConfigResult
import com.jallanor.mmrj.binding.TabBarActivityBinding
import com.jallanor.mmrj.ui.bottom_tab.fragment.collection.CollectionFragment
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.MyTabFragment
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment
import com.jallanor.mmrj.ui.login.LoginActivity
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.net.net_utils.GsonUtil
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

class TabBarActivity : BaseActivity<TabBarActivityBinding, BaseViewModel>() {
    /**
     * Filled once in initMainFragments; showFragment and hideFragments read it, so it must exist
     * before any tab switch.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * Time in milliseconds of the last back press that only showed the toast; starting at 0 makes
     * the first press always show it.
     */
    var lastBackPressed: Long = 0

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_tab_bar

    override fun initVariableId(): Int = 8

    /**
     * initMainFragments must run first, because the tab bar listeners and the selectTab observer
     * call showFragment, which reads fragments.
     */
    override fun initData() {
        initMainFragments()
        setupTabBar()
        observeJumpLogin()
        checkAppUpdate()
    }

    /**
     * 初始化首页、收藏和我的三个标签页的Fragment列表
     * 并默认显示第一个标签页（索引0）
     */
    private fun initMainFragments() {
        fragments = ArrayList<Fragment>().apply {
            add(GoodsTabFragment())
            add(CollectionFragment())
            add(MyTabFragment())
        }
        // Tab 0 is shown here without the token check that guards taps.
        showFragment(0)
    }

    private fun checkAppUpdate() {
        // Parses the GlobalConfig JSON cached in MMKV; the !! throws a NullPointerException when
        // gson2Bean returns null.
        val info = GsonUtil.gson2Bean(MmkvUtils.getStringValue("GlobalConfig"), ConfigResult::class.java)!!
        // The dialog is only set up when the config's update URL is not the empty string.
        if ("" != info.upload_app_url) {
            val updateConfig = UpdateConfig().apply {
                force = info.update_force
                isShowNotification = true
            }

            // 自定义版本更新视图绑定器
            val viewBinder = UpdateViewBinder(info)
            val uiConfig = UiConfig().apply {
                uiType = StyleNames.STYLE_CUSTOM
                customLayoutId = R.layout.view_update_dialog_custom
            }

            // The URL, title and content come from the cached config, and viewBinder fills the
            // custom layout once the library builds it.
            UpdateAppUtils.getInstance().updateConfig(updateConfig).uiConfig(uiConfig).uiConfig(uiConfig).apkUrl(info.upload_app_url).updateTitle(info.upload_title).updateContent(info.upload_content).setOnInitUiListener(viewBinder).update()
        }
    }

    private fun setupTabBar() {
        val tabBar = binding.pagerBottomTab.material()
            .addItem(R.drawable.tabhome, R.drawable.tabhomerf, "首页")
            .addItem(R.drawable.tabcollection, R.drawable.tabcollectionrf, "收藏")
            .addItem(R.drawable.tabmy, R.drawable.tabmyrf, "我的")
            .setDefaultColor(ContextCompat.getColor(this, R.color.textColorVice))
            .build()

        // Switches both the bar highlight and the shown fragment for any posted index, with no
        // token check on this path.
        LiveEventBus.get("selectTab", Int::class.java).observe(this, Observer { tabIndex ->
            tabBar.setSelect(tabIndex)
            showFragment(tabIndex)
        })

        tabBar.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, oldIndex: Int) {
                // Showing any tab by tapping requires a non-empty accessToken stored in MMKV.
                if (!MmkvUtils.getStringValue("accessToken").isNullOrEmpty()) {
                    showFragment(index)
                } else {
                    // Without a token, tapping tab 2 snaps the bar back to tab 0 and opens login,
                    // while tapping tab 0 just reselects it.
                    tabBar.setSelect(0)
                    if (index != 0) startActivity(LoginActivity::class.java)
                }
            }

            // Tapping the already selected tab does nothing.
            override fun onRepeat(index: Int) {
            }
        })
    }


    /**
     * Builds a NormalItemView with gray default text and the primary color as checked text.
     */
    private fun createTabItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        return NormalItemView(this).apply {
            initialize(drawable, checkedDrawable, text)
            setTextDefaultColor(Color.GRAY)
            setTextCheckedColor(ContextCompat.getColor(this@TabBarActivity, R.color.colorPrimary))
        }
    }

    private fun observeJumpLogin() {
        // The Boolean payload is ignored: any posted value opens LoginActivity.
        LiveEventBus.get("jumpLogin", Boolean::class.java).observe(this, Observer { _ ->
            startActivity(LoginActivity::class.java)
        })
    }

    /**
     * Example: the first call with 1 finds no tag "1", so it adds fragments[1] under that tag, and
     * later calls just show it again. A position outside 0..2 that was never added throws from
     * fragments[position].
     */
    private fun showFragment(position: Int) {
        // Hiding is committed in its own transaction before this one is started.
        hideFragments()
        val transaction = supportFragmentManager.beginTransaction()

        // 尝试查找已存在的Fragment
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(position.toString())
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            fragment = fragments[position]
            transaction.add(R.id.frameLayout, fragment, position.toString())
        }

        // Lifts the CREATED cap set by hideFragments, so only the visible tab reaches RESUMED.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        transaction.commit()
    }

    /**
     * 隐藏当前显示的所有Fragment，用于切换显示不同的Fragment
     * 该方法遍历fragments列表，对每个存在的Fragment执行隐藏操作
     */
    private fun hideFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        // 遍历并隐藏所有已添加的Fragment
        for (i in fragments.indices) {
            // Only fragments already added by showFragment are found, so tabs never opened are
            // skipped.
            val fragment = supportFragmentManager.findFragmentByTag(i.toString())
            if (fragment != null) {
                // Capping hidden tabs at CREATED keeps them from staying resumed while another tab
                // is on screen.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }


    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: with lastBackPressed at 10000, a press at 11500 is 1500 ms later and exits,
        // while a press at 12500 shows the toast again and restarts the window.
        if (currentTime - lastBackPressed < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressed = currentTime
            ToastUtils.showShort("再按一次返回键退出应用")
        }
    }
}
