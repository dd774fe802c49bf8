package com.dortenex.app.searchmedia

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import org.robolectric.fakes.FakeMediaProvider

/**
 * The device's gallery (MediaStore) as a phone has it: Robolectric's media provider, except that a
 * wildcard MIME type (what blankj's save2Album writes for an image) is taken from the file's name, as
 * the platform's provider does, and a file written to an entry is kept in memory ([saved]: by display
 * name; a file descriptor of the host's disk would need java.io opened to Robolectric).
 */
class Gallery : ContentProvider() {
    private val media = Robolectric.setupContentProvider(FakeMediaProvider::class.java)
    val saved = linkedMapOf<String, ByteArrayOutputStream>()

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).orEmpty()
        if (values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)?.endsWith("/*") == true) {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.').lowercase())
            values.put(MediaStore.MediaColumns.MIME_TYPE, type)
        }
        return media.insert(uri, values)?.also {
            saved[name] = ByteArrayOutputStream().also { bytes -> shadowOf(context!!.contentResolver).registerOutputStream(it, bytes) }
        }
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = media.query(uri, p, s, a, o)
    override fun getType(uri: Uri) = media.getType(uri)
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = media.delete(uri, s, a)
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = media.update(uri, v, s, a)
    override fun openFile(uri: Uri, mode: String) = media.openFile(uri, mode)

    companion object {
        fun install(): Gallery = Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()
    }
}
