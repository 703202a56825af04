/*
 * Drives the app from a fresh launch through the privacy dialog with AppDriver and checks both
 * outcomes. Agreeing lands on TabBarActivity with the home rows and banner loaded, and saves the
 * consent and config in MmkvUtils. Refusing through every stage of the dialog finishes the splash
 * screen and starts nothing. The second start in the first test depends on the "agreeProtoCal"
 * value that the first pass wrote.
 */
package com.jallanor.mmrj;

import android.app.Activity;
import android.app.Dialog;

import com.jallanor.mmrj.ui.bottom_tab.activity.TabBarActivity;
import com.jallanor.mmrj.ui.dialog.PrivacyDialog;
import com.jallanor.mmrj.ui.splash.SplashActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: from the launcher through the privacy consent and the app config to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingOpensTheHomeTabWithTheServersBannerAndRows() {
        Activity tabs = AppDriver.launchAndAgree();
        assertTrue(tabs instanceof TabBarActivity);
        // The row text comes from the server, so the test waits for it instead of asserting at
        // once. The two leading spaces belong to the expected text, because contains() compares
        // whole strings.
        TestServer.waitFor(() -> AppDriver.texts(tabs.getWindow().getDecorView()).contains("  原木抽纸 24包整箱 包邮"));
        Banner<?, ?> banner = tabs.findViewById(R.id.banner);
        // getRealCount counts the banner's own items, so 3 is the number of banner entries the
        // home data supplies.
        assertEquals(3, banner.getRealCount());
        assertEquals("true", MmkvUtils.getStringValue("agreeProtoCal"));
        assertNotNull(MmkvUtils.getStringValue("GlobalConfig"));

        // The consent is remembered: the next start goes straight on.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(AppDriver.follow() instanceof TabBarActivity);
    }

    @Test
    public void refusingThreeTimesLeavesTheApp() {
        Activity splash = AppDriver.launch();
        // Each refusal replaces the dialog with a new one, so the latest dialog is read again
        // after every click.
        AppDriver.click(ShadowDialog.getLatestDialog(), "暂不同意");
        Dialog stage1 = ShadowDialog.getLatestDialog();
        assertNotNull(AppDriver.findText(stage1.getWindow().getDecorView(), "仍不同意"));
        AppDriver.click(stage1, "仍不同意");
        Dialog stage2 = ShadowDialog.getLatestDialog();
        AppDriver.click(stage2, "退出应用");
        assertTrue(splash.isFinishing());
        // A refusal must not write the consent key, so the next launch asks again.
        assertNull(MmkvUtils.getStringValue("agreeProtoCal"));
        // getNextStartedActivity returning null shows the splash screen finished without opening
        // any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
