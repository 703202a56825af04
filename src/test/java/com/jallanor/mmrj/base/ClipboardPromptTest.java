/*
 * Checks that clipboard text is offered as a search on the screen opened from the tab bar's 搜索.
 * copy() puts plain text on the application's clipboard service, and prompt() looks for the
 * ClipboardDialog. Accepting starts SearchMainActivity with the text as "keyword". Both accepting
 * and closing store the text as "copyContentBySelf", and that stored text keeps the same clipboard
 * content from being offered again. A WebViewActivity opened while text is on the clipboard shows
 * no prompt.
 */
package com.jallanor.mmrj.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.common.webview.WebViewActivity;
import com.jallanor.mmrj.ui.dialog.ClipboardDialog;
import com.jallanor.mmrj.ui.search.search_main.SearchMainActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 4: text copied in another app is offered as a search on the next screen. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPromptTest {

    /**
     * Uses the same system clipboard service the app reads. The clip label is null because only
     * the text is checked.
     */
    static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Returns the first ClipboardDialog still showing, or null. Dismissed dialogs stay in the
     * shown list but are skipped, so null after a click means the prompt closed.
     */
    static Dialog prompt() {
        // getShownDialogs holds every dialog shown in this test, so an old dismissed prompt cannot
        // satisfy the check.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ClipboardDialog && d.isShowing()) return d;
        return null;
    }

    @Test
    public void copiedTextOpensItsSearch() {
        Activity tabs = AppDriver.launchAndAgree();
        copy("保温杯");
        AppDriver.click(tabs.getWindow().getDecorView(), "搜索");
        // follow() brings up the screen the click asked for, and the prompt is expected on that
        // screen.
        AppDriver.follow();
        TestServer.waitFor(() -> prompt() != null);
        assertTrue(AppDriver.texts(prompt().getWindow().getDecorView()).contains("保温杯"));
        // This "搜索" is the button inside the prompt, not the search bar on the tab screen.
        AppDriver.click(prompt(), "搜索");
        Activity search = AppDriver.follow();
        assertEquals(SearchMainActivity.class, search.getClass());
        // The clipboard text travels to the search screen unchanged as the "keyword" extra.
        assertEquals("保温杯", search.getIntent().getStringExtra("keyword"));
        assertEquals("保温杯", MmkvUtils.getStringValue("copyContentBySelf"));
    }

    @Test
    public void closedTextIsNotOfferedAgainAndWebViewNeverPrompts() throws InterruptedException {
        Activity tabs = AppDriver.launchAndAgree();
        copy("数据线");
        // The web screen is built directly with a page URL. TestServer.start() returns the base
        // URL and starts the server only if it is not running yet.
        Robolectric.buildActivity(WebViewActivity.class, new android.content.Intent()
                .putExtra("webUrl", TestServer.start() + "/mmrj/us/agree.html")).setup();
        TestServer.waitFor(() -> true);
        assertNull(prompt());

        AppDriver.click(tabs.getWindow().getDecorView(), "搜索");
        AppDriver.follow();
        TestServer.waitFor(() -> prompt() != null);
        AppDriver.click(prompt(), "关闭");
        assertNull(prompt());
        assertEquals("数据线", MmkvUtils.getStringValue("copyContentBySelf"));
        Thread.sleep(1100); // the search bar takes one tap a second
        AppDriver.click(tabs.getWindow().getDecorView(), "搜索");
        AppDriver.follow();
        // The clipboard still holds 数据线 and that value is stored as already handled, so the second
        // visit must show no prompt.
        assertNull(prompt());
    }
}
