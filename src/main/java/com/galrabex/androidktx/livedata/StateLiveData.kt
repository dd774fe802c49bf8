package com.galrabex.androidktx.livedata

import androidx.lifecycle.MutableLiveData
import com.galrabex.statelayout.State
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A MutableLiveData that also carries the state of the request that fills it: [state] goes
 * None -> Loading -> Content / Empty / Error, and is itself a LiveData a StateLayout can observe.
 * On an error, [errMsg] and [errCode] say what went wrong; they are set before the state is posted.
 */
class StateLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    val state = MutableLiveData(State.None)

    @Volatile
    var errMsg: String? = null
        private set

    @Volatile
    var errCode: String? = null
        private set

    /** Set by postError while a launchAndSmartPost block runs, so its result keeps the error. */
    @Volatile
    private var errorPosted = false

    fun postLoading() {
        state.postValue(State.Loading)
    }

    fun postValueAndSuccess(value: T) {
        state.postValue(State.Content)
        postValue(value)
    }

    /** Empty state; the (empty) value is posted too, so list observers see it. */
    fun postEmpty(value: T?) {
        state.postValue(State.Empty)
        if (value != null) postValue(value)
    }

    fun postError(msg: String?, code: String? = null) {
        errMsg = msg
        errCode = code
        errorPosted = true
        state.postValue(State.Error)
    }

    /**
     * Runs [block] in a coroutine on the IO dispatcher (the blocks call blocking OkHttp code),
     * posting Loading first. A null result posts Error (unless the block posted one itself) and no
     * value; an empty collection posts Empty; anything else posts the value with Content, or with
     * Error when the block called postError. An exception in the block posts Error.
     */
    fun launchAndSmartPost(block: suspend () -> T?): Job = scope.launch {
        errMsg = null
        errCode = null
        errorPosted = false
        postLoading()
        try {
            val result = block()
            when {
                result == null -> if (!errorPosted) postError(null, null)
                errorPosted -> postValue(result)
                result is Collection<*> && result.isEmpty() -> postEmpty(result)
                else -> postValueAndSuccess(result)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            postError(e.message, null)
        }
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
