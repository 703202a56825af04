package com.jallanor.mmrj.search;

import android.app.Activity;
import android.widget.EditText;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.binding.ActivitySearchCategoryBinding;
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity;
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 8: the search page opened from the home search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarTest {

    /** The home search bar's page, opened as a user opens it. */
    static SearchBarActivity openSearchPage() {
        Activity tabs = AppDriver.launchAndAgree();
        // The tabs' 搜索 opens the search page.
        AppDriver.click(tabs.getWindow().getDecorView(), "搜索");
        return (SearchBarActivity) AppDriver.follow();
    }

    @Test
    public void searchAddsHistoryAndOpensResults() throws Exception {
        SearchBarActivity bar = openSearchPage();
        // An empty keyword only gets a toast; no results open.
        AppDriver.click(bar.getWindow().getDecorView(), "搜索");
        assertEquals("请先输入关键词", AppDriver.lastToast());
        Thread.sleep(1100); // the button ignores a second tap within a second
        bar.getBinding().etKey.setText("保温杯");
        AppDriver.click(bar.getWindow().getDecorView(), "搜索");
        Activity results = AppDriver.follow();
        assertTrue(results instanceof SearchMainActivity);
        assertEquals("保温杯", ((SearchMainActivity) results).getBinding().etKey.getText().toString());
        // History is stored as one comma-joined string.
        assertEquals("保温杯", MmkvUtils.getStringValue("historySearch"));
    }

    /** The keyword of the results screen that opened; then its back button, which closes it. */
    static String resultsKeywordThenBack() {
        SearchMainActivity results = (SearchMainActivity) AppDriver.follow();
        results.getBinding().backImage.performClick();
        assertTrue(results.isFinishing());
        // The keyword is read after back, from the finishing screen.
        return results.getBinding().etKey.getText().toString();
    }

    @Test
    public void historyChipsKeyboardClearAndBack() {
        // History is stored newest first and shown as chips in that order.
        MmkvUtils.set("historySearch", "保温杯,包邮");
        SearchBarActivity bar = openSearchPage();
        ActivitySearchCategoryBinding b = bar.getBinding();
        assertEquals("[保温杯, 包邮]", AppDriver.texts(b.flowLayout).toString());
        // A keyword inside an earlier one is still a new keyword; the keyboard's search key submits.
        b.etKey.setText("杯");
        b.etKey.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("杯", resultsKeywordThenBack());
        assertEquals("杯,保温杯,包邮", MmkvUtils.getStringValue("historySearch"));
        AppDriver.click(b.flowLayout, "包邮");
        assertEquals("包邮", resultsKeywordThenBack());
        // Searching with an existing chip leaves the history and its order unchanged.
        assertEquals("杯,保温杯,包邮", MmkvUtils.getStringValue("historySearch"));
        b.clearImage.performClick();
        // The clear button empties the field only.
        assertEquals("", b.etKey.getText().toString());
        b.clearHistoryImage.performClick();
        // Clearing history removes the key itself and every chip.
        assertNull(MmkvUtils.getStringValue("historySearch"));
        assertEquals(0, b.flowLayout.getChildCount());
        b.backImage.performClick();
        assertTrue(bar.isFinishing());
    }
}
