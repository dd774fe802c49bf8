package com.galrabex.androidktx.util

import com.galrabex.androidktx.AndroidKTX
import java.io.File

/**
 * The app's working folders, under the external cache folder when there is one, else the
 * internal cache. init() creates them.
 */
object DirManager {
    private val root: File
        get() = AndroidKTX.context.externalCacheDir ?: AndroidKTX.context.cacheDir

    val audioDir: File get() = File(root, "audio").apply { mkdirs() }

    val tempDir: File get() = File(root, "temp").apply { mkdirs() }

    fun init() {
        audioDir
        tempDir
        File(getCacheDir()).mkdirs()
    }

    /** Folder for crash logs and other cached files. */
    fun getCacheDir(): String = File(root, "cache").absolutePath
}
