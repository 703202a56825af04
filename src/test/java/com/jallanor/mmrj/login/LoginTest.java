/*
 * Tests the login screen that opens when a signed-out user taps 我的. Sign-ins take their WeChat
 * profile from AppDriver.signIn or UMShareAPI.setProfile, and their results are read back from the
 * MmkvUtils keys "LoginResult", "accessToken" and "UserId". Tests that need the WeChat button to
 * reach the consent check or the server first install a package named com.tencent.mm through
 * packageInfo(). Without that package, the button opens a download page instead. nextScreenUrl()
 * consumes one started intent per call, so consecutive clicks are checked one by one.
 */
package com.jallanor.mmrj.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.common.webview.WebViewActivity;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: the login screen, reached from the tab screen as a signed-out user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Taps 我的 on the tab screen while signed out; returns the login screen the app opens. */
    private static LoginActivity openLogin(Activity tabs) {
        // While signed out, this tab leads to LoginActivity. If the app opens another screen, the
        // cast on the next line throws ClassCastException.
        AppDriver.click(tabs.getWindow().getDecorView(), "我的");
        return (LoginActivity) AppDriver.follow();
    }

    private static String nextScreenUrl() {
        // getNextStartedActivity removes the intent from the queue. Each loop pass in the protocol
        // test therefore sees only the intent of its own click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen class is asserted before reading "webUrl", so a wrong screen fails here
        // rather than on a missing extra.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("webUrl");
    }

    @Test
    public void weChatSignInStoresTheLoginClosesTheScreenAndOpensTheTappedTab() {
        Activity tabs = AppDriver.launchAndAgree();
        View root = tabs.getWindow().getDecorView();
        AppDriver.click(root, "我的");
        // peekNextStartedActivity leaves the intent queued, so the following sign-in can still act
        // on the login screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        AppDriver.signIn("login-job");

        String result = MmkvUtils.getStringValue("LoginResult");
        // The stored result is passed as the assertion message, so a failure prints the whole
        // JSON. The expected nickname is "User " followed by the openid.
        assertTrue(result, result.contains("\"nick_name\":\"User login-job\""));
        // The token and user id inside the login JSON must equal the values stored separately
        // under their own keys.
        assertTrue(result.contains("\"access_token\":\"" + MmkvUtils.getStringValue("accessToken") + "\""));
        assertTrue(result.contains("\"user_id\":\"" + MmkvUtils.getStringValue("UserId") + "\""));
        // After signing in, the same tab shows the member menu (常见问题 is one of its entries)
        // instead of opening login again.
        AppDriver.click(root, "我的");
        TestServer.waitFor(() -> AppDriver.findText(root, "常见问题") != null);
    }

    @Test
    public void anotherWeChatProfileSignsInAsAnotherUser() {
        AppDriver.launchAndAgree();
        AppDriver.signIn("login-a");
        // User A's values are copied before the second sign-in because it overwrites the same
        // keys.
        String userA = MmkvUtils.getStringValue("UserId"), tokenA = MmkvUtils.getStringValue("accessToken");
        AppDriver.signIn("login-b");
        assertNotEquals(userA, MmkvUtils.getStringValue("UserId"));
        assertNotEquals(tokenA, MmkvUtils.getStringValue("accessToken"));
        assertTrue(MmkvUtils.getStringValue("LoginResult").contains("User login-b"));
    }

    @Test
    public void withoutConsentNobodySignsInAndCloseLeaves() {
        LoginActivity login = openLogin(AppDriver.launchAndAgree());
        // The package must be installed so the tap reaches the consent check instead of the
        // download page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo());
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, AppDriver.weChatProfile("login-no-consent"));
        AppDriver.click(login.getWindow().getDecorView(), "微信登录");
        TestServer.waitFor(() -> true);
        // The protocol box was never ticked, so the only result is this toast. No token is stored
        // and the screen stays open.
        assertEquals("您需要同意用户协议与隐私政策哦～", AppDriver.lastToast());
        assertNull(MmkvUtils.getStringValue("accessToken"));
        assertFalse(login.isFinishing());

        // closeImage is the one control shown to finish the screen.
        login.getBinding().closeImage.performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void protocolLinksOpenTheirPagesAndWithoutWeChatItsDownloadPage() {
        LoginActivity login = openLogin(AppDriver.launchAndAgree());
        CheckBox box = login.getBinding().tvLoginProtocal;
        // The checkbox label is a prefix followed by two link texts. The checks pin both ends.
        assertTrue(box.getText().toString().startsWith("登录即代表同意"));
        assertTrue(box.getText().toString().endsWith("《用户协议》和《隐私政策》"));
        Spanned text = (Spanned) box.getText();
        String[][] links = {{"《用户协议》", "/agree.html"}, {"《隐私政策》", "/privacy.html"}};
        for (String[] link : links) {
            // indexOf finds the first character of each link text. getSpans over [at, at + 1)
            // returns the ClickableSpan that covers it, and [0] takes the first one. Firing it
            // directly avoids needing touch coordinates.
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(box);
            // Each link opens a WebViewActivity whose "webUrl" ends with its page path.
            assertTrue(nextScreenUrl().endsWith(link[1]));
        }

        // Ticking the box passes the consent check. No WeChat package is installed in this test,
        // so the tap opens the download page in the web screen and login stays open.
        box.performClick();
        AppDriver.click(login.getWindow().getDecorView(), "微信登录");
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mm", nextScreenUrl());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSignInTheServerRefusesStoresNothingAndKeepsTheScreen() {
        LoginActivity login = openLogin(AppDriver.launchAndAgree());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo());
        // A blank openid plus blank "unionid" and "uid" gives the server a profile without ids,
        // which this test expects the server to refuse.
        Map<String, String> noIds = AppDriver.weChatProfile("");
        noIds.put("unionid", "");
        noIds.put("uid", "");
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, noIds);
        // Consent is ticked so the sign-in actually reaches the server.
        login.getBinding().tvLoginProtocal.performClick();
        AppDriver.click(login.getWindow().getDecorView(), "微信登录");
        // A refusal changes nothing visible, so the test idles the looper for a fixed two seconds
        // before checking that nothing was stored.
        long answered = System.currentTimeMillis() + 2000;
        TestServer.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(MmkvUtils.getStringValue("LoginResult"));
        assertFalse(login.isFinishing());
    }

    /**
     * Builds a PackageInfo that carries only the package name, on both itself and its
     * ApplicationInfo, for installing into the shadow package manager.
     */
    private static android.content.pm.PackageInfo packageInfo() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        return info;
    }
}
