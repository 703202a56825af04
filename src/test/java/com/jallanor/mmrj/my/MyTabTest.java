/*
 * Tests the my tab of a signed-in user. The first test checks the name, the invite code from the
 * stored "LoginResult" and the balance from /member/member/index. It then checks that 复制 copies
 * the code. The second test taps each menu and reads the class name of the intent it starts.
 * Finally it taps 微信小程序 with the WeChat package reinstalled under a foreign signature, and expects
 * the tab to stay open.
 */
package com.jallanor.mmrj.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: the my tab of a signed-in user and its menus. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Test
    public void showsUserMoneyAndCopiesInviteCode() throws Exception {
        Activity tabs = MyArea.open("my-tab");
        // The invite code is user_info.share_code in the login JSON that sign-in stored.
        String code = JsonParser.parseString(MmkvUtils.getStringValue("LoginResult")).getAsJsonObject()
                .getAsJsonObject("user_info").get("share_code").getAsString();
        JsonObject account = MyArea.serverData("/member/member/index").getAsJsonObject().getAsJsonObject("account");
        // user_money is in hundredths. For example, 500 becomes "5.00".
        String balance = BigDecimal.valueOf(account.get("user_money").getAsInt(), 2).toPlainString();
        // The three checks share one assertion, so a failure does not say which text is missing.
        assertTrue(MyArea.shows(tabs, "User my-tab") && MyArea.shows(tabs, "邀请码: " + code) && MyArea.shows(tabs, balance));

        AppDriver.click(tabs.getWindow().getDecorView(), "复制");
        assertEquals("复制成功", AppDriver.lastToast());
        ClipboardManager clipboard = (ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void menusOpenTheirScreens() throws Exception {
        Activity tabs = MyArea.open("my-menus");
        String[][] menus = {{"收益详情", "IncomeActivity"}, {"订单明细", "OrderListActivity"}, {"专属客服", "CustomerActivity"},
                {"常见问题", "WebViewActivity"}, {"关于我们", "AboutActivity"}, {"设置", "SettingActivity"}, {"提现", "WxWithDrawActivity"}};
        for (String[] menu : menus) {
            AppDriver.click(tabs.getWindow().getDecorView(), menu[0]);
            // getNextStartedActivity takes each click's intent off the queue, so every menu is
            // checked against its own start. The message names the label and what it opened.
            String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            // Matching "." plus the class name means a longer name such as XAboutActivity cannot
            // pass for AboutActivity.
            assertTrue(menu[0] + " opened " + opened, opened.endsWith("." + menu[1]));
        }
        // WeChat here is a package with a signature not WeChat's: the SDK is asked, declines, and the tab stays.
        PackageInfo weChat = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.tencent.mm", 0);
        // Replaces the package's signatures with a single one built from "00".
        weChat.signatures = new Signature[]{new Signature("00")};
        // Installing under the same package name replaces the earlier entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppDriver.click(tabs.getWindow().getDecorView(), "微信小程序");
        TestServer.waitFor(() -> true);
        // The tab must still be open and still show the signed-in user's invite code.
        assertTrue(!tabs.isFinishing() && MyArea.shows(tabs, "邀请码: " + JsonParser.parseString(
                MmkvUtils.getStringValue("LoginResult")).getAsJsonObject().getAsJsonObject("user_info").get("share_code").getAsString()));
    }
}
