package com.jallanor.mmrj.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the teacher's WeChat id from /member/teacher_code; copy it and open WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Test
    public void showsTeacherCopiesIdAndOpensWeChat() throws Exception {
        Activity customer = MyArea.openFrom(MyArea.open("my-customer"), "专属客服");
        // The id is fetched from the server directly, so the expectation matches whatever the
        // server holds for this user.
        String wechat = MyArea.serverData("/member/teacher_code").getAsJsonObject().get("friendcode").getAsString();
        TestServer.waitFor(() -> MyArea.shows(customer, "微信号：" + wechat));

        AppDriver.click(customer.getWindow().getDecorView(), "复制微信号");
        assertEquals("复制微信号成功", AppDriver.lastToast());
        assertEquals(wechat, ((ClipboardManager) customer.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("weixin://", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRefusedLoadClosesTheLoadingAndCopyWaitsForTheId() {
        Activity tabs = MyArea.open("my-customer-refused");
        AppDriver.expireSession(); // the server refuses the teacher info
        // Dialogs shown before this point are counted so that only those opened by the customer
        // screen are checked.
        int before = ShadowDialog.getShownDialogs().size();
        Activity customer = MyArea.openFrom(tabs, "专属客服");
        // The refused request sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Every dialog shown since opening the screen must be dismissed. The subList starts at the
        // earlier count.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()).stream().noneMatch(Dialog::isShowing));
        AppDriver.click(customer.getWindow().getDecorView(), "复制微信号");
        // Without a loaded id, the copy button starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
