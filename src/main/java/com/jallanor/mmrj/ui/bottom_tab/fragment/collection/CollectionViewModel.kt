/*
 * Loads one page of the collection list through ApiRepository, posts each non-null page to
 * liveData and posts success or error to stateLiveData. The caller sets pageNum before each call,
 * and both failure paths roll it back.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.collection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.bean.base.RecordsBoxBean
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CollectionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Sent with each request; the caller moves it on, and a failed later page puts it back so the
     * next load-more asks for that page again.
     */
    var pageNum = 1
    /**
     * Only receives pages that arrived with non-null data, and observers must merge them by page
     * themselves.
     */
    val liveData by lazy { MutableLiveData<RecordsBoxBean<ProductList>>() }

    fun loadProducts() {
        // Results are switched to the main thread and errors are mapped before the observer runs,
        // and doOnSubscribe(this) hands the subscription to the view model as a Consumer of
        // Disposable.
        ApiRepository.getInstance().getCollectList(pageNum).compose(RxUtil.observableToMain()).compose(RxUtil.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(NoopDisposableConsumer).subscribe(object : DefaultObserver<RecordsBoxBean<ProductList>>() {
            override fun onSuccess(data: RecordsBoxBean<ProductList>?) {
                // Success is posted even when data is null, in which case liveData stays
                // unchanged.
                stateLiveData.postSuccess()
                data?.let {
                    liveData.postValue(data)
                }
            }

            override fun onCodeError(baseResponse: BaseResponse<RecordsBoxBean<ProductList>>?) {
                // Example: a code error on page 3 sets pageNum to 2, while a failure on page 1
                // leaves it at 1.
                if (pageNum > 1) pageNum--
                stateLiveData.postError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (pageNum > 1) pageNum--
                stateLiveData.postError()
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
            }
        })
    }

    /**
     * Passed to doOnSubscribe as a second consumer that ignores the Disposable.
     */
    private object NoopDisposableConsumer : Consumer<Disposable> {
        override fun accept(d: Disposable) {
            //默认实现，不做任何操作
        }
    }
}
