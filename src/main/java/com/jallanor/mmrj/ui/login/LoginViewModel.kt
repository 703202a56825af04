/*
 * Sends the WeChat user parameters to the backend and publishes a successful result through
 * liveData. The request is built as an Rx chain that delivers on the main thread and passes
 * through an exception transformer. When it subscribes, it shows a loading state, and doFinally
 * clears that state again. Failures and error codes post an error state, while a non-null success
 * value goes to liveData for the activity's observer.
 */
package com.jallanor.mmrj.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.WxUserParam
import com.jallanor.mmrj.bean.WxUserResult
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.jallanor.mvvmsmart.utils.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * This must be set before login() runs, or login throws.
     */
    lateinit var wxUserParam: WxUserParam

    /**
     * The LiveData is created lazily on first access, which happens when the activity observes it.
     */
    val liveData: MutableLiveData<WxUserResult> by lazy {
        MutableLiveData<WxUserResult>()
    }
    

    fun login() {
        ApiRepository.getInstance().wechatMpLogin(wxUserParam).compose(
                RxUtil.observableToMain()
        ).compose(RxUtil.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(Consumer<Disposable> {
            stateLiveData.postLoading()
        }).doFinally(
                Action {
                    stateLiveData.clearState()
                }
        ).subscribe(object : DefaultObserver<WxUserResult>() {
            override fun onComplete() {
                super.onComplete()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                LogUtils.log("进入onError" + throwable.message)
                stateLiveData.postError()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }

            // A response carrying an error code only posts the error state and is not logged.
            override fun onCodeError(baseResponse: BaseResponse<WxUserResult>?) {
                stateLiveData.postError()
            }

            // A null result is dropped, so the observers do not fire; postValue delivers the value
            // on the main thread.
            override fun onSuccess(result: WxUserResult?) {
                if (result != null) {
                    liveData.postValue(result)
                }
            }

            override fun onNext(baseResponse: BaseResponse<WxUserResult>) {
                super.onNext(baseResponse)
            }
        })
    }

}
