package com.jallanor.mmrj

import android.app.Application
import android.widget.ProgressBar
import com.jallanor.mmrj.ui.common.ListFooter
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import util.AppContextHolder

/**
 * Sets up what the app needs before its first screen: the key-value store, toasts and the update
 * library's context holder.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MmkvUtils.init(this)
        ToastUtils.init(this)
        AppContextHolder.setContext(this)
        // The refresh layouts' header and footer (the library's kernel ships none): without them a
        // pull, an autoRefresh or a load more never starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RefreshHeaderWrapper(ProgressBar(context)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ListFooter(context) }
    }
}
