/*
 * Loads the home tab's data over the network and exposes it as LiveData: the channel URL, the home
 * index, the theme URL and one page of products. Each load runs an Rx chain that moves results to
 * the main thread, maps errors, passes the subscription to the ViewModel itself through
 * doOnSubscribe(this), and reports loading, success or error on stateLiveData. A successful
 * loadHomeIndex calls loadProductList, so the index and the first page share one loading phase.
 * pageNum is shared state that loadProductList reads when it is called, and that it steps back
 * after a failure.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.tab1

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.PddUrlBean
import com.jallanor.mmrj.bean.ProductIndex
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.jallanor.mvvmsmart.utils.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 *
 * viewModel指责
 * 1.持有Repository
 * 2.管控页面 loadStatus(页面状态)
 * 3.管控页面数据 LiveData<Model>
 */
class NetWorkViewModel (application: Application) : BaseViewModel(application) {
    /**
     * Used only for the product list. The other requests go to ApiRepository directly.
     */
    private val repository = ProductRepository()

    /**
     * Public so the page can set it before calling loadProductList. It starts at 1, and the
     * failure handlers never take it below 1.
     */
    var pageNum = 1

    /**
     * Each LiveData is created lazily, on first access through a getter or a load callback.
     */
    private val productList: MutableLiveData<ArrayList<ProductList>> by lazy {
        MutableLiveData<ArrayList<ProductList>>()
    }

    private val homeIndex: MutableLiveData<ProductIndex> by lazy {
        MutableLiveData<ProductIndex>()
    }

    private val channelUrl: MutableLiveData<PddUrlBean> by lazy {
        MutableLiveData<PddUrlBean>()
    }

    private val themeUrl: MutableLiveData<PddUrlBean> by lazy {
        MutableLiveData<PddUrlBean>()
    }


    /**
     * Removes the item from the list in place without posting a new value, so observers get no
     * notification. A null list or an item that is not in the list leaves everything unchanged.
     */
    fun deleteProduct(item: ProductList?) {
        LogUtils.log("调用了删除")
        LogUtils.log("size" + productList.value?.size)
        productList.value?.remove(item)
        LogUtils.log("size" + productList.value?.size)
    }



    /**
     * Returns the mutable LiveData itself, so callers can also post to it.
     */
    fun getProductLiveData(): MutableLiveData<ArrayList<ProductList>> {
        return this.productList
    }



    fun loadPddUrl() {
        // The second doOnSubscribe posts the loading state as soon as the request is subscribed.
        ApiRepository.getInstance().getPddChannelList()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe((Consumer<Disposable> { stateLiveData.postLoading() }))
            .subscribe(object : DefaultObserver<PddUrlBean>() {
                // Publishes the channel URL and ends the loading state; the list is left as it is.
                public override fun onSuccess(data: PddUrlBean) {
                    channelUrl.postValue(data)
                    stateLiveData.postSuccess()
                }

                public override fun onCodeError(baseResponse: BaseResponse<PddUrlBean>?) {
                    stateLiveData.postError()
                }
            })
    }


    fun loadHomeIndex() {
        ApiRepository.getInstance().getProductIndex()
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe((Consumer<Disposable> { stateLiveData.postLoading() }))
            .subscribe(object : DefaultObserver<ProductIndex>() {
                // Posts no success here. The loading state stays until loadProductList reports
                // success or error, so the index and the first page finish as one loading phase.
                public override fun onSuccess(data: ProductIndex) {
                    homeIndex.postValue(data)
                    loadProductList()
                }

                public override fun onCodeError(baseResponse: BaseResponse<ProductIndex>?) {
                    stateLiveData.postError()
                }
            })
    }



    fun getHomeIndexLiveData(): MutableLiveData<ProductIndex> {
        return this.homeIndex
    }


    fun getChannelUrlLiveData() : MutableLiveData<PddUrlBean> {
        return this.channelUrl
    }


    fun getThemeLiveData() : MutableLiveData<PddUrlBean> {
        return this.themeUrl
    }


    /**
     * On success, publishes the result to themeUrl and ends the loading state.
     */
    fun requestGoodsUrl(id: String, web_url: String) {
        ApiRepository.getInstance().getThemeShop(id, web_url)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe((Consumer<Disposable> { stateLiveData.postLoading() }))
            .subscribe(object : DefaultObserver<PddUrlBean>() {
                public override fun onSuccess(data: PddUrlBean) {
                    themeUrl.postValue(data)
                    stateLiveData.postSuccess()
                }

                public override fun onCodeError(baseResponse: BaseResponse<PddUrlBean>?) {
                    stateLiveData.postError()
                }
            })
    }


    /**
     * Fetches the page given by pageNum. Called again after the index request succeeds.
     */
    fun loadProductList() {
        // The empty doOnSubscribe posts no loading state, so a load-more does not put the page
        // into loading. When loadHomeIndex calls this, the loading state it posted is still in
        // effect.
        repository.getProductList(pageNum)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe((Consumer<Disposable> { }))
            .subscribe(object : DefaultObserver<PddProductListBox<ProductList>>() {
                // A null response or null list throws here. An empty list is posted too, so the
                // page shows its empty state or ends loading more.
                public override fun onSuccess(data: PddProductListBox<ProductList>?) {
                    // Success is posted before the list is read.
                    stateLiveData.postSuccess()
                    LogUtils.log("请求到数据students.size" + data!!.list!!.size)
                    // Replaces the whole LiveData value with this page's items; nothing is
                    // appended here. For example, a page 2 with 10 items posts just those 10.
                    productList.postValue(data.list)
                }

                public override fun onCodeError(baseResponse: BaseResponse<PddProductListBox<ProductList>>?) {
                    // A failed later page is asked for again by the next load-more.
                    if (pageNum > 1) pageNum--
                    stateLiveData.postError()
                }

                override fun onComplete() {
                    super.onComplete()

                }

                // Thrown errors get the same handling as a code error: pageNum goes down by one if
                // it is above 1, then the error state is posted. For example, a failed page 3
                // leaves pageNum at 2, and a failed page 1 leaves it at 1.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    LogUtils.log("进入onError" + throwable.message)
                    if (pageNum > 1) pageNum--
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
