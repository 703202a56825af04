/*
 * Builds a gradient from colors along orientation, with rounded corners and a stroke. Sizes in dp
 * are converted with the context's density, or the system's when context is null.
 */
package com.jallanor.mvvmsmart.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Gradient backgrounds. Sizes are in dp. */
object DrawableUtils {

    fun createGradientDrawable(
        context: Context?,
        radius: Float,
        colors: IntArray,
        orientation: GradientDrawable.Orientation,
        strokeWidth: Float,
        strokeColor: Int
    ): Drawable {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return GradientDrawable(orientation, colors).apply {
            cornerRadius = radius * density
            // The stroke width is truncated to whole pixels: 0.4 dp at density 2 gives 0.
            setStroke((strokeWidth * density).toInt(), strokeColor)
        }
    }
}
