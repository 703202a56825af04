/*
 * Base view model that exposes a read-only StateLiveData and holds data binding adapters for
 * layouts. The adapters load images, format prices and dates, strike through prices and attach
 * click listeners. Each text adapter takes Any? and leaves the view unchanged on null. The money
 * adapters turn the value into a BigDecimal through toString, then format it with PriceUtils.
 */
package com.jallanor.mmrj.base

import android.app.Application
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jallanor.mmrj.R
import com.jallanor.mmrj.util.ClickUtils
import com.jallanor.mmrj.util.ImageUtils
import com.jallanor.mvvmsmart.base.BaseViewModelMVVM
import com.jallanor.mvvmsmart.utils.ImageLoadUtils
import com.jallanor.mvvmsmart.utils.PriceUtils
import com.jallanor.mvvmsmart.event.StateLiveData
import java.math.BigDecimal
import java.text.SimpleDateFormat

open class BaseViewModel(application: Application) : BaseViewModelMVVM(application) {
    /**
     * A private var behind a getter, so observers can read the instance but not replace it.
     */
    private var liveData: StateLiveData<Any?> = StateLiveData()
    val stateLiveData: StateLiveData<Any?>
        get() = liveData

    companion object {
        @JvmStatic
        @BindingAdapter("net")
        fun setNetImage(imageView: ImageView, pic: String?) {
            // error_image is the fallback drawable; pic is passed on as is, null included.
            ImageLoadUtils.loadImage(imageView, pic, R.drawable.error_image, 10)
        }

        @JvmStatic
        @BindingAdapter("text_money")
        fun setTextMoney(textView: TextView, money: Any?) {
            if (money != null) {
                // BigDecimal(money.toString()) throws NumberFormatException when the text is not a
                // decimal number, e.g. "abc"; 12.5 and "12.5" both parse.
                textView.setText(PriceUtils.formatPrice(BigDecimal(money.toString())))
            }
        }

        /**
         * 时间格式化   2018.10.12 12：10：00
         */
        @JvmStatic
        @BindingAdapter("text_time")
        fun setTextTime(textView: TextView, time: Any?) {
            if (time == null) return

            // DateFormat.format(Object) accepts a Date or a Number read as epoch milliseconds; any
            // other type throws IllegalArgumentException. A new formatter in the default locale
            // and time zone is created on each call.
            textView.text = SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(time)
        }

        @JvmStatic
        @BindingAdapter("text_Date")
        fun setTextDate(textView: TextView, date: Any?) {
            if (date == null) return;
            // Same rules as text_time, with the date part only, e.g. "2018.10.12".
            textView.text = SimpleDateFormat("yyyy.MM.dd").format(date)

        }


        /**
         * 小数小号字
         */
        @JvmStatic
        @BindingAdapter("text_money_style")
        fun setTextMoneyStyle(textView: TextView, money: Any?) {
            if (money != null) {
                // The formatted price is split so that its fractional part is drawn smaller.
                setMoneyWithSmallFraction(textView, PriceUtils.formatPrice(BigDecimal(money.toString())))
            }
        }

        @JvmStatic
        @BindingAdapter("double_click")
        fun setDoubleClick(view: View?, listener: View.OnClickListener?) {
            ClickUtils.setDebouncedClickListener(view, listener)
        }

        @JvmStatic
        @BindingAdapter("text_money_style2")
        fun setTextMoneyStyle2(textView: TextView, money: Any?) {
            if (money != null) {
                val price = PriceUtils.formatPrice(BigDecimal(money.toString()))
                // The paint belongs to the TextView, and assigning flags replaces all existing
                // ones, so the strike-through stays if the view is rebound to other text.
                // 设置中划线并加清晰
                textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                textView.text = price
            }
        }

        fun setMoneyWithSmallFraction(textView: TextView, money: String) {
            // Empty text is set directly, skipping the split.
            if (ImageUtils.GoodsTitleUtils.isEmpty(money)) {
                textView.text = money
                return
            }
            // For "12.50" the parts are ["12", "50"]; text without a dot, e.g. "12", falls through
            // to the else branch and is shown whole.
            val parts = money.split(".")
            if (parts.size >= 2) {
                // Setting the text and then appending keeps the integer part and the dot at full
                // size; the span covers only the appended fraction.
                textView.text = parts[0] + "."
                val ss = SpannableString(
                    parts[1]
                )
                // RelativeSizeSpan(0.7f) draws the fraction at 70% of the view's text size, from
                // index 0 to its end.
                ss.setSpan(
                    RelativeSizeSpan(0.7f),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.append(ss)
            } else {
                textView.text = money
            }
        }

    }
}
