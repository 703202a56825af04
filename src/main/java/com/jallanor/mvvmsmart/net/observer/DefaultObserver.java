package com.jallanor.mvvmsmart.net.observer;

import com.jallanor.mvvmsmart.net.base.BaseResponse;
import com.jallanor.mvvmsmart.utils.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the envelope: a success goes to {@link #onSuccess} with its data, any other code to
 * {@link #onCodeError}; "not signed in" also posts the {@code jumpLogin} event.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * Keeps no Disposable, so nothing here can cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Only exactly SUCCESS counts; its data, even null, goes to onSuccess as it is.
        if (response.getCode() == BaseResponse.SUCCESS) {
            onSuccess(response.getData());
            return;
        }
        LogUtils.log("code " + response.getCode() + ": " + response.getMsg());
        if (response.getCode() == BaseResponse.NOT_SIGNED_IN) {
            // Posted before onCodeError runs.
            LiveEventBus.get("jumpLogin").post(true);
        }
        onCodeError(response);
    }

    @Override
    public void onError(Throwable e) {
        // Transport failures are only logged; subclasses hear of them only by overriding this.
        LogUtils.log("request failed: " + e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected abstract void onCodeError(BaseResponse<T> response);
}
