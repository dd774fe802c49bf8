/*
 * Turns an HTTP response whose JSON data field holds Base64-encoded gzip text into a JSON string
 * carrying the decoded text. decodeHttp reads a clone of the buffered body, so the response itself
 * stays readable. It parses the body as BaseResponse<String>, runs data through decode and
 * decompressGzip, and builds new JSON from code and the result. pathNeedDecode checks a path
 * against the EncodePath entries.
 */
package com.galrabex.androidktx.util

import android.util.Base64
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import kotlin.io.readText
import okhttp3.Response

object DecodeUtils {
    /**
     * The match is exact and case-sensitive, so a query string or a trailing slash gives false.
     */
    fun pathNeedDecode(path: String): Boolean = EncodePath.values().any{ it.path == path }
    fun decodeHttp(response: Response):String{
        val source = response.body?.source()
        // Loads the whole body into the buffer so the clone below holds all of it.
        source?.request(Long.MAX_VALUE)
        val resultString = source?.buffer?.clone()?.readString(Charset.forName("UTF-8"))
        val result = resultString?.let {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val type = object : TypeToken<BaseResponse<String>>() {}.type
            gson.fromJson<BaseResponse<String>>(it, type)
        }
        val data = decode(result?.data)
        result?.data = data
        // The data is inserted unquoted and must already be JSON text; when parsing yields null,
        // code falls back to "000000".
        return "{ \"code\": ${result?.code ?: "000000"}, \"data\": ${data}}"
    }
    /**
     * 解码为json字符串
     */
    private fun decode(base64Data: String?): String {
        // On failure the original input is returned as a JSON string (null as null)
        var decodedData: String? = base64Data
        try {
            // Either step can throw on input that is not Base64 or not gzip, and both cases end in
            // the catch.
            decodedData = decompressGzip(Base64.decode(base64Data, Base64.DEFAULT))
            LogUtils.dTag("DecodeUtils", "Decoded Data: $decodedData")
        } catch (e: Exception) {
            e.printStackTrace()
            decodedData = GsonBuilder().create().toJson(base64Data)
        }
        return decodedData ?: ""
    }

    private fun decompressGzip(compressed: ByteArray): String {
        // The use blocks close every stream, even when reading throws.
        return ByteArrayInputStream(compressed).use { bis ->
            GZIPInputStream(bis).use { gis ->
                InputStreamReader(gis, Charsets.UTF_8).use { reader ->
                    reader.readText()
                }
            }
        }
    }
    /**
     * Lists the paths whose responses are decoded.
     */
    enum class EncodePath(val path: String) {
        MatchList("/api/match/List"),
        BasketMatchList("/api/match/BasketList")
    }
}
