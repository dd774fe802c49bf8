package com.galrabex.androidktx

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * Entry point of the library: App.onCreate calls init once, and every helper reads the
 * application context from here.
 */
object AndroidKTX {
    private var app: Application? = null

    var isDebug = false
        private set

    /**
     * Before init (e.g. a test that runs without the App class) this falls back to the
     * application blankj's Utils finds.
     */
    val context: Context
        get() = app ?: Utils.getApp()

    fun init(app: Application, isDebug: Boolean = false, enableLog: Boolean = false) {
        this.app = app
        this.isDebug = isDebug
        Utils.init(app)
        LogUtils.getConfig().setLogSwitch(enableLog)
    }
}
