/*
 * Shows the clicked row's adapter position through ToastUtils.showLong; SearchPddFragment
 * registers this single object as its product list's row click listener.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.pdd

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mvvmsmart.utils.ToastUtils

internal object PddItemClickLogger: BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any?, BaseViewHolder?>,
        view: View?,
        i: Int
    ) {
        ToastUtils.showLong("点击了条目 setOnItemClickListener--$i")
    }

}
