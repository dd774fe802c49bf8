/*
 * A view model that pairs each of three StateLiveData fields with a function of the same name,
 * which hands a network-call block to launchAndSmartPost. Callers observe the field and call the
 * function. Config is posted to "userConfig" as params, or read from "userConfig/{userId}". A
 * report first uploads any selected images, then posts the report.
 */
package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
import com.dortenex.app.entity.UserConfigEntity
import com.dortenex.app.widget.ImageSelectorItem
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import java.io.File
import unnamed.OssUploader

class ShareVM : ViewModel() {
    val setUserConfig = StateLiveData<Boolean>()
    /**
     * A null flag is sent as the string "null", because toString is called on the nullable Int.
     * The live data gets true only when a response exists and isSuccess is true; otherwise it gets
     * false.
     */
    fun setUserConfig(follow: Int? = 1, lookFlag: Int? = 1, quietFlag: Int? = 1, toLookFlag: Int? = 1, toUserId: Int) {
        setUserConfig.launchAndSmartPost {
            "userConfig".http().params(
                mapOf(
                    "follow" to follow.toString(),
                    "lookFlag" to lookFlag.toString(),
                    "quietFlag" to quietFlag.toString(),
                    "toLookFlag" to toLookFlag.toString(),
                    "toUserId" to toUserId
                ),
                true
            ).post<BaseResponse<Any>>().await()?.isSuccess == true
        }
    }

    val getUserConfig = StateLiveData<UserConfigEntity>()
    fun getUserConfig(userId: Int) {
        // The block's value is the response's data, which is null when await returns null.
        getUserConfig.launchAndSmartPost {
            "userConfig/$userId".http().get<BaseResponse<UserConfigEntity>>().await()?.data
        }
    }

    /**
     * 举报
     */
    val report = StateLiveData<Boolean>()
    fun report(
        reportContent: String,
        reportImage: List<ImageSelectorItem>,
        reportType: String,
        toDataId: Int,
        type: Int
    ) {
        report.launchAndSmartPost {
            // Images are uploaded one by one; their URLs are sent comma-separated
            val images = if (reportImage.isEmpty()) null else reportImage.map {
                // Joined URLs keep the order of reportImage. An empty list skips uploading, and
                // reportImage is then sent as an empty string.
                OssUploader.uploadFileAndGetUrl(File(it.filePath))
            }.joinToString(",")
            "report".http().params(
                mapOf(
                    "reportContent" to reportContent,
                    "reportImage" to (images ?: ""),
                    "reportType" to reportType,
                    "toDataId" to toDataId,
                    "type" to type
                ),
                true
            ).post<BaseResponse<Any>>().await()?.isSuccess == true
        }
    }
}
