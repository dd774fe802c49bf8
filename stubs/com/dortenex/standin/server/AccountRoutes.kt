// Stand-in of the app's own backend server, which can't be had: account, support, upload and wallet endpoints.
package com.dortenex.standin.server

/** SMS purposes: codes to any phone (login, change/bind phone, reset) and codes to the signed-in user's own phone */
private val ANY_PHONE = listOf("login")
private val OWN_PHONE = listOf("account")
private val BOTH = ANY_PHONE + OWN_PHONE

/** other names of some profile fields */
private val PROFILE_ALIASES = mapOf("sex" to "gender", "signature" to "profile", "username" to "nickname", "birthday" to "birthYear")

const val INVITE_REWARD = 100

fun Routes.account(s: StandInServer) {
    val st = s.store
    fun loginByPhone(phone: String, c: Call) = st.login(st.byPhone(phone) ?: st.newUser(phone), c)

    // ---- auth & account (A1–A13)
    get("user/loginCode/{}", auth = false) { c -> st.sendSms(c.vars[0].replace(" ", ""), "login"); null }
    get("user/bindCode") { c -> st.sendSms(c.me.phone, "account"); null }
    post("user/codeLogin", auth = false) { c ->
        val phone = c.need("phoneNumber").replace(" ", "")
        st.checkSms(phone, c.str("code"), ANY_PHONE)
        loginByPhone(phone, c)
    }
    post("user/idLogin", auth = false) { c ->
        val u = st.users[c.str("id")?.trim()?.toIntOrNull()]?.takeIf { it.phone.isNotEmpty() } ?: fail("账号或密码错误", "1002")
        when {
            u.password == null -> fail(u.phone, "1007")
            u.password != hash(c.str("password").orEmpty()) -> fail(u.phone, if (++u.failedLogins >= 3) "1003" else "1002")
        }
        st.login(u, c)
    }
    post("user/localLogin", auth = false) { c ->
        val phone = c.str("accessToken").orEmpty().takeIf { it.startsWith("onekey:") }?.removePrefix("onekey:")
        if (phone == null || !phone.matches(Regex("1\\d{10}")) || s.devicePhone != null && phone != s.devicePhone) fail("一键登录失败，请使用其他方式登录")
        loginByPhone(phone, c)
    }
    get("user/info") { c -> st.userInfo(c.me) }
    post("user") { c ->
        val u = c.me
        if (c.str("phone") != null && c.str("code") != null) {          // change phone
            val phone = c.need("phone").replace(" ", "")
            st.checkSms(phone, c.str("code"), ANY_PHONE)
            if (st.byPhone(phone).let { it != null && it != u }) fail("该手机号已被其他账号绑定")
            u.phone = phone
        }
        c.params.forEach { (k, v) ->
            val key = PROFILE_ALIASES[k] ?: k
            if (key in u.profile) u.profile[key] = if (key in User.INT_FIELDS) num(v) else v?.toString()
        }
        null
    }
    post("user/authCode", auth = false) { c -> st.checkSms(c.str("phoneNumber") ?: c.str("phone") ?: c.me.phone, c.str("code"), BOTH, consume = false); true }
    post("user/authPwd") { c -> if (c.me.password != hash(c.str("password").orEmpty())) fail("密码错误"); null }
    post("user/initPwd") { c ->
        if (c.me.password != null) fail("已设置过登录密码")
        c.me.password = hash(c.need("password")); null
    }
    post("user/updatePwd") { c ->
        if (c.me.password != hash(c.str("oldPassword").orEmpty())) fail("原密码错误")
        c.me.password = hash(c.need("newPassword")); null
    }
    post("user/resetPsw", auth = false) { c ->
        val phone = c.need("phoneNumber").replace(" ", "")
        st.checkSms(phone, c.str("verifyCode"), BOTH)
        (st.byPhone(phone) ?: fail("该手机号未注册")).password = hash(c.need("password")); null
    }
    post("removeAccount") { c ->
        val u = c.me
        st.checkSms(u.phone, c.str("code"), OWN_PHONE)
        st.users.remove(u.id)
        st.sessions.values.removeIf { it.userId == u.id }
        st.members.removeIf { it.userId == u.id }
        st.userInfo(u)
    }

    // ---- support (S1, S2)
    get("user/kefu") { st.kefu.id }
    post("feedback") { c -> st.feedback += c.me.id to c.need("content"); null }

    // ---- upload (U1): STS credentials for the OSS PUT this server accepts
    get("user/cosStsClient") { c ->
        val sts = Sts(c.me.id, randomId(30), randomId(64), now() + 3_600_000)
        val keyId = "STS." + randomId(24)
        st.sts[keyId] = sts
        linkedMapOf("accessKeyId" to keyId, "accessKeySecret" to sts.secret, "expiration" to fmt(sts.expiresAt, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
            "requestId" to randomId(24), "bucket" to s.ossBucket, "endPoint" to s.ossEndpoint, "securityToken" to sts.token)
    }

    // ---- wallet (W1–W4)
    post("user/editWalletPwd") { c ->
        val pw = c.need("password")
        if (!pw.matches(Regex("\\d{6}"))) fail("支付密码为6位数字")
        c.me.walletPassword = hash(pw); null
    }
    get("balance/list") { c -> pageA(c, st.ledger.filter { it.userId == c.me.id }.sortedByDescending { it.id }.map { st.balanceRow(it) }) }
    post("ydmWithdraw") { c ->
        val u = c.me
        val amount = c.int("amount") ?: 0
        when {
            u.walletPassword == null -> fail("请先设置支付密码")
            u.walletPassword != hash(c.str("walletPassword").orEmpty()) -> fail("支付密码错误")
            amount <= 0 || amount % 100 != 0 -> fail("提现金额须为100的整数倍")
            amount > u.balance -> fail("余额不足")
        }
        val w = Withdraw(st.nextId(), u.id, c.need("account"), c.need("realName"), amount)
        st.withdrawals[w.id] = w
        st.balanceRow(st.credit(u, -amount, 2, withdrawId = w.id))
    }
    get("ydmWithdraw/{}") { c -> st.withdrawals[c.id()]?.takeIf { it.userId == c.me.id }?.let { st.withdrawRow(it) } ?: fail("提现记录不存在") }

    // ---- other paths: the same work under other names
    val token: (Any?) -> Any? = { (it as Map<*, *>)["token"] }
    any("sms/sendCode", auth = false) { c -> st.sendSms(c.need("phone").replace(" ", ""), "login"); null }
    any("sms/verifyPhoneCode", auth = false) { c -> st.sendSms(c.need("phone").replace(" ", ""), "login"); null }
    alias("sms/userPhoneCode", "user/bindCode")
    alias("sms/removeUserCode", "user/bindCode")
    alias("user/removeUser", "removeAccount")
    alias("user/loginPhone", "user/codeLogin", mapOf("phone" to "phoneNumber"), auth = false, out = token)
    alias("user/login", "user/idLogin", mapOf("userId" to "id"), auth = false, out = token)
    alias("user/loginAli", "user/localLogin", auth = false, out = token)
    alias("user/resetPassword", "user/initPwd")
    alias("user/modifyPassword", "user/updatePwd", mapOf("passwordOld" to "oldPassword", "passwordNew" to "newPassword"))
    alias("user/resetPasswordByCode", "user/resetPsw", mapOf("phone" to "phoneNumber", "code" to "verifyCode"), auth = false)
    alias("user/getCustomer", "user/kefu")
    alias("setting/feedback", "feedback")
    alias("wallet/walletPassword", "user/editWalletPwd", mapOf("walletPassword" to "password"))
    alias("wallet/getWalletDetail", "balance/list")
    alias("wallet/ydmWithdraw", "ydmWithdraw")
    alias("wallet/getWithdrawalDetails", "ydmWithdraw/{}", mapOf("withdrawalId" to "id"))
    any("wallet/checkWalletPassword") { c -> if (c.me.walletPassword != hash(c.str("walletPassword").orEmpty())) fail("支付密码错误"); null }
    any("file/uploadImage") { c ->
        val part = c.files["image_file"] ?: fail("请选择图片")
        val ext = part.fileName.orEmpty().substringAfterLast('.', "jpg")
        s.putObject("${c.me.id}/${fmt(now(), "yyyy-MM-dd")}/${randomId(4)}${now()}.$ext", part.data, part.type ?: "image/$ext")
    }
    any("user/loginLogList") { c ->
        st.loginLogs.filter { it.userId == c.me.id }.sortedByDescending { it.time }.map {
            linkedMapOf("browser" to it.browser, "id" to it.id, "ipaddr" to it.ip, "loginLocation" to "本地", "loginTime" to fmt(it.time),
                "nickname" to c.me.nickname, "status" to if (it.token in st.sessions) 1 else 0, "udid" to it.udid, "userId" to it.userId)
        }
    }
    any("user/delLoginLog") { c ->
        val log = st.loginLogs.firstOrNull { it.id == c.int("id") && it.userId == c.me.id } ?: fail("记录不存在")
        st.loginLogs.remove(log)
        st.sessions.remove(log.token); null
    }
    any("post/getAppMsgList") { c -> LinkedHashMap(c.me.unread) }
    any("post/appMsgCount") { c -> LinkedHashMap<String, Any?>(c.me.unread).apply { put("total", c.me.unread.values.sum()) } }
    any("post/delAppMsg") { c ->
        val pid = c.str("pid")
        c.me.unread.keys.filter { pid.isNullOrEmpty() || it == pid }.forEach { c.me.unread[it] = 0 }; null
    }
}
