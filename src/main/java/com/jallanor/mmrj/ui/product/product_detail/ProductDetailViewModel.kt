/*
 * Requests product data through ApiRepository and publishes the results as LiveData for the
 * product detail screen. Every request follows the same chain: results are switched to the main
 * thread with observableToMain, errors go through exceptionTransformer, the view model itself
 * receives the Disposable via doOnSubscribe(this), and a DefaultObserver posts to one LiveData
 * field and to stateLiveData. Only the two detail loads post a loading state; the code, link and
 * collect requests post success or error without one. Callers read results through the getters at
 * the end, which hand out the same lazily created fields.
 */
package com.jallanor.mmrj.ui.product.product_detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.bean.PddCreateCode
import com.jallanor.mmrj.bean.ShopDetailResult
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver

class ProductDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each field is created on its first access, whether that comes from a request callback or
     * from a getter.
     */
    private val shopDetail by lazy { MutableLiveData<ShopDetailResult>() }
    private val isCollection by lazy { MutableLiveData<Boolean>() }
    private val createCode by lazy { MutableLiveData<PddCreateCode>() }
    private val createTbCode by lazy { MutableLiveData<String>() }
    private val isPdd by lazy { MutableLiveData<Boolean>() }

    /**
     * Posts the returned code to createCode, even when it is null.
     */
    fun createPddCode(id: String, search_id: String) {
        ApiRepository.getInstance().getProductCreator(id, search_id).compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object :
                DefaultObserver<PddCreateCode>() {
                override fun onSuccess(code: PddCreateCode?) {
                    stateLiveData.postSuccess()
                    createCode.postValue(code)
                }

                override fun onCodeError(baseResponse: BaseResponse<PddCreateCode>?) {
                    // baseResponse must not be null here. isPdd is only ever set to true, and this
                    // class never sets it back to false, so after a 7001 it stays true for later
                    // requests in this view model.
                    stateLiveData.postError()
                    // error code 7001 is signalled through isPdd
                    if (baseResponse!!.code == 7001) {
                        isPdd.postValue(true)
                    }
                }
            })
    }

    /**
     * Posts the returned link string to createTbCode, null included; a code error posts only the
     * error state.
     */
    fun createTbCode(id: String, type: Int) {
        ApiRepository.getInstance().getTkCreator(id, type).compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object :
                DefaultObserver<String>() {
                override fun onSuccess(url: String?) {
                    stateLiveData.postSuccess()
                    createTbCode.postValue(url)
                }

                override fun onCodeError(baseResponse: BaseResponse<String>?) {
                    stateLiveData.postError()
                }
            })
    }

    fun updateCollection(id: String, zs_duo_id: String, shop_type: String) {
        ApiRepository.getInstance().collectProduct(id, zs_duo_id, shop_type).compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .subscribe(object : DefaultObserver<Boolean>() {
                // This does not touch stateLiveData, so a successful collect leaves the screen
                // state as it was. A null result is forwarded to isCollection as is.
                override fun onSuccess(collected: Boolean?) {
                    isCollection.postValue(collected)
                }

                // Unlike onSuccess, a failed collect does change the screen state, and
                // isCollection keeps its previous value.
                override fun onCodeError(baseResponse: BaseResponse<Boolean>?) {
                    stateLiveData.postError()
                }
            })
    }

    fun loadShopDetail(id: String, zs_duo_id: String?) {
        // zs_duo_id may be null and is passed to getProductDetail as is.
        ApiRepository.getInstance().getProductDetail(id, zs_duo_id)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                stateLiveData.postLoading()
            }
            .subscribe(object : DefaultObserver<ShopDetailResult>() {
                override fun onSuccess(detail: ShopDetailResult?) {
                    stateLiveData.postSuccess()
                    // A null detail still posts success but leaves shopDetail unchanged, so
                    // observers keep the previous product.
                    detail?.let {
                        shopDetail.postValue(it)
                    }
                }

                override fun onCodeError(baseResponse: BaseResponse<ShopDetailResult>?) {
                    stateLiveData.postError()
                }
            })
    }

    /**
     * This shares shopDetail with loadShopDetail, so whichever request finishes last decides what
     * the screen shows.
     */
    fun loadShopDetailById(id: String) {
        // Same flow as loadShopDetail, but the detail is fetched through getTkDetail by id alone.
        ApiRepository.getInstance().getTkDetail(id)
            .compose(RxUtil.observableToMain())
            .compose(RxUtil.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe {
                stateLiveData.postLoading()
            }
            .subscribe(object : DefaultObserver<ShopDetailResult>() {
                override fun onSuccess(detail: ShopDetailResult?) {
                    stateLiveData.postSuccess()
                    detail?.let {
                        shopDetail.postValue(it)
                    }
                }

                override fun onCodeError(baseResponse: BaseResponse<ShopDetailResult>?) {
                    stateLiveData.postError()
                }
            })
    }

    /**
     * These return the mutable fields themselves, so an observer can also post values into them.
     */
    fun getCreateCodeLiveData(): MutableLiveData<PddCreateCode> = createCode
    fun getCreateTbCodeLiveData(): MutableLiveData<String> = createTbCode
    fun getShopDetailLiveData(): MutableLiveData<ShopDetailResult> = shopDetail
    fun getIsCollectionLiveData(): MutableLiveData<Boolean> = isCollection
    fun getIsPddLiveData(): MutableLiveData<Boolean> = isPdd

}
