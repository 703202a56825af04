/*
 * Shows a web page named by intent extras and decides, for each link the page opens, whether the
 * WebView loads it or the app sends it elsewhere. initData binds a WebViewModel holding the url,
 * drives a progress bar, and installs a client whose handleUrl serves both
 * shouldOverrideUrlLoading overloads. A CacheCleaner object supplies the label and a reload action
 * and is bound to the layout after each page finishes. The back key walks the WebView history
 * before it closes the screen.
 */
package com.jallanor.mmrj.ui.common.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ciyun.appfanlishop.utils.PinduoduoLauncher
import com.ciyun.appfanlishop.utils.TbUtil
import com.jallanor.mmrj.R
import com.jallanor.mmrj.api.ApiRepository
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.WebViewActivityBinding
import com.jallanor.mmrj.constants.UrlConstants
import com.jallanor.mmrj.ui.cache.CacheCleaner
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.net.base.BaseResponse
import com.jallanor.mvvmsmart.net.net_utils.RxUtil
import com.jallanor.mvvmsmart.net.observer.DefaultObserver
import com.jallanor.mvvmsmart.utils.ToastUtils

class WebViewActivity : BaseActivity<WebViewActivityBinding, BaseViewModel>() {

    /**
     * Holds the current url; the publisher branch of handleUrl also changes the page through it.
     */
    private var webViewModel=WebViewModel()

    override fun initData() {
        super.initData()
        binding.webViewModel=this.webViewModel

        // The webUrl extra is required, and a missing one throws here. The first page is set only
        // through the view model; loadUrl is never called on the WebView in this class.
        val weburl= intent.getStringExtra("webUrl")!!
        val title= intent.getStringExtra("title")
        webViewModel.updateUrl(weburl)

        // The label prefers the title extra and falls back to the WebView's current title when
        // none was passed; the left icon reloads the page.
        val webViewBridge = object  :CacheCleaner(){
                 override fun getLabel(): String {
                        return  title ?:  binding.webview.title
                 }

                 override fun setLabel(label: String) {

                 }

                 override fun onLeftIconClick() {
                     binding.webview.reload()
                 }
        }



        binding.webview.setWebChromeClient(object : WebChromeClient() {
            @SuppressLint("NewApi")
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is hidden at 100 and shown with the value below that, so it comes back
                // whenever a new load reports partial progress.
                if (newProgress >= 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        })




        binding.webview.setWebViewClient(object : WebViewClient() {
            @SuppressLint("NewApi")
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Load errors are only logged; nothing is shown to the user.
                Log.d("TAG", error.toString())
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling refuses any page whose certificate fails, so that page does not load.
                handler?.cancel()
            }

            // 返回true表示该url已由app处理
            fun handleUrl(url: String): Boolean {
                return if (url.endsWith(".apk")||url.endsWith(".APK")){
                    ImageUtils.openUri(this@WebViewActivity, Uri.parse(url))
                    true
                } else if(url.startsWith("pinduoduo://") ){
                    PinduoduoLauncher.openUrl(
                        this@WebViewActivity,
                        url
                    )
                    true
                }else if(url.startsWith("taobao://")||url.startsWith("tbopen://")||url.startsWith("imeituan://")
                    ||url.startsWith("suning://")||url.startsWith("vip://")||url.startsWith("jd://")||url.startsWith("pin://")){
                    // A failed launch, such as no installed app taking the scheme, is caught and
                    // ignored; the link is still reported as handled, so the WebView never tries
                    // to load it.
                    try{
                        //如果不是http协议，直接使用正常的跳转
                        var intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }catch (ex:Exception){

                    }
                    true
                }else if (url.startsWith("weixin://wap/pay?")||url.startsWith("weixin://")) {
                    try{
                        //如果不是http协议，直接使用正常的跳转
                        var intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        startActivity(intent)
                    }catch (ex:Exception){

                    }
                    return true
                }else if (url.startsWith("https://uland.taobao.com")||url.startsWith("https://s.click.taobao.com")) {
                    if(ImageUtils.isAppInstalled(this@WebViewActivity,UrlConstants.TAOBAO_PACKAGE) ){
                        TbUtil.openTaobaoPage(
                            this@WebViewActivity,
                            url
                        )
                        AppManager.getInstance().finishActivity()
                        true
                    }else{
                        false
                    }
                } else if(url.startsWith("https://schema.jallanor.com/h5/publisher") ){
                    // The link's query parameters go to getH5Publisher; only success or an error
                    // code matters, not the returned data.
                    val params =  ImageUtils.getUrlParams(url)
                    ApiRepository.getInstance().getH5Publisher(params).compose(RxUtil.observableToMain())
                        .compose(RxUtil.exceptionTransformer())
                        .subscribe(object : DefaultObserver<Any>() {
                            override fun onSuccess(data:Any?) {
                                // A link without a jump page only binds; the current page stays.
                                params["jump"]?.let { url -> webViewModel.updateUrl(url) }
                            }

                            override fun onCodeError(baseResponse: BaseResponse<Any>?) {
                                ToastUtils.showShort("绑定失败")
                            }
                        })
                    // Returned at once, before the request completes, so the WebView never loads
                    // the publisher link; any page change happens later in onSuccess.
                    true
                } else if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    try{
                        //如果不是http协议，直接使用正常的跳转
                        var intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.setData(Uri.parse(url))
                        startActivity(intent)
                    } catch (ex:Exception){

                    }

                    true
                } else {

                    false
                }
            }

            // Older platforms call this string overload and API 24 and later call the request one;
            // both let handleUrl decide first and otherwise fall back to the default.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean{
                if (handleUrl(url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (handleUrl(request!!.url.toString())) {
                    return true
                }
                return  super.shouldOverrideUrlLoading(view, request)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                var title =  view!!.title

                if(title.length>0){
                    webViewBridge.setLabel(title)
                }
                // An empty title leaves the label alone. The bridge is assigned to the binding
                // after each finished page, not once in initData.
                binding.webViewBridge=webViewBridge

            }

        })

    }

    /**
     * Back steps through the WebView history while there is any and otherwise closes the activity;
     * either way the key is consumed. Other keys take the default path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event)
        }

        if (binding.webview.canGoBack())
        {
            binding.webview.goBack();//返回上一页面

            return true;
        }
        else
        {
            finish();
        }
        return true;
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_webview
    }

    override fun initVariableId(): Int {
       // 布局中视图模型变量的id
       return 8
    }



}
