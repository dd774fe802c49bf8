package com.galrabex.androidktx.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A reply whose data is a base64 gzip of JSON is read back as that JSON; data that is not stays a JSON string. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecodeUtilsTest {
    private fun decoded(data: String) = JSONObject(DecodeUtils.decodeHttp(Response.Builder()
        .request(Request.Builder().url("http://localhost/api/match/List").build()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body("""{"code":"200","data":"$data"}""".toResponseBody("application/json".toMediaType())).build()))

    @Test
    fun dataIsDecodedOrKeptAsAString() {
        val gzip = ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write("""{"a":1}""".toByteArray()) } }.toByteArray()
        assertEquals(1, decoded(Base64.encodeToString(gzip, Base64.NO_WRAP)).getJSONObject("data").getInt("a"))
        // issue 47: not base64 gzip
        assertEquals("not base64 gzip", decoded("not base64 gzip").getString("data"))
    }
}
