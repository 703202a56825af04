/*
 * Runs a search entry screen that keeps past keywords in key-value storage under "historySearch"
 * as one comma-joined string, newest first, and shows them as tappable tags in a flow layout.
 * initData wires one click handler into the binding and the keyboard's search action, sets
 * spacing, then renders the history. Submitting from the button, the keyboard or a tag records the
 * keyword and opens the main search screen with it.
 */
package com.jallanor.mmrj.ui.search.search_bar

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.ActivitySearchCategoryBinding
import com.jallanor.mmrj.ui.common.flowlayout.FlowLayout
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity
import com.jallanor.mmrj.util.DisplayUtil
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.utils.ShapeUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils

class SearchBarActivity : BaseActivity<ActivitySearchCategoryBinding, BaseViewModel>() {

    /**
     * Holds the latest split of the stored history, refilled by each showHistory call; blank
     * entries may appear here and are skipped when tags are built.
     */
    var historyKeywords = arrayOfNulls<String>(0)
    lateinit var historySearchFlowLayout: FlowLayout

    private fun showHistory() {
        // Old tags are removed first so that rendering again after a clear does not duplicate
        // them.
        historySearchFlowLayout.removeAllViews()
        val history = MmkvUtils.getStringValue("historySearch")
        if (!TextUtils.isEmpty(history)) {
            historySearchFlowLayout.visibility = View.VISIBLE
            // For example, a stored value of "c,b,a" yields three tags in that order, newest
            // first.
            historyKeywords = history!!.split(",").toTypedArray()
            for (keyword in historyKeywords) {
                if (!TextUtils.isEmpty(keyword) && keyword != null) addHistoryTag(this, historySearchFlowLayout, keyword)
            }
        } else {
            historySearchFlowLayout.visibility = View.GONE
        }
    }

    /**
     * Builds one single-line rounded tag for the keyword, cut with an ellipsis past ten ems, and
     * appends it to the given flow layout.
     */
    private fun addHistoryTag(context: Context, flowLayout: FlowLayout, keyword: String) {
        val padding = DisplayUtil.dp2px(10f)
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setPadding(
            padding,
            DisplayUtil.dp2px(7f),
            padding,
            DisplayUtil.dp2px(7f)
        )
        textView.text = keyword
        textView.gravity = Gravity.CENTER
        textView.minWidth = DisplayUtil.dp2px(40f)
        textView.maxEms = 10
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.tag = keyword
        textView.setSingleLine(true)
        textView.setTextColor(resources.getColor(R.color.color_4d4d4d))
        textView.background =
            ShapeUtils.createRoundRectDrawable(
                this,
                34f,
                ContextCompat.getColor(
                    context,
                    R.color.background
                ),
                0f,
                Color.TRANSPARENT
            )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        // Tapping a tag copies its text into the input and runs the same submit path as the search
        // button; because that keyword is already stored, the history stays unchanged.
        textView.setOnClickListener(View.OnClickListener {
            binding.etKey.setText(textView.text)
            ClickHandler().submitSearch()
        })
        flowLayout.addView(textView)
    }


    override fun initData() {
        super.initData()
        val clickHandler = ClickHandler()
        binding.listener = clickHandler

        //延时弹出软键盘
        Handler().postDelayed(object : Runnable {
            override fun run() {
                binding.etKey.requestFocus()
                val inputManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etKey, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100L)
        // The same handler instance that the layout binding uses also serves the keyboard's search
        // action.
        binding.etKey.setOnEditorActionListener(EditorActionListener(clickHandler))
        historySearchFlowLayout = binding.flowLayout
        historySearchFlowLayout.setVerticalSpacing(DisplayUtil.dp2px(10f))
        historySearchFlowLayout.setHorizontalSpacing(DisplayUtil.dp2px(10f))
        binding.historyFlowLayout.setVerticalSpacing(
            DisplayUtil.dp2px(10f)
        )
        binding.historyFlowLayout.setHorizontalSpacing(
            DisplayUtil.dp2px(10f)
        )
        showHistory()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_category
    }

    override fun initVariableId(): Int {
        return 8
    }

    /**
     * 点击类
     */
    inner class ClickHandler {

        //清空历史记录
        fun clearHistory() {
            MmkvUtils.delete("historySearch")
            showHistory()
        }

        //清除输入框
        fun clearInput() {
            binding.etKey.setText("")
        }

        //返回
        fun goBack() {
            AppManager.getInstance().finishActivity()
        }

        //确定
        fun submitSearch() {
            val keyword: String = binding.etKey.text.toString()
            // Empty input only shows a toast: nothing is stored and no screen is opened.
            if (keyword.isNotEmpty()) {
                // 把数据加入到历史记录
                val history = MmkvUtils.getStringValue("historySearch")
                if (history != null) {
                    // A keyword already stored is not added again.
                    if (!history.split(",").contains(keyword))
                        // New keywords are prepended, so with stored "b,a", submitting "c" stores
                        // "c,b,a", while submitting "a" stores nothing new.
                        MmkvUtils.set("historySearch", "$keyword,$history")
                } else {
                    // With nothing stored yet, the value is the keyword alone, with no separator.
                    MmkvUtils.set("historySearch", keyword)
                }
                val bundle = Bundle()
                // The keyword is passed under the "keyword" key to the main search screen.
                bundle.putString("keyword", keyword)
                startActivity(SearchMainActivity::class.java, bundle)
            } else {
                ToastUtils.showShort("请先输入关键词")
            }
        }

    }

}
