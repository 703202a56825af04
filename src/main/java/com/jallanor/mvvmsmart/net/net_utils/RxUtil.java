package com.jallanor.mvvmsmart.net.net_utils;

import com.jallanor.mvvmsmart.utils.LogUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> observableToMain() {
        // Network work runs on io and the observer's callbacks on the main thread, so observers
        // may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Logs a failed request before it reaches the observer's onError. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // doOnError only looks; the error still goes on downstream.
        return upstream -> upstream.doOnError(e -> LogUtils.log("request error: " + e.getMessage()));
    }
}
