/*
 * Shows one product's detail screen for the id in the launching intent, and turns the user's buy,
 * collect and share taps into view model calls, store links and share posters.
 * ProductDetailViewModel does the loading. The observers in initViewObservable copy each detail
 * result into shopDetailResult and redraw the title, banner, picture list, collect icon and shop
 * logo. Buying requests a code and opens it through TbUtil. If the product has no tb_rid, it first
 * sends the user to authorization, and on return onStart reloads the detail and requests the code
 * again, with awaitingAuthorization as the shared flag. ShareHandler draws an off-screen poster
 * from a fetched QR code and the product picture, then shares it through UMShareAPI.
 */
package com.jallanor.mmrj.ui.product.product_detail.tb

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ciyun.appfanlishop.utils.TbUtil
import com.jallanor.mmrj.R
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.binding.ActivityDetailBinding
import com.jallanor.mmrj.bean.ShopDetailResult
import com.jallanor.mmrj.ui.product.product_detail.BannerImageAdapter
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailShareBase
import com.jallanor.mmrj.ui.product.product_detail.ProductDetailViewModel
import com.jallanor.mmrj.ui.product.product_detail.ProductImageAdapter
import com.jallanor.mmrj.util.DisplayUtil
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mmrj.util.ScreenshotUtils
import com.jallanor.mmrj.util.ShareCallback
import com.jallanor.mmrj.util.ShareUtils
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.PriceUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.io.File
import java.math.BigDecimal
import java.net.URLEncoder

class ProductTbDetailActivity : BaseActivity<ActivityDetailBinding, ProductDetailViewModel>() {
    //加载中使用的对象
    private lateinit var loadingUtil: LoadingUtil
    //当前商品详情
    private lateinit var shopDetailResult: ShopDetailResult
    //是否跳转了淘宝授权
    private var awaitingAuthorization = false
    //主图adapter
    private lateinit var topViewPageAdapter: BannerImageAdapter
    //商品详情图片adapter
    private lateinit var shopPicsRecycleAdapter: ProductImageAdapter
    //商品的id
    private var productId = ""

    var imageFileMap = HashMap<String,File>()

    /**
     * Written by buildShareImage and replaced by ShareHandler on every platform pick, so the
     * poster always reaches whichever observer the latest pick registered.
     */
    var shareFileLiveData: MutableLiveData<File> = MutableLiveData<File>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_detail
    }

    override fun initVariableId(): Int {
        return 8
    }
    //从intent获取产品id并获取详情
    private fun loadIdFromIntent(){
        // The caller must put a String extra under "id"; without it the !! throws before any
        // request is made. The id is kept so onStart and the detail observer can request the same
        // product again after authorization.
        productId  = intent.getStringExtra("id")!!
        viewModel.loadShopDetailById(productId)
    }

    /**
     * Sets the collection button's top icon and text colour: true gives the primary-coloured
     * collected icon, false gives the plain icon in the tab grey. Both the detail result and the
     * separate collection LiveData call this.
     */
    fun updateCollectIcon(flag:Boolean){
        if (flag){
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.collection_gou,null),null,null)
            binding.tvCollection.setTextColor(resources.getColor(R.color.colorPrimary))
        }else{
            binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.collection_common,null),null,null)
            binding.tvCollection.setTextColor(resources.getColor(R.color.black_tab3))
        }
    }
    //根据商品类型设置带logo的标题
    fun setTitleWithLogo(type:Int,title: String){
        //设置标题的logo
        val drawable = when(type){
            0->{
                resources.getDrawable(R.drawable.icon_detail_pdd_logo, null)
            }
            1->{
                resources.getDrawable(R.drawable.icon_detail_tb_logo, null)
            }
            2->{
                resources.getDrawable(R.drawable.icon_detail_tm_logo, null)
            }
            else-> {
                null
            }
        }
        binding.tvGoodsTitle.setText(drawable?.let { ImageUtils.GoodsTitleUtils.titleWithLogo(title, it) })
    }
    //初始化主图banner
    fun initBanner() {
        //获取主图资源
        val shopBanners = shopDetailResult.covers
        topViewPageAdapter = BannerImageAdapter(shopBanners)
        binding.setPresenter(topViewPageAdapter)
        // addBannerLifecycleObserver ties the banner to this activity's lifecycle. The indicator
        // widths and spacing are given in dp and converted to pixels here.
        binding.banner.setAdapter(topViewPageAdapter).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setIndicatorSelectedWidth(BannerUtils.dp2px(8f).toInt())
            .setIndicatorNormalWidth(BannerUtils.dp2px(6f).toInt())
            .setIndicatorSpace(BannerUtils.dp2px(6f).toInt())
            .setIndicatorSelectedColorRes(R.color.main_color)
            .setIndicatorNormalColorRes(R.color.white) //自定义指示器样式
    }
    override fun initData() {
        // 加载中控制类
        loadingUtil = LoadingUtil(this)
        // Placeholder detail so that shopDetailResult and its details list exist before the first
        // server result arrives. The adapter starts with that list and later receives the real
        // pictures through setNewData.
        shopDetailResult = ShopDetailResult()
        //获取intent中商品id以获取商品详情
        loadIdFromIntent()
        //初始化商品详情图片
        shopPicsRecycleAdapter = ProductImageAdapter(R.layout.common_item_pic, shopDetailResult.details)
        // The picture list's layout manager and adapter are passed through data binding rather
        // than set on a RecyclerView here.
        binding.setLayoutManager(LinearLayoutManager(this))
        binding.setAdapter(shopPicsRecycleAdapter)
        // 获取Button控制类（购买和分享）
        binding.setClickHandler(ShareHandler(this))
    }
    //禁止手机转向
    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    override fun initViewObservable() {
        super.initViewObservable()
        //获取优惠券码的liveData
        viewModel.getCreateTbCodeLiveData().observe(this) { t ->
            //提示是否需要登录淘宝，进行淘宝授权
            TbUtil.requireLogin {
                //已有淘宝渠道id时直接打开链接
                if (shopDetailResult.tb_rid != null) {
                    // t is the code emitted by createTbCode. It is opened directly only when the
                    // stored detail already carries a tb_rid.
                    TbUtil.openTaobaoPage(this, t)
                } else {
                    //没有渠道id时标记并跳转淘宝授权链接
                    awaitingAuthorization = true
                    // The redirect target carries the stored UserId and the code as jump. The jump
                    // value is URL-encoded once, then the whole redirect is encoded again. So an
                    // "&" inside t becomes %26 and then %2526 in the final URL, and it survives
                    // being passed back through the redirect.
                    val authorizeUrl =
                        "https://oauth.m.taobao.com/authorize?response_type=code&view=wap&client_id=YOUR_TAOBAO_APP_KEY&redirect_uri=" +
                            URLEncoder.encode(
                                "https://app.example/mmrj/publisher/index.html?id=" + MmkvUtils.getStringValue("UserId") +
                                    "&jump=" + URLEncoder.encode(t, "utf-8"),
                                "utf-8"
                            )
                    TbUtil.openTaobaoPage(this, authorizeUrl)
                }
            }
        }
        //从后台获取商品详情的liveData
        viewModel.getShopDetailLiveData().observe(this) {
            // it.shopping_type selects the logo drawn in front of the name. A null name leaves the
            // title untouched.
            it.name?.let { name -> setTitleWithLogo(it.shopping_type, name) }
            //记录信息
            shopDetailResult = it
            //更新主图banner
            initBanner()
            //更新商品详情图片
            shopPicsRecycleAdapter.setNewData(it.details)
            //更新收藏图标
            updateCollectIcon(it.collect)
            //加载店铺信息imgView
            ImageLoadUtils.loadImage(
                binding.sellInfo.imgShop,
                it.mall_logo,
                R.drawable.icon_taobao,
                10
            )
            //授权返回后再次用商品id获取优惠券码
            if (awaitingAuthorization) {
                viewModel.createTbCode(productId, 1)
                awaitingAuthorization = false
            }
        }
        //是否收藏的liveData（用户收藏）
        viewModel.getIsCollectionLiveData().observe(this){
            updateCollectIcon(it)
        }

        //获取加载状态liveData
        viewModel.stateLiveData.stateEnumLiveData.observe(this) { stateEnum ->
            when (stateEnum) {
                StateLiveData.StateEnum.Loading -> {
                    // Loading is dismissed on Idle, Success and Error. NoData leaves it unchanged.
                    loadingUtil.showLoading()
                    LogUtils.log("请求数据中--显示loading")
                }
                StateLiveData.StateEnum.Idle -> {
                    loadingUtil.dismissLoading()
                    LogUtils.log("空闲状态--关闭loading")
                }
                StateLiveData.StateEnum.Success -> {
                    loadingUtil.dismissLoading()
                    LogUtils.log("数据获取成功--关闭loading")
                }
                StateLiveData.StateEnum.Error -> {
                    loadingUtil.dismissLoading()
                }
                StateLiveData.StateEnum.NoData -> {
                    LogUtils.log("空闲状态--关闭loading")
                }
                else -> {
                    LogUtils.log("其他状态--关闭loading")
                }
            }
        }
    }

    /**
     * Forwards results to UMShareAPI so that the share SDK receives the outcome of share screens
     * it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK held for this activity.
        UMShareAPI.get(this).release()
    }
    override fun onStart() {
        super.onStart()
        // onStart also runs when the user returns from the external authorization page. The reload
        // is done only when that page was opened, and the detail observer then continues the flow.
        if (awaitingAuthorization){
            viewModel.loadShopDetailById(productId)
        }
    }
    /**
     * Inflates view_goods_share without attaching it, fills it with good's name, prices and
     * coupon, the given picture and QR bitmap, and captures it to a bitmap. The bitmap is saved
     * under saveName and the file is posted to shareFileLiveData. The returned LiveData is the
     * same field, so whoever observes it at that moment receives the file.
     */
    private fun buildShareImage(
        good: ShopDetailResult,
        saveName: String,
        drawable: Drawable?,
        weixinCode: Bitmap?
    ):MutableLiveData<File> {
        val goodsShareView = View.inflate(this, R.layout.view_goods_share, null)
        val imgCode = goodsShareView.findViewById<ImageView>(R.id.imgCode)
        val imgWidth = DisplayUtil.getScreenWidth(this)
        val iv_goods_type = goodsShareView.findViewById<ImageView>(R.id.iv_goods_type)
        val tv_share_goods_name = goodsShareView.findViewById<TextView>(R.id.tv_share_goods_name)
        val imgPic = goodsShareView.findViewById<ImageView>(R.id.imgPic)
        // The picture is forced square at the full screen width. The capture below uses that width
        // and adds 160dp of height for the text and QR code, so the poster is width × (width +
        // 160dp) with a white background.
        imgPic.layoutParams = LinearLayout.LayoutParams(imgWidth, imgWidth)
        val tvUnit = goodsShareView.findViewById<TextView>(R.id.tvUnit)
        val price = goodsShareView.findViewById<TextView>(R.id.txt_goods_price)
        val tv_coupons = goodsShareView.findViewById<TextView>(R.id.tv_coupons)
        val originalPriceTag = goodsShareView.findViewById<TextView>(R.id.txt_goods_price_tag)
        val originalPriceValue = goodsShareView.findViewById<TextView>(R.id.txt_goods_old_price)
        originalPriceTag.text = "原价"
        // Two full-width spaces lead the shared product name.
        val title = "　　" + good.name
        tv_share_goods_name.text = title
        imgPic.setImageDrawable(drawable)
        price.text = Html.fromHtml("<font color=\"#FC4F38\">${good.price?.let {
            BigDecimal(it)
        }.let {
            PriceUtils.formatPrice(
                it!!
            )
        }}<font>")
        originalPriceValue.text =
            String.format("￥%s", PriceUtils.formatPrice(BigDecimal(good.market_price!!)))
        // Strikes through the original price and keeps it anti-aliased.
        originalPriceValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        // coupon must be non-null here. Above zero, for example 5, it shows the formatted amount
        // followed by 元 with the label 券后价. Zero or less shows 特卖 with the label 优惠价.
        val prodCoupon = good.coupon!!
        if (prodCoupon > 0) {
            tv_coupons.text = String.format("%s元", PriceUtils.formatPrice(BigDecimal(good.coupon!!)))
            tvUnit.text = "券后价"
        } else {
            tv_coupons.text = "特卖"
            tvUnit.text = "优惠价"
        }
        imgCode.setImageBitmap(weixinCode)
        val drawingCache = ScreenshotUtils.captureViewWithBackgroundSize(
            goodsShareView, imgWidth, imgWidth + DisplayUtil.dp2px(160f), Color.WHITE
        )
        // If the capture fails, nothing is posted, so the share observer never fires.
        if (drawingCache != null) {
            val image =
                ImageUtils.GoodsTitleUtils.saveBitmap(this, saveName, "mmrj", drawingCache, 100)
            shareFileLiveData.postValue(image)
        }
        return shareFileLiveData
    }

    /**
     * This is the click handler bound in initData. collect, buy and share back the screen's
     * buttons, and onPlatformSelected receives the platform chosen in the share panel.
     */
    inner class ShareHandler(activity: Activity) : ProductDetailShareBase(activity),ShareCallback{

        lateinit var shareAction: ShareAction
        init {
            // The share action is created once per handler and reused: share() opens its panel,
            // and each pick is shared through it.
            ShareUtils().createShareAction(activity,this).let {
                shareAction = it
            }
        }
        //微信好友分享和朋友圈需要用二维码图片
        @SuppressLint("CheckResult")
        override fun onPlatformSelected(
            shareMedia: SHARE_MEDIA?
        ) {
            // Captured by both observers below. It stays null until the QR code arrives, so a
            // drawable emitted earlier cannot build a poster.
            var codeBitmap:Bitmap? = null
            // The share fires once the saved share image file is posted. That chain runs from the
            // QR code, to the product picture load, to buildShareImage. Each pick gets a fresh file
            // LiveData and drops the earlier picks' drawable observers, so it shares only its own poster.
            shareFileLiveData = MutableLiveData()
            ImageLoadUtils.drawableLiveData.removeObservers(this@ProductTbDetailActivity)
            shareFileLiveData.observe(this@ProductTbDetailActivity) {
                // Closes the loading shown when the QR request started. The thumbnail is the
                // product's picture URL, and the image is the saved poster file.
                loadingUtil.dismissLoading()
                val image =
                    UMImage(this@ProductTbDetailActivity, it).apply {
                        setThumb(UMImage(this@ProductTbDetailActivity, shopDetailResult.picture))
                    }
                shareAction.setPlatform(shareMedia).withMedia(image)
                    .share()
            }
            ImageLoadUtils.drawableLiveData.observe(this@ProductTbDetailActivity){
                codeBitmap?.let { code ->
                    buildShareImage(shopDetailResult,"sharepic01",it,
                        code
                    )
                }

            }
            // Saving the poster needs storage permission. If it is denied, a toast is shown. If it
            // is granted, only WEIXIN and WEIXIN_CIRCLE start the QR-code chain; other platforms
            // do nothing further here.
            RxPermissions(this@ProductTbDetailActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        when (shareMedia) {
                            SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN -> {
                                //获取二维码图片
                                ApiRepository.getInstance().getHuihuiCode(shopDetailResult.id,
                                    shopDetailResult.name!!,shopDetailResult.jump_url!!,shopDetailResult.picture!!)
                                    .compose(RxUtil.observableToMain())
                                    .compose(RxUtil.exceptionTransformer())
                                    .doOnSubscribe {
                                            loadingUtil.showLoading("正在获取分享内容")
                                        }
                                    .subscribe(object : DefaultObserver<String>() {
                                        override fun onSuccess(t: String?) {
                                            // codeBitmap is set before loadPicture, so the
                                            // drawable observer above sees it when the picture
                                            // arrives.
                                            codeBitmap = ImageUtils.GoodsTitleUtils.stringToBitmap(t)!!
                                            ImageLoadUtils.loadDrawable(
                                                this@ProductTbDetailActivity,
                                                shopDetailResult.picture,0)
                                        }

                                        // An error code from the server ends the chain, so the
                                        // loading dialog is closed here.
                                        override fun onCodeError(t: BaseResponse<String>?) {
                                            loadingUtil.dismissLoading()
                                        }
                                    })
                            }
                            else -> {

                            }
                        }
                    } else {
                        ToastUtils.showShort("权限被拒绝,无法分享")
                    }
                }
        }
        override fun collect() {
            // Sends the stored product's id and its shopping_type as text. The result comes back
            // through the collection LiveData observed above.
            viewModel.updateCollection(shopDetailResult.id,"",shopDetailResult.shopping_type.toString())
        }
        override fun buy() {
            // The code arrives through getCreateTbCodeLiveData, whose observer decides between
            // opening the link and going to authorization first.
            viewModel.createTbCode(shopDetailResult.id, 1)
        }

        override fun share() {
            // Only opens the platform panel. The actual share starts in onPlatformSelected.
            shareAction.open()
        }
    }

}
