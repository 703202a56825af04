// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here), its global context
// provider: the members the app calls, written from its callers.
package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Holds the application context (the Application sets it) and follows the activity in front, on which
 * the update dialog is shown.
 */
object AppContextHolder {
    private var mContext: Context? = null
    private var front: WeakReference<Activity>? = null

    fun getContext(): Context? = mContext

    fun setContext(context: Context) {
        val app = context.applicationContext ?: context
        if (app === mContext) return
        mContext = app
        (app as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { front = WeakReference(activity) }
            override fun onActivityResumed(activity: Activity) { front = WeakReference(activity) }
            override fun onActivityDestroyed(activity: Activity) { if (front?.get() === activity) front = null }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    internal fun frontActivity(): Activity? = front?.get()?.takeUnless { it.isFinishing }
}
