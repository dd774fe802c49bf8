/*
 * Holds the account operations a screen can start: login, verification codes, profile and password
 * changes, wallet, messages and login records. Most public functions pair with a StateLiveData of
 * the same name and hand a suspend request to its launchAndSmartPost, so the UI observes the
 * property and calls the function. authCodeRequest and authPasswordRequest run their POST by hand
 * on the OkExt client, keep the call in OkExt.requestCache under its tag, and hand the parsed
 * response back through a CompletableDeferred. A successful profile change is followed by getInfo,
 * which stores the fresh profile and then refreshes labels, circles and IM info; loginSuccess
 * orders clearing an old account, storing the token, fetching the profile and getting the IM
 * token.
 */
package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.BalanceEntity
import com.dortenex.app.entity.InteractEntity
import com.dortenex.app.entity.LoginDeviceEntity
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.entity.UnReadEntity
import com.dortenex.app.entity.UnReadNumEntity
import com.dortenex.app.entity.VisitorCountEntity
import com.dortenex.app.entity.WithdrawEntity
import com.dortenex.app.im.IMHelper
import com.dortenex.app.tools.AccountManagerHelper
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.livedata.StateLiveData
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
// the request functions of the same names as members below
import com.dortenex.app.vm.getCollectFromList as getCollectFromListRequest
import com.dortenex.app.vm.getCustomerId as getCustomerIdRequest
import com.dortenex.app.vm.getWalletDetail as getWalletDetailRequest
import com.dortenex.app.vm.getWithdrawalDetails as getWithdrawalDetailsRequest
import com.dortenex.app.vm.groupItem as groupItemRequest
import com.dortenex.app.vm.removeAccount as removeAccountRequest
import com.dortenex.app.vm.sendBindCode as sendBindCodeRequest
import com.dortenex.app.vm.uploadFile as uploadFileRequest

/**
 * Observers read each StateLiveData property, and calling the function of the same name starts the
 * request that posts to it. Work started through GlobalScope, in updateUserInfo and
 * loginForOneKey, is not cancelled when this ViewModel is cleared.
 */
class UserVM : ViewModel() {

    /**
     * Completion hook for the deferred in the two hand-built requests. It holds the call so that,
     * if the deferred is cancelled, the HTTP call is removed from OkExt.requestCache and aborted.
     */
    private class ChangePhoneCancelHandler(
        private val deferred: CompletableDeferred<*>,
        private val wrapper: RequestWrapper,
        private val call: Call
    ) : (Throwable?) -> Unit {
        /**
         * Runs on every completion of the deferred, but acts only on cancellation; a normal
         * completion with a value or with null is left to the finally block of the request, which
         * removes the cache entry.
         */
        override fun invoke(it: Throwable?) {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
    }

    /**
     * 验证验证码
     * @param code String 验证码
     * @param phoneNumber String 手机号
     * @return Boolean?
     */
    suspend fun authCodeRequest(code:String,phoneNumber: String):Boolean? {
        // Code and phone number go in the POST body, with the same true flag that rPostNull passes
        // for its params.
        val wrapper = "user/authCode".http()
            .params(mapOf("code" to code, "phoneNumber" to phoneNumber), true)
        val request = wrapper.buildPostRequest()
        val deferred: CompletableDeferred<BaseResponse<Boolean>?> = CompletableDeferred()
        // With no network the deferred completes with null at once, so the await at the end
        // returns immediately and the function yields null rather than false; the global fail
        // handler receives an IOException.
        if (!NetworkUtils.isConnected()) {
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        } else {
            // The wrapper's tag is set on the OkHttp request, and the same tag keys the call in
            // OkExt.requestCache, so a second request with the same tag overwrites this entry.
            val call = OkExt.okHttpClient.newCall(
                request.newBuilder().tag(wrapper.tag()).build()
            )
            OkExt.requestCache[wrapper.tag()] = call
            // The handler is registered before execute, so it is in place for the whole call.
            deferred.invokeOnCompletion(
                UserVM.ChangePhoneCancelHandler(
                    deferred,
                    wrapper,
                    call
                )
            )
            try {
                // execute() blocks the calling thread until the response arrives; every branch
                // below completes the deferred, so the await at the end does not wait on the
                // network itself.
                call.execute().run {
                    if (isSuccessful && body != null) {
                        // Responses tagged "_NeedDecode_" go through DecodeUtils.decodeHttp; any
                        // other tag reads the body as plain text.
                        val json = if (wrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(this)
                        } else {
                            body!!.string()
                        }
                        // Class of the expected result type
                        val returnType: Class<*> = BaseResponse::class.java
                        when (returnType) {
                            String::class.java -> deferred.complete(json as BaseResponse<Boolean>)
                            File::class.java -> {
                                val file = File(wrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<Boolean>)
                            }
                            else -> {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // BaseResponse<Boolean>, so Gson reads data as a Boolean instead
                                // of an untyped value.
                                val typeToken = (object :
                                    TypeToken<BaseResponse<Boolean>>() {}).type
                                // Gson follows the global OkExt settings: the OkExt date format,
                                // and lenient parsing only when OkExt.lenientJson is set.
                                val gson = GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat).run {
                                        if (OkExt.lenientJson)
                                            setLenient()
                                        else
                                            this
                                    }.create()
                                // A body Gson cannot parse throws here and reaches the catch
                                // below, which completes the deferred with null.
                                deferred.complete(gson.fromJson(json, typeToken))
                            }
                        }
                    } else {
                        // An error status or missing body closes any body present and reports to
                        // the global handler with a null cause, unlike the IOException given on
                        // the offline path.
                        body?.close()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                // The two-argument remove deletes the entry only while the tag still maps to this
                // call, so a newer request that reused the tag keeps its entry.
                OkExt.requestCache.remove(wrapper.tag(), call)
            }
        }
        // Null means no usable response; otherwise the server's isSuccess decides, so a parsed
        // body that is not a success gives false.
        return deferred.await()?.isSuccess()
    }

    /**
     * 验证密码
     * @param password String 密码
     * @return Boolean?
     */
    suspend fun authPasswordRequest(password:String):Boolean? {
        // Same flow as authCodeRequest, with only the password in the body and data parsed as Any,
        // since only the success flag is read.
        val wrapper = "user/authPwd".http()
            .params(mapOf("password" to password), true)
        val request = wrapper.buildPostRequest()
        val deferred: CompletableDeferred<BaseResponse<Any>?> = CompletableDeferred()
        if (!NetworkUtils.isConnected()) {
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        } else {
            val call = OkExt.okHttpClient.newCall(
                request.newBuilder().tag(wrapper.tag()).build()
            )
            OkExt.requestCache[wrapper.tag()] = call
            deferred.invokeOnCompletion(
                UserVM.ChangePhoneCancelHandler(
                    deferred,
                    wrapper,
                    call
                )
            )
            try {
                call.execute().run {
                    if (isSuccessful && body != null) {
                        val json = if (wrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(this)
                        } else {
                            body!!.string()
                        }
                        // Class of the expected result type
                        val returnType: Class<*> = BaseResponse::class.java
                        when (returnType) {
                            String::class.java -> deferred.complete(json as BaseResponse<Any>)
                            File::class.java -> {
                                val file = File(wrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<Any>)
                            }
                            else -> {
                                val typeToken = (object :
                                    TypeToken<BaseResponse<Any>>() {}).type
                                val gson = GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat).run {
                                        if (OkExt.lenientJson)
                                            setLenient()
                                        else
                                            this
                                    }.create()
                                deferred.complete(gson.fromJson(json, typeToken))
                            }
                        }
                    } else {
                        body?.close()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                OkExt.requestCache.remove(wrapper.tag(), call)
            }
        }
        // authPassword posts this value directly, so no network yields null there and a rejected
        // password yields false.
        return deferred.await()?.isSuccess()
    }

    /**
     * 获取用户个人信息
     */
    suspend fun getInfo(): Boolean {
        // A null response and a response that is not a success both return false and leave the
        // stored user untouched.
        val response = "user/info".http().get<BaseResponse<AppUserInfo>>().await()
        if (response != null && response.isSuccess()) {
            // The refresh event and the label, circle and IM updates run only after a successful
            // save, in this order.
            UserHelper.saveUser(response.data)

            //发送账号信息更新事件
            LiveEventBus.get<Any>("USER_REFRESH_INFO").post("")
            //获取用户标签
            LabelVM.getUserLabel()
            //获取用户所有圈子
            AppVM.getUserAllCircle()
            //更新IM用户信息
            UserHelper.updateImUserInfo()
            return true
        }
        return false
    }

    /**
     * 获取用户ID
     */
    val getCustomerId = StateLiveData<Int>()

    fun getCustomerId() {
        getCustomerId.launchAndSmartPost {
            getCustomerIdRequest()
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        // Runs getInfo on the IO dispatcher in GlobalScope, so it outlives this ViewModel and its
        // Boolean result is dropped.
        GlobalScope.launch(Dispatchers.IO) {
            getInfo()
        }
    }

    /**
     * 更新用户头像/主页背景
     */
    suspend fun updateUserImage(image: String?, isAvatar: Boolean): Boolean {
        // Only one key is sent: avatar when isAvatar is true, else homeBg, and a null image is put
        // as a null value. For example, ("u.png", false) sends {homeBg=u.png}.
        val map = HashMap<String, Any?>()
        if (isAvatar) {
            map["avatar"] = image
        } else {
            map["homeBg"] = image
        }
        val response = "user".http().params(map, true).post<BaseResponse<String>>().await()
        // The profile is fetched again only after a successful update, and that fetch's result is
        // returned, so a saved image followed by a failed refresh still gives false.
        if (response == null || !response.isSuccess()) return false
        return getInfo()
    }

    /**
     * 更新搜索ID/手机号的类型
     */
    suspend fun updateUserSearchType(status: Int, isPhone: Boolean): Boolean {
        // As in updateUserImage, one key is sent: status goes under searchByPhone when isPhone is
        // true, else under searchByUserId; for example (0, false) sends {searchByUserId=0}.
        val map = HashMap<String, Any?>()
        if (isPhone) {
            map["searchByPhone"] = status
        } else {
            map["searchByUserId"] = status
        }
        val response = "user".http().params(map, true).post<BaseResponse<String>>().await()
        if (response == null || !response.isSuccess()) return false
        return getInfo()
    }


    /**
     * 发送登陆验证码
     */
    val sendLoginCode = StateLiveData<Boolean>()

    fun sendLoginCode(phone: String) {
        sendLoginCode.launchAndSmartPost {
            viewModelScope.sendLoginCode(phone)
        }
    }

    /**
     * 发送绑定手机验证码
     */
    val sendBindCode = StateLiveData<Boolean>()

    fun sendBindCode() {
        sendBindCode.launchAndSmartPost {
            sendBindCodeRequest()
        }
    }

    /**
     * 发送手机验证码
     */
    val sendVerifyCode = StateLiveData<Boolean>()

    fun sendVerifyCode(phoneNumber: String) {
        sendVerifyCode.launchAndSmartPost {
            sendVerifyCodeRequest(phoneNumber)
        }
    }

    /**
     * 发送注销账号验证码
     */
    val sendLogoutCode = StateLiveData<Boolean>()

    fun sendLogoutCode() {
        sendLogoutCode.launchAndSmartPost {
            sendLogoutCodeRequest()
        }
    }

    /**
     * 注销账号
     */
    val removeAccount = StateLiveData<Boolean>()

    fun removeAccount(code: String) {
        // The local user is cleared only when the server accepts the code; the posted value is the
        // request's own result either way.
        removeAccount.launchAndSmartPost {
            removeAccountRequest(code).let {
                if (it) {
                    UserHelper.clearUser()
                    true
                } else false
            }
        }
    }

    /**
     * 验证码登录
     */
    val loginForCode = StateLiveData<Boolean>()

    fun loginForCode(code: String, phoneNumber: String) {
        loginForCode.launchAndSmartPost {
            requestLoginForCode(code, phoneNumber)
        }
    }

    /**
     * 登陆成功后的处理
     * @param token 登陆成功返回的token
     */
    suspend fun loginSuccess(token: String) {
        // clearOldAccount runs before saveToken because it tests the token stored at the time of
        // the call. A stored token leads to clearUser and a 3000 ms wait before the IM token; an
        // empty one means no clearing and no wait.
        val delay = if (clearOldAccount()) 3000L else 0L   //存在原账号，清除后延时3秒再登录
        AccountManagerHelper.clearSwitchInfo()  //清除原账号组账号信息
        UserHelper.saveToken(token)             //存储token
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").post("")  //发送登录成功事件
        // The result of getInfo is not checked, so the IM token is still fetched after the delay
        // when the profile fetch fails.
        getInfo()                               //获取用户信息
        delay(delay)                            //延时登录
        IMHelper.getToken()                     //获取im token
    }

    /**
     * 存在用户token则先清除用户信息
     */
    private fun clearOldAccount(): Boolean {
        //存在原用户信息，则先清除用户信息
        return if (UserHelper.getToken().isNotEmpty()) {
            UserHelper.clearUser()
            true
        } else false
    }

    /**
     * 账号密码登陆
     */
    val loginForID = StateLiveData<Boolean>()

    fun loginForID(id: String, password: String) {
        loginForID.launchAndSmartPost {
            requestLoginForID(id, password)
        }
    }

    /**
     * 一键登录
     */
    fun loginForOneKey(accessToken: String) {
        // Runs in GlobalScope on IO and posts to no LiveData of this class, so nothing here
        // observes the outcome of the one-key login.
        GlobalScope.launch(Dispatchers.IO) {
            loginForOneKeyRequest(accessToken)
        }
    }

    /**
     * 设置新密码
     */
    val setNewPassword = StateLiveData<Boolean>()

    fun setNewPassword(password: String) {
        setNewPassword.launchAndSmartPost {
            // The profile refresh only runs on success and its outcome is not reported.
            setNewPasswordRequest(password)
        }
    }

    /**
     * 更新用户密码
     */
    val updatePassword = StateLiveData<Boolean>()

    fun updatePassword(oldPassword: String, newPassword: String) {
        updatePassword.launchAndSmartPost {
            updatePasswordRequest(oldPassword, newPassword)
        }
    }

    /**
     * 通过手机号更改密码
     */
    val phoneSetPassword = StateLiveData<Boolean>()

    fun phoneSetPassword(password: String, phoneNumber: String, verifyCode: String) {
        phoneSetPassword.launchAndSmartPost {
            phoneSetPasswordRequest(password, phoneNumber, verifyCode)
        }
    }

    /**
     * 上传图片文件
     */
    val uploadFile = StateLiveData<String>()

    fun uploadFile(file: File) {
        uploadFile.launchAndSmartPost {
            // An empty string from the upload becomes null: "" posts null, while "a.jpg" posts
            // "a.jpg".
            uploadFileRequest(file).ifEmpty { null }
        }
    }

    /**
     * 更新头像/背景图片
     */
    val updateImage = StateLiveData<Boolean>()

    /**
     * 更新头像/背景图片
     */
    fun updateImage(file: File, isAvatar: Boolean) {
        updateImage.launchAndSmartPost {
            // The URL the upload returns is stored as the avatar or background value. A failed
            // upload skips the profile update and yields false.
            updateImageRequest(file, isAvatar)
        }
    }

    /**
     * 更新用户信息
     */
    val updateInfo = StateLiveData<Boolean>()

    /**
     * 更新用户信息
     */
    fun updateInfo(copyUser: AppUserInfo) {
        // The whole profile is sent; a new avatar is uploaded first.
        updateInfo.launchAndSmartPost {
            updateInfoRequest(copyUser)
        }
    }

    /**
     * 更新手机号
     */
    val changePhone = StateLiveData<Boolean>()

    fun changePhone(phoneNumber: String, code: String) {
        changePhone.launchAndSmartPost {
            // The posted value is whether the phone change succeeded. apply returns that Boolean
            // unchanged, so the getInfo that follows a success does not affect it.
            rPostNull<String>(
                "user", params = arrayOf("phone" to phoneNumber, "code" to code)
            ).isSuccess().apply {
                if (this)
                    getInfo()
            }
        }
    }

    /**
     * 获取访客数量
     */
    val getVisitorCount = StateLiveData<VisitorCountEntity>()

    fun getVisitorCount() {
        getVisitorCount.launchAndSmartPost {
            // toResultData posts the count only for a successful response, and null for a failed
            // or unsuccessful one.
            rPostNull<VisitorCountEntity>("user/getVisitorCount").toResultData()
        }
    }

    /**
     * 获取收藏列表
     */
    val getCollectFromList = StateLiveData<List<PostEntity>>()

    fun getCollectFromList() {
        getCollectFromList.launchAndSmartPost {
            getCollectFromListRequest()
        }
    }

    /**
     * 设置并修改钱包支付密码
     */
    val setWalletPassword = StateLiveData<Boolean>()

    fun setWalletPassword(password: String) {
        setWalletPassword.launchAndSmartPost {
            setWalletPasswordRequest(password)
        }
    }

    /**
     * 获取钱包明细
     */
    val getWalletDetail = StateLiveData<List<BalanceEntity>>()

    fun getWalletDetail() {
        getWalletDetail.launchAndSmartPost {
            getWalletDetailRequest()
        }
    }

    /**
     * 提现
     */
    val ydmWithdraw = StateLiveData<BalanceEntity>()

    fun ydmWithdraw(
        account: String,
        amount: Int,
        realName: String,
        walletPassword: String
    ) {
        ydmWithdraw.launchAndSmartPost {
            // getWalletDetail runs after every withdrawal attempt, so the balance list reloads
            // after success and failure alike.
            ydmWithdrawRequest(account, amount, realName, walletPassword).apply {
                getWalletDetail()
                // A failed withdrawal posts null, which the password popup reads as a wrong password.
                if (this == null) ydmWithdraw.postValue(null)
            }
        }
    }

    /**
     * 获取提现详情
     */
    val getWithdrawalDetails = StateLiveData<WithdrawEntity>()

    fun getWithdrawalDetails(id: String) {
        getWithdrawalDetails.launchAndSmartPost {
            getWithdrawalDetailsRequest(id)
        }
    }

    /**
     * 校验密码
     */

    val authPassword = StateLiveData<Boolean>()

    fun authPassword(password: String) {
        authPassword.launchAndSmartPost {
            authPasswordRequest(password)
        }
    }

    /**
     * 获取用户帖子互动统计
     */

    val getUserInteract = StateLiveData<InteractEntity>()

    fun getUserInteract() {
        getUserInteract.launchAndSmartPost {
            rPostNull<InteractEntity>("post/getUserInteract").toResultData()
        }
    }

    /**
     * 个人登录记录
     */
    val getLoginDevice = StateLiveData<List<LoginDeviceEntity>>()

    fun getLoginDevice() {
        getLoginDevice.launchAndSmartPost {
            // A failed request posts null, not an empty list.
            rPostNull<List<LoginDeviceEntity>>("user/loginLogList").toResultData()
        }
    }

    /**
     * 意见反馈
     */
    val submitFeedback = StateLiveData<Boolean>()

    fun submitFeedback(content: String) {
        submitFeedback.launchAndSmartPost {
            submitFeedbackRequest(content)
        }
    }

    /**
     * 获取其他人信息
     */
    val getOtherInfo = StateLiveData<AppUserInfo>()

    fun getOtherInfo(id: Int) {
        getOtherInfo.launchAndSmartPost {
            // The viewed user's id is sent as toUserId; a failed lookup posts null.
            rPostNull<AppUserInfo>("user/otherInfo", params = arrayOf("toUserId" to id)).toResultData()
        }
    }

    /**
     * 删除登陆记录
     */
    val delLoginLog = StateLiveData<Boolean>()

    fun delLoginLog(id: Int) {
        delLoginLog.launchAndSmartPost {
            // Only the success flag is posted, and the response data is ignored.
            rPostNull<Any>("user/delLoginLog", params = arrayOf("id" to id)).isSuccess()
        }
    }

    /**
     * 获取未读列表
     */
    val getUnread = StateLiveData<UnReadEntity>()

    fun getUnread() {
        getUnread.launchAndSmartPost {
            rPostNull<UnReadEntity>("post/getAppMsgList").toResultData()
        }
    }

    /**
     * 获取未读列表数量
     */
    val getUnreadNum = StateLiveData<UnReadNumEntity>()

    fun getUnreadNum() {
        getUnreadNum.launchAndSmartPost {
            // The same mapping through toResultData applies: counts on success, null otherwise.
            rPostNull<UnReadNumEntity>("post/appMsgCount").toResultData()
        }
    }

    /**
     * 清除未读信息
     */
    val cleanUnread = StateLiveData<Any>()

    fun cleanUnread(type: String) {
        cleanUnread.launchAndSmartPost {
            // type is sent as pid. The LiveData is typed Any, but the value posted is the Boolean
            // success flag.
            rPostNull<Any>("post/delAppMsg", params = arrayOf("pid" to type)).isSuccess()
        }
    }

    /**
     * 发送验证码作身份验证
     */

    val authCode = StateLiveData<Boolean>()

    fun authCode(code: String, phoneNumber: String) {
        authCode.launchAndSmartPost {
            // Posts the nullable result of authCodeRequest: null when there is no usable response,
            // else the server's success flag.
            authCodeRequest(code, phoneNumber)
        }
    }
    /**
     * 获取群组动态
     */
    val groupItem= StateLiveData<Any>()

    fun groupItem(createTime:String?, visitorType:Int?) {
        // Params are built before the launch. A null createTime is sent as an empty string, while
        // visitorType goes through a string template, so 2 becomes "2" and null becomes "null".
        val params = hashMapOf<String, Any>("createTime" to (createTime ?: ""), "visitorType" to "$visitorType")
        groupItem.launchAndSmartPost {
            groupItemRequest(params)
        }
    }

    /**
     * POSTs [params] as JSON to [url]. A request that fails gives a response with no code, which
     * is not a success, so callers read isSuccess() and data without a null check.
     */
    private suspend inline fun <reified T> rPostNull(
        url: String,
        params: Array<Pair<String, Any?>>? = null
    ): BaseResponse<T> =
        url.http().params(params.orEmpty().toMap(), true).post<BaseResponse<T>>().await()
            ?: BaseResponse(null, null)

    /** The data of a successful response, else null. */
    private fun <T> BaseResponse<T>.toResultData(): T? = if (isSuccess()) data else null
}
