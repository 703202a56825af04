package com.jallanor.mmrj.ui.bottom_tab.fragment.my

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.UserInfoBean
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import io.reactivex.disposables.Disposable

/**
 * Holds the latest user info for the fragment; errors only change stateLiveData, so the last good
 * value stays shown.
 */
class MyTabBarViewModel(application: Application) : BaseViewModel(application) {
    val userInfo by lazy {
        MutableLiveData<UserInfoBean>()
    }

    /**
     * Each call subscribes anew, so a pull-to-refresh and a resume can both have a request in
     * flight; whichever finishes last sets userInfo.
     */
    fun loadUserInfo() {
        ApiRepository.getInstance().getUserInfo()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe(DisposableConsumer)
            .subscribe(object :
                DefaultObserver<UserInfoBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                }

                // A null body still posts success, so the loading state ends even though userInfo
                // keeps its previous value.
                override fun onSuccess(data: UserInfoBean?) {
                    stateLiveData.postSuccess()
                    data?.let {
                        userInfo.postValue(it)
                    }
                }

                // A non-success code only flips the state to Error and posts no user info.
                override fun onCodeError(baseResponse: BaseResponse<UserInfoBean>?) {
                    stateLiveData.postError()
                }

                override fun onNext(baseResponse: BaseResponse<UserInfoBean>) {
                    super.onNext(baseResponse)
                }

            })
    }

}
