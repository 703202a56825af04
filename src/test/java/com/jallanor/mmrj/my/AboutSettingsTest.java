/*
 * Tests screens under the my tab. Each test starts from MyArea.open with its own openid, so every
 * test signs in as a different user. The about test waits for the version text and checks where
 * the privacy link leads. titleArrowGoesBack walks tab screen to 设置 to 关于我们 and back through each
 * toolbar. The logout test checks that the stored session is cleared, LoginActivity is started,
 * settings finishes and the tab screen ends on its first tab.
 */
package com.jallanor.mmrj.my;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.bottom_tab.HomeLinksTest;
import com.jallanor.mmrj.ui.bottom_tab.fragment.tab1.GoodsTabFragment;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: about shows the version and opens the policy pages; logout goes to 首页 and opens login. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
    @Test
    public void aboutOpensPolicyPages() {
        Activity about = MyArea.openFrom(MyArea.open("my-about"), "关于我们");
        // The version label is waited for rather than asserted at once.
        AppDriver.waitClock(() -> MyArea.shows(about, "v1.1"));
        AppDriver.click(about.getWindow().getDecorView(), "隐私政策");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The privacy link opens its page through the "webUrl" extra, whose path ends in
        // /mmrj/us/privacy.html.
        assertTrue(page.getStringExtra("webUrl").endsWith("/mmrj/us/privacy.html"));
    }

    @Test
    public void titleArrowGoesBack() {
        Activity tabs = MyArea.open("my-arrow");
        Activity settings = MyArea.openFrom(tabs, "设置");
        Activity about = MyArea.openFrom(settings, "关于我们");
        // The back arrow is taken to be the first clickable view inside the toolbar.
        HomeLinksTest.firstClickable(about.findViewById(R.id.view_toolbar)).performClick();
        // Only the top screen finishes on each tap. The screen below it stays, which shows the
        // arrow goes back one step.
        assertTrue(about.isFinishing());
        assertFalse(settings.isFinishing());
        HomeLinksTest.firstClickable(settings.findViewById(R.id.view_toolbar)).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(tabs.isFinishing());
    }

    @Test
    public void logoutSelectsHomeAndOpensLogin() {
        Activity tabs = MyArea.open("my-logout");
        Activity settings = MyArea.openFrom(tabs, "设置");
        AppDriver.click(settings.getWindow().getDecorView(), "退出登录");
        // Logout removes both the token and the stored login result.
        assertNull(MmkvUtils.getStringValue("accessToken"));
        assertNull(MmkvUtils.getStringValue("LoginResult"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Settings finishes while the tab screen stays open under the new login screen.
        assertTrue(settings.isFinishing());
        assertFalse(tabs.isFinishing());
        // The fragment tagged "0" must be a GoodsTabFragment and visible. This is how the test
        // sees that 首页 is selected again.
        TestServer.waitFor(() -> ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentByTag("0") instanceof GoodsTabFragment
                && ((FragmentActivity) tabs).getSupportFragmentManager().findFragmentByTag("0").isVisible());
    }
}
