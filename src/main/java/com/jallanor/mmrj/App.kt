package com.jallanor.mmrj

import android.app.Application
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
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
    }
}
