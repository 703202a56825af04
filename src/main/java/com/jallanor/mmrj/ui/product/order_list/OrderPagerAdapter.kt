/*
 * Pages a fixed list of fragments, with each tab title taken from the same index. The manager and
 * both lists are force-unwrapped, so null fails at construction or first access. Only the visible
 * page is resumed.
 */
package com.jallanor.mmrj.ui.product.order_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrderPagerAdapter(
    fm: FragmentManager?,
    private val fragments: List<Fragment>?,
    private val titles: List<String>?
) :
    FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = fragments!![position]

    override fun getCount(): Int = fragments!!.size

    override fun getPageTitle(position: Int): CharSequence? = titles!![position]
}
