package com.jallanor.mvvmsmart.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [height]-pixel band of [color] after every item. [orientation] is the band's direction:
 * RecyclerView.HORIZONTAL (0) lays horizontal bands under the rows of a vertical list,
 * VERTICAL (1) vertical bands right of the columns of a horizontal one.
 */
class RecyclerViewDivider(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val orientation: Int,
    private val height: Int,
    color: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Orientation names the band's direction: HORIZONTAL gives a band under each row. For a
        // given constant, this is the opposite of ListDividerDecoration.
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(0, 0, 0, height)
        else outRect.set(0, 0, height, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.HORIZONTAL) {
                // Ignores translation, so during item animations the band stays at the laid-out
                // position.
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + height, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
