// Stand-in for the UpdateAppUtils library (teprinciple, 2.3.x; not served here): the members the app
// calls, written from its callers.
package update

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.helper.installApk
import app.helper.logDebug
import app.helper.visibleOrGone
import app.option.StyleNames
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig
import model.UpdateInfo
import util.AppContextHolder

object UpdateAppUtils {
    internal val updateInfo = UpdateInfo()
    private var onInitUiListener: OnInitUiListener? = null

    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(apkUrl: String): UpdateAppUtils = apply { updateInfo.apkUrl = apkUrl }

    fun updateTitle(title: CharSequence): UpdateAppUtils = apply { updateInfo.updateTitle = title }

    fun updateContent(content: CharSequence): UpdateAppUtils = apply { updateInfo.updateContent = content }

    fun updateConfig(config: UpdateConfig): UpdateAppUtils = apply { updateInfo.config = config }

    fun uiConfig(uiConfig: UiConfig): UpdateAppUtils = apply { updateInfo.uiConfig = uiConfig }

    fun setOnInitUiListener(listener: OnInitUiListener?): UpdateAppUtils = apply { onInitUiListener = listener }

    /**
     * Shows the custom update dialog on the activity in front. Its sure button downloads the apk
     * (progress on the button) and hands it to the installer; when forced it cannot be cancelled.
     */
    fun update() {
        val context = AppContextHolder.getContext()
        val activity = AppContextHolder.frontActivity()
        if (context == null || activity == null) {
            logDebug("no context or activity: the Application calls AppContextHolder.setContext first")
            return
        }
        val info = updateInfo
        val layoutId = info.uiConfig.customLayoutId
        if (info.uiConfig.uiType != StyleNames.STYLE_CUSTOM || layoutId == null) {
            logDebug("only the custom update layout is available")
            return
        }
        val force = info.config.force
        val view = LayoutInflater.from(activity).inflate(layoutId, null as ViewGroup?)
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(!force)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Most of the screen's width, as an update dialog has on a phone.
            window?.setLayout(activity.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        fun find(name: String): View? =
            view.findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))
        (find("tv_update_title") as? TextView)?.text = info.updateTitle
        (find("tv_update_content") as? TextView)?.text = info.updateContent
        find("btn_update_cancel")?.apply {
            visibleOrGone(!force)
            setOnClickListener { dialog.dismiss() }
        }
        onInitUiListener?.onInitUpdateUi(view, info.config, info.uiConfig)
        val sure = find("btn_update_sure")
        var apkPath: String? = null
        var downloading = false
        sure?.setOnClickListener {
            if (downloading) return@setOnClickListener
            apkPath?.let { return@setOnClickListener context.installApk(it) }
            downloading = true
            DownloadAppUtils.download(context, info.apkUrl, info.config.isShowNotification,
                onProgress = { (sure as? TextView)?.text = "下载中 $it%" },
                onFinish = { path ->
                    downloading = false
                    if (path == null) {
                        (sure as? TextView)?.text = "下载失败，点击重试"
                    } else {
                        apkPath = path
                        (sure as? TextView)?.text = "安装"
                        if (!force) dialog.dismiss()
                        context.installApk(path)
                    }
                })
        }
        dialog.show()
    }
}
