/*
 * Drives the home tab of the launched app: its fragment is found in the support fragment manager
 * under tag "0" and its binding gives the recycler, banner and refresh layout. Tests wait for rows
 * to arrive, read the visible texts, and pull the refresh layout to load further pages or to
 * reload the first one.
 */
package com.jallanor.mmrj.ui.bottom_tab;

import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.binding.FragmentTabBar1Binding;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the home tab, its banner and its pages of ranked products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh") // the refresh footer's own texts follow the locale
public class HomeTest {

    /**
     * The tab fragments sit under their index as tag; a missing fragment here gives a
     * NullPointerException, and a fragment of another type gives a ClassCastException.
     */
    static FragmentTabBar1Binding home(FragmentActivity tabs) {
        return ((GoodsTabFragment) tabs.getSupportFragmentManager().findFragmentByTag("0")).getBinding();
    }

    /**
     * The adapter counts one header item before the products, so a first page of 10 products
     * reports 11 items and this returns 10.
     */
    static int rows(FragmentTabBar1Binding home) {
        return home.recyclerView.getAdapter().getItemCount() - 1; // less the header
    }

    @Test
    public void homeShowsBannerAndRankedRows() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        FragmentTabBar1Binding home = home(tabs);
        // Rows arrive asynchronously, so the test waits for the first page of 10 before it reads
        // any text.
        TestServer.waitFor(() -> rows(home) == 10);
        assertTrue(AppDriver.texts(home.getRoot()).containsAll(java.util.List.of(
                "聚划算", "天猫超市", "饿了么", "拼多多", "纸品工厂店", "5.00元券", "赚1.74", "¥49.90", "销量:98000")));
        // The banner is checked by its real item count, which must be the 3 entries served.
        com.youth.banner.Banner<?, ?> banner = home.getRoot().findViewById(com.jallanor.mmrj.R.id.banner);
        assertEquals(3, banner.getRealCount());
    }

    @Test
    public void loadMoreToTheEndThenRefresh() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        FragmentTabBar1Binding home = home(tabs);
        TestServer.waitFor(() -> rows(home) == 10);
        // A pull with true loads more: the second page adds 8 rows, and 10 + 8 = 18.
        AppDriver.pull(home.refreshLayout, true);
        TestServer.waitFor(() -> rows(home) == 18);
        // A further load-more reaches an empty page, so the toast appears, the count stays at 18
        // and the footer shows its no-more text.
        AppDriver.pull(home.refreshLayout, true);
        TestServer.waitFor(() -> "开发者--本页无数据".equals(AppDriver.lastToast()));
        assertEquals(18, rows(home));
        assertTrue(AppDriver.texts(home.refreshLayout).contains("没有更多数据了")); // the classic footer says so
        // A pull with false refreshes, which replaces the 18 rows with the first page of 10 again.
        AppDriver.pull(home.refreshLayout, false);
        TestServer.waitFor(() -> rows(home) == 10);
    }
}
