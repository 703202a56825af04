package com.jallanor.mmrj.ui.search.search_main

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jallanor.mmrj.ui.product.order_list.OrderTabsBaseFragment
import com.jallanor.mmrj.ui.search.search_main.tab_item.pdd.SearchPddFragment
import com.jallanor.mmrj.ui.search.search_main.tab_item.tb.ProductListFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The PDD and Taobao result tabs of the search screen (the `<fragment>` in activity_search_main).
 * The shown page is kept in [currentPosition] and posted on "searching", so a tab reloads when it
 * becomes visible with a keyword it has not loaded yet.
 */
class SearchMainlViewPagerGroupFragment : OrderTabsBaseFragment() {
    /**
     * A companion value, so one position is shared by every instance and outlives the screen.
     */
    companion object {
        // 当前显示的 tab：0 拼多多，1 淘宝
        var currentPosition = 0
    }

    override fun initData() {
        // A new results screen starts on the first page.
        currentPosition = 0
        super.initData()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // onPageSelected does not fire for the page shown at start. The reset to 0 covers
                // that case.
                currentPosition = position
                LiveEventBus.get<Int>("searching").post(position)
            }
        })
    }

    /**
     * The constructor arguments are the tab positions. They must match the order of the titles and
     * the values of currentPosition.
     */
    override fun createFragments(): List<Fragment>? =
        mutableListOf(SearchPddFragment(0), ProductListFragment(1))

    override fun createTitles(): List<String>? = mutableListOf("拼多多", "淘宝")
}
