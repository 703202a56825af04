/*
 * Fetches the app config for the splash screen. On success it saves the config as JSON under
 * KEY_GLOBAL_CONFIG and then posts it to configLiveData, whose observer moves on to the tab
 * screen.
 */
package com.jallanor.mmrj.ui.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.BuildConfig
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.ConfigResult
import com.jallanor.mmrj.constants.StorageKeys
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.GsonUtil
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver

class SplashViewModel(application: Application) : BaseViewModel(application) {
    val configLiveData = MutableLiveData<ConfigResult>()

    // 获取配置, kept as GlobalConfig for the tab screen
    fun loadConfig() {
        // The request carries the app's version name.
        ApiRepository.getInstance().getAppConfig(BuildConfig.VERSION_NAME)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object : DefaultObserver<ConfigResult>() {
                override fun onSuccess(data: ConfigResult?) {
                    // The config is stored before the post, so it is already in the store by the
                    // time the observer starts the next screen.
                    MmkvUtils.set(StorageKeys.KEY_GLOBAL_CONFIG, GsonUtil.bean2String(data))
                    configLiveData.postValue(data)
                }

                // A server error code and a failed request both end in postError, which the splash
                // screen shows as a toast; neither one retries.
                override fun onCodeError(response: BaseResponse<ConfigResult>?) {
                    stateLiveData.postError()
                }

                override fun onError(e: Throwable) {
                    // The observer's default error handling still runs before the error state is
                    // posted.
                    super.onError(e)
                    stateLiveData.postError()
                }
            })
    }
}
