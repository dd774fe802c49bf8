package com.galrabex.androidktx.core

import androidx.lifecycle.LifecycleOwner
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout

/**
 * Follows the state of [liveData] while [owner] is active: loading, content, empty and error pages
 * of the layout; [onSuccess] runs after the content shows, [onError] after the error page shows.
 */
fun StateLayout.observeState(
    owner: LifecycleOwner,
    liveData: StateLiveData<*>,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    liveData.state.observe(owner) { state ->
        when (state) {
            State.Loading -> showLoading()
            State.Content -> {
                showContent()
                onSuccess?.invoke()
            }
            State.Empty -> showEmpty()
            State.Error -> {
                showError()
                onError?.invoke()
            }
            else -> Unit
        }
    }
}
