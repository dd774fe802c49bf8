// Stand-in of the RongCloud IM cloud, which can't be had: the shared IM state (friends, friend applications, groups, messages) the IM client stand-in reads.
package com.dortenex.standin.server

/** IM error codes (the client stand-in's `CoreErrorCode`/`ErrorCode` numbers) */
object ImCode {
    const val TOKEN_INCORRECT = "31004"
    const val PARAMETER_ERROR = "33003"
    const val USER_NOT_EXIST = "25000"
    const val NOT_IN_GROUP = "22406"
    const val GROUP_NOT_EXIST = "25201"
    const val NO_PERMISSION = "25202"
    const val ALREADY_IN_GROUP = "25203"
    const val OWNER_CANNOT_QUIT = "25204"
    const val JOIN_NOT_ALLOWED = "25205"
    const val NOT_FRIEND = "25460"
    const val APPLICATION_NOT_FOUND = "25461"
}

const val APPLY_PER_DAY = 20
const val APPLICATION_TTL = 7 * DAY

/** my entry for a friend: my remark and extProfile (`ext_tag` = the label) */
class ImFriend(var remark: String = "", val ext: MutableMap<String, String> = linkedMapOf())
class ImApplication(val from: Int, val to: Int) {
    var extra = ""
    var remark = ""
    var labelId = 0
    var status = "UnHandled"
    var time = now()
    /** an UnHandled application older than [APPLICATION_TTL] has expired */
    val state get() = if (status == "UnHandled" && now() - time > APPLICATION_TTL) "Expired" else status
}
class ImMember(val userId: Int, var role: String) {
    var nickname = ""
}
class ImGroup(val id: String, val createTime: Long = now()) {
    var name = ""
    var portrait: String? = null
    var notice: String? = null
    val ext = linkedMapOf<String, String>()
    var joinPermission = "Free"
    var removeMemberPermission = "OwnerOrManager"
    var groupInfoEditPermission = "OwnerOrManager"
    val members = linkedMapOf<Int, ImMember>()
    var dismissed = false
}
/** [type] "PRIVATE" (target = the receiver's user id) or "GROUP"; [to] = who may read it */
class ImMessage(val id: Int, val from: Int, val type: String, val target: String, val objectName: String, val content: String, val to: Set<Int>, val sentTime: Long = now())
class ImConv {
    var top = false
    var dnd = false
    /** the newest message id the user has read here */
    var read = 0
}
class ImEvent(val seq: Long, val userId: Int, val data: Map<String, Any?>)

class ImState(private val st: Store) {
    val tokens = hashMapOf<String, Int>()
    val friends = hashMapOf<Int, LinkedHashMap<Int, ImFriend>>()
    val applications = mutableListOf<ImApplication>()
    val groups = linkedMapOf<String, ImGroup>()
    val messages = mutableListOf<ImMessage>()
    /** (userId, messageId) a user deleted or cleared */
    val deleted = hashSetOf<Pair<Int, Int>>()
    /** (userId, type, targetId) -> top / do-not-disturb */
    val convs = hashMapOf<Triple<Int, String, String>, ImConv>()
    val events = mutableListOf<ImEvent>()
    /** the last event seq each user's client has taken (the next connect resumes there: offline sync) */
    val acked = hashMapOf<Int, Long>()
    var seq = 0L
    private var msgSeq = 0

    fun token(u: User) = tokens.entries.firstOrNull { it.value == u.id }?.key ?: randomId(40).also { tokens[it] = u.id }
    fun friendsOf(u: Int) = friends.getOrPut(u) { linkedMapOf() }
    fun conv(u: Int, type: String, target: String) = convs.getOrPut(Triple(u, type, target)) { ImConv() }
    fun emit(userIds: Collection<Int>, kind: String, vararg data: Pair<String, Any?>) =
        userIds.distinct().forEach { events += ImEvent(++seq, it, linkedMapOf<String, Any?>("kind" to kind, "time" to now()).apply { putAll(data) }) }

    fun user(id: String?): User = st.users[id?.toIntOrNull()] ?: fail("用户不存在", ImCode.USER_NOT_EXIST)
    fun group(id: String?): ImGroup = groups[id]?.takeIf { !it.dismissed } ?: fail("群组不存在", ImCode.GROUP_NOT_EXIST)
    fun member(g: ImGroup, u: Int): ImMember = g.members[u] ?: fail("不在群组中", ImCode.NOT_IN_GROUP)

    fun relation(me: Int, other: Int): String {
        val mine = other in friendsOf(me)
        val theirs = me in friendsOf(other)
        return when {
            mine && theirs -> "BothWay"
            mine -> "InMyFriendList"
            theirs -> "InOtherFriendList"
            else -> "None"
        }
    }

    fun newMessage(from: Int, type: String, target: String, objectName: String, content: String, to: Set<Int>) =
        ImMessage(++msgSeq, from, type, target, objectName, content, to).also { messages += it }

    /** the messages [u] sees in the conversation ([type], [target] as seen by [u]), oldest first */
    fun visible(u: Int) = messages.filter { u in it.to && (u to it.id) !in deleted }
    fun convTarget(m: ImMessage, viewer: Int) = if (m.type == "PRIVATE" && m.target == "$viewer") "${m.from}" else m.target
    fun visible(u: Int, type: String, target: String) = visible(u).filter { it.type == type && convTarget(it, u) == target }

    // ---- JSON (field names = the client stand-in's model fields)

    fun userName(id: Int) = st.name(id)
    fun friendJson(fid: Int, f: ImFriend) = linkedMapOf(
        "userId" to "$fid", "name" to userName(fid), "portraitUri" to st.users[fid]?.avatar.orEmpty(), "remark" to f.remark,
        "extProfile" to f.ext
    )
    fun applicationJson(a: ImApplication, viewer: Int): Map<String, Any?> {
        val other = if (viewer == a.to) a.from else a.to
        return linkedMapOf("userId" to "$other", "name" to userName(other), "portraitUri" to st.users[other]?.avatar.orEmpty(),
            "extra" to a.extra, "applicationType" to if (viewer == a.to) "Received" else "Sent", "applicationStatus" to a.state)
    }
    fun groupJson(g: ImGroup) = linkedMapOf(
        "groupId" to g.id, "groupName" to g.name, "portraitUri" to g.portrait.orEmpty(), "notice" to g.notice.orEmpty(),
        "extProfile" to LinkedHashMap(g.ext), "joinPermission" to g.joinPermission, "removeMemberPermission" to g.removeMemberPermission,
        "groupInfoEditPermission" to g.groupInfoEditPermission, "membersCount" to g.members.size
    )
    fun memberJson(m: ImMember) = linkedMapOf(
        "userId" to "${m.userId}", "name" to userName(m.userId), "nickname" to m.nickname, "portraitUri" to st.users[m.userId]?.avatar.orEmpty(),
        "role" to m.role
    )
    fun messageJson(m: ImMessage, viewer: Int) = linkedMapOf(
        "messageId" to m.id, "conversationType" to m.type, "targetId" to convTarget(m, viewer), "senderUserId" to "${m.from}",
        "objectName" to m.objectName, "content" to m.content, "sentTime" to m.sentTime
    )
    /** a conversation of [viewer] whose latest message is [latest] */
    fun conversationJson(viewer: Int, latest: ImMessage): Map<String, Any?> {
        val target = convTarget(latest, viewer)
        val read = conv(viewer, latest.type, target).read
        return linkedMapOf("conversationType" to latest.type, "targetId" to target, "sentTime" to latest.sentTime,
            "isTop" to conv(viewer, latest.type, target).top, "latestMessage" to messageJson(latest, viewer),
            "unreadMessageCount" to visible(viewer, latest.type, target).count { it.from != viewer && it.id > read })
    }
}
