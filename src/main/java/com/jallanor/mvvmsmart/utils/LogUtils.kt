/*
 * Logs under one tag at info level (log) or debug level (debug); @JvmStatic lets Java call
 * LogUtils.log directly.
 */
package com.jallanor.mvvmsmart.utils

import android.util.Log

class LogUtils {
    companion object {
        private const val TAG = "mmrj"

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun debug(message: String) {
            Log.d(TAG, message)
        }
    }
}
