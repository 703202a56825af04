/*
 * Exercises the Taobao product detail, opened through the row opener with type 2 and an empty
 * zsDuoId. It checks the displayed product, the loading dialog for an unknown id, and the buy
 * flow. When the user has no relation id, buying goes through Taobao's authorisation page, and the
 * promotion link opened afterwards carries the bound rid. Sharing is checked through
 * ShareAction.lastShare and the QR code decoded from each poster.
 */
package com.jallanor.mmrj.product;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;

import com.jallanor.mmrj.AppDriver;
import com.jallanor.mmrj.TestServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import static com.jallanor.mmrj.product.DetailDriver.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Taobao product detail (jobs 11, 14, 15), opened from a product row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTbDetailTest {

    @Test
    public void showsTheProductOfItsRow() {
        // Product 2003 is a Taobao row: type 2 with no zsDuoId.
        Activity detail = DetailDriver.fromRow(null, "2003", "", 2).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("厨房优选旗舰店"));
        List<String> texts = AppDriver.texts(root(detail));
        assertTrue(texts.toString(), texts.containsAll(List.of("89.00", "159.00", "已售:2300", "8.90", "20.00", "  焖烧杯 保温杯两用 大容量 包邮")));
    }

    @Test
    public void aProductTheServerDoesNotKnowClosesTheLoadingDialog() {
        DetailDriver.fromRow(null, "9999", "", 2);
        TestServer.waitFor(DetailDriver::loadingClosed);
    }

    @Test
    public void buyWithoutRelationIdBindsThroughTaobaoThenOpensTheLinkWithIt() throws Exception {
        // The controller is kept rather than the activity because the detail's lifecycle is driven
        // by hand later on.
        ActivityController<? extends Activity> detail = DetailDriver.fromRow("tb-buy", "2003", "", 2);
        TestServer.waitFor(() -> AppDriver.texts(root(detail.get())).contains("厨房优选旗舰店"));
        AppDriver.click(root(detail.get()), "领券购买");
        Activity web = DetailDriver.follow().get();
        // The url is encoded twice, so it takes two decodes to read the authorise address and its
        // jump parameter.
        String authorize = URLDecoder.decode(URLDecoder.decode(web.getIntent().getStringExtra("webUrl"), "UTF-8"), "UTF-8");
        // An authorise url with no "rid=" shows that the user has no relation id yet.
        assertTrue(authorize, authorize.startsWith("https://oauth.m.taobao.com/authorize") && !authorize.contains("rid="));
        // Adding 6 skips "&jump=" itself, so promotion is everything after it.
        String promotion = authorize.substring(authorize.indexOf("&jump=") + 6);
        assertTrue(promotion, promotion.contains("/h5/tb/goods?id=2003&type=1"));
        // Taobao's authorisation ends on the publisher link, which the web view binds and then follows.
        WebView page = DetailDriver.find(root(web), WebView.class);
        // Taobao's authorisation is played out by handing the web view client the publisher link
        // it would end on, with the promotion link encoded as its jump.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://schema.jallanor.com/h5/publisher?code=MMRJ8888&jump=" + URLEncoder.encode(promotion, "UTF-8"));
        // The web view then loads the promotion link itself.
        TestServer.waitFor(() -> promotion.equals(shadowOf(page).getLastLoadedUrl()));
        // Cycling the detail through pause and resume stands for returning to it from the web
        // view.
        detail.pause().stop().start().resume(); // back on the detail
        // After the resume the next web url is the promotion link with the server's rid appended,
        // so the binding reached the server.
        String link = DetailDriver.nextWebUrl();
        assertTrue(link, link.contains("/h5/tb/goods?id=2003&type=1") && link.endsWith("&rid=2760001"));
    }

    @Test
    public void eachShareSendsAPosterWithTheProductsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This class has no @Before, so the static share result is cleared here before the first
        // share.
        ShareAction.lastShare = null;
        Activity detail = DetailDriver.fromRow(null, "2003", "", 2).get();
        TestServer.waitFor(() -> AppDriver.texts(root(detail)).contains("厨房优选旗舰店"));
        for (SHARE_MEDIA platform : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN}) {
            ShareAction.lastShare = null;
            Thread.sleep(1100); // the share button ignores a second tap within a second
            DetailDriver.pick(detail, platform);
            // Nothing is shared at once; each share waits for a poster of its own to be produced.
            assertNull(ShareAction.lastShare); // a second share gets a poster of its own, not the last one again
            TestServer.waitFor(() -> ShareAction.lastShare != null);
            assertEquals(platform, ShareAction.lastShare.getPlatform());
            String code = DetailDriver.qrText(((UMImage) ShareAction.lastShare.getMedia()).asFileImage());
            // The code must end with the product's goods path; the host in front of it is not
            // checked.
            assertTrue(code, code.endsWith("/h5/tb/goods?id=2003"));
        }
    }
}
