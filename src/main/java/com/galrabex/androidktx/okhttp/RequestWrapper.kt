package com.galrabex.androidktx.okhttp

import com.galrabex.androidktx.util.DecodeUtils
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One request being built: URL, params, headers. Params go into the query for GET and DELETE
 * and into the body for POST (JSON when asked, else a form).
 */
class RequestWrapper(val url: String, private val httpTag: String = url) {
    private val params = LinkedHashMap<String, Any?>()
    private var jsonBody: String? = null
    private var isJson = false
    val headers = LinkedHashMap<String, String>()

    /** Where a File result is written. */
    var savePath: String = ""

    /** The key of this request in OkExt.requestCache; "_NeedDecode_" for paths whose data is encoded. */
    fun tag(): String = httpTag

    fun params(map: Map<String, Any?>, isJson: Boolean = false): RequestWrapper {
        params.putAll(map)
        this.isJson = this.isJson || isJson
        return this
    }

    /** A JSON array as the whole body. */
    fun params(list: List<Any?>, isJson: Boolean = true): RequestWrapper {
        jsonBody = Gson().toJson(list)
        this.isJson = isJson
        return this
    }

    /** A JSON text as the whole body. */
    fun jsonParam(json: String): RequestWrapper {
        jsonBody = json
        isJson = true
        return this
    }

    fun headers(vararg pairs: Pair<String, String>): RequestWrapper {
        pairs.forEach { headers[it.first] = it.second }
        return this
    }

    fun buildGetRequest(): Request = builder(withQuery = true).get().build()

    fun buildDeleteRequest(): Request = builder(withQuery = true).delete().build()

    fun buildPostRequest(): Request {
        val body = when {
            jsonBody != null -> jsonBody!!.toRequestBody(JSON)
            isJson -> Gson().toJson(params).toRequestBody(JSON)
            else -> FormBody.Builder().apply {
                params.forEach { (k, v) -> if (v != null) add(k, v.toString()) }
            }.build()
        }
        return builder(withQuery = false).post(body).build()
    }

    private fun builder(withQuery: Boolean): Request.Builder {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            if (withQuery) params.forEach { (k, v) -> if (v != null) addQueryParameter(k, "$v") }
        }.build()
        return Request.Builder().url(httpUrl).tag(httpTag).apply {
            OkExt.globalHeaders.forEach { (k, v) -> header(k, v) }
            headers.forEach { (k, v) -> header(k, v) }
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/** A request to [path], relative to OkExt's base URL unless it is a full URL. */
fun http(path: String): RequestWrapper {
    val url = if (path.startsWith("http://") || path.startsWith("https://")) path else OkExt.baseUrl + path
    val tag = if (DecodeUtils.pathNeedDecode(url.toHttpUrl().encodedPath)) "_NeedDecode_" else path
    return RequestWrapper(url, tag)
}

@JvmName("stringHttp")
fun String.http(): RequestWrapper = http(this)
