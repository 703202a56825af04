package com.jallanor.mmrj.ui.search.search_main.tab_item.tb

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import io.reactivex.disposables.Disposable

/**
 * Runs product searches and publishes each result page through tbData; request state
 * goes to stateLiveData.
 */
class SearchMainViewModel(application: Application) : BaseViewModel(application) {
    var mallType:Int=0

    var onlyCoupon:Boolean=false

    var keyword:String=""

    /**
     * Pages start at 1 and are sent as-is with each request.
     */
    var pageIndex:Int=1

    /**
     * Holds only the latest page, not an accumulated list.
     */
    val tbData by lazy { MutableLiveData<ArrayList<ProductList>>() }
    /**
     * Reads keyword, mallType, onlyCoupon and pageIndex at call time, so set them before calling;
     * a failed later page puts pageIndex back, so the next load-more asks for it again.
     */
    fun searchProducts(){
        //发起请求
        ApiRepository.getInstance().searchTkProducts(keyword,mallType,onlyCoupon,pageIndex)
            .compose(RxUtil.observableToMain<BaseResponse<PddProductListBox<ProductList>>>())
            .compose(RxUtil.exceptionTransformer<BaseResponse<PddProductListBox<ProductList>>>())
            .doOnSubscribe(this)
            .doOnSubscribe(SubscribeConsumer)
            .subscribe(object : DefaultObserver<PddProductListBox<ProductList>>() {
                override fun onSuccess(productPage: PddProductListBox<ProductList>?) {
                    // Success is posted before the list, even when the list is empty.
                    stateLiveData.postSuccess()
                    // An empty page is posted too: it clears page 1 and ends paging.
                    tbData.postValue(productPage!!.list!!)
                }
                override fun onCodeError(response: BaseResponse<PddProductListBox<ProductList>>?) {
                    if (pageIndex > 1) pageIndex--
                    stateLiveData.postError()

                }

                // Completion state is posted before the base observer's own completion handling
                // runs.
                override fun onComplete() {
                    stateLiveData.postComplete()
                    super.onComplete()
                }

                // The base handler runs first, then the error is logged and the error state is
                // posted.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    LogUtils.log("进入onError" + throwable.message)
                    if (pageIndex > 1) pageIndex--
                    stateLiveData.postError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(baseResponse: BaseResponse<PddProductListBox<ProductList>>) {
                    super.onNext(baseResponse)
                }

            })
    }
}
