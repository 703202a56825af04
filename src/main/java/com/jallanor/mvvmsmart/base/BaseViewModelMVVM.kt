package com.jallanor.mvvmsmart.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Base of every view model. Requests pass it to `doOnSubscribe(this)`, so their subscriptions are
 * kept here and disposed of when the view model is cleared.
 */
open class BaseViewModelMVVM(application: Application) : AndroidViewModel(application),
    Consumer<Disposable> {
    private val disposables = CompositeDisposable()

    /**
     * Receives each new subscription from doOnSubscribe.
     */
    override fun accept(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes of every kept subscription and leaves the container usable for later
        // adds.
        disposables.clear()
    }
}
