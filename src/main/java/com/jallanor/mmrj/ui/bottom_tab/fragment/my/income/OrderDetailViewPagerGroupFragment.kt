/*
 * Builds a four-tab income pager on top of OrderTabsBaseFragment. createTitles and createFragments
 * return parallel lists, and initData fixes the tab width mode and turns off paging by swipe.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.income

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jallanor.mmrj.ui.bottom_tab.fragment.my.income.tab_item.IncomeTabFragment
import com.jallanor.mmrj.ui.product.order_list.OrderTabsBaseFragment

class OrderDetailViewPagerGroupFragment : OrderTabsBaseFragment() {
    override fun initData() {
        super.initData()

        /*父fragment的tabLayout*/
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)

        // With scrolling off, the pages change only when a tab is picked.
        binding.viewPager.setCanScroll(false)
    }

    override fun createTitles(): MutableList<String>? {
        return mutableListOf("今日", "昨日", "本月", "上月");
    }

    override fun createFragments(): MutableList<Fragment>? {
        // The fragments line up with the titles by index. Fragment n gets state n, which picks the
        // period it shows, so the two lists must keep the same order and length.
        var fragments: MutableList<Fragment> = mutableListOf();
        fragments.add(IncomeTabFragment(1))
        fragments.add(IncomeTabFragment(2))
        fragments.add(IncomeTabFragment(3))
        fragments.add(IncomeTabFragment(4))
        return fragments
    }

}
