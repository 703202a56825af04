package com.jallanor.mvvmsmart.base.cache

import com.bumptech.glide.Glide
import com.jallanor.mvvmsmart.base.AppManager

/** The app's shared cache: the pictures Glide keeps in memory. */
class CacheManager private constructor() {

    /** Empties the memory cache; call it on the main thread. Nothing happens with no activity open. */
    fun clear() {
        val activity = AppManager.getInstance().currentActivity() ?: return
        Glide.get(activity).clearMemory()
    }

    companion object {
        private val INSTANCE = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = INSTANCE
    }
}
