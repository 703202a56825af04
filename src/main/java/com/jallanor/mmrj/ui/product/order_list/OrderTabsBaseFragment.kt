/*
 * Builds a tabbed order screen from two lists that a subclass provides, one of page fragments and
 * one of titles, and wires them into a pager with a linked tab strip. The pages belong to the
 * child fragment manager, so their lifecycle follows this fragment.
 */
package com.jallanor.mmrj.ui.product.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseFragment
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.FragmentBaseTabsViewpagerBinding
import com.google.android.material.tabs.TabLayout

abstract class OrderTabsBaseFragment : BaseFragment<FragmentBaseTabsViewpagerBinding, BaseViewModel>() {
    private var fragments: List<Fragment>? = null
    private var titles: List<String>? = null
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_base_tabs_viewpager

    override fun initVariableId(): Int = 8
    override fun initData() {
        // Both lists are rebuilt on each initData call and must be the same length, because the
        // adapter reads titles by page index.
        fragments = createFragments()
        titles = createTitles()
        val adapter = OrderPagerAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    protected abstract fun createFragments(): List<Fragment>?
    protected abstract fun createTitles(): List<String>?
}
