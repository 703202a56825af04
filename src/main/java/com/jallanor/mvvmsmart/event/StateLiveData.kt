package com.jallanor.mvvmsmart.event

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData of a screen's data that also carries the state of the request behind it.
 */
class StateLiveData<T> : MutableLiveData<T>() {

    enum class StateEnum { Idle, Loading, Success, Error, NoData, Complete }

    /**
     * Starts as Idle, so observers get a state before the first request.
     */
    val stateEnumLiveData = MutableLiveData<StateEnum>(StateEnum.Idle)

    /**
     * postValue may be called from any thread. The value reaches observers on the main thread, and
     * of several quick posts only the last may be seen.
     */
    fun postLoading() = stateEnumLiveData.postValue(StateEnum.Loading)

    fun postSuccess() = stateEnumLiveData.postValue(StateEnum.Success)

    fun postError() = stateEnumLiveData.postValue(StateEnum.Error)

    fun postComplete() = stateEnumLiveData.postValue(StateEnum.Complete)

    fun clearState() = stateEnumLiveData.postValue(StateEnum.Idle)
}
