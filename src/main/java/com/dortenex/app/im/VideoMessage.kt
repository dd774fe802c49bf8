/*
 * A custom RongCloud message that carries a video's local path, an image URI and a duration. It
 * has three forms. The value constructor or obtain builds it from values. encode writes it as
 * UTF-8 JSON, and the ByteArray constructor reads that JSON back. writeToParcel flattens it into a
 * Parcel, and the Parcel constructor reads it back in the same order. In both the JSON and the
 * Parcel, the base class's fields come before these three.
 */
package com.dortenex.app.im

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.message.MediaMessageContent
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "app:videoMessage", flag = 3)
class VideoMessage : MediaMessageContent {
    private var imageUri: Uri? = null
    private var duration: Int? = 0

    constructor(
        localUri: Uri?,
        imageUri: Uri,
        duration: Int
    ) : super() {
        this.imageUri = imageUri
        this.duration = duration
        setLocalPath(localUri)
    }

    override fun encode(): ByteArray =
        baseJsonObject.run {
            try {
                // All three keys are written only when localPath is set. Otherwise the JSON holds
                // just the base fields, and decoding leaves imageUri null and duration 0.
                if (localPath != null) {
                    put("localPath", localPath.toString())
                    put("imageUri", imageUri.toString())
                    put("duration", duration)
                }
            } catch (e: JSONException) {
                Log.e("JSONException", e.message ?: "")
            }
            // The JSON is returned even after a put fails, so it may lack later keys.
            toString().toByteArray(Charsets.UTF_8)
        }

    constructor(data: ByteArray) : super() {
        val jsonStr = String(data, Charsets.UTF_8)
        try {
            val jsonObj = JSONObject(jsonStr)
            parseBaseJsonObject(jsonObj)
            // Each key is checked first, so a missing key keeps the field's default instead of
            // storing an empty value.
            if (jsonObj.has("localPath")) {
                setLocalPath(Uri.parse(jsonObj.optString("localPath")))
            }
            if (jsonObj.has("imageUri")) {
                imageUri = Uri.parse(jsonObj.optString("imageUri"))
            }
            if (jsonObj.has("duration")) {
                duration = jsonObj.optInt("duration")
            }
        } catch (e: JSONException) {
            // On malformed JSON, any fields parsed before the error keep their values and the rest
            // stay at their defaults.
            Log.e("JSONException", e.message ?: "")
        }
    }

    constructor(`in`: Parcel) : super() {
        readFromBaseInfoParcel(`in`)
        // These reads must match the order in writeToParcel: base info, localPath, imageUri, then
        // duration.
        localPath = ParcelUtils.readFromParcel(`in`, Uri::class.java)
        imageUri = ParcelUtils.readFromParcel(`in`, Uri::class.java)
        duration = ParcelUtils.readIntFromParcel(`in`)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeToBaseInfoParcel(dest)
        ParcelUtils.writeToParcel(dest, localPath)
        ParcelUtils.writeToParcel(dest, imageUri)
        ParcelUtils.writeToParcel(dest, duration)
    }

    override fun describeContents(): Int = 0

    object CREATOR : Parcelable.Creator<VideoMessage> {
        override fun createFromParcel(parcel: Parcel): VideoMessage = VideoMessage(parcel)
        override fun newArray(size: Int): Array<VideoMessage?> = arrayOfNulls(size)
    }

    companion object {
        fun obtain(localUri: Uri?, imageUri: Uri, duration: Int) =
            VideoMessage(localUri, imageUri, duration)

        @JvmField
        val CREATOR: Parcelable.Creator<VideoMessage> = object : Parcelable.Creator<VideoMessage> {
            override fun createFromParcel(source: Parcel) = VideoMessage(source)
            override fun newArray(size: Int) = arrayOfNulls<VideoMessage>(size)
        }
    }
}
