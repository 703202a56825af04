package com.jallanor.mmrj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mmrj.ui.splash.SplashActivity;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: from the launcher, following each screen it starts. */
public final class AppDriver {

    /** Starts the launcher against the backend stand-in. */
    public static Activity launch() {
        // Starts the server before the splash, so the splash's first requests find it.
        TestServer.start();
        // setup() creates, starts and resumes the activity.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the launcher and agrees to the privacy terms; returns the screen that follows. */
    public static Activity launchAndAgree() {
        Activity splash = launch();
        // The privacy dialog can appear after the splash resumes, so this waits for it.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog(), "同意");
        return follow();
    }

    /** The WeChat profile the sign-in stand-in hands back for openid. */
    public static Map<String, String> weChatProfile(String openid) {
        Map<String, String> profile = new HashMap<>();
        // Every other field is present but empty.
        for (String key : new String[]{"country", "gender", "city", "language", "profile_image_url", "accessToken",
                "access_token", "province", "iconurl", "expiration", "expires_in", "refreshToken"}) {
            profile.put(key, "");
        }
        profile.put("openid", openid);
        profile.put("unionid", "union-" + openid);
        profile.put("uid", "uid-" + openid);
        profile.put("name", "User " + openid);
        profile.put("screen_name", "User " + openid);
        return profile;
    }

    /**
     * Signs in with WeChat (installed, profile for openid) as a user does: on the login screen the app
     * opened last, or else on a login screen opened here; ticks the consent box and waits until the
     * screen closes.
     */
    public static void signIn(String openid) {
        // Marks WeChat as installed, so a check for it finds the package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        UMShareAPI.setProfile(SHARE_MEDIA.WEIXIN, weChatProfile(openid));
        // Peeked, not consumed: if it is not the login screen, it stays queued for a later
        // follow().
        Intent next = peekNext();
        LoginActivity login = next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())
                ? (LoginActivity) follow() : Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the consent box before the login button is clicked.
        login.getBinding().tvLoginProtocal.performClick();
        click(login.getWindow().getDecorView(), "微信登录");
        // Both must hold: the token is stored and the login screen is closing.
        TestServer.waitFor(() -> MmkvUtils.getStringValue("accessToken") != null && login.isFinishing());
    }

    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** The session runs out: the server refuses the stored token from now on. Returns that token. */
    public static String expireSession() {
        String token = MmkvUtils.getStringValue("accessToken");
        // Overwrites the stored token; the old one is returned so it can be stored again.
        MmkvUtils.set("accessToken", "expired");
        return token;
    }

    /** The text of the latest toast. */
    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity the app started last, created and resumed as the system would. */
    public static Activity follow() {
        return followController().get();
    }

    /** As follow(), keeping the controller to take the screen through its lifecycle. */
    public static ActivityController<? extends Activity> followController() {
        // nextStarted consumes the intent, so each follow() takes the next started activity.
        Intent intent = nextStarted();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the app's own intent, so its extras reach the activity.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    private static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Clicks the view of the dialog that shows the given text. */
    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the view under root that shows the given text (or its clickable parent). */
    public static void click(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestServer.waitFor(() -> true);
    }

    public static View findText(View view, String text) {
        // The first match in depth-first order wins; hidden views are searched too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
    /** The next activity the app started (waiting for it), without creating it. */
    public static Intent nextStarted() {
        TestServer.waitFor(() -> peekNext() != null);
        // Unlike peekNext, this removes the intent from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The end of a pull gesture: the layout's header refreshes, or its footer loads more. */
    public static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean loadMore) {
        // The pull is asserted to start, so the layout is first let settle in None.
        waitClock(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        org.junit.Assert.assertTrue(loadMore ? layout.autoLoadMore() : layout.autoRefresh());
        // Waiting for it to leave None and come back means the whole refresh or load has ended.
        waitClock(() -> layout.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None);
        waitClock(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** Like TestServer.waitFor, but lets the clock run (delayed posts and animations, e.g. autoRefresh). */
    public static void waitClock(java.util.function.BooleanSupplier condition) {
        // 10 seconds of wall-clock time; each round moves the main looper's clock by 100 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            TestServer.waitFor(() -> true);
        }
        // Checked once more, so a condition met in the last round still passes.
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }
}
