package com.jallanor.mvvmsmart.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base fragment: inflates the layout through data binding, creates the view model named by the
 * second type argument, binds it under [initVariableId], then runs initView, initData and
 * initViewObservable once the view exists. All of that happens once per fragment: a fragment whose
 * view was destroyed (a hidden tab capped at CREATED) gets the kept root back as its new view.
 */
abstract class BaseFragmentMVVM<V : ViewDataBinding?, VM : BaseViewModelMVVM?> : Fragment() {
    lateinit var binding: V & Any
    lateinit var viewModel: VM & Any

    /** The root view of the inflated binding, kept and returned as the view of every later onCreateView. */
    var mDatabind: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only the first time. Later calls, after the view was destroyed, return the same
        // root, so `binding` and the views it holds stay those of the first inflation.
        if (mDatabind == null) {
            binding = DataBindingUtil.inflate(
                inflater, initContentView(inflater, container, savedInstanceState), container, false
            )
            mDatabind = binding.root
        }
        return mDatabind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound LiveData follows the current view's lifecycle, which ends before the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // On a second onViewCreated for the kept root, only the lifecycle owner above is
        // re-attached; the view model and the init hooks are never set up twice.
        if (::viewModel.isInitialized) return
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(viewModelClass(javaClass)) as (VM & Any)
        // Bound before the init hooks run, so they can rely on both the binding and the view
        // model.
        binding.setVariable(initVariableId(), viewModel)
        initView()
        initData()
        initViewObservable()
    }

    /** The layout to inflate. */
    abstract fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    /** The binding variable id the view model is bound under. */
    abstract fun initVariableId(): Int

    open fun initView() {}

    open fun initData() {}

    /** Where the screen observes its view model. */
    open fun initViewObservable() {}

    /** The retry button of the empty page shown by [showEmptyLayout]. */
    open fun onRetryBtnClick() {}

    open fun clearViewCache() {}

    /**
     * Searches the current view only; null while the fragment has no view.
     */
    open fun getView(id: Int): View? = view?.findViewById(id)

    /** Replaces [view] with an empty page (picture, message, retry button) unless [hasData]. */
    fun showEmptyLayout(view: View, msg: String, imageResId: Int, hasData: Boolean) {
        if (hasData) {
            showContentLayout(view)
        } else {
            // The retry button of the page calls back into this fragment's onRetryBtnClick.
            StateLayoutManager.instance.showEmpty(view, msg, imageResId) { onRetryBtnClick() }
        }
    }

    /** Puts [view] back in place of its empty page. */
    fun showContentLayout(view: View) {
        StateLayoutManager.instance.showContent(view)
    }

    fun startActivity(clz: Class<*>) {
        startActivity(Intent(requireContext(), clz))
    }
}
