package com.jallanor.mmrj.ui.common

import android.content.Context
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Load-more footer of the app's lists: a spinner. It takes the "no more data" state, which a plain
 * view as footer refuses with an exception.
 */
class ListFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    override fun setNoMoreData(noMoreData: Boolean) = true
}
