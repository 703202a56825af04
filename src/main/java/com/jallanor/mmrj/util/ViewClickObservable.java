/*
 * Adapts a view's clicks into an RxJava source: the constructor installs the click listener, and
 * subscribe stores the emitter that the clicks are forwarded to.
 */
package com.jallanor.mmrj.util;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ViewClickObservable implements ObservableOnSubscribe<View> {
    private ObservableEmitter<View> emitter;

    public ViewClickObservable(View view) {
        // 给传入的 view 注册点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击的时候给被观察者发送事件
                if (emitter != null) {
                    emitter.onNext(view);
                }
            }
        });
    }

    @Override
    public void subscribe(ObservableEmitter<View> emitter) throws Exception {
        this.emitter = emitter;
    }
}
