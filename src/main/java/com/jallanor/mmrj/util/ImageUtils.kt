package com.jallanor.mmrj.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import com.jallanor.mmrj.bean.ProductList
import com.jallanor.mmrj.constants.StorageKeys
import com.jallanor.mmrj.text.span.CenteredImageSpan
import com.jallanor.mmrj.ui.common.webview.WebViewActivity
import com.jallanor.mmrj.ui.product.product_detail.pdd.ProductPddDetailActivity
import com.jallanor.mmrj.ui.product.product_detail.tb.ProductTbDetailActivity
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

/**
 * Links and installed apps; the goods helpers (detail, titles, clipboard, pictures) are in
 * GoodsTitleUtils. Members are static for the Java callers.
 */
object ImageUtils {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Hands the uri to whatever app views it (an .apk link goes to the browser or installer). */
    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        try {
            // Failures are dropped, for example when no app handles the uri.
            startActivity(context, Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
        }
    }

    /** The query parameters of the url, decoded; a name given twice keeps its first value. */
    @JvmStatic
    fun getUrlParams(url: String): HashMap<String, String> {
        val uri = Uri.parse(url)
        val params = HashMap<String, String>()
        // A missing value maps to "". Example: "?a=1&b=x%20y&a=2" gives a=1 and b="x y". An opaque
        // uri such as "mailto:" throws here.
        for (name in uri.queryParameterNames) params[name] = uri.getQueryParameter(name) ?: ""
        return params
    }

    /** A context that is not an activity can only start one in a new task. */
    internal fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    object GoodsTitleUtils {

        /** Opens the page in the app's web view; without a title the page's own title shows. */
        @JvmStatic
        @JvmOverloads
        fun openWebPage(context: Context, url: String, title: String? = null) {
            startActivity(
                context,
                Intent(context, WebViewActivity::class.java).putExtra("webUrl", url).putExtra("title", title)
            )
        }

        @JvmStatic
        fun openGoodsDetail(context: Context?, item: ProductList) {
            openGoodsDetail(context, item.id, item.zs_duo_id, item.shopping_type)
        }

        /** Type 0 is a Pinduoduo product, 1 (Taobao) and 2 (Tmall) open the Taobao detail; others nothing. */
        @JvmStatic
        fun openGoodsDetail(context: Context?, id: String?, zsDuoId: String?, shoppingType: Int?) {
            // The type is checked before the context. An unknown or null type returns even when a
            // context is given.
            val screen = when (shoppingType) {
                0 -> ProductPddDetailActivity::class.java
                1, 2 -> ProductTbDetailActivity::class.java
                else -> return
            }
            context ?: return
            startActivity(context, Intent(context, screen).putExtra("id", id).putExtra("zs_duo_id", zsDuoId))
        }

        /**
         * Copies the text and remembers it as the app's own copy, so the clipboard prompt does not
         * offer it back; then runs the callback.
         */
        @JvmStatic
        fun copyText(context: Context?, text: String, callback: () -> Unit) {
            // A null context or a missing clipboard service returns without running the callback.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            MmkvUtils.set(StorageKeys.KEY_COPY_CONTENT, text)
            callback()
        }

        @JvmStatic
        fun getClipboardText(context: Context): String? {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // From Android 10 the clip is null unless the app has input focus.
            val clip = clipboard.primaryClip
            if (clip == null || clip.itemCount == 0) return null
            // Only the first item is read. coerceToText also turns uri and intent clips into text.
            return clip.getItemAt(0).coerceToText(context)?.toString()
        }

        /** The shop logo at its own size, centred on the line, one space, then the title. */
        @JvmStatic
        fun titleWithLogo(title: String, logo: Drawable): SpannableStringBuilder {
            // An ImageSpan draws nothing without bounds. Intrinsic sizes are -1 for a drawable
            // that has none.
            logo.setBounds(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)
            // The first space carries the logo span and the second separates it from the title.
            // Example: "  abc" has the logo over index 0, a space at 1 and the title from 2.
            val builder = SpannableStringBuilder("  $title")
            builder.setSpan(CenteredImageSpan(logo), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }

        /** Milliseconds since the epoch, as BaseViewModel's text_time shows them. */
        @JvmStatic
        fun formatTime(time: Long): String = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(time)

        /** Writes the bitmap as JPEG to <app files>/dir/name.jpg, replacing an older one. */
        @JvmStatic
        fun saveBitmap(context: Context, name: String, dir: String, bitmap: Bitmap, quality: Int): File {
            // The external files dir is null when storage is unavailable, so the internal files
            // dir is used. Neither needs a storage permission.
            val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, dir)
            folder.mkdirs()
            val file = File(folder, "$name.jpg")
            // use closes the stream even if compress throws. Quality runs from 0 to 100.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return file
        }

        /** Decodes a base64 picture, with or without a "data:image/...;base64," head; null if it is none. */
        @JvmStatic
        fun stringToBitmap(base64: String?): Bitmap? {
            if (base64.isNullOrEmpty()) return null
            return try {
                // With no comma, substringAfter returns the whole string, so plain base64 also
                // works. decodeByteArray returns null for bytes that are not an image.
                val bytes = Base64.decode(base64.substringAfter(','), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

        /** No picture of its own: the image loader shows its placeholder instead. */
        @JvmStatic
        fun defaultPicture(): String? = null
    }
}
