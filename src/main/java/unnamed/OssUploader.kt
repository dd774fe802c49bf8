/*
 * Uploads a local file to Alibaba Cloud OSS with temporary STS credentials fetched from the
 * backend. uploadFileAndGetUrl first calls fetchOssEntity, which makes a blocking request on the
 * IO dispatcher through the shared OkExt client, request cache and global fail handler.
 * initOSSClient then writes the server's endpoint and bucket into the shared fields and builds a
 * client. The upload key is made from user id, date, random characters and a timestamp. The
 * returned URL is built from those same shared fields, and null means failure.
 */
package unnamed

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.dortenex.app.entity.OssEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.UserHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OssUploader {
    /**
     * These defaults apply until a server response supplies a non-empty endpoint or bucket; the
     * endpoint default can be replaced by the system property app.ossEndpoint.
     */
    var OSS_ENDPOINT = System.getProperty("app.ossEndpoint", "oss-cn-guangzhou.aliyuncs.com")
    var OSS_BUCKET_NAME = "example-bucket"

    /**
     * Yields the response's data, or null when there is no network, the status is unsuccessful,
     * the body is missing, parsing fails or anything throws.
     */
    private suspend fun fetchOssEntity(): OssEntity? {
        return withContext(Dispatchers.IO) {
            try {
                val reqWrapper = http("user/cosStsClient")
                val request = reqWrapper.buildGetRequest()
                // Each branch below completes this before await is reached, so await returns at
                // once with that result.
                val deferred = CompletableDeferred<BaseResponse<OssEntity>?>()
                if (!NetworkUtils.isConnected()) {
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
                } else {
                    val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                    // The call is registered under its tag while it runs; the finally block
                    // removes it with remove(key, value), so an entry that another call has since
                    // stored under the same tag is left alone.
                    OkExt.requestCache[reqWrapper.tag()] = call
                    // cancelling the deferred also cancels the pending call
                    deferred.invokeOnCompletion {
                        if (deferred.isCancelled) {
                            OkExt.requestCache.remove(reqWrapper.tag(), call)
                            call.cancel()
                        }
                    }
                    try {
                        // execute blocks the thread, which is acceptable here only because this
                        // runs on Dispatchers.IO.
                        val response = call.execute()
                        if (response.isSuccessful && response.body != null) {
                            // A request tagged "_NeedDecode_" has its body passed through
                            // DecodeUtils.decodeHttp; any other tag reads the raw body string.
                            val body = if (reqWrapper.tag() == "_NeedDecode_") {
                                DecodeUtils.decodeHttp(response)
                            } else {
                                response.body!!.string()
                            }
                            // The date format and lenient flag come from OkExt, so parsing follows
                            // the same global settings as other requests.
                            val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                            if (OkExt.lenientJson) {
                                builder.setLenient()
                            }
                            deferred.complete(
                                builder.create().fromJson<BaseResponse<OssEntity>>(
                                    body,
                                    object : TypeToken<BaseResponse<OssEntity>>() {}.type
                                )
                            )
                        } else {
                            // The body is closed to release the connection; the fail handler
                            // receives null because no exception exists for a bad status.
                            response.body?.close()
                            deferred.complete(null)
                            OkExt.globalFailHandler?.invoke(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(e)
                    } finally {
                        OkExt.requestCache.remove(reqWrapper.tag(), call)
                    }
                }
                val httpResult = deferred.await()
                httpResult?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Endpoint and bucket are overwritten before the credential check, so they keep the server
     * values even when this returns null for a blank key id, secret or token.
     */
    private fun initOSSClient(ossEntity: OssEntity): OSS? {
        val endPoint = ossEntity.endPoint
        if (!endPoint.isNullOrEmpty()) OSS_ENDPOINT = endPoint
        val bucket = ossEntity.bucket
        if (!bucket.isNullOrEmpty()) OSS_BUCKET_NAME = bucket
        val accessKeyId = ossEntity.accessKeyId
        val accessKeySecret = ossEntity.accessKeySecret
        val securityToken = ossEntity.securityToken
        if (accessKeyId.isNullOrBlank() || accessKeySecret.isNullOrBlank() || securityToken.isNullOrBlank()) {
            return null
        }
        val credentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        return OSSClient(AndroidKTX.context, OSS_ENDPOINT, credentialProvider)
    }

    /**
     * Returns null if credentials can't be fetched or built or if the upload throws, an empty
     * string if the file doesn't exist, and otherwise the object URL.
     */
    suspend fun uploadFileAndGetUrl(localFile: File): String? {
        val ossEntity = fetchOssEntity() ?: return null
        val oss = initOSSClient(ossEntity) ?: return null
        return withContext(Dispatchers.IO) {
            try {
                if (!localFile.exists()) {
                    return@withContext ""
                }
                val extension = "." + BusinessTools.getExtension(localFile.name)
                val userId = UserHelper.getUser()?.id
                val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                val randomString = BusinessTools.generateRandomString(4)
                val unix = System.currentTimeMillis()
                // A user id of 42 and a .png file give a key like 42/<yyyy-MM-dd>/<4 random
                // chars><millis>.png; with no logged-in user, the first segment becomes the text
                // "null".
                val fileName = "${userId}/${time}/${randomString}${unix}${extension}"
                // 构造上传请求。
                val put = PutObjectRequest(OSS_BUCKET_NAME, fileName, localFile.path)
                oss.putObject(put)
                // 当 bucket设置的是私有读，使用公有读该文件的链接将无法下载
                return@withContext if ("://" in OSS_ENDPOINT) "${OSS_ENDPOINT}/${OSS_BUCKET_NAME}/${fileName}"
                else "https://${OSS_BUCKET_NAME}.${OSS_ENDPOINT}/${fileName}"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when an exception was caught above.
            null
        }
    }

}
