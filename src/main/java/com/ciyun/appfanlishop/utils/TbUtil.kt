package com.ciyun.appfanlishop.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallanor.mmrj.constants.UrlConstants
import com.jallanor.mmrj.util.ImageUtils

/**
 * Opens Taobao links in the Taobao app when it is installed and takes them, otherwise in the app's
 * web view.
 */
object TbUtil {

    /** Taobao sign-in happens on Taobao's own pages (the link or its authorisation page), so the action runs at once. */
    fun requireLogin(action: () -> Unit) = action()

    fun openTaobaoPage(context: Context, url: String) {
        if (ImageUtils.isAppInstalled(context, UrlConstants.TAOBAO_PACKAGE)) {
            try {
                // Only the Taobao app may take the link. If starting it fails, the code falls back
                // to the web view below.
                ImageUtils.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(UrlConstants.TAOBAO_PACKAGE))
                return
            } catch (e: Exception) {
            }
        }
        ImageUtils.GoodsTitleUtils.openWebPage(context, url)
    }
}
