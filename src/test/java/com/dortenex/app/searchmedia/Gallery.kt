package com.dortenex.app.searchmedia

import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.run.AppDriver
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import org.robolectric.fakes.FakeMediaProvider

/**
 * The device's gallery (MediaStore) as a phone has it: Robolectric's media provider, except that a
 * wildcard MIME type (what blankj's save2Album writes for an image) is taken from the file's name, as
 * the platform's provider does (and the entry's media type from it), and a file written to an entry is kept in memory ([saved]: by display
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
        val kind = values?.getAsString(MediaStore.MediaColumns.MIME_TYPE).orEmpty().substringBefore('/')
        return media.insert(uri, values)?.also {
            // the platform's provider files an entry under its kind (the gallery pickers query by it)
            mediaTypes[kind]?.let { type -> media.update(it, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, type) }, null, null) }
            saved[name] = ByteArrayOutputStream().also { bytes -> shadowOf(context!!.contentResolver).registerOutputStream(it, bytes) }
        }
    }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = media.query(uri, p, s, a, o)
    override fun query(uri: Uri, p: Array<String>?, args: Bundle?, c: CancellationSignal?) = media.query(uri, p, args, c)
    override fun getType(uri: Uri) = media.getType(uri)
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = media.delete(uri, s, a)
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = media.update(uri, v, s, a)
    override fun openFile(uri: Uri, mode: String) = media.openFile(uri, mode)

    /** a picture or a video taken on the phone: its entry, and its file on the phone's storage */
    fun add(name: String, durationMs: Long = 0, bytes: ByteArray = ByteArray(20_000) { it.toByte() }): File {
        val video = name.endsWith(".mp4")
        val uri = insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            put(MediaStore.MediaColumns.SIZE, bytes.size)
            put(MediaStore.MediaColumns.WIDTH, 64)
            put(MediaStore.MediaColumns.HEIGHT, 48)
            put(MediaStore.MediaColumns.DURATION, durationMs)
        })!!
        val path = query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        return File(path).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    }

    companion object {
        private val mediaTypes = mapOf("image" to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "video" to MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        fun install(): Gallery = Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()

        /** a [width]×[height] PNG of noise (the picker leaves out files under 1 KB) */
        fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
            Bitmap.createBitmap(IntArray(width * height) { i -> i * -1640531535 }, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
    }
}

/** the picker's grid once it lists the phone's media: the app's reason for the gallery agreed to first (AppDriver allows the system's dialog) */
fun AppDriver.pickerGrid(): RecyclerView = until("the reason", 20_000) { "权限请求" in texts() }.tap("确认")
    .until("the picker") { top is PictureSelectorSupporterActivity }.top.findViewById<RecyclerView>(R.id.recycler)
    .also { until("the phone's media") { (it.adapter?.itemCount ?: 0) > 1 } }

/** ticks the picker's items at [positions] (0 is its camera tile) */
fun AppDriver.tick(vararg positions: Int): AppDriver = apply {
    val grid = top.findViewById<RecyclerView>(R.id.recycler)
    for (at in positions) {
        grid.scrollToPosition(at)
        until("item $at") { grid.findViewHolderForAdapterPosition(at) != null }
        touch(grid.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.btnCheck))
        run(100)
    }
}

/** ImageBlackActivity's [button]: the phone's first picture picked, which goes back cropped */
fun AppDriver.newImage(button: String): AppDriver = tap(button).apply { pickerGrid() }.tick(1).tap(R.id.ps_complete_select)
