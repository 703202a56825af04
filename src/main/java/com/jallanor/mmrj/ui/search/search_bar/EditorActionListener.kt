/*
 * Forwards the soft keyboard's search action to the handler's submitSearch and reports it
 * consumed, while any other editor action returns false for default handling.
 */
package com.jallanor.mmrj.ui.search.search_bar

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val clickHandler: SearchBarActivity.ClickHandler) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickHandler.submitSearch()
            return true
        }
        return false
    }

}
