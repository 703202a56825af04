/*
 * Context extensions that read the app's label, hand a local APK to the system installer and check
 * whether the active network is Wi-Fi.
 */
package app.helper

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * @description : 工具
 */

/**
 * 获取当前应用名字
 */
fun Context.appName(): String {
    val packageManager = this.packageManager
    val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
    return packageInfo?.applicationInfo?.loadLabel(packageManager).toString()
}

/**
 * 安装本地apk
 */
fun Context.installApk(apkPath: String?) {
    if (apkPath == null || apkPath.length == 0) return
    val intent = Intent(Intent.ACTION_VIEW)
    val apkFile = File(apkPath)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            FileProvider.getUriForFile(this, this.packageName + ".fileprovider", apkFile),
            "application/vnd.android.package-archive"
        )
    } else {
        intent.setDataAndType(
            Uri.fromFile(apkFile),
            "application/vnd.android.package-archive"
        )
    }
    // Required because the receiver may be a non-Activity Context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * 判断Wifi是否连接
 */
fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE)
    if (cm is ConnectivityManager) {
        val activeNetworkInfo = cm.activeNetworkInfo
        // Null network info compares unequal, so no connection gives false.
        return activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }
    return false
}
