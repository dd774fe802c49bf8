/*
 * Turns a built RequestWrapper into an asynchronous OkHttp call whose outcome arrives as a
 * Deferred. The reified get, post and delete helpers capture the target type through a Gson
 * TypeToken. They pass both its raw class and its full generic Type to request, which picks the
 * body handling by the raw class and parses with the full Type. While a call runs,
 * OkExt.requestCache holds it under the wrapper's tag. Failure, response or cancelling the
 * Deferred each remove that entry if it still maps to this call.
 */
package com.galrabex.androidktx.okhttp

import com.blankj.utilcode.util.NetworkUtils
import com.galrabex.androidktx.util.DecodeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * The anonymous TypeToken subclass keeps T's generic arguments, e.g. List<User>, which
 * T::class.java alone loses.
 */
inline fun <reified T> RequestWrapper.get(): Deferred<T?> =
    request(buildGetRequest(), T::class.java, object : TypeToken<T>() {}.type)

inline fun <reified T> RequestWrapper.post(): Deferred<T?> =
    request(buildPostRequest(), T::class.java, object : TypeToken<T>() {}.type)

inline fun <reified T> RequestWrapper.delete(): Deferred<T?> =
    request(buildDeleteRequest(), T::class.java, object : TypeToken<T>() {}.type)

/**
 * Sends [request] and completes the result with the body as [type]: the text itself for String,
 * a file at savePath for File, else parsed with Gson (OkExt.dateFormat, lenient when
 * OkExt.lenientJson). Offline, a non-2xx response or any exception tells OkExt.globalFailHandler,
 * then completes it with null. Cancelling the result cancels the call.
 */
fun <T> RequestWrapper.request(request: Request, clazz: Class<*>, type: Type): Deferred<T?> {
    // Network, HTTP and parse failures complete this with null rather than an exception, so
    // callers must check for null.
    val deferred = CompletableDeferred<T?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        return deferred
    }
    val tag = tag()
    val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(tag).build())
    // A second request under the same tag replaces the earlier entry, and OkExt.cancel(tag) then
    // reaches only the newer call.
    OkExt.requestCache[tag] = call
    // Only a cancelled Deferred cancels the HTTP call; completion from the callbacks below leaves
    // the call alone.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            // remove(tag, call) drops the entry only while it still maps to this call, so a newer
            // request under the same tag stays cached.
            OkExt.requestCache.remove(tag, call)
            call.cancel()
        }
    }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            OkExt.requestCache.remove(tag, call)
            OkExt.globalFailHandler?.invoke(e)
            deferred.complete(null)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                response.use {
                    val body = it.body
                    // Non-2xx or bodyless responses report null to the fail handler, while
                    // transport failures pass their IOException.
                    if (!it.isSuccessful || body == null) {
                        OkExt.globalFailHandler?.invoke(null)
                        deferred.complete(null)
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    val result: Any? = when (clazz) {
                        // A File result streams the body to savePath, creating parent directories,
                        // and completes with that File.
                        File::class.java -> File(savePath).also { f ->
                            f.parentFile?.mkdirs()
                            f.outputStream().use { out -> body.byteStream().copyTo(out) }
                        }
                        else -> {
                            // Responses under the _NeedDecode_ tag are read through
                            // DecodeUtils.decodeHttp instead of as plain text.
                            val json = if (tag == "_NeedDecode_") DecodeUtils.decodeHttp(it) else body.string()
                            // String targets get the raw text; any other type is parsed by a Gson
                            // built for this response with OkExt.dateFormat.
                            if (clazz == String::class.java) json
                            else GsonBuilder().setDateFormat(OkExt.dateFormat)
                                .apply { if (OkExt.lenientJson) setLenient() }
                                .create().fromJson<Any?>(json, type)
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    deferred.complete(result as T?)
                }
            } catch (e: Exception) {
                // Parse and file errors land here after response.use has closed the response.
                e.printStackTrace()
                OkExt.globalFailHandler?.invoke(e)
                deferred.complete(null)
            } finally {
                // Runs on every response path, including the early return for unsuccessful
                // responses.
                OkExt.requestCache.remove(tag, call)
            }
        }
    })
    return deferred
}
