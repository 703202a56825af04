package com.jallanor.mmrj.ui.product.order_list

import androidx.fragment.app.Fragment
import com.jallanor.mmrj.ui.product.order_list.tab_item.OrderListFragment

class OrderDetailViewPagerGroupFragment : OrderTabsBaseFragment() {
    override fun createFragments(): List<Fragment>? {
        val mFragments = mutableListOf<Fragment>()
        // Each status code pairs with the title at the same index in createTitles, so both lists
        // must keep the same order and length.
        mFragments.add(OrderListFragment(-1))
        mFragments.add(OrderListFragment(0))
        mFragments.add(OrderListFragment(2))
        mFragments.add(OrderListFragment(3))
        return mFragments
    }

    override fun createTitles(): List<String>? {
        val mTitles = mutableListOf<String>()
        mTitles.add("全部")
        mTitles.add("待结算")
        mTitles.add("已结算")
        mTitles.add("失效")
        return mTitles
    }
}
