/*
 * Uploads a file via OssUploader; a null URL becomes an empty string.
 */
package com.dortenex.app.vm

import unnamed.OssUploader
import java.io.File

suspend fun uploadFile(file: File): String {
    return OssUploader.uploadFileAndGetUrl(file).let {
        if (it.isNullOrEmpty()) "" else it
    }
}
