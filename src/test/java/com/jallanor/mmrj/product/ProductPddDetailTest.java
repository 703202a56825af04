/*
 * Exercises the PDD product detail end to end under Robolectric with native graphics, reaching it
 * through DetailDriver from the home list or a row opener. Each test waits for the shop name
 * "纸品工厂店" before acting, since the detail fills in from the test server. Collecting, buying and
 * sharing are checked through what the app leaves behind: text colours, started intents, dialogs,
 * toasts and the static ShareAction.lastShare. Taps on one button are spaced by sleeps of over a
 * second because the buttons drop a repeat tap.
 */
package com.jallanor.mmrj.product;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.R;
import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.ui.dialog.PddAuthDialog;
import com.jallanor.mmrj.ui.login.LoginActivity;
import com.jallanor.mmrj.ui.product.product_detail.pdd.ProductPddDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static com.jallanor.mmrj.product.DetailDriver.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PDD product detail (jobs 10, 12, 13, 15), opened from a row of the home list or of the search results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductPddDetailTest {

    @Before
    public void noShareYet() {
        // Share results are read from this static field, so a value left by an earlier test would
        // pass or break the null checks here.
        ShareAction.lastShare = null;
    }

    /**
     * The collected state is read from the "收藏" label's text colour: it counts as collected only
     * when the colour equals colorPrimary.
     */
    private static boolean collected(Activity detail) {
        int primary = detail.getResources().getColor(R.color.colorPrimary, null);
        return ((TextView) AppDriver.findText(root(detail), "收藏")).getCurrentTextColor() == primary;
    }

    @Test
    public void showsTheProductOfTheHomeRow() {
        Activity detail = DetailDriver.fromHome(null).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        List<String> texts = AppDriver.texts(root(detail));
        // Titles are rendered with two leading spaces, so the expected text keeps them.
        assertTrue(texts.toString(), texts.containsAll(List.of("24.90", "49.90", "已售:98000", "1.74", "5.00", "  原木抽纸 24包整箱 包邮")));
        // The home row's product does not show the comparison notice.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bijia).getVisibility());
    }

    @Test
    public void predictFlagShowsTheComparisonNotice() {
        // Product 1014 with zsDuoId "0" and type 0 comes from the server with the comparison
        // notice turned on.
        Activity detail = DetailDriver.fromRow(null, "1014", "0", 0).get();
        TestServer.waitFor(() -> detail.findViewById(R.id.ll_bijia).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(root(detail)).containsAll(List.of("  无线蓝牙耳机 长续航", "比价行为，无收益,收藏2小时后购买,恢复收益.")));
    }

    @Test
    public void aProductTheServerDoesNotKnowClosesTheLoadingDialog() {
        // The server knows no product 9999; the test passes once the latest dialog is not the
        // privacy dialog and is no longer showing.
        DetailDriver.fromRow(null, "9999", "0", 0);
        TestServer.waitFor(DetailDriver::loadingClosed);
    }

    @Test
    public void collectTogglesAndTheProductStaysCollected() throws Exception {
        Activity detail = DetailDriver.fromHome("pdd-collect").get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        AppDriver.click(root(detail), "收藏");
        TestServer.waitFor(() -> collected(detail));
        // The same first row is opened a second time, so the collected colour must come back from
        // the server, not from the first detail's state.
        Activity again = DetailDriver.fromHomeAgain().get();
        TestServer.waitFor(() -> AppDriver.texts(root(again)).contains("纸品工厂店") && collected(again));
        Thread.sleep(1100); // the button ignores a second tap within a second
        AppDriver.click(root(again), "收藏");
        TestServer.waitFor(() -> !collected(again));
    }

    @Test
    public void collectWithoutSignInOpensLogin() {
        Activity detail = DetailDriver.fromHome(null).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        AppDriver.click(root(detail), "收藏");
        // Without a sign-in, tapping collect starts the login screen and the label keeps its
        // uncollected colour.
        assertEquals(LoginActivity.class, AppDriver.follow().getClass());
        assertTrue(!collected(detail));
    }

    @Test
    public void buyAsksPddAuthorisationFirstThenOpensThePromotionLink() throws Exception {
        Activity detail = DetailDriver.fromHome("pdd-buy").get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        AppDriver.click(root(detail), "领券购买");
        // The first buy tap, before any authorisation, shows the PddAuthDialog instead of opening
        // a link.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PddAuthDialog && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.click(ShadowDialog.getLatestDialog(), "去授权");
        // The web view url is fetched as a browser would fetch it; the server's reply containing
        // "拼多多授权成功" marks this user as authorised.
        String bindLink = DetailDriver.nextWebUrl();
        assertTrue(bindLink, bindLink.contains("/pdd/auth?key="));
        HttpURLConnection browser = (HttpURLConnection) new URL(bindLink).openConnection();
        assertTrue(new String(browser.getInputStream().readAllBytes(), "UTF-8").contains("拼多多授权成功"));
        Thread.sleep(1100);
        AppDriver.click(root(detail), "领券购买");
        // The second tap, now authorised, hands the web view the promotion link for product 1004
        // with search id d1004.
        assertTrue(DetailDriver.nextWebUrl().contains("/h5/pdd/goods?id=1004&search_id=d1004"));
    }

    @Test
    public void shareSendsTheCardToWeChatAndThePosterToMoments() throws Exception {
        // Posters are written to storage, so the permission is granted up front; the test after
        // this one covers the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = DetailDriver.fromHome(null).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        DetailDriver.pick(detail, SHARE_MEDIA.WEIXIN);
        // WeChat gets a mini-program card whose path and description come from the product.
        UMMin card = (UMMin) ShareAction.lastShare.getMedia();
        assertEquals("pages/product/product?id=1004&zs_duo_id=0", card.getPath());
        assertEquals("原木抽纸 24包整箱 包邮", card.getDescription());
        for (int time = 0; time < 2; time++) { // a second share sends a new poster, not the last one again
            ShareAction.lastShare = null;
            Thread.sleep(1100);
            DetailDriver.pick(detail, SHARE_MEDIA.WEIXIN_CIRCLE);
            // Right after the pick nothing has been shared yet, because the poster is built before
            // the share is sent; the wait below then expects one.
            assertNull(ShareAction.lastShare);
            TestServer.waitFor(() -> ShareAction.lastShare != null);
            assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.lastShare.getPlatform());
            File poster = ((UMImage) ShareAction.lastShare.getMedia()).asFileImage();
            int width = detail.getResources().getDisplayMetrics().widthPixels;
            // The poster is as wide as the screen.
            assertEquals(width, DetailDriver.picture(poster).getWidth());
            // The poster's QR code holds the same mini-program path as the WeChat card.
            assertEquals("pages/product/product?id=1004&zs_duo_id=0", DetailDriver.qrText(poster));
        }
        // the share target app returns through the share SDK's callback entry
        android.content.pm.ResolveInfo entry = detail.getPackageManager().resolveActivity(new android.content.Intent()
                .setClassName("com.jallanor.mmrj", "com.jallanor.mmrj.apshare.ShareEntryActivity"), 0);
        // The share callback entry must be exported so that another app can start it.
        assertTrue(entry.activityInfo.exported);
    }

    @Test
    public void shareWithoutStoragePermissionSendsNothing() {
        Activity detail = DetailDriver.fromHome(null).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("纸品工厂店"));
        DetailDriver.pick(detail, SHARE_MEDIA.WEIXIN_CIRCLE);
        TestServer.waitFor(() -> shadowOf(detail).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The request is answered as denied by calling the activity's result callback directly.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        TestServer.waitFor(() -> "权限被拒绝,无法分享".equals(AppDriver.lastToast()));
        // A denied permission ends with the toast and no share at all.
        assertNull(ShareAction.lastShare);
    }
}
