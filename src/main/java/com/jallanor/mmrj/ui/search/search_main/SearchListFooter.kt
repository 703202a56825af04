package com.jallanor.mmrj.ui.search.search_main

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer of the result lists (a spinner in the layout). It takes the "no more data"
 * state, which a plain view as footer refuses with an exception.
 */
class SearchListFooter(context: Context, attrs: AttributeSet?) : SimpleComponent(context, attrs, 0), RefreshFooter {
    override fun setNoMoreData(noMoreData: Boolean) = true
}
