/*
 * Shows a short toast naming the tapped row's position whenever an item in an attached list
 * adapter is clicked.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.tb

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jallanor.mvvmsmart.utils.ToastUtils

object ItemClickLogger : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        ToastUtils.showShort("点击了条目 setOnItemClickListener--$i")
    }
}
