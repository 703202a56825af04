/*
 * Loads one page of product search results and posts the list to pddData. The caller sets keyword,
 * sortType, sortDesc and page, then calls requestProducts. Results are delivered on the main
 * thread through RxUtil's transformers. stateLiveData reports success, error and completion. When
 * a request fails, page is stepped back so that the same page can be asked for again.
 */
package com.jallanor.mmrj.ui.search.search_main.tab_item.pdd

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.jallanor.mvvmsmart.utils.LogUtils
import io.reactivex.disposables.Disposable

class SearchMainViewModel(application: Application) : BaseViewModel(application) {
    var keyword:String="";
    var sortType:Int=0;
    var sortDesc:Boolean=false;
    /**
     * Pages start at 1, and the failure handlers never lower page below 1.
     */
    var page:Int=1;
    /**
     * Each load posts only that page's list and does not merge it with earlier pages. Any merging
     * is left to the observer.
     */
    val pddData:MutableLiveData<ArrayList<ProductList>> by lazy {
        MutableLiveData<ArrayList<ProductList>>()
    }
    /**
     * 请求商品数据
     */
    fun requestProducts(){
        // The four fields are read when this call is made, so changing them later affects only the
        // next request.
        ApiRepository.getInstance().searchProducts(keyword, sortType, sortDesc,page)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { }
            .subscribe(object :
                DefaultObserver<PddProductListBox<ProductList>>() {
                override fun onSuccess(productPage: PddProductListBox<ProductList>?) {
                    stateLiveData.postSuccess()
                    // An empty page is posted too: it clears page 1 and ends paging; a null list or
                    // body throws here.
                    pddData.postValue(productPage!!.list!!)
                }

                override fun onCodeError(baseResponse: BaseResponse<PddProductListBox<ProductList>>?) {
                    // A failed later page is asked for again by the next load-more.
                    if (page > 1) page--
                    stateLiveData.postError()
                }

                override fun onComplete() {
                    // Completion is reported after success, so observers see success first and
                    // then complete.
                    stateLiveData.postComplete()
                    super.onComplete()
                }



                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    LogUtils.log("进入onError" + throwable.message)
                    // For example, if page 3 fails, page drops to 2, and the next load-more raises
                    // it back to 3.
                    if (page > 1) page--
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
