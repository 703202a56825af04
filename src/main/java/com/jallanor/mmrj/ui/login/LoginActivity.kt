/*
 * Shows a login screen that signs the user in through WeChat authorization via the Umeng SDK.
 * initData hands a WeChatLogin handler to the binding and builds the agreement line with two
 * tappable links, and initViewObservable attaches WxUserObserver to the view model's liveData. A
 * tap on login first checks the protocol view's checked state. It then either asks the SDK for
 * WeChat platform info or, when WeChat is missing, opens a web page. The SDK's result map goes
 * through JSON into a WxUserParam, which is copied into the view model before login() is called.
 */
package com.jallanor.mmrj.ui.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.bean.WxUserParam
import com.jallanor.mmrj.binding.ActivityLoginBinding
import com.jallanor.mmrj.constants.UrlConstants
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.net.net_utils.GsonUtil
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity :
        BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Assigned only in handleWxUserParam, so reading it before WeChat authorization completes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var wxUserParam: WxUserParam

    override fun initContentView(savedInstanceState: Bundle?) =
            R.layout.activity_login

    // data binding variable id
    override fun initVariableId() = 8

    override fun initData() {
        super.initData()

        // The layout reaches the close and login click methods through this handler object.
        binding.setHandler(WeChatLogin())

        initProtocolText()
    }

    /**
     * Setting text first replaces any earlier content, so calling this again rebuilds the line
     * instead of appending a second copy; the result is intro text, agreement link, connector and
     * privacy link.
     */
    fun initProtocolText() {
        val protocolCheckBox = binding.tvLoginProtocal
        protocolCheckBox.text = "登录即代表同意妹妹日记"
        val agreementSpan = SpannableString("《用户协议》")
        val agreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ImageUtils.GoodsTitleUtils.openWebPage(
                        this@LoginActivity,
                "https://docs.example/app/agree.html"
                )
                // A transparent highlight removes the tint LinkMovementMethod draws over a tapped
                // span.
                if (widget is TextView) {
                    widget.highlightColor =
                            resources.getColor(android.R.color.transparent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
            }
        }
        // Both spans cover the whole string from 0 to length; EXCLUSIVE_EXCLUSIVE stops them from
        // spreading onto text appended next to it.
        agreementSpan.setSpan(agreementClick, 0, agreementSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementSpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.main_color)), 0, agreementSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolCheckBox.append(agreementSpan)
        protocolCheckBox.append("和")
        val privacySpan = SpannableString("《隐私政策》")
        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ImageUtils.GoodsTitleUtils.openWebPage(
                        this@LoginActivity,
                        "https://docs.example/app/privacy.html"
                )
                if (widget is TextView) {
                    widget.highlightColor =
                            resources.getColor(android.R.color.transparent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
            }
        }
        privacySpan.setSpan(privacyClick, 0, privacySpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacySpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.main_color)), 0, privacySpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        protocolCheckBox.append(privacySpan)
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        protocolCheckBox.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is a singleton object, but its registration is tied to this activity's
        // lifecycle.
        viewModel.liveData.observe(this, WxUserObserver)
    }



    inner class WeChatLogin {

        /**
         * 点击关闭按钮
         */
        fun onCloseClicked() {
            ToastUtils.showShort("触发关闭按钮")
            AppManager.getInstance().finishActivity()

        }

        fun onWechatLoginClicked() {
            // The protocol view is read as a checkable control, and when it is unchecked the flow
            // stops after a toast.
            if (!binding.tvLoginProtocal.isChecked)
                ToastUtils.showShort("您需要同意用户协议与隐私政策哦～")
            else {
                // WeChat is detected by package name, and only then does the SDK request user info
                // with listener as its callback.
                if (ImageUtils.isAppInstalled(
                        this@LoginActivity, UrlConstants.WECHAT_PACKAGE
                )
                ) UMShareAPI.get(this@LoginActivity).getPlatformInfo(
                        this@LoginActivity, SHARE_MEDIA.WEIXIN, listener
                )
                else {
                    ImageUtils.GoodsTitleUtils.openWebPage(
                            this@LoginActivity,
                            "https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mm"
                    )
                }

            }

        }


        /**
         * 微信授权回调
         */
        var listener = object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
            }

            // Only WEIXIN results are handled. The data map is serialized to JSON so that Gson can
            // match its keys against WxUserParam's fields.
            override fun onComplete(
                    platform: SHARE_MEDIA, action: Int, data: Map<String, String>
            ) {
                when (platform) {
                    SHARE_MEDIA.WEIXIN -> {
                        val wxUserParamStr = GsonUtil.bean2String(data)

                        handleWxUserParam(wxUserParamStr)
                    }
                    else -> {
                    }
                }
            }

            // Errors and cancellations are ignored, so login simply does not proceed and the user
            // sees no message.
            override fun onError(
                    platform: SHARE_MEDIA,
                    action: Int,
                    t: Throwable
            ) {
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        }

        /**
         * The order matters because login() reads the view model's lateinit wxUserParam, which
         * must be assigned first.
         */
        fun handleWxUserParam(wxUserParamStr: String) {
            wxUserParam = GsonUtil.gson2Bean(wxUserParamStr, WxUserParam::class.java)
            viewModel.wxUserParam = wxUserParam
            viewModel.login()
        }

    }
}
