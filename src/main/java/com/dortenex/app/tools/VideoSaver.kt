/*
 * Downloads a video by URL into the app cache and then copies it into the device's shared video
 * collection. The suspend entry point picks the source: a file: URL is used as it is, and any
 * other URL maps to a cache file named by the URL's MD5, which is reused if present or fetched
 * through downloadVideo. save2Album then copies that file under DCIM, either by a plain file copy
 * below Android Q or through a pending MediaStore row on Q and above. The callback variant runs
 * the same flow in GlobalScope and notifies on the main thread.
 */
package com.dortenex.app.tools

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.galrabex.androidktx.AndroidKTX
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object VideoSaver {
    private const val TAG = "VideoSaver"
    /**
     * One client is shared by every download and is built lazily on the first network fetch.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * 计算字符串的MD5，返回小写十六进制文本
     */
    internal fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned (byte -1
        // gives "ff"), so the 16-byte MD5 digest always yields 32 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * 下载视频到缓存目录，文件名用url的md5，再保存到相册
     * 协程异步方法，返回保存后的视频文件。
     */
    suspend fun downloadAndSaveVideoToGallerySuspend(
        url: String,
        displayName: String = "video_${System.currentTimeMillis()}.mp4",
    ): Any? = withContext(Dispatchers.IO) {
        // 检查是否为file路径
        if (url.startsWith("file")) {
            val uri = Uri.parse(url)
            // If the URI has no path, File("") is checked, exists() returns false, and the method
            // returns null.
            val file = File(uri.path ?: "")
            if (file.exists()) {
                Log.d(TAG, "文件存在: ${file.absolutePath}")
                // The source file's own name is passed as the DCIM subfolder name here, while the
                // other two calls in this method pass displayName.
                return@withContext save2Album(file, file.name)
            } else {
                // A missing file yields null, so callers can treat a non-null result as a saved
                // file.
                Log.e(TAG, "文件不存在")
                return@withContext null
            }
        }
        // The whole URL, query string included, is hashed, so the same URL always hits the same
        // cache file and any change to the URL means a new download.
        val md5Name = md5(url)
        val fileName = "$md5Name.mp4"  // 确保以.mp4结尾，媒体库更好识别
        val context = AndroidKTX.context
        val filesDir: File = context.getCacheDir() // 使用缓存目录，应用内私有
        val targetFile = File(filesDir, fileName)
        // Only existence is checked, so a cached file is trusted as complete; downloadVideo
        // deletes its target on an exception to keep this check meaningful.
        if (targetFile.exists()) {
            Log.d(TAG, "缓存文件已存在，直接保存到相册: ${targetFile.absolutePath}")
            return@withContext save2Album(targetFile, displayName)
        }
        Log.d(TAG, "开始下载视频: $url -> ${targetFile.absolutePath}")
        // downloadVideo blocks while it runs, which is acceptable here because this block runs on
        // Dispatchers.IO.
        val downloadSuccess = downloadVideo(url, targetFile)
        if (downloadSuccess) {
            Log.d(TAG, "视频下载成功，准备保存到相册")
            return@withContext save2Album(targetFile, displayName)
        } else {
            Log.e(TAG, "视频下载失败: $url")
            return@withContext null
        }
    }

    /**
     * 异步下载视频并保存到相册，完成后在主线程回调onResult
     * 如果缓存中已存在相同的文件名，则不下载，直接保存到相册
     */
    fun downloadAndSaveVideoToGallery(
        url: String,
        displayName: String = "video_${System.currentTimeMillis()}.mp4",
        onResult: () -> Unit = { }
    ) {
        // The coroutine is not tied to any lifecycle, and the returned file is discarded, so
        // onResult is called on success and on failure alike.
        GlobalScope.launch(Dispatchers.IO) {
            downloadAndSaveVideoToGallerySuspend(url, displayName)
            withContext(Dispatchers.Main) {
                onResult()
            }
        }
    }


    /**
     * 使用OkHttp下载视频到指定文件
     */
    internal fun downloadVideo(url: String, targetFile: File): Boolean {
        return try {
            val request = Request.Builder().url(url).build()
            // execute() is synchronous, so this method must be called off the main thread.
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                Log.e(
                    TAG,
                    "视频下载响应失败: code=${response.code}, message=${response.message}"
                )
                // The failed response is closed here because the stream-closing path below is
                // skipped by the early return.
                response.close()
                return false
            }
            response.body?.byteStream()?.use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }
            Log.d(TAG, "视频已下载到本地: ${targetFile.absolutePath}")
            true
        } catch (e: Exception) {
            Log.e(TAG, "下载视频异常: ${e.message}", e)
            e.printStackTrace()
            // 删除未下载完整的文件，避免下次被当作缓存使用
            targetFile.delete()
            false
        }
    }

    /**
     * Inserts a video row, streams inputFile into it and returns the row's URI, or null if the
     * insert returns null or any step throws. On Q and above the row goes under Movies/Circle;
     * below Q its DATA path is Movies/displayName.
     */
    private fun saveVideoToGallery(
        context: Context,
        inputFile: File,
        displayName: String,
    ): Uri? {
        val resolver = context.contentResolver
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // While IS_PENDING is 1 the row is hidden from other apps; it is cleared only
                // after the bytes are written.
                put(MediaStore.Video.Media.IS_PENDING, 1)
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/Circle"
                )
            } else {
                val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                val outFile = File(movies, displayName)
                put(MediaStore.Video.Media.DATA, outFile.absolutePath)
            }
        }
        try {
            val uri = resolver.insert(collection, contentValues)
            if (uri == null) {
                Log.e(TAG, "插入媒体库失败，返回的Uri为null")
                return null
            }
            Log.d(TAG, "已插入媒体库，uri=$uri，开始写入视频数据")
            resolver.openOutputStream(uri)?.use { outputStream ->
                inputFile.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
                Log.d(TAG, "Android Q及以上，已更新IS_PENDING=0")
            } else {
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(inputFile.absolutePath),
                    arrayOf("video/mp4"),
                    null
                )
                Log.d(TAG, "Android 9及以下，已通知媒体库刷新")
            }
            Log.d(TAG, "视频已成功保存到相册: $displayName, uri=$uri")
            return uri
        } catch (e: Exception) {
            Log.e(TAG, "保存视频到相册异常: ${e.message}", e)
            e.printStackTrace()
            return null
        }
    }

    fun save2Album(inputFile: File, dirName: String): File? {
        // Below Q, the file is copied to DCIM/<dirName> and scanned, and the copy is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Writing under the public DCIM directory before Q needs this permission; without it
            // nothing is copied.
            if (!PermissionUtils.isGranted(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Log.e(TAG, "save to album need storage permission")
                return null
            }
            // The target is DCIM/<dirName>/<input file name>; for a downloaded video that name is
            // the cached MD5 name.
            val outFile = File(
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dirName),
                inputFile.name
            )
            // A failed copy returns null and skips the scan.
            if (!FileUtils.copy(inputFile, outFile)) return null
            FileUtils.notifySystemToScan(outFile)
            return outFile
        }
        // From Q on, the file is written through a pending MediaStore row under DCIM/<dirName>,
        // and the row is then resolved back to a File.
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DISPLAY_NAME, inputFile.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // The external collection is used when storage is mounted, otherwise the internal one.
        val external =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else MediaStore.Video.Media.INTERNAL_CONTENT_URI
        values.put(
            MediaStore.Video.Media.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/" + dirName
        )
        values.put(MediaStore.Video.Media.IS_PENDING, 1)
        val uri = Utils.getApp().contentResolver.insert(external, values) ?: return null
        var os: OutputStream? = null
        return try {
            os = Utils.getApp().contentResolver.openOutputStream(uri)
            // If openOutputStream returned null, os!! throws, and the catch below removes the
            // inserted row.
            FileInputStream(inputFile).use { it.copyTo(os!!) }
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            // Setting IS_PENDING back to 0 publishes the finished video to other apps.
            Utils.getApp().contentResolver.update(uri, values, null, null)
            UriUtils.uri2File(uri)
        } catch (e: Exception) {
            // Deleting the row keeps a partly written, still-pending entry from staying in the
            // collection.
            Utils.getApp().contentResolver.delete(uri, null, null)
            e.printStackTrace()
            null
        } finally {
            try {
                // os is not wrapped in use, so it is closed here on every path, and a failure to
                // close is only printed.
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


}
