package com.jallanor.mvvmsmart.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base activity: sets the layout through data binding, creates the view model named by the second
 * type argument, binds it under [initVariableId], then runs initParam, initView, initData and
 * initViewObservable.
 */
abstract class BaseActivityMVVM<V : ViewDataBinding?, VM : BaseViewModelMVVM?> : AppCompatActivity() {
    lateinit var binding: V & Any
    lateinit var viewModel: VM & Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed before the layout is set, so finishAllActivity reaches it from the start. A
        // recreated activity is pushed again after the old one leaves in onDestroy.
        AppManager.getInstance().addActivity(this)
        // Runs before setContentView.
        initParam()
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(viewModelClass(javaClass)) as (VM & Any)
        // The layout must declare a variable with this id for the view model to be bound.
        binding.setVariable(initVariableId(), viewModel)
        // LiveData read by the layout updates the views while this activity is started.
        binding.setLifecycleOwner(this)
        // Order: views, then data, then observers.
        initView()
        initData()
        initViewObservable()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
    }

    /** The layout to inflate. */
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /** The binding variable id the view model is bound under. */
    abstract fun initVariableId(): Int

    /** Runs before the layout is set (e.g. to fix the orientation). */
    open fun initParam() {}

    open fun initView() {}

    open fun initData() {}

    /** Where the screen observes its view model. */
    open fun initViewObservable() {}

    open fun clearViewCache() {}

    open fun getView(id: Int): View? = findViewById(id)

    fun startActivity(clz: Class<*>) {
        startActivity(clz, null)
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }
}

/**
 * The view model class given as the second type argument of the nearest generic superclass of
 * [screen] that names one; BaseViewModelMVVM when none does.
 */
@Suppress("UNCHECKED_CAST")
internal fun viewModelClass(screen: Class<*>): Class<BaseViewModelMVVM> {
    var type: Type? = screen.genericSuperclass
    while (type != null) {
        // genericSuperclass is a plain class when the superclass has no type arguments. The walk
        // ends at Object, whose superclass is null.
        val raw = if (type is ParameterizedType) type.rawType as Class<*> else type as Class<*>
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(1)
        // Example: SplashActivity's superclass BaseActivity<ActivitySplashBinding,
        // SplashViewModel> gives SplashViewModel. A type variable is not a Class, so the walk
        // climbs further.
        if (argument is Class<*> && BaseViewModelMVVM::class.java.isAssignableFrom(argument)) {
            return argument as Class<BaseViewModelMVVM>
        }
        type = raw.genericSuperclass
    }
    return BaseViewModelMVVM::class.java
}
