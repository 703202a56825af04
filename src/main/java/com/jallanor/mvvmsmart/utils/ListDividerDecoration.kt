/*
 * Reads the theme's divider once. getItemOffsets reserves its thickness after each item, and
 * onDraw paints it into that gap across the parent's padded width or height.
 */
package com.jallanor.mvvmsmart.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The theme's list divider after every item of a list laid out in [orientation]
 * (RecyclerView.VERTICAL: a line under each row; HORIZONTAL: a line right of each column).
 */
class ListDividerDecoration(context: Context?, private val orientation: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * Null when context is null or the theme gives no drawable; both callbacks then add no space
     * and draw nothing.
     */
    private val divider: Drawable? =
        context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
            val drawable = it.getDrawable(0)
            // Released right after the drawable is read.
            it.recycle()
            drawable
        }

    /**
     * Drawables without an intrinsic size report -1, so at least 1 px is used.
     */
    private fun size(divider: Drawable) =
        (if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth)
            .coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // Applied to every item, the last one included.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size(divider))
        else outRect.set(0, 0, size(divider), 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                // The translation is added so the line follows a row while it is animated.
                val top = child.bottom + child.translationY.toInt()
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size(divider))
            } else {
                val left = child.right + child.translationX.toInt()
                divider.setBounds(left, parent.paddingTop, left + size(divider), parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
