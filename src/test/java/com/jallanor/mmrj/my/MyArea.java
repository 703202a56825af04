package com.jallanor.mmrj.my;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The my tab of a fresh signed-in user, and what the stand-in holds for that user. */
final class MyArea {
    /** Starts the app, signs in as openid and opens 我的; returns the tab screen. */
    static Activity open(String openid) {
        // Every call signs in the given openid, replacing any earlier user.
        Activity tabs = AppDriver.launchAndAgree();
        AppDriver.signIn(openid);
        View root = tabs.getWindow().getDecorView();
        AppDriver.click(root, "我的");
        // 会员 showing marks the tab as loaded for a signed-in user.
        TestServer.waitFor(() -> AppDriver.findText(root, "会员") != null);
        return tabs;
    }

    /** Clicks text on the screen and returns the screen the app opens. */
    static Activity openFrom(Activity screen, String text) {
        AppDriver.click(screen.getWindow().getDecorView(), text);
        return AppDriver.follow();
    }

    /** The data of a member endpoint of the stand-in, asked with the signed-in user's token. */
    static JsonElement serverData(String path) throws Exception {
        // start() returns the running server's URL and starts it only on first use.
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start() + "/api/mmrj/v1" + path).openConnection();
        // Uses the last signed-in user's token. With no sign-in the header reads "Bearer null".
        c.setRequestProperty("Authorization", "Bearer " + MmkvUtils.getStringValue("accessToken"));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the data field of the response. getInputStream throws on an error status.
            return JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    static boolean shows(Activity screen, String text) {
        return AppDriver.findText(screen.getWindow().getDecorView(), text) != null;
    }
}
