package com.jallanor.mmrj.ui.bottom_tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: the tab bar 首页 / 收藏 / 我的. */
@RunWith(RobolectricTestRunner.class)
public class TabBarTest {

    static boolean shown(FragmentActivity tabs, int index) {
        Fragment f = tabs.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsNeedSignInThenSwitch() {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        AppDriver.click(tabs.getWindow().getDecorView(), "收藏");
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(shown(tabs, 0));
        assertFalse(shown(tabs, 1));

        AppDriver.signIn("tab-user");
        AppDriver.click(tabs.getWindow().getDecorView(), "收藏");
        TestServer.waitFor(() -> shown(tabs, 1) && !shown(tabs, 0));
        AppDriver.click(tabs.getWindow().getDecorView(), "我的");
        TestServer.waitFor(() -> shown(tabs, 2) && !shown(tabs, 1));
    }

    @Test
    public void eventsAndBackPresses() throws InterruptedException {
        FragmentActivity tabs = (FragmentActivity) AppDriver.launchAndAgree();
        AppDriver.signIn("tab-events");
        AppDriver.click(tabs.getWindow().getDecorView(), "我的");
        TestServer.waitFor(() -> shown(tabs, 2));
        LiveEventBus.get("selectTab", Integer.class).post(0);
        TestServer.waitFor(() -> shown(tabs, 0) && !shown(tabs, 2));
        LiveEventBus.get("jumpLogin", Boolean.class).post(true);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        tabs.onBackPressed();
        assertEquals("再按一次返回键退出应用", AppDriver.lastToast());
        assertFalse(tabs.isFinishing());
        Thread.sleep(2100); // the app reads the wall clock
        tabs.onBackPressed();
        assertFalse(tabs.isFinishing());
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
