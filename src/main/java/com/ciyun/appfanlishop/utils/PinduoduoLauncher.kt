package com.ciyun.appfanlishop.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallanor.mmrj.util.ImageUtils

/**
 * Opens a Pinduoduo link (a promotion url or a pinduoduo:// link) in the Pinduoduo app when it is
 * installed and takes it, otherwise in the app's web view.
 */
object PinduoduoLauncher {
    private const val PDD_PACKAGE = "com.xunmeng.pinduoduo"

    fun openUrl(context: Context, url: String) {
        if (ImageUtils.isAppInstalled(context, PDD_PACKAGE)) {
            try {
                // setPackage limits the link to the Pinduoduo app. If the app cannot take it, the
                // exception drops through to the web view.
                ImageUtils.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PDD_PACKAGE))
                return
            } catch (e: Exception) {
            }
        }
        ImageUtils.GoodsTitleUtils.openWebPage(context, url)
    }
}
