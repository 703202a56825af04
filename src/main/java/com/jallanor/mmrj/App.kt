package com.jallanor.mmrj

import android.app.Application
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import util.AppContextHolder

/**
 * Sets up what the app needs before its first screen: the key-value store, toasts and the update
 * library's context holder.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Runs once per process, before any screen. The splash reads the stored consent through
        // MmkvUtils, so the store must be ready first.
        MmkvUtils.init(this)
        ToastUtils.init(this)
        // globalContext() in app.helper reads this holder. Until it is set, getColor returns 0 and
        // finishAllTasks throws.
        AppContextHolder.setContext(this)
        // The refresh layouts' header and footer (the library's kernel ships none): without them a
        // pull, an autoRefresh or a load more never starts.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
