/*
 * Tests the order list. first(state) reads the first record of page 1 for a state from the server.
 * rowCounts collects the adapter count of every RecyclerView under a view, depth first. The test
 * finds the latest order, climbs to its SmartRefreshLayout and expires the session so a pull fails
 * and opens login. It then restores the token, pulls again and expects all orders in one list.
 * Finally it checks copying the id, opening the product and the 失效 tab's row count.
 */
package com.jallanor.mmrj.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the state tabs of the order list; a row copies its order id and opens its product. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Test
    public void stateTabsCopyIdAndOpenProduct() throws Exception {
        Activity orders = MyArea.openFrom(MyArea.open("my-orders"), "订单明细");
        View root = orders.getWindow().getDecorView();
        JsonObject latest = first(-1);
        String id = latest.get("order_id").getAsString();
        AppDriver.waitClock(() -> AppDriver.findText(root, id) != null);

        // A later page that fails (the server refuses the session) is asked for again by the next pull.
        View row = AppDriver.findText(root, id);
        while (!(row instanceof SmartRefreshLayout)) row = (View) row.getParent();
        // The loop above climbs from the id text to its nearest SmartRefreshLayout ancestor. That
        // layout belongs to the list the row is in.
        SmartRefreshLayout all = (SmartRefreshLayout) row;
        // expireSession returns the token from before the expiry, which is kept so the session can
        // be restored.
        String token = AppDriver.expireSession();
        AppDriver.pull(all, true);
        // The refused pull sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Writing the old token back restores the session without signing in again. The next pull
        // asks for the failed page once more.
        MmkvUtils.set("accessToken", token);
        AppDriver.pull(all, true);
        int total = MyArea.serverData("/member/app/order_list?state=-1&page=1").getAsJsonObject().get("total").getAsInt();
        // The layout must hold exactly one RecyclerView, and that list must hold every order. For
        // example, a total of 25 must yield List.of(25).
        AppDriver.waitClock(() -> rowCounts(all).equals(List.of(total)));

        // Tapping the id text copies it and shows a toast.
        AppDriver.click(root, id);
        assertEquals("订单ID已复制", AppDriver.lastToast());
        assertEquals(id, ((ClipboardManager) orders.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        ((View) AppDriver.findText(root, id).getParent().getParent()).findViewById(R.id.ll_body).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen receives the record's "id", not its "order_id".
        assertEquals(latest.get("id").getAsString(), detail.getStringExtra("id"));

        // 失效 lists the invalid orders only: its page holds as many rows as the server has.
        AppDriver.click(root, "失效");
        int invalid = MyArea.serverData("/member/app/order_list?state=3&page=1").getAsJsonObject().get("total").getAsInt();
        // The root holds the RecyclerViews of several tabs, so the check passes if any of them has
        // the invalid total.
        AppDriver.waitClock(() -> rowCounts(root).contains(invalid));
    }

    /**
     * Recurses through every child group. A RecyclerView is counted but not searched further, and
     * its adapter must not be null.
     */
    private static List<Integer> rowCounts(View view) {
        List<Integer> counts = new ArrayList<>();
        if (view instanceof RecyclerView) counts.add(((RecyclerView) view).getAdapter().getItemCount());
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) counts.addAll(rowCounts(((ViewGroup) view).getChildAt(i)));
        return counts;
    }

    /**
     * The call throws IndexOutOfBoundsException if the state's first page has no records.
     */
    private static JsonObject first(int state) throws Exception {
        return MyArea.serverData("/member/app/order_list?state=" + state + "&page=1").getAsJsonObject()
                .getAsJsonArray("records").get(0).getAsJsonObject();
    }
}
