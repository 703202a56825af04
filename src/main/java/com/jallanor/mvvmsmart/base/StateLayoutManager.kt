package com.jallanor.mvvmsmart.base

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Swaps a content view for an empty page (picture, message and a retry button) and back. The one
 * instance keeps every swap, so [restoreStates] brings back all the content views at once.
 */
class StateLayoutManager private constructor() {
    // content view -> the empty page standing in for it (weak both ways: the page's parent holds it)
    private val pages = WeakHashMap<View, WeakReference<View>>()

    fun showEmpty(content: View, msg: String, imageResId: Int, onRetry: () -> Unit) {
        // Removes any page already standing in for this content, so a second call replaces the
        // page rather than stacking another.
        showContent(content)
        // Content with no parent cannot be swapped and is left as it is.
        val parent = content.parent as? ViewGroup ?: return
        val context = content.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(imageResId) })
            addView(TextView(context).apply { text = msg; gravity = Gravity.CENTER })
            addView(Button(context).apply { text = "重试"; setOnClickListener { onRetry() } })
        }
        // The page takes the content's place with its layout params (the content is gone, so
        // they are not laid out twice).
        parent.addView(page, parent.indexOfChild(content), content.layoutParams)
        content.visibility = View.GONE
        pages[content] = WeakReference(page)
    }

    fun showContent(content: View) {
        val page = pages.remove(content)?.get()
        (page?.parent as? ViewGroup)?.removeView(page)
        content.visibility = View.VISIBLE
    }

    /** Shows every content view that an empty page replaced. */
    fun restoreStates() {
        // Copies the keys first, because showContent removes entries while this loop runs.
        pages.keys.toList().forEach { showContent(it) }
    }

    companion object {
        /**
         * One instance for the whole process, shared by every screen.
         */
        val instance = StateLayoutManager()
    }
}
