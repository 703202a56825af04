/*
 * Sends real ApiRepository requests to TestServer through the same Rx chain the app uses:
 * observableToMain, then exceptionTransformer, then a DefaultObserver. call records in a Result
 * whether a request ended in onSuccess or onCodeError, and waits until one of them is set. setUp
 * starts the server and initialises MmkvUtils before each test, because the tests store and delete
 * the access token there. The tests cover data reaching onSuccess, non-success codes reaching
 * onCodeError, and the not-signed-in code that posts "jumpLogin" until a stored token is sent.
 */
package com.jallanor.mvvmsmart.net;

import androidx.lifecycle.Observer;

import com.jallanor.mmrj.TestServer;
import com.jallanor.mmrj.api.ApiRepository;
import com.jallanor.mmrj.bean.ProductIndex;
import com.jallanor.mmrj.bean.UserInfoBean;
import com.jallanor.mmrj.bean.WxUserParam;
import com.jallanor.mmrj.bean.WxUserResult;
import com.jallanor.mvvmsmart.net.base.BaseResponse;
import com.jallanor.mvvmsmart.net.net_utils.MmkvUtils;
import com.jallanor.mvvmsmart.net.net_utils.RxUtil;
import com.jallanor.mvvmsmart.net.observer.DefaultObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network layer's rules, through ApiRepository as the app calls it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /** What one request ended in: the data of a success, or the response of an error code. */
    static class Result<T> {
        /**
         * Each field stays null until its callback runs; done treats either one being set as the
         * end of the request.
         */
        final AtomicReference<Object> success = new AtomicReference<>();
        final AtomicReference<BaseResponse<T>> codeError = new AtomicReference<>();

        /**
         * A request that ends in neither callback leaves this false, so the wait in call never
         * sees it done.
         */
        boolean done() {
            return success.get() != null || codeError.get() != null;
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
        MmkvUtils.init(RuntimeEnvironment.getApplication());
    }

    private static <T> Result<T> call(Observable<BaseResponse<T>> request) {
        Result<T> result = new Result<>();
        request.compose(RxUtil.observableToMain()).compose(RxUtil.exceptionTransformer())
                .subscribe(new DefaultObserver<T>() {
                    @Override
                    protected void onSuccess(T data) {
                        // Null data would leave success unset and done false, so it is recorded as
                        // the string "null" instead.
                        result.success.set(data == null ? "null" : data);
                    }

                    @Override
                    protected void onCodeError(BaseResponse<T> response) {
                        result.codeError.set(response);
                    }
                });
        TestServer.waitFor(result::done);
        return result;
    }

    @Test
    public void successReachesOnSuccessWithTheData() {
        Result<ProductIndex> result = call(ApiRepository.Companion.getInstance().getProductIndex());
        assertNull(result.codeError.get());
        ProductIndex index = (ProductIndex) result.success.get();
        assertFalse(index.getAdv().getIndex_top().isEmpty());
    }

    @Test
    public void errorCodeReachesOnCodeError() {
        // The raw cast lets the typed product-detail request fit Result<Object>; an unknown id
        // must give a code other than BaseResponse.SUCCESS.
        Result<Object> result = call((Observable) ApiRepository.Companion.getInstance().getProductDetail("no-such-id", null));
        assertNull(result.success.get());
        assertNotNull(result.codeError.get());
        assertTrue(result.codeError.get().getCode() != BaseResponse.SUCCESS);
    }

    @Test
    public void notSignedInPostsJumpLoginAndTheStoredTokenIsSent() {
        // Deleting the stored token makes the next request anonymous.
        MmkvUtils.delete("accessToken");
        AtomicReference<Object> jumped = new AtomicReference<>();
        Observer<Object> observer = jumped::set;
        // observeForever receives posts without a lifecycle owner, which is why the observer is
        // removed at the end of the test.
        LiveEventBus.get("jumpLogin").observeForever(observer);

        Result<UserInfoBean> anonymous = call(ApiRepository.Companion.getInstance().getUserInfo());
        // The code must be NOT_SIGNED_IN, and the same request must also post on "jumpLogin".
        assertEquals(BaseResponse.NOT_SIGNED_IN, anonymous.codeError.get().getCode());
        TestServer.waitFor(() -> jumped.get() != null);

        WxUserParam param = new WxUserParam("CN", "union-net", "1", "Hangzhou", "open-net", "zh_CN", "", "t", "t",
                "uid-net", "Zhejiang", "Net", "Net", "", "0", "7200", "r");
        Result<WxUserResult> login = call(ApiRepository.Companion.getInstance().wechatMpLogin(param));
        // The token returned by the login is stored under "accessToken", so the next getUserInfo
        // call is made signed in.
        MmkvUtils.set("accessToken", ((WxUserResult) login.success.get()).getUser_info().getAccess_token());

        // jumped is cleared first, so a null afterwards shows that the signed-in request posted
        // nothing.
        jumped.set(null);
        Result<UserInfoBean> member = call(ApiRepository.Companion.getInstance().getUserInfo());
        assertNull(member.codeError.get());
        assertNotNull(member.success.get());
        assertNull(jumped.get());
        LiveEventBus.get("jumpLogin").removeObserver(observer);
    }
}
