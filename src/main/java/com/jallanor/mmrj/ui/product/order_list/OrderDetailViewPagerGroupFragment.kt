/*
 * Supplies the four order tabs to the shared tab-and-pager base: one list fragment per state code
 * and one title per tab, matched by list position.
 */
package com.jallanor.mmrj.ui.product.order_list

import androidx.fragment.app.Fragment
import com.jallanor.mmrj.ui.product.order_list.tab_item.OrderListFragment

class OrderDetailViewPagerGroupFragment : OrderTabsBaseFragment() {
    override fun createFragments(): List<Fragment>? {
        val fragments = mutableListOf<Fragment>()
        // Each code becomes the status of that tab's order requests, and the fragment order here
        // must match the title order below.
        fragments.add(OrderListFragment(-1))
        fragments.add(OrderListFragment(0))
        fragments.add(OrderListFragment(2))
        fragments.add(OrderListFragment(3))
        return fragments
    }

    override fun createTitles(): List<String>? {
        val titles = mutableListOf<String>()
        titles.add("全部")
        titles.add("待结算")
        titles.add("已结算")
        titles.add("失效")
        return titles
    }
}
