/*
 * Builds one dialog lazily and reuses it. showLoading updates its text and registers this instance
 * with AppManager; dismissLoading hides the dialog and unregisters the instance.
 */
package com.jallanor.mvvmsmart.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jallanor.mvvmsmart.base.AppManager

/** A loading dialog: a spinner over an optional line of text, built in code. */
class LoadingUtil(private val context: Context?) {
    private var dialog: Dialog? = null
    private var textView: TextView? = null

    fun showLoading(text: String? = null) {
        val context = context ?: return
        // A finishing or destroyed activity gets no dialog, since its window can no longer show
        // one.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = dialog ?: createDialog(context).also { dialog = it }
        textView?.text = text
        // Null or empty text hides the line, so only the spinner shows.
        textView?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!dialog.isShowing) dialog.show()
        AppManager.getInstance().loading = this
    }

    fun dismissLoading() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        val appManager = AppManager.getInstance()
        // Cleared only if this instance is still the registered one, so dismissing an older loader
        // leaves a newer one registered.
        if (appManager.loading === this) appManager.loading = null
    }

    private fun createDialog(context: Context): Dialog {
        // 16 dp in pixels: at density 2 the body gets 32 px of padding and the text 16 px above
        // it.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            setTextColor(Color.WHITE)
            setPadding(0, padding / 2, 0, 0)
        }
        textView = text
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = ShapeUtils.createRoundRectDrawable(context, 8f, 0xB3000000.toInt(), 0f, 0)
            addView(ProgressBar(context))
            addView(text)
        }
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(body)
            // Touches outside the dialog leave it open.
            setCanceledOnTouchOutside(false)
            // A transparent window, so only the rounded body shows.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
