/*
 * Drives the withdraw screen from the member area and checks the shown amount against the server's
 * settled value. It withdraws once and waits for the success toast and a zero balance. After the
 * button's one-second guard it taps again and expects the "暂无可提现金额" toast.
 */
package com.jallanor.mmrj.my;

import android.app.Activity;

import com.jallanor.mmrj.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/** Job 22: the withdraw screen shows the settled amount; withdrawing shows the result, then nothing is left. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Test
    public void withdrawsToWeChatThenNothingLeft() throws Exception {
        Activity withdraw = MyArea.openFrom(MyArea.open("my-withdraw"), "提现");
        // jie_suan is an integer with two implied decimals, read straight from the server's
        // withdraw data rather than from the screen.
        int settled = MyArea.serverData("/member/member/withdraw").getAsJsonObject().get("jie_suan").getAsInt();
        // Scale 2 turns the integer into the shown amount, e.g. 1234 becomes "12.34";
        // toPlainString keeps exponent notation out of the text.
        String amount = BigDecimal.valueOf(settled, 2).toPlainString();
        AppDriver.waitClock(() -> AppDriver.texts(withdraw.getWindow().getDecorView()).contains(amount));

        AppDriver.click(withdraw.getWindow().getDecorView(), "提现到微信");
        // Both the toast and a "0.00" text must hold at once, so the screen has refreshed its
        // balance after the withdrawal.
        AppDriver.waitClock(() -> "提现成功".equals(AppDriver.lastToast()) && AppDriver.texts(withdraw.getWindow().getDecorView()).contains("0.00"));
        Thread.sleep(1100); // the button takes one tap a second
        AppDriver.click(withdraw.getWindow().getDecorView(), "提现到微信");
        AppDriver.waitClock(() -> "暂无可提现金额".equals(AppDriver.lastToast()));
    }
}
