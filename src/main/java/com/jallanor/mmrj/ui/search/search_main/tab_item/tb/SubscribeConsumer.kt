package com.jallanor.mmrj.ui.search.search_main.tab_item.tb

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

// Does nothing when the request is subscribed
internal object SubscribeConsumer :
    Consumer<Disposable?> {
    /**
     * Nothing is done here; the subscription itself is taken by doOnSubscribe(this).
     */
    override fun accept(t: Disposable?) {

    }
}
