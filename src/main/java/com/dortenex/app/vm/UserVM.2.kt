package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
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
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserVM : ViewModel() {

    /**
     * 获取用户个人信息
     */
    suspend fun getInfo(): Boolean {
        // await can give null on a failed request. That returns false without saving, posting
        // events or triggering the follow-up loads.
        val response = "user/info".http().get<BaseResponse<AppUserInfo>>().await()
        if (response != null && response.isSuccess()) {
            // The user is saved before the refresh event is posted, so listeners of
            // USER_REFRESH_INFO read the new data.
            UserHelper.saveUser(response.data)

            //发送账号信息更新事件
            LiveEventBus.get("USER_REFRESH_INFO").post("")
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
            rPostNull<Int>("user/getCustomer")
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        // GlobalScope is not tied to this ViewModel, so the refresh keeps running after the screen
        // closes. Its Boolean result is discarded.
        GlobalScope.launch(Dispatchers.IO) {
            getInfo()
        }
    }

    /**
     * 更新用户头像/主页背景
     */
    private suspend fun updateUserImage(image: String?, isAvatar: Boolean): Boolean {
        val map = HashMap<String, Any?>()
        if (isAvatar) {
            map["avatar"] = image
        } else {
            map["homeBg"] = image
        }
        // The map holds exactly one key, avatar or homeBg, so the other image is left as it is.
        val response = "user".http().params(map, true).post<BaseResponse<String>>().await()
        if (response == null || !response.isSuccess()) return false
        // A successful update still yields false if the profile refresh that follows fails.
        return getInfo()
    }

    /**
     * 更新搜索ID/手机号的类型
     */
    suspend fun updateUserSearchType(status: Int, isPhone: Boolean): Boolean {
        val map = HashMap<String, Any?>()
        if (isPhone) {
            map["searchByPhone"] = status
        } else {
            map["searchByUserId"] = status
        }
        // Only one search flag is sent per call, chosen by isPhone.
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
            rPostNull<Any>("sms/sendCode", params = arrayOf("phone" to phone)).isSuccess()
        }
    }

    /**
     * 发送绑定手机验证码
     */
    val sendBindCode = StateLiveData<Boolean>()

    fun sendBindCode() {
        sendBindCode.launchAndSmartPost {
            rPostNull<Any>("sms/userPhoneCode").isSuccess()
        }
    }

    /**
     * 发送手机验证码
     */
    val sendVerifyCode = StateLiveData<Boolean>()

    fun sendVerifyCode(phoneNumber: String) {
        sendVerifyCode.launchAndSmartPost {
            rPostNull<Any>("sms/verifyPhoneCode", params = arrayOf("phone" to phoneNumber)).isSuccess()
        }
    }

    /**
     * 发送注销账号验证码
     */
    val sendLogoutCode = StateLiveData<Boolean>()

    fun sendLogoutCode() {
        sendLogoutCode.launchAndSmartPost {
            rPostNull<Any>("sms/removeUserCode").isSuccess()
        }
    }

    /**
     * 注销账号
     */
    val removeAccount = StateLiveData<Boolean>()

    fun removeAccount(code: String) {
        removeAccount.launchAndSmartPost {
            rPostNull<AppUserInfo>("user/removeUser", params = arrayOf("code" to code)).let {
                if (it.isSuccess()) {
                    // Local user data is cleared only after the server confirms removal. On
                    // failure the session stays as it was.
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
            rPostNull<String>(
                "user/loginPhone", params = arrayOf(
                    "code" to code,
                    "phone" to phoneNumber
                )
            ).let {
                if (it.isSuccess()) {
                    loginSuccess(it.data)
                    true
                } else false
            }
        }
    }

    /**
     * 登陆成功后的处理
     * @param token 登陆成功返回的token
     */
    private suspend fun loginSuccess(token: String) {
        // clearOldAccount must run before saveToken. It checks for a stored token, so it only sees
        // the previous account's token, and the later clear cannot touch the new one. A prior
        // login gives a 3000 ms wait, a fresh start gives 0.
        val delay = if (clearOldAccount()) 3000L else 0L   //存在原账号，清除后延时3秒再登录
        AccountManagerHelper.clearSwitchInfo()  //清除原账号组账号信息
        UserHelper.saveToken(token)             //存储token
        LiveEventBus.get("USER_LOGIN_SUCCESS").post("")  //发送登录成功事件
        // The result is ignored, so login counts as successful even when this profile fetch fails.
        getInfo()                               //获取用户信息
        // The wait only holds back the IM token request. The new token, the login event and the
        // profile fetch have all happened by this point.
        delay(delay)                            //延时登录
        IMHelper.getToken()                     //获取im token
    }

    /**
     * 存在用户token则先清除用户信息
     */
    private fun clearOldAccount(): Boolean {
        //存在原用户信息，则先清除用户信息
        return if (UserHelper.getToken().isNotEmpty()) {
            // This clears the stored user along with the token, so anything read from UserHelper
            // is empty until getInfo saves the new account.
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
            rPostNull<String>(
                "user/login", params = arrayOf(
                    "userId" to id,
                    "password" to password
                )
            ).let {
                if (it.isSuccess()) {
                    loginSuccess(it.data)
                    true
                } else false
            }
        }
    }

    /**
     * 一键登录
     */
    fun loginForOneKey(accessToken: String) {
        // It runs on GlobalScope, so the login continues even if this ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // This login has no StateLiveData, so a failed request is silent to the UI. Only
            // success runs loginSuccess.
            rPostNull<String>("user/loginAli", params = arrayOf("accessToken" to accessToken)).run {
                if (isSuccess()) {
                    loginSuccess(data)
                }
            }
        }
    }

    /**
     * 设置新密码
     */
    val setNewPassword = StateLiveData<Boolean>()

    fun setNewPassword(password: String) {
        setNewPassword.launchAndSmartPost {
            // apply keeps the isSuccess value as the posted result. The profile refresh only runs
            // on success and its outcome is not reported.
            rPostNull<String>("user/resetPassword", params = arrayOf("password" to password)).isSuccess().apply {
                if (this) {
                    getInfo()
                }
            }
        }
    }

    /**
     * 更新用户密码
     */
    val updatePassword = StateLiveData<Boolean>()

    fun updatePassword(oldPassword: String, newPassword: String) {
        updatePassword.launchAndSmartPost {
            rPostNull<String>(
                "user/modifyPassword",
                params = arrayOf(
                    "passwordOld" to oldPassword,
                    "passwordNew" to newPassword
                )
            ).isSuccess()
        }
    }

    /**
     * 通过手机号更改密码
     */
    val phoneSetPassword = StateLiveData<Boolean>()

    fun phoneSetPassword(password: String, phoneNumber: String, verifyCode: String) {
        phoneSetPassword.launchAndSmartPost {
            rPostNull<String>(
                "user/resetPasswordByCode",
                params = arrayOf(
                    "password" to password,
                    "phone" to phoneNumber,
                    "code" to verifyCode
                )
            ).isSuccess()
        }
    }

    /**
     * 上传图片文件
     */
    val uploadFile = StateLiveData<String>()

    fun uploadFile(file: File) {
        uploadFile.launchAndSmartPost {
            rPost<String>("file/uploadImage", isFormSubmit = true,
                params = arrayOf("image_file" to file)).toResultData()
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
            rPost<String>("file/uploadImage", isFormSubmit = true,
                params = arrayOf("image_file" to file)).run {
                // The string the upload returns is stored as the avatar or background value. A
                // failed upload skips the profile update and yields false.
                if (isSuccess()) updateUserImage(data, isAvatar) else false
            }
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
        // Only one change is sent per call. The first field that differs, in the order of this
        // when, wins, and any other edits in copyUser are dropped until another call.
        updateInfo.launchAndSmartPost {
            val preValue = UserHelper.getUser()
            // The equals calls on nullable strings treat two nulls as equal, so a field that stays
            // null is not sent.
            val params: Array<Pair<String, Any?>>? = when {
                //更新cuiUserId
                !preValue.cuiUserId.equals(copyUser.cuiUserId) -> arrayOf("cuiUserId" to copyUser.cuiUserId)
                //更新生日
                !preValue.birthday.equals(copyUser.birthday) -> arrayOf("birthday" to copyUser.birthday)
                //更新星座
                preValue.constellationId != copyUser.constellationId -> arrayOf()
                //更新性别
                preValue.sex != copyUser.sex -> arrayOf("sex" to copyUser.sex)
                //更新真实姓名
                !preValue.realname.equals(copyUser.realname) -> arrayOf("realname" to copyUser.realname)
                //更新个性签名
                !preValue.signature.equals(copyUser.signature) -> arrayOf("signature" to copyUser.signature)
                //更新昵称
                !preValue.username.equals(copyUser.username) -> arrayOf("username" to copyUser.username)
                else -> null
            }
            when {
                // The result here is the update's success. The refresh is a follow-up and its
                // outcome is not returned.
                params != null -> rPost<String>("user", params = params).isSuccess().apply {
                    if (this)
                        getInfo()
                }
                //更新搜索ID
                preValue.searchByUserId != copyUser.searchByUserId ->
                    updateUserSearchType(copyUser.searchByUserId, false)
                //更新搜索手机号的类型
                else -> updateUserSearchType(copyUser.searchByPhone, true)
            }
        }
    }

    /**
     * 更新手机号
     */
    val changePhone = StateLiveData<Boolean>()

    fun changePhone(phoneNumber: String, code: String) {
        changePhone.launchAndSmartPost {
            rPostNull<String>(
                "user", params = arrayOf("phone" to phoneNumber, "code" to code)
            ).isSuccess().apply {
                // The profile is reloaded only when the phone change succeeds, so the cached phone
                // stays as it was on failure.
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
            rPostNull<VisitorCountEntity>("user/getVisitorCount").toResultData()
        }
    }

    /**
     * 获取收藏列表
     */
    val getCollectFromList = StateLiveData<List<PostEntity>>()

    fun getCollectFromList() {
        getCollectFromList.launchAndSmartPost {
            rPostNull<List<PostEntity>>("post/getCollectList").toResultData()
        }
    }

    /**
     * 设置并修改钱包支付密码
     */
    val setWalletPassword = StateLiveData<Boolean>()

    fun setWalletPassword(password: String) {
        setWalletPassword.launchAndSmartPost {
            rPostNull<Any>(
                "wallet/walletPassword",
                params = arrayOf("walletPassword" to password)
            ).isSuccess().apply {
                // Refreshing the profile after success lets the locally saved user pick up the new
                // wallet password state.
                if (this)
                    getInfo()
            }
        }
    }

    /**
     * 获取钱包明细
     */
    val getWalletDetail = StateLiveData<List<BalanceEntity>>()

    fun getWalletDetail() {
        getWalletDetail.launchAndSmartPost {
            rPostNull<List<BalanceEntity>>("wallet/getWalletDetail").toResultData()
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
            rPostNull<BalanceEntity>(
                "wallet/ydmWithdraw",
                params = arrayOf(
                    "account" to account,
                    "amount" to amount,
                    "realName" to realName,
                    "walletPassword" to walletPassword
                )
            ).apply {
                // The wallet detail reload starts once the withdrawal call returns, whatever its
                // outcome. It posts into getWalletDetail, not into ydmWithdraw.
                getWalletDetail()
            }.toResultData()
        }
    }

    /**
     * 获取提现详情
     */
    val getWithdrawalDetails = StateLiveData<WithdrawEntity>()

    fun getWithdrawalDetails(id: String) {
        getWithdrawalDetails.launchAndSmartPost {
            rPostNull<WithdrawEntity>(
                "wallet/getWithdrawalDetails",
                params = arrayOf("withdrawalId" to id)
            ).toResultData()
        }
    }

    /**
     * 校验密码
     */

    val authPassword = StateLiveData<Boolean>()

    fun authPassword(password: String) {
        authPassword.launchAndSmartPost {
            rPostNull<Any>("wallet/checkWalletPassword", params = arrayOf("walletPassword" to password)).isSuccess()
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
            rPostNull<List<LoginDeviceEntity>>("user/loginLogList")
        }
    }

    /**
     * 意见反馈
     */
    val submitFeedback = StateLiveData<Boolean>()

    fun submitFeedback(content: String) {
        submitFeedback.launchAndSmartPost {
            rPostNull<Any>("setting/feedback", params = arrayOf("content" to content)).isSuccess()
        }
    }

    /**
     * 获取其他人信息
     */
    val getOtherInfo = StateLiveData<AppUserInfo>()

    fun getOtherInfo(id: Int) {
        getOtherInfo.launchAndSmartPost {
            rPostNull<AppUserInfo>("user/otherInfo", params = arrayOf("toUserId" to id))
        }
    }

    /**
     * 删除登陆记录
     */
    val delLoginLog = StateLiveData<Boolean>()

    fun delLoginLog(id: Int) {
        delLoginLog.launchAndSmartPost {
            rPostNull<Any>("user/delLoginLog", params = arrayOf("id" to id)).isSuccess()
        }
    }

    /**
     * 获取未读列表
     */
    val getUnread = StateLiveData<UnReadEntity>()

    fun getUnread() {
        getUnread.launchAndSmartPost {
            rPostNull<UnReadEntity>("post/getAppMsgList")
        }
    }

    /**
     * 获取未读列表数量
     */
    val getUnreadNum = StateLiveData<UnReadNumEntity>()

    fun getUnreadNum() {
        getUnreadNum.launchAndSmartPost {
            rPostNull<UnReadNumEntity>("post/appMsgCount")
        }
    }

    /**
     * 清除未读信息
     */
    val cleanUnread = StateLiveData<Any>()

    fun cleanUnread(type: String) {
        cleanUnread.launchAndSmartPost {
            rPostNull<Any>("post/delAppMsg", params = arrayOf("pid" to type)).isSuccess()
        }
    }

    /**
     * 发送验证码作身份验证
     */

    val authCode = StateLiveData<Boolean>()

    fun authCode(code: String, phoneNumber: String) {
        authCode.launchAndSmartPost {
            rPostNull<String>(
                "user/authCode", params = arrayOf(
                    "code" to code,
                    "phone" to phoneNumber
                )
            ).isSuccess()
        }
    }
    /**
     * 获取群组动态
     */
    val groupItem= StateLiveData<Any>()

    fun groupItem(createTime:String?, visitorType:Int?) {
        // Both values are turned into strings. A null createTime becomes an empty string, and a
        // null visitorType becomes the text "null" through the template.
        val params = hashMapOf("createTime" to (createTime ?: ""), "visitorType" to "$visitorType")
        groupItem.launchAndSmartPost {
            rPostNull<Any>("group/postList", params = params)
        }
    }
}
