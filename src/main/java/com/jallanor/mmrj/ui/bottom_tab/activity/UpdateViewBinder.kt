/*
 * Fills the custom update dialog when the update library initializes its UI, using the config
 * captured at construction. The title is fixed, the version comes from the config, and the cancel
 * button is hidden for forced updates.
 */
package com.jallanor.mmrj.ui.bottom_tab.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.ConfigResult
import listener.OnInitUiListener
import model.UiConfig
import model.UpdateConfig

class UpdateViewBinder(private val result: ConfigResult) : OnInitUiListener {

    override fun onInitUpdateUi(
        view: View?,
        updateConfig: UpdateConfig,
        uiConfig: UiConfig
    ) {
        view?.findViewById<TextView?>(R.id.tv_update_title)?.text = "版本更新啦"
        // A config version of "2.1" is shown as "V2.1".
        view?.findViewById<TextView?>(R.id.tv_version_name)?.text = "V${result.version}"

        // When force is true the cancel button is removed so the dialog cannot be dismissed.
        if (updateConfig.force) { //隐藏关闭按钮
            view?.findViewById<ImageView?>(R.id.btn_update_cancel)?.visibility = View.GONE
        }
    }
}
