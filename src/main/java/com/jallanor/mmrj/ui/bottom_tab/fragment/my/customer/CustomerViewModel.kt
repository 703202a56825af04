/*
 * Loads teacher details from ApiRepository with an RxJava chain and publishes the outcome through
 * two LiveData. stateLiveData carries the loading, success and error states, and teacherInfo
 * carries the loaded record.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my.customer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.TeacherInfo
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CustomerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access, so the activity's observer and onSuccess share one instance.
     */
    val teacherInfo by lazy { MutableLiveData<TeacherInfo>() }

    fun loadTeacherInfo()
    {
        // The first doOnSubscribe hands the Disposable to the view model itself, which the type
        // check shows is a Consumer of Disposable. The second doOnSubscribe posts the loading
        // state before any result arrives.
        ApiRepository.getInstance().getTeacherCode().
        compose(RxUtil.observableToMain()).
        compose(RxUtil.exceptionTransformer()).
        doOnSubscribe(this).
        doOnSubscribe(
            object : Consumer<Disposable> {


                override fun accept(disposable: Disposable) {
                    stateLiveData.postLoading()
                }
            }
        ).
        subscribe(object : DefaultObserver<TeacherInfo>() {
            override fun onSuccess(data: TeacherInfo?) {
                stateLiveData.postSuccess()
                // Success is posted even when the payload is null, which leaves teacherInfo
                // unchanged and keeps the activity's click handlers inactive.
                if (data != null) {
                    teacherInfo.postValue(data)
                }

            }


            override fun onCodeError(response: BaseResponse<TeacherInfo>?) {
                // Only the error state is posted; teacherInfo is left unchanged.
                stateLiveData.postError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                stateLiveData.postError()
            }
        })
    }

}
