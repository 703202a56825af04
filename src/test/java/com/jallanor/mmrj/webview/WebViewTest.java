/*
 * Drives WebViewActivity in Robolectric, where ShadowWebView records the urls it is asked to load
 * instead of rendering them. openFaq signs in and opens "常见问题" under "我的". finished waits for the
 * first load, reports onPageFinished to the activity's client by hand, then waits for the bridge
 * and for some window text. tapLink copies what a tap does: the client's shouldOverrideUrlLoading
 * decides first, and only a url it does not claim is loaded. The tests cover the title shown,
 * publisher-code links that bind and may jump to a decoded url, bindings the server refuses, and
 * back handling.
 */
package com.jallanor.mmrj.webview;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.common.webview.WebViewActivity;
import com.jallanor.mmrj.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the web view, opened from the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private static final String FAQ = "https://help.example/faq/index.html";
    /**
     * Prefix of the links that carry a publisher code; the tests append a code and may add a
     * URL-encoded jump parameter.
     */
    private static final String PUBLISHER = "https://schema.jallanor.com/h5/publisher?code=";

    /** Signs in, opens 我的 → 常见问题 and lets its page finish; returns the web view screen. */
    private static WebViewActivity openFaq(String openid) {
        Activity tabs = AppDriver.launchAndAgree();
        AppDriver.signIn(openid);
        View root = tabs.getWindow().getDecorView();
        AppDriver.click(root, "我的");
        TestServer.waitFor(() -> AppDriver.findText(root, "常见问题") != null);
        AppDriver.click(root, "常见问题");
        return finished((WebViewActivity) AppDriver.follow());
    }

    /** The page the app asked for has finished loading, as WebView reports it. */
    private static WebViewActivity finished(WebViewActivity web) {
        ShadowWebView page = shadowOf(web.getBinding().webview);
        TestServer.waitFor(() -> page.getLastLoadedUrl() != null);
        // The shadow never finishes a load by itself, so onPageFinished is called here with the
        // last url so that the activity runs its page-finished steps.
        page.getWebViewClient().onPageFinished(web.getBinding().webview, page.getLastLoadedUrl());
        TestServer.waitFor(() -> web.getBinding().getWebViewBridge() != null && !AppDriver.texts(web.getWindow().getDecorView()).isEmpty());
        return web;
    }

    /** A link in the page is tapped: the WebView hands it to the app first. */
    private static void tapLink(WebViewActivity web, String url) {
        WebView view = web.getBinding().webview;
        // true means the activity took the url and the WebView must not load it; otherwise it
        // loads, as it would after a real tap.
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) view.loadUrl(url);
    }

    @Test
    public void loadsThePageWithItsTitleAndAPublisherLinkBindsThenOpensItsJumpPage() {
        WebViewActivity web = openFaq("web-job");
        ShadowWebView page = shadowOf(web.getBinding().webview);
        assertEquals(FAQ, page.getLastLoadedUrl());
        // With a title extra, the window holds exactly one text, and that text is the intent's
        // title.
        assertEquals("[" + web.getIntent().getStringExtra("title") + "]", AppDriver.texts(web.getWindow().getDecorView()).toString());

        // Uncaught exceptions are collected while the binding runs instead of ending the thread,
        // and the previous handler is put back after the wait.
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a phone
        Thread.UncaughtExceptionHandler system = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        tapLink(web, PUBLISHER + "MMRJ8888"); // no jump page: it binds and the page stays
        // Waits a fixed second, because binding without a jump page changes nothing the test could
        // poll for.
        long bound = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > bound);
        Thread.currentThread().setUncaughtExceptionHandler(system);
        assertEquals(List.of(), crashes);
        assertEquals(FAQ, page.getLastLoadedUrl());
        tapLink(web, PUBLISHER + "MMRJ8888&jump=https%3A%2F%2Fhelp.example%2Fbound.html%3Fa%3D1");
        TestServer.waitFor(() -> "https://help.example/bound.html?a=1".equals(page.getLastLoadedUrl()));
    }

    @Test
    public void aPublisherCodeTheServerRefusesShowsBindingFailedAndStays() {
        WebViewActivity web = openFaq("web-refused");
        ShadowWebView page = shadowOf(web.getBinding().webview);
        // An empty code and one the server does not know must both give "绑定失败" and leave the FAQ
        // url loaded, even with a jump parameter.
        for (String code : new String[]{"", "NOSUCHCODE"}) {
            // Toasts are reset each round, so lastToast can only come from this tap.
            org.robolectric.shadows.ShadowToast.reset();
            tapLink(web, PUBLISHER + code + "&jump=https%3A%2F%2Fhelp.example%2Fbound.html");
            TestServer.waitFor(() -> "绑定失败".equals(AppDriver.lastToast()));
            assertEquals(FAQ, page.getLastLoadedUrl());
        }
    }

    @Test
    public void withoutATitleThePagesOwnShowsAndBackGoesBackThenLeaves() {
        AppDriver.click(AppDriver.launchAndAgree().getWindow().getDecorView(), "我的");
        LoginActivity login = (LoginActivity) AppDriver.follow();
        Spanned text = (Spanned) login.getBinding().tvLoginProtocal.getText();
        // The clickable span over the second-to-last character opens the web view, this time with
        // no title extra.
        text.getSpans(text.length() - 2, text.length() - 1, ClickableSpan.class)[0].onClick(login.getBinding().tvLoginProtocal);
        WebViewActivity web = finished((WebViewActivity) AppDriver.follow());
        WebView view = web.getBinding().webview;
        // Without a title, the only window text is the WebView's own page title.
        assertEquals("[" + view.getTitle() + "]", AppDriver.texts(web.getWindow().getDecorView()).toString());

        // With canGoBack true, back goes back once inside the page and keeps the activity open;
        // with false, back finishes it.
        shadowOf(view).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
