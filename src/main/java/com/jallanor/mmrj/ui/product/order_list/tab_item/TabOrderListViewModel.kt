/*
 * Requests one page of orders for a status code and page number, then posts the page and the load
 * state to the fragment's observers. The request is switched to the main thread and passed through
 * an exception transformer, and its subscription is handed to this view model through
 * doOnSubscribe.
 */
package com.jallanor.mmrj.ui.product.order_list.tab_item

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.OrderListBean
import com.jallanor.mmrj.bean.base.RecordsBoxBean
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver

class TabOrderListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * pageNum starts at 1. The fragment resets it to 1 on refresh and increments it before each
     * load-more request; a failed later page puts it back, so the next load-more asks again.
     */
    var pageNum = 1
    /**
     * Assigned by the fragment from its arguments before any fetch; -1 is only the default until
     * then.
     */
    var status = -1
    /**
     * Created on first access, so the fragment's observer and every posted page share a single
     * instance.
     */
    val liveData by lazy { MutableLiveData<RecordsBoxBean<OrderListBean>>() }

    fun fetchOrders() {
        ApiRepository.getInstance()
            .getOrderList(status, pageNum)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object : DefaultObserver<RecordsBoxBean<OrderListBean>>() {
                override fun onSuccess(orderPage: RecordsBoxBean<OrderListBean>?) {
                    // Success is posted before the page. A null page posts nothing to liveData, so
                    // the fragment only ends its spinners.
                    stateLiveData.postSuccess()
                    orderPage?.let {
                        liveData.postValue(it)
                    }
                }

                override fun onCodeError(response: BaseResponse<RecordsBoxBean<OrderListBean>>?) {
                    // Example: load-more raised pageNum to 3 and the server returned an error
                    // code, so pageNum drops back to 2. Page 1 is never lowered below 1.
                    if (pageNum > 1) pageNum--
                    stateLiveData.postError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A thrown error rolls back in the same way, after the base observer has
                    // handled the exception.
                    if (pageNum > 1) pageNum--
                    stateLiveData.postError()
                }
            })
    }
}
