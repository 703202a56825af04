package com.jallanor.mmrj.ui.users

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.WithDrawInfoBean
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver

/**
 * Holds the withdraw info the layout shows (jie_suan, the settled amount) and the server's message
 * for the last withdrawal.
 */
class WxWithDrawViewModel(application: Application) : BaseViewModel(application) {
    // Must stay a MutableLiveData: the binding casts the registered LiveData to it on a change.
    val withDrawInfo by lazy { MutableLiveData<WithDrawInfoBean>() }
    val withDrawResult by lazy { MutableLiveData<String>() }

    fun loadWithdrawInfo() {
        ApiRepository.getInstance().getWithdrawInfo()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object : DefaultObserver<WithDrawInfoBean>() {
                override fun onSuccess(info: WithDrawInfoBean?) {
                    stateLiveData.postSuccess()
                    // Null info leaves the old value showing, yet the state still turns to
                    // success.
                    info?.let { withDrawInfo.postValue(it) }
                }

                // A code error leaves withDrawInfo unchanged.
                override fun onCodeError(baseResponse: BaseResponse<WithDrawInfoBean>?) {
                    stateLiveData.postError()
                }
            })
    }

    /**
     * Withdraws the settled amount to WeChat; the server's message, success or not (e.g. nothing to
     * withdraw), goes to withDrawResult, and a success reloads the info.
     */
    fun withdraw() {
        ApiRepository.getInstance().getWithdrawIncome()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(baseResponse: BaseResponse<Any>) {
                    // Posted first, for every response that reaches onNext, whatever its code.
                    withDrawResult.postValue(baseResponse.msg)
                    super.onNext(baseResponse)
                }

                override fun onSuccess(data: Any?) {
                    // Reloads so the settled amount shows what remains after the withdrawal.
                    loadWithdrawInfo()
                }

                // Left empty on purpose: onNext has already shown the server's message.
                override fun onCodeError(baseResponse: BaseResponse<Any>?) {
                }
            })
    }
}
