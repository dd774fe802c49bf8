package com.galrabex.androidktx.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout

/**
 * Follows the state of [liveData] while [owner] is active: loading, content, empty and error pages
 * of the layout. [onSuccess] runs after the content shows, [onError] after the error or the empty
 * page shows (nothing to show either way);
 * both run after the value posted together with the state has arrived, so they can read it.
 */
fun StateLayout.observeState(
    owner: LifecycleOwner,
    liveData: StateLiveData<*>,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    val main = Handler(Looper.getMainLooper())
    liveData.state.observe(owner) { state ->
        when (state) {
            State.Loading -> showLoading()
            State.Content -> {
                showContent()
                onSuccess?.let { main.post(it) }
            }
            State.Empty -> {
                showEmpty()
                onError?.let { main.post(it) }
            }
            State.Error -> {
                showError()
                onError?.let { main.post(it) }
            }
            else -> Unit
        }
    }
}
