/*
 * Exposes circle operations to the UI as one StateLiveData per request, each paired with a
 * same-named function that runs the request through launchAndSmartPost and delivers the block's
 * result to that live data. Most requests go to helper functions outside this class, while
 * addCircle and circleInfo build their HTTP calls inline. A screen observes a field, then calls
 * its function to fill it.
 */
package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.entity.CircleListEntity
import com.dortenex.app.entity.CircleSimpleEntity
import com.dortenex.app.entity.CircleUser
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import java.io.File

class CircleVM : ViewModel() {

    /**
     * The property and the function share a name, which Kotlin allows; callers observe the
     * property and call joinCircleName() to load or refresh it.
     */
    val joinCircleName = StateLiveData<List<CircleSimpleEntity>>()

    fun joinCircleName() = joinCircleName.launchAndSmartPost { joinCircleNameRequest() }

    val addCircle = StateLiveData<Boolean>()

    fun addCircle(
        circleId: Int,
        inviteUserId: Int,
        inviteCode: String = "",
        messageType: Int
    ) = addCircle.launchAndSmartPost {
        // The body is sent as form params.
        val params = HashMap<String, Any>()
        params["id"] = circleId
        params["invitationUserId"] = inviteUserId
        params["messageType"] = messageType
        // The invitation code is attached only when non-empty, so calling without one sends no
        // invitationCode field at all.
        if (inviteCode.isNotEmpty()) {
            params["invitationCode"] = inviteCode
        }
        val response = "circle/addCircle".http().params(params, true)
            .post<BaseResponse<Any>>().await()
        // Success needs both a non-null response and isSuccess(); a null from await() falls to the
        // error branch with the fallback message and an empty code.
        if (response != null && response.isSuccess()) {
            true
        } else {
            // Report the failure on the live data; the block itself yields false
            addCircle.postError(response?.msg ?: "加入圈子失败", response?.code ?: "")
            false
        }
    }

    val circleInfo = StateLiveData<CircleInfoEntity>()

    /**
     * Yields the response's data, or null when the response itself is null.
     */
    fun circleInfo(id: Int) = circleInfo.launchAndSmartPost {
        "circle/$id".http().get<BaseResponse<CircleInfoEntity>>().await()?.data
    }

    val sortCircle = StateLiveData<Boolean>()

    /**
     * The list is passed unchanged, so the helper sees the entities in the caller's order.
     */
    fun sortCircle(ids: List<CircleListEntity>) =
        sortCircle.launchAndSmartPost { sortCircleRequest(ids) }


    val updateCircleBg = StateLiveData<Boolean>()

    /**
     * The helper takes the file first and the circleId second, the reverse of this function's
     * parameter order.
     */
    fun updateCircleBg(
        circleId: Int,
        file: File
    ) = updateCircleBg.launchAndSmartPost { updateCircleBgRequest(file, circleId) }

    val editCircleProfile = StateLiveData<Boolean>()

    fun editCircleProfile(
        id: Int,
        name: String,
        profile: String
    ) = editCircleProfile.launchAndSmartPost { editCircleProfileRequest(id, name, profile) }

    val editCircleCode = StateLiveData<Boolean>()

    fun editCircleCode(
        id: Int,
        invitationCode: String,
        joinType: Int
    ) = editCircleCode.launchAndSmartPost {
        // The arguments are reordered here: the helper takes invitationCode before id.
        editCircleCodeRequest(invitationCode, id, joinType)
    }

    val rankHot = StateLiveData<List<CircleUser>>()

    fun rankHot(circleId: Int) = rankHot.launchAndSmartPost { rankHotRequest(circleId) }

    val editCircleNickName = StateLiveData<Boolean>()

    fun editCircleNickName(
        id: Int,
        userNickname: String
    ) = editCircleNickName.launchAndSmartPost { editCircleNickNameRequest(id, userNickname) }

    val exitCircle = StateLiveData<Boolean>()

    fun exitCircle(circleId: Int) =
        exitCircle.launchAndSmartPost { exitCircleRequest(circleId) }

    val transCircle = StateLiveData<Boolean>()

    fun transCircle(
        circleId: Int,
        userId: Int
    ) = transCircle.launchAndSmartPost { transCircleRequest(circleId, userId) }

    val createCircle = StateLiveData<CircleInfoEntity>()

    fun createCircle(
        name: String,
        joinType: Int,
        invitationCode: String = ""
    ) = createCircle.launchAndSmartPost {
        // A failed create posts null, which the create screen reads as the failure (2001: the limit).
        createCircleRequest(name, joinType, invitationCode).also { if (it == null) createCircle.postValue(null) }
    }
}
