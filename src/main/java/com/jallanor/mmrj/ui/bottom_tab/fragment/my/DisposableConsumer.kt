/*
 * A subscription hook for RxJava that accepts each Disposable and does nothing with it.
 */
package com.jallanor.mmrj.ui.bottom_tab.fragment.my

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object DisposableConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // Nothing to do on subscribe.
    }
}
