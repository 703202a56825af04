/*
 * Defers loadData until the fragment both has a view and is marked visible through
 * setUserVisibleHint. lazyLoad is called from onCreateView and from setUserVisibleHint, so
 * whichever of the two happens last triggers the load. A hidden fragment whose data was already
 * loaded gets onLazyLoad instead. onDestroyView resets both flags, so a recreated view loads
 * again.
 */
package com.jallanor.mmrj.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class LazyLoadFragment<V : ViewDataBinding?, VM : BaseViewModel?> : BaseFragment<V?, VM?>() {
    protected var isViewInitialized = false
    protected var isDataLoaded = false
    private var rootView: View? = null
    protected val baseClassName: String = "LazyLoadFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view the superclass inflates is the one shown; findViewById and getRootView search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Must be set before lazyLoad, which returns early while it is false.
        isViewInitialized = true

        lazyLoad()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resetting these means the next onCreateView counts as a fresh view and calls loadData
        // again when visible.
        isViewInitialized = false
        isDataLoaded = false
        clearViewCache()
    }

    protected abstract fun getLayoutId(): Int

    protected fun <T : View> findViewById(id: Int): T {
        // rootView!! throws NullPointerException if called before onCreateView has run.
        return rootView!!.findViewById<T>(id)
    }

    protected abstract fun loadData()

    /** Called when the fragment turns invisible after its data was loaded. */
    protected fun onLazyLoad() {
    }

    protected fun getRootView(): View? {
        return rootView
    }

    protected fun checkEmpty(message: String?) {
        if (TextUtils.isEmpty(message)) {
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad()
    }

    private fun lazyLoad() {
        if (!isViewInitialized) {
            return
        }

        // isDataLoaded is not checked here, so each visible hint with a view calls loadData again,
        // e.g. visible at onCreateView and then setUserVisibleHint(true) loads twice.
        if (userVisibleHint) {
            loadData()
            isDataLoaded = true
        } else {
            // Only a fragment that loaded at least once since its view was created reaches
            // onLazyLoad when hidden.
            if (isDataLoaded) {
                onLazyLoad()
            }
        }
    }
}
