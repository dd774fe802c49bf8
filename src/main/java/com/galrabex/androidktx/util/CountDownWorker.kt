package com.galrabex.androidktx.util

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * SMS-code countdown: onTick gets the seconds left once a second (60, 59, ... 1), then onFinish
 * runs. It stops when the owner is destroyed.
 */
class CountDownWorker(
    owner: LifecycleOwner,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit,
    private val seconds: Int = 60
) {
    private var timer: CountDownTimer? = null

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stop()
        })
    }

    /** Starts over from the full count, cancelling a countdown still running. */
    fun start() {
        stop()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                timer = null
                this@CountDownWorker.onFinish()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
