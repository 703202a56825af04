/*
 * Searches for a keyword through the search bar and drives the two result tabs, each a
 * SmartRefreshLayout. prices reads the rows' prices in list order, and click taps a sort or filter
 * control, then waits until the first price matches. The PDD test walks the sort orders and the
 * coupon filter and opens a row. The Taobao test pages to the end, sorts by price both ways, and
 * checks that a keyword with no match empties both tabs. The tall screen qualifier keeps a whole
 * page of rows laid out, so that every row's text is present.
 */
package com.jallanor.mmrj.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.product.product_detail.pdd.ProductPddDetailActivity;
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity;
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the PDD and Taobao result tabs for a keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-w400dp-h3000dp") // Chinese, tall enough to show every row of a page
public class SearchResultsTest {

    /**
     * Goes through the search bar page, as a user does, and returns the results activity that
     * opened.
     */
    static SearchMainActivity search(String keyword) {
        SearchBarActivity bar = SearchBarTest.openSearchPage();
        bar.getBinding().etKey.setText(keyword);
        AppDriver.click(bar.getWindow().getDecorView(), "搜索");
        return (SearchMainActivity) AppDriver.follow();
    }

    /** The refresh layout of tab 0 (PDD) or 1 (Taobao). */
    static SmartRefreshLayout tab(Activity results, int index) {
        // Layouts are collected depth-first in view order; index 0 is the PDD tab and 1 the Taobao
        // tab.
        List<SmartRefreshLayout> found = new ArrayList<>();
        collect(results.getWindow().getDecorView(), found);
        return found.get(index);
    }

    private static void collect(View view, List<SmartRefreshLayout> found) {
        // Search stops at a SmartRefreshLayout, so one nested inside another is not counted.
        if (view instanceof SmartRefreshLayout) found.add((SmartRefreshLayout) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    /** The rows' prices in list order. */
    static List<String> prices(SmartRefreshLayout list) {
        List<String> texts = AppDriver.texts(list), prices = new ArrayList<>();
        // Each price is the text just before a "¥" text in the list, e.g. texts "29.90", "¥…" give
        // "29.90".
        for (int i = 0; i < texts.size(); i++) if (texts.get(i).startsWith("¥")) prices.add(texts.get(i - 1));
        return prices;
    }

    static void click(View root, String text, String firstPrice, SmartRefreshLayout list) throws Exception {
        // Each sort control ignores a second tap within a second, so consecutive clicks are spaced
        // out.
        Thread.sleep(1100); // each sort button ignores a second tap within a second
        AppDriver.click(root, text);
        // A new order has landed only when the first row shows the expected price; an empty list
        // keeps it waiting.
        AppDriver.waitClock(() -> !prices(list).isEmpty() && prices(list).get(0).equals(firstPrice));
    }

    /** Pulls the list up once it has settled. */
    static void loadMore(SmartRefreshLayout list) {
        // Asking for more while the list is still refreshing or loading would be refused.
        AppDriver.waitClock(() -> list.getState() == RefreshState.None);
        assertTrue(list.autoLoadMore());
    }

    @Test
    public void pddSortsFiltersAndOpensRow() throws Exception {
        SearchMainActivity results = search("保温杯");
        SmartRefreshLayout pdd = tab(results, 0);
        View root = results.getWindow().getDecorView();
        // The server's default order is 29.90, 19.90, 35.90.
        AppDriver.waitClock(() -> prices(pdd).size() == 3);
        assertEquals("[29.90, 19.90, 35.90]", prices(pdd).toString());
        // Sorting by commission puts 35.90 first, then the rest.
        click(root, "佣金", "35.90", pdd);
        assertEquals("[35.90, 29.90, 19.90]", prices(pdd).toString());
        // "综合" brings back the default order, so a first "价格" tap starts from descending.
        click(root, "综合", "29.90", pdd);
        click(root, "价格", "35.90", pdd);
        assertEquals("[35.90, 29.90, 19.90]", prices(pdd).toString());
        assertTrue(results.findViewById(R.id.iv4_bottom).isSelected());
        // A second "价格" tap flips to ascending and selects the up arrow in place of the down one.
        click(root, "价格", "19.90", pdd);
        assertEquals("[19.90, 29.90, 35.90]", prices(pdd).toString());
        assertTrue(results.findViewById(R.id.iv4_top).isSelected());
        // The coupon filter keeps 19.90 first but leaves two rows.
        click(root, "优惠券", "19.90", pdd);
        AppDriver.waitClock(() -> prices(pdd).size() == 2);
        AppDriver.click(pdd, "19.90");
        // Tapping a row starts the PDD detail.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductPddDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void taobaoPagesAndNoMatchEmptiesBothTabs() throws Exception {
        SearchMainActivity results = search("包邮");
        View root = results.getWindow().getDecorView();
        SmartRefreshLayout pdd = tab(results, 0), tb = tab(results, 1);
        // "包邮" returns a full first page of 10 rows in both tabs.
        AppDriver.waitClock(() -> prices(pdd).size() == 10);
        AppDriver.click(root, "淘宝");
        AppDriver.waitClock(() -> prices(tb).size() == 10);
        loadMore(tb);
        // The second page adds 2 rows.
        AppDriver.waitClock(() -> prices(tb).size() == 12);
        loadMore(tb);
        // The third page is empty, so the list settles at 12 with the empty-page toast and the
        // no-more-data footer.
        AppDriver.waitClock(() -> tb.getState() == RefreshState.None);
        assertEquals(12, prices(tb).size());
        assertEquals("开发者--本页无数据", AppDriver.lastToast()); // the empty page ends paging
        assertTrue(AppDriver.texts(tb).contains("没有更多数据了"));
        // 价格 sorts down, then up, and its arrows follow; 优惠券 turns the coupon-only filter on
        View bar = (View) tb.getParent();
        List<String> sorted = prices(tb);
        // Prices are compared as numbers, not strings, so "159.00" ranks above "89.00".
        sorted.sort(Comparator.comparing(BigDecimal::new));
        // The first "价格" tap expects the highest price first, the second the lowest.
        click(bar, "价格", sorted.get(sorted.size() - 1), tb);
        assertTrue(bar.findViewById(R.id.iv4_bottom).isSelected());
        click(bar, "价格", sorted.get(0), tb);
        assertTrue(bar.findViewById(R.id.iv4_top).isSelected() && !bar.findViewById(R.id.iv4_bottom).isSelected());
        Thread.sleep(1100);
        AppDriver.click(bar, "优惠券");
        assertTrue(AppDriver.findText(bar, "优惠券").isSelected());
        // Waits a second of wall time so the filtered page lands before the next search replaces
        // it.
        long filtered = System.currentTimeMillis() + 1000; // its page lands before the next search
        TestServer.waitFor(() -> System.currentTimeMillis() > filtered);
        // A keyword with no match must leave both tabs without rows.
        results.getBinding().etKey.setText("没有这个词");
        AppDriver.click(root, "搜索");
        AppDriver.waitClock(() -> prices(tb).isEmpty());
        AppDriver.click(root, "拼多多");
        AppDriver.waitClock(() -> prices(pdd).isEmpty());
    }
}
