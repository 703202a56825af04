package com.jallanor.mmrj.ui.cache

import com.jallanor.mvvmsmart.base.cache.CacheManager

abstract class CacheCleaner {
    open fun clearCache() {
        // Subclasses that override this skip the shared CacheManager clear unless they call super.
        CacheManager.getInstance().clear()
    }

    abstract fun getLabel(): String
    abstract fun setLabel(label: String)
}
