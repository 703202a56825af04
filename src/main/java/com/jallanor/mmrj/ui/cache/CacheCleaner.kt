package com.jallanor.mmrj.ui.cache

import com.jallanor.mvvmsmart.base.AppManager

abstract class CacheCleaner {
    open fun onLeftIconClick() {
        // Finishes the current activity through AppManager; the web view overrides it to reload.
        AppManager.getInstance().finishActivity()
    }

    abstract fun getLabel(): String
    abstract fun setLabel(label: String)
}
