/*
 * Shows one product's detail screen and lets the user collect it, buy it or share it. initData
 * reads id and zs_duo_id from the launching intent and asks ProductDetailViewModel for the detail.
 * The detail observer fills the title, banner, picture list, collection icon and price-comparison
 * notice, and replaces shopDetailResult, which every handler reads. ShareHandler receives the
 * button clicks: collect and buy go to the view model, and share opens a platform panel. For
 * WEIXIN_CIRCLE, a network code, a drawable from ImageLoadUtils.drawableLiveData,
 * generateShareImage and shareFileLiveData are chained before anything is shared. The remaining
 * LiveData open the purchase URL, show an authorization dialog and show or hide one shared loading
 * dialog.
 */
package com.jallanor.mmrj.ui.product.product_detail.pdd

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
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ciyun.appfanlishop.utils.PinduoduoLauncher
import com.jallanor.mmrj.R
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.bean.PddCreateCode
import com.jallanor.mmrj.bean.PddDdkRpPromUrlGenerateResponse
import com.jallanor.mmrj.bean.ShopDetailResult
import com.jallanor.mmrj.binding.ActivityDetailBinding
import com.jallanor.mmrj.ui.dialog.PddAuthDialog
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
import com.jallanor.mvvmsmart.utils.LoadingUtil
import com.jallanor.mvvmsmart.utils.LogUtils
import com.jallanor.mvvmsmart.utils.PriceUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.event.StateLiveData.StateEnum
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.io.File
import java.math.BigDecimal

/**
 * The base class supplies binding and viewModel, and calls the init hooks overridden below.
 */
class ProductPddDetailActivity : BaseActivity<ActivityDetailBinding, ProductDetailViewModel>() {
  private lateinit var loadingUtil: LoadingUtil
  private lateinit var shopPicsRecycleAdapter: ProductImageAdapter
  private lateinit var topViewPageAdapter: BannerImageAdapter
  /**
   * Set to an empty ShopDetailResult in initData, then replaced each time the detail LiveData
   * emits; banner, sharing, collecting and buying all read the latest value.
   */
  private lateinit var shopDetailResult: ShopDetailResult
  var picFiles: HashMap<String, File> = HashMap()
  /**
   * Layout id that the base class inflates and binds to ActivityDetailBinding.
   */
  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_detail
  }

  /**
   * A var, because onPlatformSelected installs a new instance for each selection;
   * generateShareImage posts to whichever instance is current when it runs.
   */
  var shareFileLiveData: MutableLiveData<File> = MutableLiveData<File>()
  /**
   * Renders view_goods_share off-screen into a bitmap. The bitmap is width by width plus 160dp,
   * for example 1080 by 1080 plus 160dp on a 1080px-wide screen. It is saved under filekey, and
   * the file is posted to shareFileLiveData, which is also returned. If the screenshot is null,
   * nothing is posted.
   */
  private fun generateShareImage(
    good: ShopDetailResult, filekey: String,
    picture: Drawable, weixinCode: Bitmap,
  ): MutableLiveData<File> {
    // 生成分享图
    val goodsShareView=View.inflate(this, R.layout.view_goods_share, null)
    val imgCode = goodsShareView.findViewById<ImageView>(R.id.imgCode)
    val shareGoodsWidth = DisplayUtil.getScreenWidth(this)
    val imgType = goodsShareView.findViewById<ImageView>(R.id.iv_goods_type)
    val tv_share_goods_name = goodsShareView.findViewById<TextView>(R.id.tv_share_goods_name)
    val shareGoodsImg = goodsShareView.findViewById<ImageView>(R.id.imgPic)
    // The product picture is a square, as wide as the screen, so it fills the top of the width by
    // width plus 160dp capture.
    val layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(shareGoodsWidth, shareGoodsWidth)
    shareGoodsImg.layoutParams = layoutParams
    val unit = goodsShareView.findViewById<TextView>(R.id.tvUnit)
    val txt_goods_price = goodsShareView.findViewById<TextView>(R.id.txt_goods_price)
    val tv_coupons = goodsShareView.findViewById<TextView>(R.id.tv_coupons)
    val txt_goods_price_tag = goodsShareView.findViewById<TextView>(R.id.txt_goods_price_tag)
    val txt_goods_old_price = goodsShareView.findViewById<TextView>(R.id.txt_goods_old_price)
    txt_goods_price_tag.text = "原价"
    // Two ideographic spaces are put in front of the name before it goes into the title view.
    val goodsTitle: String = "　　" + good.name
    tv_share_goods_name.text = goodsTitle
    shareGoodsImg.setImageDrawable(picture)
    // good.price!! throws NullPointerException when the detail has no price, and the same holds
    // for market_price and coupon below.
    txt_goods_price.text = Html.fromHtml(
      "<font color=\"#FC4F38\">"
          + PriceUtils.formatPrice(BigDecimal(good.price!!)) + "<font>",
    )
    txt_goods_old_price.text = String.format("￥%s", PriceUtils.formatPrice(BigDecimal(good.market_price!!)))
    txt_goods_old_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    // Example: a coupon of 5 shows the formatted amount followed by 元 and labels the price 券后价; a
    // coupon of 0 or less shows 特卖 and labels it 优惠价.
    if (good.coupon!! > 0) {
      tv_coupons.text = String.format("%s元", PriceUtils.formatPrice(BigDecimal(good.coupon!!)))
      unit.text = "券后价"
    } else {
      tv_coupons.text = "特卖"
      unit.text = "优惠价"
    }
    imgCode.setImageBitmap(weixinCode)
    // The view is captured at the given size on a white background, so the output does not depend
    // on the activity's layout.
    val shareBitmap = ScreenshotUtils.captureViewWithBackgroundSize(
      goodsShareView,
      shareGoodsWidth,
      shareGoodsWidth + DisplayUtil.dp2px(160f),
      Color.WHITE,
    )
    // Saved with quality 100 in the mmrj folder under filekey; the file reaches the share observer
    // only through shareFileLiveData.
    if (shareBitmap != null) {
      val file: File = ImageUtils.GoodsTitleUtils.saveBitmap(
        this, filekey,
        "mmrj",
        shareBitmap, 100,
      )
      shareFileLiveData.postValue(file)
    }
    return shareFileLiveData
  }

  inner class ShareHandler(activity: Activity) : ProductDetailShareBase(activity),
    ShareCallback {
    override fun onPlatformSelected(share_media: SHARE_MEDIA?) {
      // One-element array used as a mutable slot: the network callback writes the decoded code
      // bitmap, and the drawable observer reads it.
      val miniCodeBitmap = arrayOf<Bitmap?>(null)
      // Each platform selection gets a fresh file LiveData and drops the earlier selections' drawable
      // observers, so only this selection's poster is shared, once. When a generated file is posted,
      // it dismisses the loading dialog and shares that file to the selected platform.
      shareFileLiveData = MutableLiveData()
      ImageLoadUtils.drawableLiveData.removeObservers(this@ProductPddDetailActivity)
      shareFileLiveData.observe(
        this@ProductPddDetailActivity,
        object : Observer<File> {
          override fun onChanged(it: File) {
            loadingUtil.dismissLoading()
            // The saved poster file is the shared image, and the product picture URL is its
            // thumbnail.
            val sharePic = UMImage(this@ProductPddDetailActivity, it)
            val shareThumb = UMImage(
              this@ProductPddDetailActivity,
              shopDetailResult.picture,
            )
            sharePic.setThumb(shareThumb)
            // Uses the ShareAction built once per handler at construction, retargeted to the
            // platform chosen in this selection.
            shareAction
              .setPlatform(share_media)
              .withMedia(sharePic)
              .share()
          }
        },
      )

      // Registered before the WEIXIN_CIRCLE request starts loadDrawable, so the drawable it posts
      // is seen here. A drawable that arrives while miniCodeBitmap[0] is still null is ignored.
      ImageLoadUtils.drawableLiveData.observe(this@ProductPddDetailActivity, Observer { drawable ->
        if (miniCodeBitmap[0] != null) {
          // Every poster uses the fixed key sharepic01.
          generateShareImage(shopDetailResult, "sharepic01", drawable, miniCodeBitmap[0]!!)
        }
      })
      //权限
      RxPermissions(this@ProductPddDetailActivity)
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe {
          // it is true only when WRITE_EXTERNAL_STORAGE was granted; without it neither platform
          // branch runs.
          if (it) {
            when (share_media) {
              // Shares a mini-program card instead of a poster. Example: id 123 and zs_duo_id 9
              // give the path pages/product/product?id=123&zs_duo_id=9. It uses a new ShareAction,
              // not shareAction.
              SHARE_MEDIA.WEIXIN -> {
                val umin = UMMin("http://shop.example/")
                umin.setThumb(UMImage(this@ProductPddDetailActivity, shopDetailResult.picture))
                umin.title = "优惠券手册"
                umin.description = shopDetailResult.name
                umin.path = "pages/product/product?id=" + shopDetailResult.id + "&zs_duo_id=" + shopDetailResult.zs_duo_id
                umin.userName = "YOUR_MINI_PROGRAM_ID"
                ShareAction(this@ProductPddDetailActivity)
                  .withMedia(umin).setPlatform(share_media)
                  .share()
              }

              // Chain: fetch the code string, decode it to a bitmap, load the product picture,
              // receive it on drawableLiveData, build the poster, then share it from the
              // shareFileLiveData observer. The loading dialog shown on subscribe is closed there,
              // or in onCodeError.
              SHARE_MEDIA.WEIXIN_CIRCLE -> {
                ApiRepository.getInstance().getWxMinCode(
                  shopDetailResult.id,
                  shopDetailResult.zs_duo_id,
                )
                  .compose(RxUtil.observableToMain())
                  .compose(RxUtil.exceptionTransformer())
                  .doOnSubscribe {
                    loadingUtil.showLoading("正在获取分享内容")
                  }
                  .subscribe(object : DefaultObserver<String>() {
                    override fun onSuccess(code: String?) {
                      // The !! throws when the code string cannot be turned into a bitmap, so in
                      // that case loadDrawable is never called.
                      miniCodeBitmap[0] = ImageUtils.GoodsTitleUtils.stringToBitmap(code)!!
                      ImageLoadUtils.loadDrawable(
                        this@ProductPddDetailActivity,
                        shopDetailResult.picture, 0,
                      )
                    }

                    override fun onCodeError(baseResponse: BaseResponse<String>?) {
                      loadingUtil.dismissLoading()
                    }
                  })
              }
              else -> {}
            }
          } else {
            // Denial only shows a toast; the share panel has already closed, so the user must pick
            // a platform again.
            ToastUtils.showShort("权限被拒绝,无法分享")
          }
        }
    }

    /**
     * Toasts the platform name on start, result and cancel, and the throwable's text on error.
     */
    inner class ShareResultListener : UMShareListener {
      override fun onStart(share_media: SHARE_MEDIA) {
        ToastUtils.showShort(share_media.getName())
      }

      override fun onResult(share_media: SHARE_MEDIA) {
        ToastUtils.showShort(share_media.getName())
      }

      override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        ToastUtils.showShort(throwable.toString())
      }

      override fun onCancel(share_media: SHARE_MEDIA) {
        ToastUtils.showShort(share_media.getName())
      }
    }

    private val umShareListener: UMShareListener = ShareResultListener()
    /**
     * Built once when the handler is created, with this handler passed as the ShareCallback.
     */
    var shareAction: ShareAction = ShareUtils().createShareAction(activity, this)
    /**
     * Sends the current product's id and zs_duo_id together with the literal "0"; the icon changes
     * when getIsCollectionLiveData emits.
     */
    override fun collect() {
      viewModel.updateCollection(
        shopDetailResult.id,
        shopDetailResult.zs_duo_id, "0"
      )
    }

    /**
     * Only requests the code; the purchase page opens when getCreateCodeLiveData emits.
     */
    override fun buy() {
      viewModel.createPddCode(
        shopDetailResult.id,
        shopDetailResult.search_id
      )
    }

    /**
     * Opens the platform panel; the chosen platform arrives in onPlatformSelected.
     */
    override fun share() {
      shareAction.open()
    }
  }

  /**
   * true shows collection_gou with colorPrimary text; false shows collection_common with
   * black_tab3.
   */
  fun updateCollectionIcon(isCollection: Boolean) {
    if (isCollection) {
      binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(
        null,
        this.resources.getDrawable(R.drawable.collection_gou, null), null, null
      );
      binding.tvCollection.setTextColor(getResources().getColor(R.color.colorPrimary));
    } else {
      binding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(
        null,
        this.resources.getDrawable(R.drawable.collection_common, null), null, null
      );
      binding.tvCollection.setTextColor(getResources().getColor(R.color.black_tab3));
    }
  }


  /**
   * shopType 0, 1 and 2 pick the icon_detail_pdd, icon_detail_tb and icon_detail_tm logos. Any
   * other value, for example 3, gives a null logo, so setText(null) leaves the title empty.
   */
  fun setShopTitle(shopType: Int, title: String) {
    val logo = when (shopType) {
      0 -> {
        this.resources.getDrawable(R.drawable.icon_detail_pdd_logo, null);
      }
      1 -> {
        this.resources.getDrawable(R.drawable.icon_detail_tb_logo, null);
      }
      2 -> {
        this.resources.getDrawable(R.drawable.icon_detail_tm_logo, null);
      }
      else -> null;
    }

    val goodsTitle: SpannableStringBuilder? = if (logo != null) {
      ImageUtils.GoodsTitleUtils.titleWithLogo(
        title,
        logo,
      );
    } else {
      null;
    }
    binding.tvGoodsTitle.setText(goodsTitle);
  }

  /**
   * Builds a new adapter from covers on every call, so each detail emission replaces the banner's
   * data. The same adapter is also bound as the presenter variable.
   */
  fun setupBanner() {
    val picList = shopDetailResult.covers
    topViewPageAdapter = BannerImageAdapter(picList)
    binding.setPresenter(topViewPageAdapter)
    binding.banner.setAdapter(topViewPageAdapter)
      .addBannerLifecycleObserver(this)// 添加生命周期观察者
      .setIndicator(CircleIndicator(this))
      .setIndicatorSelectedWidth(BannerUtils.dp2px(8f).toInt())
      .setIndicatorNormalWidth(BannerUtils.dp2px(6f).toInt())
      .setIndicatorSpace(BannerUtils.dp2px(6f).toInt())
      .setIndicatorSelectedColorRes(R.color.main_color)
      .setIndicatorNormalColorRes(R.color.white)
  }

  /**
   * loadingUtil is created before loadProduct, because the state observer uses it. The list
   * adapter starts with the placeholder's details and is refilled by setNewData when the real
   * detail arrives.
   */
  override fun initData() {
    loadingUtil = LoadingUtil(this)
    shopDetailResult = ShopDetailResult()
    loadProduct()
    shopPicsRecycleAdapter = ProductImageAdapter(
      R.layout.common_item_pic, shopDetailResult.details,
    )
    binding.setLayoutManager(LinearLayoutManager(this))
    binding.setAdapter(shopPicsRecycleAdapter)
    //设置分享
      binding.setClickHandler(ShareHandler(this))

  }

  /**
   * productId!! throws when the intent has no id extra; zs_duo_id may be null and is passed on as
   * it is.
   */
  private fun loadProduct() {
    val productId = intent.getStringExtra("id")
    val zs_duo_id = intent.getStringExtra("zs_duo_id")
    viewModel.loadShopDetail(productId!!, zs_duo_id)
  }

  @SuppressLint("SourceLockedOrientationActivity")
  override fun initParam() {
    super.initParam()
    // Locks the screen to portrait.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //设置竖屏
  }

  override fun initViewObservable() {
    super.initViewObservable()
    // t!! throws if null is posted. The title is set only when name is non-null; otherwise the
    // previous title stays.
    viewModel.getShopDetailLiveData().observe(
      this,
      object : Observer<ShopDetailResult?> {
        override fun onChanged(t: ShopDetailResult?) {

          t!!.name?.let { setShopTitle(t.shopping_type, it) };
          shopDetailResult = t
          setupBanner()
          shopPicsRecycleAdapter.setNewData(t.details)
          updateCollectionIcon(t.collect)
          // When predict_flag is set, the notice tells the user this purchase is treated as price
          // comparison and earns nothing unless they collect the item and buy two hours later.
          if (t.predict_flag) {
            binding.tvBj.text = "比价行为，无收益,收藏2小时后购买,恢复收益."
            binding.llBijia.visibility = View.VISIBLE
          } else {
            binding.llBijia.visibility = View.GONE
          }

        }
      },
    )

    viewModel.getCreateCodeLiveData().observe(
      this,
      object : Observer<PddCreateCode> {
        override fun onChanged(t: PddCreateCode) {
            // Opens the purchase URL from the created code, so this runs once per successful buy
            // request.
            PinduoduoLauncher.openUrl(this@ProductPddDetailActivity, t.url)
        }
      },
    )

    viewModel.getIsCollectionLiveData().observe(
      this,
      object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
          updateCollectionIcon(t)
        }
      },
    )

    viewModel.getIsPddLiveData().observe(
      this,
      object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
          // Only true triggers the bind request, and a successful response is shown in
          // PddAuthDialog; false does nothing.
          if (t) {
            ApiRepository.getInstance()
              .getPddBind()
              .compose(RxUtil.observableToMain<BaseResponse<PddDdkRpPromUrlGenerateResponse>>())
              .compose(RxUtil.exceptionTransformer())
              .subscribe(object :
                DefaultObserver<PddDdkRpPromUrlGenerateResponse>() {
                override fun onSuccess(t: PddDdkRpPromUrlGenerateResponse?) {
                  PddAuthDialog(
                    this@ProductPddDetailActivity,
                    t
                  ).show()

                }

                override fun onCodeError(baseResponse: BaseResponse<PddDdkRpPromUrlGenerateResponse>?) {

                }
              });
          }
        }
      },
    )

    // Loading shows the dialog, while Success, Idle and Error hide it. Other states and null only
    // log.
    viewModel.stateLiveData.stateEnumLiveData.observe(
      this,
      object : Observer<StateEnum?> {
        override fun onChanged(t: StateEnum?) {
          if (t != null) {
            when (t) {
              StateEnum.Loading -> {
                loadingUtil.showLoading()
                LogUtils.debug("请求数据中--显示loading")
              }
              StateEnum.Success -> {
                loadingUtil.dismissLoading()
                LogUtils.debug("数据获取成功--关闭loading")
              }
              StateEnum.Idle -> {
                loadingUtil.dismissLoading()
                LogUtils.debug("空闲状态--关闭loading")
              }
              // NoData leaves the loading dialog as it is.
              StateEnum.NoData -> {
                LogUtils.debug("空闲状态--关闭loading")
              }
              StateEnum.Error -> {
                loadingUtil.dismissLoading()
              }
              else -> {
                LogUtils.debug("其他状态--关闭loading")
              }
            }
          } else {
            LogUtils.debug("其他状态--关闭loading")
          }
        }
      },
    )
  }

  override fun initVariableId(): Int {
    // data binding variable id
    return 8
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwards the result to UMShareAPI so that third-party share or login callbacks can finish.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases UMShareAPI's resources for this activity after the base class has been destroyed.
    UMShareAPI.get(this).release()
  }
}
