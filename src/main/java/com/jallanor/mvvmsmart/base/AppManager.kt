package com.jallanor.mvvmsmart.base

import android.app.Activity
import com.jallanor.mvvmsmart.utils.LoadingUtil
import java.util.Stack

/**
 * The stack of open activities (each base activity pushes itself in onCreate and leaves in
 * onDestroy) and the loading dialog on screen.
 */
class AppManager private constructor() {
    /**
     * An activity added twice appears twice. remove drops only the first occurrence.
     */
    private val activityStack = Stack<Activity>()

    /** The loading dialog shown last; LoadingUtil sets and clears it. */
    internal var loading: LoadingUtil? = null

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** The activity on top, or null when none is open. */
    fun currentActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.lastElement()

    /** Finishes the activity on top. */
    fun finishActivity() {
        // Popped before finish, so the later removeActivity in onDestroy finds nothing left to
        // remove.
        if (activityStack.isNotEmpty()) activityStack.pop().finish()
    }

    fun finishAllActivity() {
        // Finishes from the top down. Each activity is popped first, so the loop ends even while
        // onDestroy calls run.
        while (activityStack.isNotEmpty()) activityStack.pop().finish()
    }

    fun dismissLoading() {
        loading?.dismissLoading()
    }

    companion object {
        private val INSTANCE = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }
}
