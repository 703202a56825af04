/*
 * Caches views found by id inside this fragment's own view, as BaseActivity does for activities.
 * onDestroyView empties the cache so that a recreated view is never answered with views from the
 * old one.
 */
package com.jallanor.mmrj.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jallanor.mvvmsmart.base.BaseFragmentMVVM

abstract class BaseFragment<V : ViewDataBinding?, VM : BaseViewModel?> : BaseFragmentMVVM<V?, VM?>() {
    private var viewCache: HashMap<Int?, View?>? = null
    val className: String

    init {
        className = javaClass.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun getView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // The no-argument getView is the fragment's root view; it is null before onCreateView
            // or after onDestroyView, and then nothing is cached.
            val fragmentView = getView()
            if (fragmentView == null) {
                return null
            }
            view = fragmentView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
