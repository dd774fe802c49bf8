package com.galrabex.androidktx.okhttp

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Global HTTP settings: base URL, headers sent on every request, interceptors, the running calls
 * by tag, and the handler every failed request reports to. Configured once at start, e.g.
 * `OkExt.headers(...).baseUrl(url = ...).interceptors(...).setGlobalFailHandler { }`.
 */
object OkExt {
    /** Prefixed to every relative path given to http(). */
    var baseUrl: String = ""
        private set

    /** Sent on every request the wrappers build. */
    val globalHeaders: MutableMap<String, String> = ConcurrentHashMap()

    /** Running calls by request tag, so a caller can find and cancel them. */
    val requestCache: MutableMap<String, Call> = ConcurrentHashMap()

    /** Told of every failure: an exception, or null for a non-2xx response. */
    var globalFailHandler: ((Exception?) -> Unit)? = null

    var dateFormat: String = "yyyy-MM-dd HH:mm:ss"

    var lenientJson: Boolean = false

    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    fun headers(vararg headers: Pair<String, String>): OkExt {
        headers.forEach { globalHeaders[it.first] = it.second }
        return this
    }

    /** A base URL must end with '/', as relative paths are appended to it. */
    fun baseUrl(url: String): OkExt {
        baseUrl = if (url.endsWith("/")) url else "$url/"
        return this
    }

    fun interceptors(vararg interceptors: Interceptor): OkExt {
        okHttpClient = okHttpClient.newBuilder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        return this
    }

    fun setGlobalFailHandler(handler: (Exception?) -> Unit): OkExt {
        globalFailHandler = handler
        return this
    }

    /** Cancels the call running under [tag], if any. */
    fun cancel(tag: String) {
        requestCache.remove(tag)?.cancel()
    }
}
