/*
 * Covers the favourites tab for a signed-in user. favourites signs in, collects products through
 * the API before opening the tab, then hands back the tab fragment's list binding. The first test
 * pages through 12 collected products, including a session that expires between pages and is then
 * restored, then opens the newest row. The second shows the empty page when nothing is collected.
 */
package com.jallanor.mmrj.ui.bottom_tab;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.api.ApiRepository;
import com.jallanor.mmrj.binding.FragmentBaseSmartrefreshRecyclerviewBinding;
import com.jallanor.mmrj.ui.bottom_tab.fragment.collection.CollectionFragment;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mmrj.ui.product.product_detail.pdd.ProductPddDetailActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 7: the favourites tab, paged, with its empty state. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Collecting goes through the API before the tab opens, so the tab's first load already sees
     * every collect.
     */
    static FragmentBaseSmartrefreshRecyclerviewBinding favourites(FragmentActivity tabs, String openid, int collects) {
        AppDriver.signIn(openid);
        for (int i = 1; i <= collects; i++) {
            // Product ids run from 1001 upward, e.g. 12 collects give 1001 to 1012; blockingFirst
            // waits for each reply.
            ApiRepository.Companion.getInstance().collectProduct(String.valueOf(1000 + i), "0", "0").blockingFirst();
        }
        AppDriver.click(tabs.getWindow().getDecorView(), "收藏");
        TestServer.waitFor(() -> TabBarTest.shown(tabs, 1));
        // The tab's fragment is found by the tag "1", the same index that TabBarTest.shown is
        // given.
        return ((CollectionFragment) tabs.getSupportFragmentManager().findFragmentByTag("1")).getBinding();
    }

    static int rows(FragmentBaseSmartrefreshRecyclerviewBinding list) {
        return list.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void collectedProductsPageAndOpen() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        FragmentBaseSmartrefreshRecyclerviewBinding list = favourites(tabs, "fav-user", 12);
        // The first page holds 10 rows.
        TestServer.waitFor(() -> rows(list) == 10);
        String token = AppDriver.expireSession(); // the next page fails: the server refuses the session
        // Pulling up with the session refused starts the login screen.
        AppDriver.pull(list.refreshLayout, true);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // With the token restored, the same pull asks again for the page that failed.
        MmkvUtils.set("accessToken", token); // signed in again, the next pull asks for that page again
        AppDriver.pull(list.refreshLayout, true);
        // The second page adds the remaining 2; the toast shows that the page after it came back
        // empty.
        TestServer.waitFor(() -> rows(list) == 12);
        assertEquals("开发者--本页无数据", AppDriver.lastToast());
        // Pulling down reloads from the first page, so the list is back to 10 rows.
        AppDriver.pull(list.refreshLayout, false);
        TestServer.waitFor(() -> rows(list) == 10);

        // Collects are listed newest first, so the product collected last, 1012, heads the list.
        AppDriver.click(list.getRoot(), "  自动折叠雨伞 晴雨两用 包邮"); // the latest collect comes first
        Intent detail = AppDriver.nextStarted();
        assertEquals(ProductPddDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1012", detail.getStringExtra("id"));
    }

    @Test
    public void noFavouritesShowsEmptyPage() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        favourites(tabs, "fav-none", 0);
        // An empty favourites list shows "暂无收藏" with a "重试" button.
        TestServer.waitFor(() -> AppDriver.findText(tabs.getWindow().getDecorView(), "暂无收藏") != null);
        assertNotNull(AppDriver.findText(tabs.getWindow().getDecorView(), "重试"));
    }
}
