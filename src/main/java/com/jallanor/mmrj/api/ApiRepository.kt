/*
 * Exposes the backend calls of ApiService through one shared ApiRepository object, so every screen
 * goes through the same Retrofit service. Most methods pass their arguments straight through and
 * return the Observable unchanged. A few fill in fixed values: the channel list, the rank list's
 * sort, and the mini-program code's page path. Two adjust their input: product detail turns a null
 * zs_duo_id into "0", and the H5 publisher call takes its code out of a map. No request goes out
 * until the caller subscribes to the returned Observable.
 */
package com.jallanor.mmrj.api

import android.annotation.SuppressLint

import com.jallanor.mmrj.bean.ConfigResult
import com.jallanor.mmrj.bean.MyIncomeResult
import com.jallanor.mmrj.bean.OrderListBean
import com.jallanor.mmrj.bean.PddCreateCode
import com.jallanor.mmrj.bean.PddDdkRpPromUrlGenerateResponse
import com.jallanor.mmrj.bean.PddProductListBox
import com.jallanor.mmrj.bean.PddUrlBean
import com.jallanor.mmrj.bean.ProductIndex
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.bean.ShopDetailResult
import com.jallanor.mmrj.bean.TeacherInfo
import com.jallanor.mmrj.bean.UserInfoBean
import com.jallanor.mmrj.bean.WithDrawInfoBean
import com.jallanor.mmrj.bean.WxUserParam
import com.jallanor.mmrj.bean.WxUserResult
import com.jallanor.mmrj.bean.base.RecordsBoxBean
import com.jallanor.mvvmsmart.net.base.BaseRequest
import com.jallanor.mvvmsmart.net.base.BaseResponse

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

/**
 * The private constructor leaves getInstance as the only way to get a repository. The `retrofit`
 * used below is not declared in this class; it comes from the BaseRequest superclass or from outer
 * scope.
 */
class ApiRepository private constructor() : BaseRequest<Any>() {
    /**
     * Kotlin runs this initializer after the superclass constructor. So `retrofit` must already be
     * usable by then. The service proxy is built once per instance, and there is only ever one
     * instance.
     */
    private val apiService: ApiService = retrofit.create(ApiService::class.java)
    
    companion object {
        // SingletonHolder is initialized on its first access. JVM class initialization runs once
        // even when several threads call this together, so all callers get the same object.
        fun getInstance(): ApiRepository {
            return SingletonHolder.instance
        }
    }

    // 单例持有者
    private object SingletonHolder {
        /**
         * This only silences the lint warning about static fields. The instance stays reachable
         * for the rest of the process once it has been created.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: ApiRepository = ApiRepository()
    }
    
    fun getPddBind(): Observable<BaseResponse<PddDdkRpPromUrlGenerateResponse>> {
        return apiService.getPddBind()
    }
    
    fun getPddChannelList(): Observable<BaseResponse<PddUrlBean>> {
        // The channel id is fixed at -1 and the search id is left empty, so callers of this method
        // cannot pick a channel.
        return apiService.getChannelList(-1, "")
    }
    
    fun collectProduct(id: String, zs_duo_id: String, shop_type: String): Observable<BaseResponse<Boolean>> {
        return apiService.collectProduct(id, zs_duo_id, shop_type)
    }
    
    fun getCollectList(pageNum: Int): Observable<BaseResponse<RecordsBoxBean<ProductList>>> {
        return apiService.getCollectList(pageNum)
    }
    
    fun getAppConfig(ver: String): Observable<BaseResponse<ConfigResult>> {
        return apiService.getAppConfig(ver)
    }
    
    fun getProductCreator(id: String, search_id: String): Observable<BaseResponse<PddCreateCode>> {
        return apiService.getProductCreator(id, search_id)
    }
    
    fun getWithdrawIncome(): Observable<BaseResponse<Any>> {
        return apiService.getWithdrawIncome()
    }

    fun getFootPrint(): Observable<BaseResponse<ArrayList<ProductList>>> {
        return apiService.getFootPrint()
    }
    
    fun getProductIndex(): Observable<BaseResponse<ProductIndex>> {
        return apiService.getProductIndex()
    }
    
    fun getHuihuiCode(
        id: String,
        name: String,
        url: String,
        logo: String
    ): Observable<BaseResponse<String>> {
        return apiService.getHuihuiCode(id, name, url, logo)
    }
    
    fun getMyIncome(): Observable<BaseResponse<MyIncomeResult>> {
        return apiService.getMyIncome()
    }
    
    fun getOrderList(
        state: Int,
        page: Int
    ): Observable<BaseResponse<RecordsBoxBean<OrderListBean>>> {
        return apiService.getOrderList(state, page)
    }
    
    fun getThemeShop(id: String, web_url: String): Observable<BaseResponse<PddUrlBean>> {
        return apiService.getThemeShop(id, web_url)
    }
    
    /**
     * A null zs_duo_id is sent as the string "0". For example, getProductDetail("123", null)
     * requests id=123&zs_duo_id=0.
     */
    fun getProductDetail(id: String, zs_duo_id: String?): Observable<BaseResponse<ShopDetailResult>> {
        return if (zs_duo_id != null) {
            apiService.getProductDetail(id, zs_duo_id)
        } else {
            apiService.getProductDetail(id, "0")
        }
    }
    
    fun getTkCreator(id: String, type: Int): Observable<BaseResponse<String>> {
        return apiService.getTkCreator(id, type)
    }
    
    fun getTkDetail(id: String): Observable<BaseResponse<ShopDetailResult>> {
        return apiService.getTkDetail(id)
    }
    
    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>> {
        return apiService.getUserInfo()
    }
    
    fun getH5Publisher(params: HashMap<String, String>): Observable<BaseResponse<Any>> {
        // A map without a "code" entry gives null here. The `!!` on the next line then throws a
        // NullPointerException at the call itself, before any Observable exists, so the error
        // never reaches onError.
        val code = params["code"]
        return apiService.getH5Publisher(code!!)
    }
    
    fun getRankList(page: Int): Observable<BaseResponse<PddProductListBox<ProductList>>> {
        // Only the page can vary; the sort value is always 5.
        return apiService.getRankList(5, page)
    }
    
    /**
     * searchProducts and searchTkProducts take the same four parameters and differ only in the
     * endpoint they call.
     */
    fun searchProducts(
        keyword: String,
        sort: Int,
        with_coupon: Boolean,
        page: Int
    ): Observable<BaseResponse<PddProductListBox<ProductList>>> {
        return apiService.searchProducts(keyword, sort, with_coupon, page)
    }
    
    fun searchTkProducts(
        keyword: String,
        sort: Int,
        with_coupon: Boolean,
        page: Int
    ): Observable<BaseResponse<PddProductListBox<ProductList>>> {
        return apiService.searchTkProducts(keyword, sort, with_coupon, page)
    }
    
    fun getTeacherCode(): Observable<BaseResponse<TeacherInfo>> {
        return apiService.getTeacherCode()
    }
    
    /**
     * The token is sent as a single query parameter on a GET request.
     */
    fun updateUser(uMengDeviceToken: String): Observable<BaseResponse<Any>> {
        return apiService.updateUser(uMengDeviceToken)
    }
    
    fun getWithdrawInfo(): Observable<BaseResponse<WithDrawInfoBean>> {
        return apiService.getWithdrawInfo()
    }
    
    fun getWxMinCode(id: String, zsDuoId: String): Observable<BaseResponse<String>> {
        val path = "pages/product/product"
        // The scene string is built from the raw id and zsDuoId with no escaping. Retrofit encodes
        // the whole string as one query value. For example, id "12" and zsDuoId "3" give
        // "id=12&zs_duo_id=3", which goes out as one encoded sceneParams value, not as two
        // parameters.
        val sceneParams = "id=$id&zs_duo_id=$zsDuoId"
        return apiService.getWxMinCode(path, sceneParams)
    }
    
    /**
     * The parameter object is serialized as the POST body by the Retrofit converter.
     */
    fun wechatMpLogin(wxUserParam: WxUserParam): Observable<BaseResponse<WxUserResult>> {
        return apiService.wechatMpLogin(wxUserParam)
    }
}
