package com.jallanor.mmrj.api

import com.jallanor.mmrj.bean.ConfigResult
import com.jallanor.mmrj.bean.MyIncomeResult
import com.jallanor.mmrj.bean.NewsData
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
import com.jallanor.mvvmsmart.net.base.BaseResponse

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface; every call returns a cold Observable stream, so no request is sent until it is
 * subscribed, and each subscription sends it again. Paths that start with "/" resolve from the
 * host root, while the AppNews paths have no leading slash and resolve relative to the base URL's
 * path.
 */
interface ApiService {
    // 微信登录
    @POST("/api/mmrj/v1/third-party/app/wechat-mp")
    fun wechatMpLogin(@Body wxUserParam: WxUserParam): Observable<BaseResponse<WxUserResult>>

    // 生成惠惠码
    @GET("/api/common/wx-huihuicode")
    fun getHuihuiCode(
        @Query("id") id: String,
        @Query("name") name: String,
        @Query("url") url: String,
        @Query("logo") logo: String
    ): Observable<BaseResponse<String>>

    // 查询提现信息
    @GET("/api/mmrj/v1/member/member/withdraw")
    fun getWithdrawInfo(): Observable<BaseResponse<WithDrawInfoBean>>

    // 新闻列表
    @POST("AppNews/getNewsList/type/1/p/1")
    fun getNewsList(@Body requestBody: RequestBody): Observable<BaseResponse<ArrayList<NewsData>>>

    // 淘客推广链接
    @GET("/api/mmrj/v1/product/tk/creator")
    fun getTkCreator(@Query("id") id: String, @Query("type") type: Int): Observable<BaseResponse<String>>

    // 商品详情
    @GET("/api/mmrj/v1/product/detail")
    fun getProductDetail(
        @Query("id") id: String,
        @Query("zs_duo_id") zsDuoId: String
    ): Observable<BaseResponse<ShopDetailResult>>

    // 获取App配置
    @GET("/api/mmrj/v1/member/app/config")
    fun getAppConfig(@Query("ver") ver: String): Observable<BaseResponse<ConfigResult>>

    // 获取用户信息
    @GET("/api/mmrj/v1/member/member/index")
    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>>

    // 个人老师信息
    @GET("/api/mmrj/v1/member/teacher_code")
    fun getTeacherCode(): Observable<BaseResponse<TeacherInfo>>

    // 绑定PDD账号
    @GET("/api/mmrj/v1/pdd/bind")
    fun getPddBind(): Observable<BaseResponse<PddDdkRpPromUrlGenerateResponse>>

    // H5 发布信息
    @GET("/api/common/h5/publisher")
    fun getH5Publisher(@Query("code") code: String): Observable<BaseResponse<Any>>

    // PDD 频道列表
    @GET("/api/mmrj/v1/pdd/channel/list")
    fun getChannelList(
        @Query("id") channelId: Int,
        @Query("search_id") searchId: String
    ): Observable<BaseResponse<PddUrlBean>>

    // 商品收藏
    @GET("/api/mmrj/v1/member/app/collect")
    fun collectProduct(
        @Query("id") id: String,
        @Query("zs_duo_id") zsDuoId: String,
        @Query("shop_type") shopType: String
    ): Observable<BaseResponse<Boolean>>

    // 更新用户信息
    @GET("/api/mmrj/v1/member/update_user")
    fun updateUser(@Query("umeng_device_token") uMengDeviceToken: String): Observable<BaseResponse<Any>>

    // 排行榜
    @GET("/api/mmrj/v1/pdd/rank/app/list")
    fun getRankList(@Query("sort") sort: Int, @Query("page") page: Int): Observable<BaseResponse<PddProductListBox<ProductList>>>

    // 搜索商品列表
    @GET("/api/mmrj/v1/product/search")
    fun searchProducts(
        @Query("keyword") keyword: String,
        @Query("sort") sort: Int,
        @Query("with_coupon") withCoupon: Boolean,
        @Query("page") page: Int
    ): Observable<BaseResponse<PddProductListBox<ProductList>>>

    // 搜索商品列表 (TAOKE)
    @GET("/api/mmrj/v1/product/tk/search")
    fun searchTkProducts(
        @Query("keyword") keyword: String,
        @Query("sort") sort: Int,
        @Query("with_coupon") withCoupon: Boolean,
        @Query("page") page: Int
    ): Observable<BaseResponse<PddProductListBox<ProductList>>>

    // 分页新闻列表
    @GET("AppNews/getNewsList/type/1/p/{pageNum}")
    fun getNewsListByPage(@Path("pageNum") pageNum: Int): Observable<BaseResponse<ArrayList<NewsData>>>

    // 商品推广码
    @GET("/api/mmrj/v1/product/creator")
    fun getProductCreator(
        @Query("id") id: String,
        @Query("search_id") searchId: String
    ): Observable<BaseResponse<PddCreateCode>>

    // 淘宝商品详情
    @GET("/api/mmrj/v1/product/tk/detail")
    fun getTkDetail(@Query("id") id: String): Observable<BaseResponse<ShopDetailResult>>

    // 获取小程序二维码
    @GET("/api/common/wx-min-code")
    fun getWxMinCode(
        @Query("path") path: String,
        @Query("sceneParams") sceneParams: String
    ): Observable<BaseResponse<String>>

    // 收藏列表
    @GET("/api/mmrj/v1/member/app/collect_list")
    fun getCollectList(@Query("page") page: Int): Observable<BaseResponse<RecordsBoxBean<ProductList>>>

    // 收益提现到微信
    @GET("/api/mmrj/v1/third-party/wx/withdraw_income")
    fun getWithdrawIncome(): Observable<BaseResponse<Any>>

    // 足迹列表
    @GET("/api/mmrj/v1/member/foot_print")
    fun getFootPrint(): Observable<BaseResponse<ArrayList<ProductList>>>

    // 商品首页
    @GET("/api/mmrj/v1/product/index")
    fun getProductIndex(): Observable<BaseResponse<ProductIndex>>

    // 我的收益
    @GET("/api/mmrj/v1/product/myincome")
    fun getMyIncome(): Observable<BaseResponse<MyIncomeResult>>

    // 订单列表
    @GET("/api/mmrj/v1/member/app/order_list")
    fun getOrderList(@Query("state") state: Int, @Query("page") page: Int): Observable<BaseResponse<RecordsBoxBean<OrderListBean>>>

    // 主题商城
    @GET("/api/mmrj/v1/product/theme_shop")
    fun getThemeShop(
        @Query("id") id: String,
        @Query("web_url") webUrl: String
    ): Observable<BaseResponse<PddUrlBean>>
}
