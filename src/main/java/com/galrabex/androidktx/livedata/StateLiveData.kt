package com.galrabex.androidktx.livedata

import androidx.lifecycle.MutableLiveData
import com.galrabex.statelayout.State

/** A LiveData value with the state of the load that produces it (see `observeState`). */
class StateLiveData<T> : MutableLiveData<T>() {
    val state: MutableLiveData<State> = MutableLiveData(State.None)
}
