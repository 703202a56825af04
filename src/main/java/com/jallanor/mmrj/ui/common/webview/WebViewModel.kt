/*
 * Holds the url for a WebView screen and provides a data-binding adapter, loadUrl, which applies
 * one shared set of WebView settings and then loads a url into the view. updateUrl only changes
 * the LiveData; nothing is loaded until the binding adapter is called with a value.
 */
package com.jallanor.mmrj.ui.common.webview

import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.jallanor.mvvmsmart.base.ItemViewModel

class WebViewModel: ItemViewModel() {
    var url: MutableLiveData<String> = MutableLiveData<String>().also { it.value = "" }

    fun updateUrl(urlStr:String){
        url.value=urlStr
    }


    // 绑定加载URL的方法
    companion object {
        /**
         * JvmStatic makes this a static method, which data binding needs in order to call it from
         * generated code.
         */
        @JvmStatic
        @BindingAdapter("loadUrl")
        fun loadUrl(view: WebView, url: String) {
            // 配置WebView设置
            webSettings(view)
            // Settings are applied again before every load.
            view.loadUrl(url)
        }

        // 通用的WebView设置方法
        @JvmStatic
        fun webSettings(webView: WebView) {
            // 设置第三方 cookies
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, third-party cookies are allowed per WebView; older versions
                // only switch cookies on globally.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            } else {
                CookieManager.getInstance().setAcceptCookie(true)
            }
            // These settings belong to this WebView alone, unlike the cookie flags above, which go
            // through the shared CookieManager.
            webView.settings.apply {
                // JavaScript相关设置
                javaScriptEnabled = true
                // Lets scripts call window.open without a user gesture.
                javaScriptCanOpenWindowsAutomatically = true
                
                // 文件访问设置
                allowFileAccess = true
                
                // 页面布局设置
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                
                // 缩放设置
                setSupportZoom(true)
                // With the on-screen zoom buttons hidden further down, this leaves pinch zoom
                // working without visible controls.
                builtInZoomControls = true
                useWideViewPort = true
                
                // 不开新窗口：新窗口的链接和 window.open 在本页打开
                setSupportMultipleWindows(false)
                
                // 地理位置支持
                setGeolocationEnabled(true)
                
                // 文件访问权限
                allowFileAccess = true
                // Pages loaded from files may not read other file URLs through JavaScript.
                allowFileAccessFromFileURLs = false
                
                // 缓存设置
                setAppCacheEnabled(true)
                setDomStorageEnabled(true)
                setGeolocationEnabled(true)
                // Loads still skip the cache, because cacheMode below is LOAD_NO_CACHE, which
                // fetches from the network.
                setAppCacheMaxSize(Long.MAX_VALUE)
                
                // 插件设置
                pluginState = WebSettings.PluginState.ON_DEMAND
                
                // 缓存模式
                cacheMode = WebSettings.LOAD_NO_CACHE
                
                // 零缩放控制按钮
                displayZoomControls = false
                
                // 设置文本缩放
                setTextZoom(100)
                
                // 混合内容：HTTPS 页面不加载 HTTP 资源
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                
                // 通用访问权限（本地文件中的JavaScript不可跨源访问）
                allowUniversalAccessFromFileURLs = false
                
            }
        }
    }

}
