package com.jallanor.mmrj.product;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.dialog.PrivacyDialog;
import com.jallanor.mmrj.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Reaches a product detail as a user does: from the launcher, through a product row. */
final class DetailDriver {

    /**
     * Every view in the tree with the id, in pre-order and including the view itself; empty when
     * none matches.
     */
    static List<View> byId(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(byId(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /**
     * The first view of the type, depth first with the view itself checked first; null when none
     * matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** From the launcher (signed in as openid unless null): taps the first row of the home list. */
    static ActivityController<? extends Activity> fromHome(String openid) {
        // Kept for fromHomeAgain, which needs a fromHome to have run first.
        home = start(openid);
        return fromHomeAgain();
    }

    private static Activity home;

    /** Back on the home list of the last fromHome: taps its first row again. */
    static ActivityController<? extends Activity> fromHomeAgain() {
        // The rows arrive from the server later, so the tap waits until at least one exists.
        TestServer.waitFor(() -> !byId(root(home), R.id.view_one_goods).isEmpty());
        byId(root(home), R.id.view_one_goods).get(0).performClick();
        return follow();
    }

    /**
     * From the launcher: opens the product as a row of the search results, favourites or orders
     * does (GoodsTitleUtils.openGoodsDetail); the search results load no rows yet in this tree.
     */
    static ActivityController<? extends Activity> fromRow(String openid, String id, String zsDuoId, int type) {
        // The detail is opened over the launched tabs activity, as a list row would open it.
        ImageUtils.GoodsTitleUtils.openGoodsDetail(start(openid), id, zsDuoId, type);
        return follow();
    }

    private static Activity start(String openid) {
        Activity tabs = AppDriver.launchAndAgree();
        // A null openid leaves the user signed out.
        if (openid != null) AppDriver.signIn(openid);
        return tabs;
    }

    static ActivityController<? extends Activity> follow() {
        return AppDriver.followController();
    }

    /** The loading dialog the detail showed for its request is closed again. */
    static boolean loadingClosed() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The privacy dialog from launch would still be the latest one if the detail showed none,
        // so it never counts as closed.
        return !(latest instanceof PrivacyDialog) && !latest.isShowing();
    }

    /** The url the app handed to its web view last (PDD and Taobao pages open there without their apps). */
    static String nextWebUrl() {
        return AppDriver.nextStarted().getStringExtra("webUrl");
    }

    /** Taps 分享 and picks the platform on the share board (Moments first, then WeChat). */
    static void pick(Activity detail, SHARE_MEDIA platform) {
        AppDriver.click(root(detail), "分享");
        // Item 0 is Moments; any platform other than WEIXIN_CIRCLE picks item 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(platform == SHARE_MEDIA.WEIXIN_CIRCLE ? 0 : 1);
    }

    static Bitmap picture(File file) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The text of the QR code in the picture file. */
    static String qrText(File picture) throws Exception {
        Bitmap bitmap = picture(picture);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // One ARGB int per pixel with a stride equal to the width, the layout RGBLuminanceSource
        // reads. A 400×600 picture fills 240000 ints.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Throws if no code is found in the picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }
}
