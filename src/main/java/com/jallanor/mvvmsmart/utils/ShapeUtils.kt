/*
 * Builds a rounded rectangle filled with one colour and stroked. Sizes in dp are converted with
 * the context's density, or the system's when context is null.
 */
package com.jallanor.mvvmsmart.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** Rounded-rectangle backgrounds. Sizes are in dp. */
object ShapeUtils {

    @JvmStatic
    fun createRoundRectDrawable(
        context: Context?,
        radius: Float,
        backgroundColor: Int,
        strokeWidth: Float,
        borderColor: Int
    ): GradientDrawable {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return GradientDrawable().apply {
            cornerRadius = radius * density
            setColor(backgroundColor)
            // The stroke width is truncated to whole pixels: 1.5 dp at density 2 gives 3.
            setStroke((strokeWidth * density).toInt(), borderColor)
        }
    }
}
