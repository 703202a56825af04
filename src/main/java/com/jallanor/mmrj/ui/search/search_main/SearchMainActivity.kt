/*
 * Opens a search screen that takes its starting keyword from the launching intent, shows it in the
 * input field, and gives the layout binding a SearchActions instance to call. A search can be
 * started from the bound views or from the keyboard's search key. Either way, a non-empty keyword
 * is added to the front of a comma-separated history in MMKV and then posted on the "search"
 * LiveEventBus channel for subscribers to act on. The activity's keyword field keeps the last
 * submitted value.
 */
package com.jallanor.mmrj.ui.search.search_main

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jallanor.mmrj.R
import com.jallanor.mmrj.base.BaseActivity
import com.jallanor.mmrj.base.BaseViewModel
import com.jallanor.mmrj.binding.ActivitySearchMainBinding
import com.jallanor.mvvmsmart.base.AppManager
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils
import com.jallanor.mvvmsmart.utils.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SearchMainActivity : BaseActivity<ActivitySearchMainBinding, BaseViewModel>() {
    var keyword:String="";

    override fun initView() {

        // The intent must carry a "keyword" extra, or the !! throws and the screen fails to open.
        keyword = intent.getStringExtra("keyword")!!

        binding.etKey.setText(keyword)
        var searchActions=SearchActions()
        binding.listener=searchActions

        binding.etKey.setOnEditorActionListener (object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    // A fresh inner SearchActions works on the same binding, so it behaves like
                    // the bound instance.
                    SearchActions().submitSearch()
                    // Returning true consumes the search key; any other editor action returns
                    // false and keeps its default handling.
                    return true}
                return false
            }
        })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initParam() {
        super.initParam()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_main
    }

    override fun initVariableId(): Int {
        return 8
    }



    inner class SearchActions{
        fun clearInput(){
            binding.etKey.setText("")
        }

        fun goBack(){
            AppManager.getInstance().finishActivity()
        }

        fun submitSearch(){
            val keyword=binding.etKey.text.toString()
            // A field holding only spaces is not empty, so it is stored and posted too.
            if(keyword.isNotEmpty()){
                var history=MmkvUtils.getStringValue("historySearch")
                if (history!=null){
                    // A keyword already stored is not added again.
                    if(!history.split(",").contains(keyword))
                    {
                        // New keywords go first: with history "shoes,hat" and keyword "bag" the
                        // stored value becomes "bag,shoes,hat".
                        MmkvUtils.set("historySearch",keyword+","+history)
                    }
                }else{
                    MmkvUtils.set("historySearch",keyword)
                }
                this@SearchMainActivity.keyword=binding.etKey.text.toString()

                // Subscribers to the "search" channel receive the keyword after the history is
                // saved.
                LiveEventBus.get<String>("search").post(this@SearchMainActivity.keyword)
            }
            else{
                // Empty input stores and posts nothing and only shows a toast.
                ToastUtils.showShort("请先输入关键词")
            }
        }
    }
}
