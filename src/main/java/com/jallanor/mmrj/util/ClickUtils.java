/*
 * Turns a view's clicks into an Observable through ViewClickObservable and throttles it, so only
 * the first click in each window reaches the listener or runnable. The forms without an interval
 * use a one-second window.
 */
package com.jallanor.mmrj.util;

import android.view.View;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 点击事件
 */
public class ClickUtils {

    private static final int DEBOUNCE_SECONDS = 1;

    private ClickUtils() {
        // 工具类不需要实例化
    }

    /**
     * 监听 View 的点击事件
     */
    public static void setDebouncedClickListener(View view, final View.OnClickListener listener) {
        setDebouncedClickListenerWithInterval(view, listener, DEBOUNCE_SECONDS);
    }

    /**
     * 带时间间隔的防抖动点击事件
     */
    public static void setDebouncedClickListenerWithInterval(View view, final View.OnClickListener listener, int interval) {
        if (view == null || listener == null) return;

        // throttleFirst passes a click and then drops clicks for the next interval seconds: with
        // 1, taps at 0s, 0.4s and 1.2s fire at 0s and 1.2s. Building the source replaces any click
        // listener already on the view.
        Observable.create(new ViewClickObservable(view))
                .throttleFirst(interval, TimeUnit.SECONDS)
                .subscribe(v -> listener.onClick(view));
    }

    public static void setDebouncedClickRunnable(View view, final Runnable runnable) {
        setDebouncedClickRunnableWithInterval(view, runnable, DEBOUNCE_SECONDS);
    }

    public static void setDebouncedClickRunnableWithInterval(View view, final Runnable runnable, int interval) {
        if (view == null || runnable == null) return;

        Observable.create(new ViewClickObservable(view))
                .throttleFirst(interval, TimeUnit.SECONDS)
                .subscribe(v -> runnable.run());
    }

}
