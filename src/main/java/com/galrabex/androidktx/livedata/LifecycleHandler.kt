package com.galrabex.androidktx.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A main-thread Handler that drops all its pending messages and callbacks when the owner is
 * destroyed.
 */
class LifecycleHandler(owner: LifecycleOwner) : Handler(Looper.getMainLooper()) {
    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeCallbacksAndMessages(null)
        })
    }
}
