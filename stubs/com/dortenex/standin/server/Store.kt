// Stand-in of the app's own backend server, which can't be had: its in-memory data model and the entity JSON the app parses.
package com.dortenex.standin.server

import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps users, sessions, SMS codes, circles and their members, topics, comments, likes, collects,
 * visits, labels, wallet ledger rows and withdrawals in Store's maps and lists, and turns those
 * records into LinkedHashMaps keyed by JSON field names. Row ids for most records come from one
 * shared counter through nextId, while user ids come from a separate counter starting at 10000. As
 * a result, the customer-service account built during construction gets 10001. Lookups such as
 * user, circle and topic call fail when the record is absent, and for a topic also when it is
 * deleted. sendSms allows one code per phone and purpose every 60 seconds and ten per day, and
 * checkSms replaces a matched code with an empty string when consume is set. The row builders such
 * as post, comment, circleInfo and interactive recount likes, collects, comments, replies and
 * hotNum by scanning the collections on each call. They format times with the helpers at the top,
 * which use the China locale.
 */
const val TIME = "yyyy-MM-dd HH:mm:ss"
const val DAY = 86_400_000L
val rnd = SecureRandom()

fun now() = System.currentTimeMillis()
fun fmt(ms: Long, pattern: String = TIME): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(ms))
fun timeShow(ms: Long): String = (now() - ms).let {
    when {
        it < 60_000 -> "刚刚"
        it < 3_600_000 -> "${it / 60_000}分钟前"
        it < DAY -> "${it / 3_600_000}小时前"
        else -> fmt(ms, "MM-dd")
    }
}
fun dateName(ms: Long): String = when (fmt(ms, "yyyy-MM-dd")) {
    fmt(now(), "yyyy-MM-dd") -> "今天"
    fmt(now() - DAY, "yyyy-MM-dd") -> "昨天"
    else -> fmt(ms, "MM月dd日")
}
fun randomId(n: Int) = (1..n).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[rnd.nextInt(36)] }.joinToString("")
fun hash(pw: String): String = MessageDigest.getInstance("SHA-256").digest("stand-in:$pw".toByteArray()).joinToString("") { "%02x".format(it) }
fun num(v: Any?): Int? = v?.toString()?.toDoubleOrNull()?.toInt()

/** Profile fields a user edits (`POST user`), with their JSON names; the Int ones are listed in [INT_FIELDS]. */
class User(val id: Int, var phone: String, val createTime: Long = now()) {
    val profile = linkedMapOf<String, Any?>(
        "avatar" to null, "birthYear" to null, "gender" to 0, "homeBg" to null, "mbti" to null, "nickname" to "用户$id",
        "profile" to null, "school" to null, "searchByPhone" to 1, "searchByUserId" to 1, "showBirthYear" to 1,
        "showGender" to 1, "showMbti" to 1
    )
    val nickname: String? get() = profile["nickname"] as String?
    val avatar: String? get() = profile["avatar"] as String?
    var password: String? = null
    var walletPassword: String? = null
    var failedLogins = 0
    var balance = 0
    var status = 0
    /** unread counters shown as badges (post/getAppMsgList), cleared by post/delAppMsg */
    val unread = linkedMapOf("visitor" to 0, "like" to 0, "comment" to 0, "collect" to 0, "balance" to 0)

    companion object {
        val INT_FIELDS = setOf("gender", "searchByPhone", "searchByUserId", "showBirthYear", "showGender", "showMbti")
    }
}

data class Session(val userId: Int, val time: Long)
class LoginLog(val id: Int, val userId: Int, val browser: String?, val udid: String?, val ip: String, val time: Long, val token: String)
data class Sms(val code: String, val expiresAt: Long, val sentAt: Long, val day: String, val count: Int)
class Sts(val userId: Int, val secret: String, val token: String, val expiresAt: Long)
class Obj(val data: ByteArray, val type: String)
class Circle(val id: Int, var name: String, var joinType: Int, var invitationCode: String?, var createBy: Int, val createTime: Long = now()) {
    var profile: String? = null
    var circleBg: String? = null
    var isVip = 0
    var status = 0
}
class Member(val id: Int, val circleId: Int, val userId: Int, val invitedBy: Int?, val joinSource: Int?, val createTime: Long = now()) {
    var isAdmin = 0
    var userNickname: String? = null
    var orderIndex = 0
}
class Topic(
    val id: Int, val userId: Int, val type: Int, val content: String?, val fileList: String?, val circleIds: List<Int>,
    val pid: Int = 0, val isOut: Int = 0, val message: String? = null, val createTime: Long = now()
) {
    var groupId = id
    var delFlag = 0
    val topicIp = "本地"
}
class Comment(
    val id: Int, val topicId: Int, val circleId: Int?, val fromUserId: Int, val toUserId: Int?, val parentId: Int, val pid: Int,
    val content: String, val eitsUser: String?, val imgs: String?, val createTime: Long = now()
) {
    val layer get() = if (parentId == 0) 1 else 2
    var delFlag = 0
}
/** a like or a collect of a topic */
class Mark(val topicId: Int, val userId: Int, val circleId: Int, val createTime: Long = now())
class Visit(val fromUserId: Int, val toUserId: Int, val type: Int, val topicId: Int?, val silent: Boolean, val createTime: Long = now())
class Label(val id: Int, val userId: Int, val title: String, var orderIndex: Int, val createTime: Long = now())
class Ledger(val id: Int, val userId: Int, val amount: Int, val changeMethod: Int, val shareUserId: Int, val withdrawId: Int?, val totalAmount: Int, val createTime: Long = now()) {
    var status: Int? = null
}
class Withdraw(val id: Int, val userId: Int, val account: String, val realName: String, val amount: Int, val applyTime: Long = now()) {
    val orderNo = fmt(applyTime, "yyyyMMddHHmmss") + id
    var status = 1
    var examineTime: Long? = null
    var receiveTime: Long? = null
    var examineUser: String? = null
    var remark: String? = null
}

class Store {
    private var rowSeq = 0
    private var userSeq = 10000
    fun nextId() = ++rowSeq

    val users = linkedMapOf<Int, User>()
    val sessions = hashMapOf<String, Session>()
    val loginLogs = mutableListOf<LoginLog>()
    val sms = hashMapOf<String, Sms>()
    val lastSms = hashMapOf<String, String>()
    val sts = hashMapOf<String, Sts>()
    val objects = hashMapOf<String, Obj>()
    val circles = linkedMapOf<Int, Circle>()
    val members = mutableListOf<Member>()
    val topics = linkedMapOf<Int, Topic>()
    val comments = linkedMapOf<Int, Comment>()
    val likes = mutableListOf<Mark>()
    val collects = mutableListOf<Mark>()
    val visits = mutableListOf<Visit>()
    val labels = mutableListOf<Label>()
    /** (userId, toUserId) -> follow / lookFlag / quietFlag / toLookFlag, 1 = off, 2 = on */
    val configs = hashMapOf<Pair<Int, Int>, MutableMap<String, Int>>()
    val ledger = mutableListOf<Ledger>()
    val withdrawals = linkedMapOf<Int, Withdraw>()
    val reports = mutableListOf<Map<String, Any?>>()
    val feedback = mutableListOf<Pair<Int, String>>()
    /** (commentId, userId) of every like of a comment */
    val commentLikes = hashSetOf<Pair<Int, Int>>()
    /** customer-service ratings (user/kefuScore) */
    val scores = mutableListOf<Map<String, Any?>>()
    /** the IM cloud's state: friends, friend applications, groups, messages (ImStore.kt) */
    val im = ImState(this)

    /** the customer-service account `user/kefu` names */
    val kefu = newUser("").apply { profile["nickname"] = "客服" }

    fun newUser(phone: String) = User(++userSeq, phone).also { users[it.id] = it }
    fun user(id: Int?): User = users[id] ?: fail("用户不存在")
    fun byPhone(phone: String?) = users.values.firstOrNull { it.phone.isNotEmpty() && it.phone == phone }
    fun name(id: Int?) = users[id]?.nickname ?: "已注销用户"

    fun sendSms(phone: String, purpose: String): String {
        if (!phone.matches(Regex("1\\d{10}"))) fail("请输入正确的手机号")
        val key = "$phone/$purpose"
        val old = sms[key]
        val t = now()
        if (old != null && t - old.sentAt < 60_000) fail("验证码发送过于频繁，请稍后再试", "1009")
        val day = fmt(t, "yyyy-MM-dd")
        val count = if (old?.day == day) old.count + 1 else 1
        if (count > 10) fail("今日验证码发送次数已达上限", "1009")
        val code = (100000 + rnd.nextInt(900000)).toString()
        sms[key] = Sms(code, t + 5 * 60_000, t, day, count)
        lastSms[phone] = code
        log("SMS code for $phone ($purpose): $code")
        return code
    }

    /** A code sent to [phone] for one of [purposes]; a used code is spent when [consume]. */
    fun checkSms(phone: String?, code: String?, purposes: List<String>, consume: Boolean = true) {
        val hit = purposes.firstOrNull { p -> sms["$phone/$p"]?.let { it.code == code && it.expiresAt > now() } == true }
            ?: fail("验证码错误或已过期")
        if (consume) sms["$phone/$hit"] = sms["$phone/$hit"]!!.copy(code = "")
    }

    fun login(u: User, c: Call): Map<String, Any?> {
        val token = randomId(32)
        sessions[token] = Session(u.id, now())
        loginLogs += LoginLog(nextId(), u.id, c.header("Browser"), c.header("Udid"), c.ip, now(), token)
        u.failedLogins = 0
        return mapOf("token" to token)
    }

    fun member(circleId: Int?, userId: Int) = members.firstOrNull { it.circleId == circleId && it.userId == userId }
    fun circle(id: Int?): Circle = circles[id] ?: fail("圈子不存在")
    fun circleMembers(id: Int) = members.filter { it.circleId == id }
    fun myCircles(userId: Int) = members.filter { it.userId == userId }.sortedWith(compareBy({ it.orderIndex }, { it.createTime }))
    fun topic(id: Int?): Topic = topics[id]?.takeIf { it.delFlag == 0 } ?: fail("内容不存在或已被删除")
    fun live() = topics.values.filter { it.delFlag == 0 }.sortedByDescending { it.id }
    fun config(userId: Int, toUserId: Int) = configs.getOrPut(userId to toUserId) {
        linkedMapOf("follow" to 1, "lookFlag" to 1, "quietFlag" to 1, "toLookFlag" to 1)
    }
    /** [viewer] sees [author]'s posts unless he chose not to (lookFlag) or the author hid them from him (toLookFlag) */
    fun sees(viewer: Int, author: Int) = viewer == author ||
        (config(viewer, author)["lookFlag"] != 2 && config(author, viewer)["toLookFlag"] != 2)
    fun bump(userId: Int?, counter: String, by: Int = 1) { users[userId]?.unread?.merge(counter, by, Int::plus) }

    fun credit(u: User, amount: Int, changeMethod: Int, shareUserId: Int = 0, withdrawId: Int? = null): Ledger {
        u.balance += amount
        return Ledger(nextId(), u.id, kotlin.math.abs(amount), changeMethod, shareUserId, withdrawId, u.balance).also { ledger += it }
    }

    /** a system post (type 2) in [circleId]; its message is a SystemMessageEntity */
    fun systemPost(circleId: Int, userId: Int, messageType: Int?, inviters: List<Int>, invited: List<Int>) {
        val people = { ids: List<Int> -> ids.map { mapOf("nickname" to name(it), "userId" to it) } }
        val message = mapOf("messageType" to messageType, "invitationUsers" to people(inviters), "beInvitationUsers" to people(invited))
        val t = Topic(nextId(), userId, 2, null, "", listOf(circleId), message = StandInServer.gson.toJson(message))
        topics[t.id] = t
    }

    // ---- entity JSON (names = the app's entity field names; every field, client-only ones at their defaults)

    fun userInfo(u: User) = LinkedHashMap(u.profile).apply {
        putAll(mapOf("balance" to u.balance, "createTime" to fmt(u.createTime), "id" to u.id, "password" to null,
            "phone" to u.phone, "status" to u.status, "pwdFlag" to (u.password != null),
            "walletPassword" to if (u.walletPassword != null) "******" else ""))
    }

    fun hotNum(m: Member) = topics.values.count { it.delFlag == 0 && it.type != 2 && it.userId == m.userId && m.circleId in it.circleIds } +
        comments.values.count { it.delFlag == 0 && it.circleId == m.circleId && it.fromUserId == m.userId }

    fun circleUser(m: Member) = linkedMapOf(
        "avatar" to users[m.userId]?.avatar, "circleId" to m.circleId, "createTime" to fmt(m.createTime), "id" to m.id,
        "uid" to m.userId, "isAdmin" to m.isAdmin, "hotNum" to hotNum(m), "nickname" to name(m.userId),
        "groupNickName" to (m.userNickname ?: ""), "alisName" to "", "orderIndex" to m.orderIndex, "userId" to m.userId,
        "userNickname" to (m.userNickname ?: name(m.userId)), "label" to ""
    )

    fun circleEntity(ci: Circle, me: Int) = linkedMapOf<String, Any?>(
        "circleBg" to ci.circleBg, "createTime" to fmt(ci.createTime), "id" to ci.id,
        "invitationCode" to ci.invitationCode.takeIf { member(ci.id, me) != null }, "isAdmin" to (member(ci.id, me)?.isAdmin ?: 0),
        "joinType" to ci.joinType, "name" to ci.name, "profile" to ci.profile, "status" to ci.status, "isSelected" to false
    )

    fun circleInfo(ci: Circle, me: Int): Map<String, Any?> {
        val all = circleMembers(ci.id)
        return circleEntity(ci, me).apply {
            remove("isSelected")
            // nickname: mine in this circle (CircleInfoActivity's "my nickname" row)
            putAll(mapOf("avatar" to users[ci.createBy]?.avatar, "nickname" to (member(ci.id, me)?.userNickname ?: name(me)),
                "topicNum" to live().count { it.type != 2 && ci.id in it.circleIds }, "userNum" to all.size,
                "joinFlag" to (member(ci.id, me) != null),
                "userList" to all.sortedWith(compareBy({ -it.isAdmin }, { it.createTime })).map { circleUser(it) },
                "rankList" to all.sortedByDescending { hotNum(it) }.map { circleUser(it) }))
        }
    }

    fun post(t: Topic, me: Int, inCircle: Int? = null, groupNum: Int = 1): Map<String, Any?> {
        val cover = runCatching {
            val first = (StandInServer.gson.fromJson(t.fileList, Map::class.java)?.get("imageList") as? List<*>)?.firstOrNull() as? Map<*, *>
            first?.get("coverUrl") ?: first?.get("linkUrl")
        }.getOrNull()
        return linkedMapOf(
            "avatar" to users[t.userId]?.avatar, "circle" to t.circleIds.mapNotNull { circles[it]?.name }.joinToString("、"),
            "circleId" to (inCircle ?: t.circleIds.firstOrNull()), "answerNum" to live().count { it.pid == t.id },
            "collectNum" to collects.count { it.topicId == t.id },
            "commentNum" to comments.values.count { it.topicId == t.id && it.delFlag == 0 }, "content" to t.content,
            "coverUrl" to cover, "createTime" to fmt(t.createTime), "dateName" to dateName(t.createTime), "delFlag" to t.delFlag,
            "fileList" to t.fileList, "id" to t.id, "isCollect" to if (collects.any { it.topicId == t.id && it.userId == me }) 1 else 0,
            "clickY" to null, "isLike" to if (likes.any { it.topicId == t.id && it.userId == me }) 1 else 0,
            "likeNum" to likes.count { it.topicId == t.id }, "groupNum" to groupNum, "message" to t.message,
            "topicIp" to t.topicIp, "nickname" to name(t.userId), "timeShow" to timeShow(t.createTime), "status" to 0,
            "topicIds" to t.circleIds, "type" to t.type, "pid" to t.pid, "isOut" to t.isOut, "pidTitle" to topics[t.pid]?.content,
            "publishModel" to null, "systemMessageEntity" to null, "initHeight" to 0, "targetHeight" to 0, "isExpand" to false,
            "realLineCount" to 0, "userId" to t.userId
        )
    }

    fun comment(cm: Comment, me: Int, withReply: Boolean = true): Map<String, Any?> {
        val replies = comments.values.filter { it.pid == cm.id && it.id != cm.id && it.delFlag == 0 }
        return linkedMapOf(
            "commentIp" to "本地", "content" to cm.content, "countNum" to replies.size, "createTime" to fmt(cm.createTime),
            "eitsUser" to cm.eitsUser, "fromAvatar" to users[cm.fromUserId]?.avatar, "fromNickname" to name(cm.fromUserId),
            "fromUserId" to cm.fromUserId, "id" to cm.id, "imgs" to cm.imgs, "isLike" to if (cm.id to me in commentLikes) 1 else 0,
            "likeNum" to commentLikes.count { it.first == cm.id }, "loginUid" to me,
            "isFirst" to false, "pid" to cm.pid, "layer" to cm.layer, "page" to 1,
            "reply" to if (withReply && cm.layer == 1) replies.firstOrNull()?.let { comment(it, me, false) } else null,
            "toAvatar" to users[cm.toUserId]?.avatar, "toNickname" to cm.toUserId?.let { name(it) }, "isExpandStatus" to false,
            "isExpanded" to false, "toUserId" to cm.toUserId, "topicId" to cm.topicId, "isEmpty" to false, "isBottom" to false,
            "timeShow" to timeShow(cm.createTime), "status" to 0, "childList" to emptyList<Any>()
        )
    }

    fun person(userId: Int, id: Int?) = linkedMapOf("avatar" to users[userId]?.avatar, "nickname" to name(userId), "userId" to userId, "id" to id)

    /** InteractiveEntity: a row of "互动" (a grouped like/collect of one of my topics, or a comment to me) */
    fun interactive(t: Topic?, cm: Comment?, marks: List<Mark>, kind: String?): Map<String, Any?> {
        val last = marks.maxByOrNull { it.createTime }
        val m = linkedMapOf<String, Any?>()
        val delFlag = if (t?.delFlag == 0) 1 else 2    // the row's codes: 1 kept, 2 deleted
        listOf("commentContent", "content", "fileList", "likeAvatar", "likeNickname", "likeNum", "collectNum", "likeTime", "timeShow",
            "topicId", "circleId", "topicStatus", "type", "collectAvatar", "collectNickname", "collectTime", "createTime", "isSilent",
            "id", "delFlag", "topicDelFlag", "groupId", "commentId", "toCommentContent", "toCommentImgs", "commentDelFlag",
            "commentIp", "eitsUser", "fromAvatar", "fromNickname", "fromUserId", "imgs", "layer", "pid", "toAvatar", "toNickname",
            "toUserId", "parentId", "topicUserId", "topicContent").forEach { m[it] = null }
        if (t != null) m.putAll(mapOf("content" to t.content, "fileList" to t.fileList, "topicId" to t.id, "circleId" to t.circleIds.firstOrNull(),
            "topicStatus" to 0, "type" to t.type, "topicDelFlag" to delFlag, "topicUserId" to t.userId, "topicContent" to t.content,
            "delFlag" to delFlag, "isSilent" to false))
        if (last != null) {
            val time = last.createTime
            m.putAll(mapOf("id" to t?.id, "groupId" to t?.id, "createTime" to fmt(time), "timeShow" to timeShow(time)))
            if (kind == "like") m.putAll(mapOf("likeAvatar" to users[last.userId]?.avatar, "likeNickname" to name(last.userId),
                "likeNum" to marks.size, "likeTime" to fmt(time)))
            else m.putAll(mapOf("collectAvatar" to users[last.userId]?.avatar, "collectNickname" to name(last.userId),
                "collectNum" to marks.size, "collectTime" to fmt(time)))
        }
        if (cm != null) {
            val parent = comments[cm.parentId]
            m.putAll(mapOf("id" to cm.id, "commentId" to cm.id, "commentContent" to cm.content, "content" to cm.content, "commentDelFlag" to cm.delFlag.toString(),
                "commentIp" to "本地", "eitsUser" to cm.eitsUser, "fromAvatar" to users[cm.fromUserId]?.avatar,
                "fromNickname" to name(cm.fromUserId), "fromUserId" to cm.fromUserId, "imgs" to cm.imgs, "layer" to cm.layer,
                "pid" to cm.pid, "toAvatar" to users[cm.toUserId]?.avatar, "toNickname" to cm.toUserId?.let { name(it) },
                "toUserId" to cm.toUserId, "parentId" to cm.parentId, "toCommentContent" to parent?.content,
                "toCommentImgs" to parent?.imgs, "createTime" to fmt(cm.createTime), "timeShow" to timeShow(cm.createTime)))
        }
        return m
    }

    fun balanceRow(l: Ledger) = linkedMapOf(
        "amount" to l.amount, "changeMethod" to l.changeMethod, "createTime" to fmt(l.createTime), "dateShow" to fmt(l.createTime, "yyyy年MM月"),
        "id" to l.id, "shareUserId" to l.shareUserId, "status" to (l.withdrawId?.let { withdrawals[it]?.status } ?: l.status),
        "totalAmount" to l.totalAmount, "userId" to l.userId, "withdrawId" to l.withdrawId
    )

    fun withdrawRow(w: Withdraw) = linkedMapOf(
        "account" to w.account, "amount" to w.amount, "applyTime" to fmt(w.applyTime), "examineTime" to w.examineTime?.let { fmt(it) },
        "examineUser" to w.examineUser, "id" to w.id, "orderNo" to w.orderNo, "realName" to w.realName,
        "receiveTime" to w.receiveTime?.let { fmt(it) }, "remark" to w.remark, "status" to w.status, "userId" to w.userId
    )

    fun labelRow(l: Label) = linkedMapOf(
        "title" to l.title, "id" to l.id, "userId" to l.userId, "orderIndex" to l.orderIndex, "createTime" to fmt(l.createTime),
        "isAdd" to false, "isEditMode" to false, "isSelected" to false
    )
}
