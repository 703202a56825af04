/*
 * Checks that each income tab lists the /product/myincome amounts of its period. followController
 * returns the ActivityController, so the test can recreate the screen. Round 0 uses the first
 * instance and round 1 the recreated one. In each round the test taps 上月 and then 今日 and compares
 * the page rows with labels and amounts built from the server arrays.
 */
package com.jallanor.mmrj.my;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 18: each period tab shows the PDD and Taobao amounts of its period from /product/myincome. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    @Test
    public void periodTabsShowTheirAmounts() throws Exception {
        AppDriver.click(MyArea.open("my-income").getWindow().getDecorView(), "收益详情");
        ActivityController<? extends Activity> screen = AppDriver.followController();
        JsonObject data = MyArea.serverData("/product/myincome").getAsJsonObject();
        String[] tabs = {"今日", "昨日", "本月", "上月"};
        for (int round = 0; round < 2; round++) {
            // recreate() replaces the activity. The tab taps that follow must still show the right
            // period's data.
            if (round == 1) screen.recreate(); // the system re-creates the screen (a configuration change): each tab keeps its period
            // period takes 3 and then 0, meaning tabs[3] 上月 and then tabs[0] 今日. The step to -3
            // ends the loop.
            for (int period = 3; period >= 0; period -= 3) {
                // The activity is fetched again on every pass because recreate() changed which
                // instance is current.
                Activity income = screen.get();
                AppDriver.click(income.getWindow().getDecorView(), tabs[period]);
                List<String> expected = new ArrayList<>();
                for (String platform : new String[]{"pdd", "tb"}) {
                    // Each platform's label comes before its three amounts. The expected list is
                    // label, three amounts, label, three amounts, eight entries in all.
                    expected.add(platform.equals("pdd") ? "拼多多" : "淘宝");
                    JsonArray amounts = data.getAsJsonArray(platform);
                    // Each platform array holds three values per period, at indexes 3 * period to
                    // 3 * period + 2. For 上月, period 3, these are indexes 9, 10 and 11.
                    for (int i = 3 * period; i < 3 * period + 3; i++) {
                        // Amounts are whole hundredths. BigDecimal.valueOf(1234,
                        // 2).toPlainString() gives "12.34", so 1234 is expected as "¥ 12.34".
                        expected.add("¥ " + BigDecimal.valueOf(amounts.get(i).getAsInt(), 2).toPlainString());
                    }
                }
                View page = page(income, period);
                // The rows must equal the list exactly and in order.
                TestServer.waitFor(() -> AppDriver.texts(page).equals(expected));
            }
        }
    }

    /** The view of the income tab at the given position. */
    private static View page(Activity income, int position) {
        // The income_tabs fragment hosts the pager, and its pages live in its child fragment
        // manager.
        Fragment group = ((FragmentActivity) income).getSupportFragmentManager().findFragmentById(R.id.income_tabs);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages. The page may not exist yet right after the tab tap, so the test waits for it.
        TestServer.waitFor(() -> group.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position) != null);
        View view = group.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
        // Returns the RecyclerView rather than the whole page, so only the rows' texts are
        // compared.
        return view.findViewById(R.id.recyclerView);
    }
}
