/*
 * Checks the update dialog that the tab screen shows from the app config. updateDialog looks
 * through the dialogs Robolectric recorded as shown for one still showing the "版本更新啦" text, and
 * returns null if there is none. One test uses the served config and follows the download through
 * to an install intent. The other writes a config straight into MmkvUtils under "GlobalConfig"
 * before it builds TabBarActivity, to check a forced update and a config with no download url.
 */
package com.jallanor.mmrj.ui.bottom_tab;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.bottom_tab.activity.TabBarActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the update dialog offered by the app config. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing leaves out dialogs that were shown and have since been dismissed.
            if (d.isShowing() && AppDriver.findText(d.getWindow().getDecorView(), "版本更新啦") != null) return d;
        }
        return null;
    }

    @Test
    public void offeredUpdateDownloadsAndInstalls() {
        AppDriver.launchAndAgree();
        TestServer.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).containsAll(java.util.List.of(
                "版本更新啦", "V1.2", "1. 搜索结果支持按佣金排序\n2. 修复已知问题")));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        int screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The dialog must be wider than half the screen, e.g. over 240 px on a 480 px wide
        // display.
        assertTrue(dialog.getWindow().getDecorView().getWidth() > screenWidth / 2);

        AppDriver.click(dialog, "立即更新");
        // The install intent must open the downloaded file through the app's FileProvider
        // authority, with the apk MIME type.
        Intent install = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.jallanor.mmrj.fileprovider", install.getData().getAuthority());
        // The download lands in the cache dir's "update" folder; the first entry must be a
        // non-empty file ending in .apk.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update").listFiles()[0];
        assertTrue(apk.getName().endsWith(".apk") && apk.length() > 0);
    }

    /**
     * Builds the config JSON from url and force, stores it, then creates and sets up
     * TabBarActivity; the version "9.0" comes back from the dialog as "V9.0".
     */
    static TabBarActivity tabsWithConfig(String url, boolean force) {
        TestServer.start();
        MmkvUtils.set("GlobalConfig", "{\"version\":\"9.0\",\"upload_app_url\":\"" + url
                + "\",\"upload_title\":\"t\",\"upload_content\":\"新内容\",\"update_force\":" + force + "}");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        TestServer.waitFor(() -> true);
        return tabs;
    }

    @Test
    public void forcedUpdateHasNoCancelAndNoOfferNoDialog() {
        // The url is only stored in the config; the test never taps update, so nothing is fetched
        // from it.
        tabsWithConfig("http://127.0.0.1:1/app.apk", true);
        Dialog dialog = updateDialog();
        assertEquals("V9.0", ((android.widget.TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_update_cancel).getVisibility());
        // A forced update hides the cancel button and makes the dialog non-cancelable, so back
        // cannot close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.dismiss();

        // An empty url means no update is offered, so no dialog is shown.
        tabsWithConfig("", false);
        assertNull(updateDialog());
    }
}
