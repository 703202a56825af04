/*
 * Offers a search dialog built from the clipboard text each time a subclass activity starts, and
 * caches views found by id for the MVVM base class. onStart posts a check that reads the clipboard
 * and skips text that is blank or equal to the stored "copyContentBySelf" value. Any other text
 * opens ClipboardDialog, whose callback starts SearchMainActivity with that text as "keyword".
 * getView fills a lazily created map, and clearViewCache empties it.
 */
package com.jallanor.mmrj.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mmrj.ui.dialog.BaseCountdownDialog
import com.jallanor.mmrj.ui.dialog.ClipboardDialog
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity
import com.jallanor.mvvmsmart.base.BaseActivityMVVM
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils

abstract class BaseActivity<V : ViewDataBinding?, VM : BaseViewModelMVVM?> :
    BaseActivityMVVM<V?, VM?>() {
    /**
     * Maps view ids to views from findViewById; created by the first getView call and emptied, not
     * discarded, by clearViewCache.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun getClassName(): String {
        return className
    }

    override fun onStart() {
        super.onStart()
        // The check runs in a later main-thread message posted to the decor view rather than
        // directly inside onStart.
        window.decorView.post {
            // Compares the runtime simple name, so only a class named exactly WebViewActivity
            // skips the dialog.
            if ("WebViewActivity" != className) {
                showKeywordDialog()
            }
        }
    }


    private fun showKeywordDialog() {
        val clipText: String? = ImageUtils.GoodsTitleUtils.getClipboardText(this)
        if (clipText != null && clipText.trim().isNotEmpty() &&
            MmkvUtils.getStringValue("copyContentBySelf") != clipText
        ) {
            ClipboardDialog(this, clipText, object : BaseCountdownDialog.DialogCallback {
                // buttonId and data are ignored, so any result the dialog reports starts the
                // search.
                override fun onResult(buttonId: Int, data: Bundle?) {
                    val bundle = Bundle()
                    bundle.putString("keyword", clipText)
                    startActivity(SearchMainActivity::class.java, bundle)
                }
            }).show()
        }
    }

    private val className: String

    init {
        // simpleName of the runtime subclass, e.g. "MainActivity", not "BaseActivity".
        className = javaClass.simpleName
    }

    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun getView(id: Int): View? {
        if (null == viewCache) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing id stores null, so the next call for that id searches again instead of using a
        // cached miss.
        if (null == view) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
