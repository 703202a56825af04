/*
 * Checks the bottom tab bar by tapping tab labels in the window and inspecting the tab fragments,
 * which the support fragment manager holds under the tags "0", "1" and "2". shown is the test for
 * which tab is visible, and select taps a label and waits for its fragment to show. The tests
 * cover the sign-in gate on "收藏", that going back to a tab neither duplicates its content nor
 * reopens a screen, the LiveEventBus channels "selectTab" and "jumpLogin", and the double back
 * press that closes the app.
 */
package com.jallanor.mmrj.ui.bottom_tab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.api.ApiRepository;
import com.jallanor.mmrj.ui.bottom_tab.fragment.collection.CollectionFragment;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the tab bar 首页 / 收藏 / 我的. */
@RunWith(RobolectricTestRunner.class)
public class TabBarTest {

    /**
     * A tab whose fragment was never added under its tag counts as not shown, so this also works
     * before a tab is first created.
     */
    static boolean shown(FragmentActivity tabs, int index) {
        Fragment f = tabs.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsNeedSignInThenSwitch() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        AppDriver.click(tabs.getWindow().getDecorView(), "收藏");
        // While signed out, tapping "收藏" starts LoginActivity instead of switching, so tab 0 stays
        // visible and tab 1 is not shown.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(shown(tabs, 0));
        assertFalse(shown(tabs, 1));

        // After AppDriver.signIn the same tap switches tabs; each wait checks that the new
        // fragment is shown and that the previous one is hidden.
        AppDriver.signIn("tab-user");
        AppDriver.click(tabs.getWindow().getDecorView(), "收藏");
        TestServer.waitFor(() -> shown(tabs, 1) && !shown(tabs, 0));
        AppDriver.click(tabs.getWindow().getDecorView(), "我的");
        TestServer.waitFor(() -> shown(tabs, 2) && !shown(tabs, 1));
    }

    static void select(FragmentActivity tabs, String tab, int index) {
        AppDriver.click(tabs.getWindow().getDecorView(), tab);
        TestServer.waitFor(() -> shown(tabs, index));
    }

    /**
     * Counts the visible texts under root that equal text exactly, so a header added twice would
     * count 2.
     */
    static int count(View root, String text) {
        return Collections.frequency(AppDriver.texts(root), text);
    }

    @Test
    public void returningToATabKeepsItsContentOnce() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        AppDriver.signIn("tab-round");
        View root = tabs.getWindow().getDecorView();
        TestServer.waitFor(() -> HomeTest.rows(HomeTest.home(tabs)) == 10);
        // Tapping a home row opens a screen; nextStarted takes that start, which the later peek
        // relies on to find the queue empty.
        AppDriver.click(root, "拼多多");
        AppDriver.nextStarted();
        select(tabs, "收藏", 1);
        // A product is collected directly through ApiRepository while tab 1 is already created;
        // blockingFirst waits for the response, so the later favourites count of 1 depends on this
        // call.
        ApiRepository.Companion.getInstance().collectProduct("1001", "0", "0").blockingFirst();
        select(tabs, "首页", 0);
        select(tabs, "我的", 2);
        select(tabs, "首页", 0);
        // After a round through tabs 2 and 0, the home tab still has exactly 10 rows and one copy
        // of its header text, so showing a tab again neither reloads it nor adds content twice.
        assertEquals(10, HomeTest.rows(HomeTest.home(tabs)));
        assertEquals(1, count(root, "聚划算"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // nothing opens by itself
        AppDriver.click(root, "拼多多");
        AppDriver.nextStarted();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        select(tabs, "我的", 2);
        assertEquals(1, count(root, "收益详情"));
        assertEquals(1, count(root, "专属客服"));
        select(tabs, "收藏", 1); // the favourites follow the collect made meanwhile
        TestServer.waitFor(() -> FavouritesTest.rows(
                ((CollectionFragment) tabs.getSupportFragmentManager().findFragmentByTag("1")).getBinding()) == 1);
    }

    @Test
    public void eventsAndBackPresses() throws InterruptedException {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        AppDriver.signIn("tab-events");
        AppDriver.click(tabs.getWindow().getDecorView(), "我的");
        TestServer.waitFor(() -> shown(tabs, 2));
        // Posting 0 on "selectTab" switches to the home tab from code, and tab 2 becomes hidden.
        LiveEventBus.get("selectTab", Integer.class).post(0);
        TestServer.waitFor(() -> shown(tabs, 0) && !shown(tabs, 2));
        // Posting true on "jumpLogin" starts LoginActivity even though the user is signed in.
        LiveEventBus.get("jumpLogin", Boolean.class).post(true);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // The first back press only shows the toast and keeps the activity open.
        tabs.onBackPressed();
        assertEquals("再按一次返回键退出应用", AppDriver.lastToast());
        assertFalse(tabs.isFinishing());
        Thread.sleep(2100); // the app reads the wall clock
        // 2100 ms is longer than the time the app allows between two presses, so this press counts
        // as a first one again and does not finish; the press right after it does.
        tabs.onBackPressed();
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
