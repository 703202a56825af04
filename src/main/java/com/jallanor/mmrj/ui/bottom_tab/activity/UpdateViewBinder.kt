package com.jallanor.mmrj.ui.bottom_tab.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallanor.mmrj.R
import com.jallanor.mmrj.bean.ConfigResult
import h.c_2
import i.a
import i.b

class UpdateViewBinder(private val result: ConfigResult) : c_2 {

    /**
     * Fills the custom update layout; each view is looked up null-safely, so a layout missing one
     * of these IDs just leaves it unset.
     */
    override fun a(
        view: View?,
        updateConfig: b,
        uiConfig: a
    ) {
        view?.findViewById<TextView?>(R.id.tv_update_title)?.text = "版本更新啦"
        view?.findViewById<TextView?>(R.id.tv_version_name)?.text = "V${result.version}"

        // When x() is true the cancel button is removed so the dialog cannot be dismissed.
        if (updateConfig.x()) { //隐藏关闭按钮
            view?.findViewById<ImageView?>(R.id.btn_update_cancel)?.visibility = View.GONE
        }
    }
}
