/*
 * Fetches the income data and publishes it to the tab fragment. On subscribe, loadIncome posts a
 * loading state. A success posts the success state and then the result to liveData, and an error
 * code posts the error state. The fragment sets type and reads page.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.income.tab_item

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.MyIncomeResult
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver

class MyIncomeTabViewModel( application: Application) : BaseViewModel(application) {
    val liveData: MutableLiveData<MyIncomeResult> by lazy { MutableLiveData<MyIncomeResult>() }

     /**
      * Nothing here changes page, so it stays 1 and the fragment's page-1 branch always runs.
      */
     var page:Int=1
     var type:Int=-1

    fun loadIncome() {
        ApiRepository.getInstance().getMyIncome()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                stateLiveData.postLoading()
            }
            .subscribe(object : DefaultObserver<MyIncomeResult>() {
                override fun onSuccess(data: MyIncomeResult?) {
                    stateLiveData.postSuccess()
                    // A success with null data still posts success but leaves liveData unchanged,
                    // so the fragment keeps the rows it already has.
                    data?.let {
                        liveData.postValue(it)
                    }
                }

                override fun onCodeError(baseResponse: BaseResponse<MyIncomeResult>?) {
                    stateLiveData.postError()
                }
            })
    }

}
