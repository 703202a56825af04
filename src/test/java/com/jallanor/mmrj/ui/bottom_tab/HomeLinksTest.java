/*
 * Checks where each link on the home tab goes after two pages of rows have loaded. open clicks a
 * text and returns the intent it started, and webUrl asserts the intent is for the web view and
 * returns its url. The nav grid and the banner open web pages, a row opens the PDD detail, and the
 * header's search bar opens the search page. The test ends by checking that following these links
 * leaves the 18 loaded rows in place.
 */
package com.jallanor.mmrj.ui.bottom_tab;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.binding.FragmentTabBar1Binding;
import com.jallanor.mmrj.ui.product.product_detail.pdd.ProductPddDetailActivity;
import com.jallanor.mmrj.ui.search.search_bar.SearchBarActivity;
import com.jallanor.mmrj.ui.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: the home tab's links (nav grid, banner, rows, search bar); Taobao and Pinduoduo are not installed. */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

    /**
     * Returns the next started intent, so each call expects its click to start exactly one
     * activity.
     */
    static Intent open(View root, String text) {
        AppDriver.click(root, text);
        return AppDriver.nextStarted();
    }

    static String webUrl(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("webUrl");
    }

    /**
     * Depth-first, returns the first view with a click listener, or null when there is none.
     */
    public static View firstClickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeLinksOpenTheirPages() throws InterruptedException {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        FragmentTabBar1Binding home = HomeTest.home(tabs);
        View root = home.getRoot();
        TestServer.waitFor(() -> HomeTest.rows(home) == 10);
        // Pulling up loads the second page, taking 10 rows to 18.
        AppDriver.pull(home.refreshLayout, true);
        TestServer.waitFor(() -> HomeTest.rows(home) == 18);

        assertTrue(webUrl(open(root, "聚划算")).startsWith("https://s.click.taobao.com/t?union_lens=lensId%3AOPT%401606632376"));
        assertTrue(webUrl(open(root, "天猫超市")).startsWith("https://s.click.taobao.com/t?e=m%3D2%26s%3DzniqbOtPTI9w"));
        assertTrue(webUrl(open(root, "饿了么")).startsWith("https://s.click.ele.me/t?&e=-s0276yMpIhhdrbTEmCKKKubtxcL85YD"));
        // PDD's channel page is served by the local test server on whatever port it has, with id
        // -1 and an empty search id.
        assertTrue(webUrl(open(root, "拼多多")).matches("http://127\\.0\\.0\\.1:\\d+/h5/pdd/channel\\?id=-1&search_id="));

        firstClickable(root.findViewById(com.jallanor.mmrj.R.id.banner)).performClick();
        // A banner item opens a PDD theme page whose id is "b" plus one digit.
        assertTrue(webUrl(AppDriver.nextStarted()).matches("http://127\\.0\\.0\\.1:\\d+/h5/pdd/theme\\?id=b\\d&web_url=.*"));

        // The row title keeps its two leading spaces; the row for product 1004 opens the PDD
        // detail.
        Intent detail = open(root, "  原木抽纸 24包整箱 包邮");
        assertEquals(ProductPddDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("id"));

        // The click is scoped to the header so that "搜索" is matched there only.
        assertEquals(SearchBarActivity.class.getName(), open(home.headerContainer, "搜索").getComponent().getClassName());
        Thread.sleep(500); // a link leaves the loaded rows as they are
        TestServer.waitFor(() -> true);
        assertEquals(18, HomeTest.rows(home));
    }
}
