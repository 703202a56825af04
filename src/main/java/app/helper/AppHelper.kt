/*
 * Top-level helpers that mostly fetch the context from AppContextHolder at call time, so callers
 * pass no Context; logging is gated by the update config's debug flag.
 */
package app.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import update.UpdateAppUtils
import util.AppContextHolder

/**
 * With no context held yet, 0 is returned instead of a color.
 */
fun getColor(color: Int): Int =
    if (globalContext() == null) 0 else ContextCompat.getColor(globalContext()!!, color)

fun finishAllTasks(){
    globalContext()!!.also {
        val activityManager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Below Lollipop the whole process exits; otherwise every task of this app is finished and
        // removed from recents.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            System.exit(0)
        }else{
            val recentTasks = activityManager.appTasks
            for (recentTask in recentTasks) {
                recentTask.finishAndRemoveTask()
            }
        }
    }
}

fun globalContext(): Context? =
    AppContextHolder.getContext()

fun logDebug(content: String?) =
    UpdateAppUtils.updateInfo.config.isDebug.apply {
        if (this == true) Log.e("[UpdateAppUtils]", content ?: "")
    }

fun getStringRes(res: Int): String {
    return globalContext()?.getString(res) ?: ""
}

fun View.visibleOrGone(show: Boolean) {
    this.visibility = if (show) View.VISIBLE else View.GONE
}
