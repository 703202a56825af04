package com.jallanor.mvvmsmart.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Picture loading through Glide. The radius is the corner radius in dp; 0 keeps square corners. */
object ImageLoadUtils {

    /** The pictures fetched by [loadDrawable], in order. */
    val drawableLiveData = MutableLiveData<Drawable>()

    fun loadImage(imageView: ImageView, url: String?, radius: Int) {
        // Glide.with(imageView) ties the load to the lifecycle of the view's host.
        Glide.with(imageView).load(url).apply(options(imageView.context, radius)).into(imageView)
    }

    /** As above, showing [errorRes] when the picture is missing or fails to load. */
    fun loadImage(imageView: ImageView, url: String?, errorRes: Int, radius: Int) {
        Glide.with(imageView).load(url).apply(options(imageView.context, radius).error(errorRes))
            .into(imageView)
    }

    /** Fetches the picture off screen and posts it to [drawableLiveData]. */
    fun loadDrawable(context: Context, url: String?, radius: Int) {
        Glide.with(context).load(url).apply(options(context, radius))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // One LiveData is shared by every caller. postValue can merge close posts, so
                    // only the last picture may arrive.
                    drawableLiveData.postValue(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun options(context: Context, radius: Int): RequestOptions {
        // Radius 8 at density 3.0 gives 24 px. Anything below 1 px after truncation gets plain
        // options, without the crop.
        val pixels = (radius * context.resources.displayMetrics.density).toInt()
        // CenterCrop runs first, so the corners are cut from the cropped picture.
        return if (pixels > 0) RequestOptions().transform(CenterCrop(), RoundedCorners(pixels))
        else RequestOptions()
    }
}
