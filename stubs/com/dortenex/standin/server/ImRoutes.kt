// Stand-in of the RongCloud IM cloud and of the app server's IM paths, which can't be had: the `/im/` calls of the IM client stand-in, `user/imToken` and `friend/apply`.
package com.dortenex.standin.server

private fun Call.strs(k: String): List<String> = (params[k] as? List<*>).orEmpty().mapNotNull { v ->
    v?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }
}
private fun Call.map(k: String): Map<*, *> = params[k] as? Map<*, *> ?: emptyMap<Any, Any>()
private fun Call.long(k: String): Long = str(k)?.toDoubleOrNull()?.toLong() ?: 0L
private fun Call.bool(k: String): Boolean = params[k] == true || str(k) == "true"

/** paging of the client's `PagingQueryOption`: `count` a page, `pageToken` = the offset; the next token always advances */
private fun page(c: Call, all: List<Any?>): Map<String, Any?> {
    val count = (c.int("count") ?: 100).coerceIn(1, 100)
    val from = c.str("pageToken")?.toIntOrNull() ?: 0
    val data = (if (c.bool("order")) all.reversed() else all).drop(from).take(count)
    return linkedMapOf("data" to data, "pageToken" to "${from + data.size}", "totalCount" to all.size)
}

private fun String.hasWord(keyword: String) = keyword.isNotEmpty() && contains(keyword, ignoreCase = true)

/** The app server's IM paths (under `/api/`): the IM token of the signed-in user, friend applications. */
fun Routes.imApp(s: StandInServer) {
    val st = s.store
    val im = st.im
    fun todayApplications(u: Int) = im.applications.count { it.from == u && fmt(it.time, "yyyy-MM-dd") == fmt(now(), "yyyy-MM-dd") }
    get("user/imToken") { c -> linkedMapOf("code" to 200, "token" to im.token(c.me), "userId" to "${c.me.id}") }
    get("friend/checkAdd") { c -> todayApplications(c.me.id) < APPLY_PER_DAY }
    post("friend/apply") { c ->
        val me = c.me.id
        val to = st.users[c.int("userId")]?.id ?: fail("用户不存在")
        when {
            to == me -> fail("不能添加自己为好友")
            im.relation(me, to) == "BothWay" -> fail("你们已经是好友了")
            todayApplications(me) >= APPLY_PER_DAY -> fail("今日添加好友上限为20个")
        }
        val a = im.applications.firstOrNull { it.from == me && it.to == to } ?: ImApplication(me, to).also { im.applications += it }
        a.extra = c.str("describe").orEmpty()
        a.remark = c.str("remark").orEmpty()
        a.labelId = c.int("labelId") ?: 0
        a.status = "UnHandled"
        a.time = now()
        listOf(me, to).forEach { u -> im.emit(listOf(u), "friendApplication", "application" to im.applicationJson(a, u)) }
        true
    }
}

/** The IM cloud (under `/im/`, JSON bodies, the IM token in `Authorization`; replies `{code, msg, data}`, code 0 = success). */
fun Routes.im(s: StandInServer) {
    val st = s.store
    val im = st.im

    any("connect") { c -> linkedMapOf("userId" to "${c.me.id}", "seq" to (im.acked[c.me.id] ?: 0L)) }
    any("sync") { c ->
        val since = c.long("since")
        val events = im.events.filter { it.userId == c.me.id && it.seq > since }
        val seq = events.lastOrNull()?.seq ?: since
        im.acked[c.me.id] = seq
        linkedMapOf("seq" to seq, "events" to events.map { it.data })
    }

    // ---- friends
    fun friendEvent(a: ImApplication) = listOf(a.from, a.to).forEach { u ->
        im.emit(listOf(u), "friendApplication", "application" to im.applicationJson(a, u))
    }
    fun received(c: Call): ImApplication =
        im.applications.firstOrNull { it.to == c.me.id && it.from == c.need("userId").toIntOrNull() } ?: fail("好友申请不存在", ImCode.APPLICATION_NOT_FOUND)
    any("friend/list") { c ->
        val me = c.me.id
        val wanted = mapOf("BothWay" to "BothWay", "OneWay" to "InMyFriendList")[c.str("direction")]
        im.friendsOf(me).filter { (id, _) -> wanted == null || im.relation(me, id) == wanted }.map { (id, f) -> im.friendJson(id, f) }
    }
    any("friend/search") { c ->
        val kw = c.str("keyword").orEmpty()
        im.friendsOf(c.me.id).filter { (id, f) -> im.userName(id).hasWord(kw) || f.remark.hasWord(kw) }.map { (id, f) -> im.friendJson(id, f) }
    }
    any("friend/info") { c ->
        val ids = c.strs("userIds")
        im.friendsOf(c.me.id).filter { (id, _) -> "$id" in ids }.map { (id, f) -> im.friendJson(id, f) }
    }
    any("user/profiles") { c ->
        c.strs("userIds").map { im.user(it) }.map { u ->
            linkedMapOf("userId" to "${u.id}", "name" to im.userName(u.id), "portraitUri" to u.avatar.orEmpty(),
                "userExtProfile" to if (u == st.kefu) mapOf("ext_kefu" to "1") else emptyMap())
        }
    }
    any("friend/check") { c -> c.strs("userIds").map { linkedMapOf("userId" to it, "relationType" to im.relation(c.me.id, im.user(it).id)) } }
    any("friend/set") { c ->
        val f = im.friendsOf(c.me.id)[c.need("userId").toIntOrNull()] ?: fail("对方不是你的好友", ImCode.NOT_FRIEND)
        f.remark = c.str("remark").orEmpty()
        c.map("extProfile").forEach { (k, v) -> if (v == null) f.ext.remove(k.toString()) else f.ext[k.toString()] = v.toString() }
        null
    }
    any("friend/delete") { c ->
        val me = c.me.id
        val both = c.str("direction") == "Both"
        val ids = c.strs("userIds").mapNotNull { it.toIntOrNull() }
        ids.forEach { id -> im.friendsOf(me).remove(id); if (both) im.friendsOf(id).remove(me) }
        im.emit(listOf(me), "friendDelete", "direction" to c.str("direction"), "userIds" to ids.map { "$it" })
        if (both) ids.forEach { im.emit(listOf(it), "friendDelete", "direction" to "Both", "userIds" to listOf("$me")) }
        null
    }
    any("friend/applications") { c ->
        val me = c.me.id
        val types = c.strs("types")
        val statuses = c.strs("statuses")
        val all = im.applications.filter { it.from == me || it.to == me }.sortedByDescending { it.time }.map { im.applicationJson(it, me) }
            .filter { (types.isEmpty() || it["applicationType"] in types) && (statuses.isEmpty() || it["applicationStatus"] in statuses) }
        page(c, all)
    }
    any("friend/accept") { c ->
        val a = received(c)
        if (a.state == "Expired") fail("好友申请已过期", ImCode.APPLICATION_NOT_FOUND)
        a.status = "Accepted"
        a.time = now()
        im.friendsOf(a.to).getOrPut(a.from) { ImFriend() }
        // the applicant's side takes the remark and label he gave with his application
        im.friendsOf(a.from).getOrPut(a.to) { ImFriend() }.apply {
            if (a.remark.isNotEmpty()) remark = a.remark
            st.labels.firstOrNull { it.id == a.labelId && it.userId == a.from }?.let { ext["ext_tag"] = it.title }
        }
        friendEvent(a)
        im.emit(listOf(a.from), "friendAdd", "userId" to "${a.to}", "name" to im.userName(a.to), "portraitUri" to st.users[a.to]?.avatar.orEmpty())
        im.emit(listOf(a.to), "friendAdd", "userId" to "${a.from}", "name" to im.userName(a.from), "portraitUri" to st.users[a.from]?.avatar.orEmpty())
        null
    }
    any("friend/refuse") { c ->
        val a = received(c)
        a.status = "Refused"
        a.time = now()
        friendEvent(a)
        null
    }

    // ---- groups
    fun groupEvent(g: ImGroup, operator: Int, operation: String, affected: List<Int>, extra: Collection<Int> = emptyList()) {
        val op = im.memberJson(g.members[operator] ?: ImMember(operator, "Undef"))
        val infos = affected.map { im.memberJson(g.members[it] ?: ImMember(it, "Undef")) }
        im.emit(g.members.keys + extra, "groupOperation", "groupId" to g.id, "operator" to op, "group" to im.groupJson(g),
            "operation" to operation, "members" to infos)
    }
    fun allowed(g: ImGroup, me: Int, permission: String) {
        val role = im.member(g, me).role
        val ok = when (permission) {
            "Owner" -> role == "Owner"
            "OwnerOrManager" -> role == "Owner" || role == "Manager"
            else -> true
        }
        if (!ok) fail("没有权限", ImCode.NO_PERMISSION)
    }
    fun setGroupFields(g: ImGroup, info: Map<*, *>): List<String> {
        val keys = mutableListOf<String>()
        info["groupName"]?.let { g.name = it.toString(); keys += "NAME" }
        info["portraitUri"]?.let { g.portrait = it.toString(); keys += "PORTRAIT_URI" }
        info["notice"]?.let { g.notice = it.toString(); keys += "NOTICE" }
        (info["extProfile"] as? Map<*, *>)?.let { ext -> ext.forEach { (k, v) -> g.ext[k.toString()] = v?.toString().orEmpty() }; keys += "EXT_PROFILE" }
        info["joinPermission"]?.let { g.joinPermission = it.toString(); keys += "JOIN_PERMISSION" }
        info["removeMemberPermission"]?.let { g.removeMemberPermission = it.toString(); keys += "REMOVE_MEMBER_PERMISSION" }
        info["groupInfoEditPermission"]?.let { g.groupInfoEditPermission = it.toString(); keys += "GROUP_INFO_EDIT_PERMISSION" }
        return keys
    }
    fun invite(g: ImGroup, me: Int, ids: List<String>, operation: String) {
        val added = ids.map { im.user(it).id }.filter { it !in g.members }
        added.forEach { g.members[it] = ImMember(it, "Normal") }
        if (added.isNotEmpty()) groupEvent(g, me, operation, added)
    }
    any("group/create") { c ->
        val info = c.map("group")
        val id = info["groupId"]?.toString()?.takeIf { it.isNotBlank() } ?: fail("群组 id 不能为空", ImCode.PARAMETER_ERROR)
        if (im.groups[id]?.dismissed == false) fail("群组已存在", ImCode.PARAMETER_ERROR)
        val g = ImGroup(id).also { im.groups[id] = it }
        setGroupFields(g, info)
        g.members[c.me.id] = ImMember(c.me.id, "Owner")
        groupEvent(g, c.me.id, "Create", listOf(c.me.id))
        invite(g, c.me.id, c.strs("inviteeIds"), "Invite")
        null
    }
    any("group/join") { c ->
        val g = im.group(c.need("groupId"))
        if (c.me.id in g.members) fail("已在群组中", ImCode.ALREADY_IN_GROUP)
        if (g.joinPermission != "Free") fail("该群需要群主或管理员审核", ImCode.JOIN_NOT_ALLOWED)
        g.members[c.me.id] = ImMember(c.me.id, "Normal")
        groupEvent(g, c.me.id, "Join", listOf(c.me.id))
        null
    }
    any("group/invite") { c ->
        val g = im.group(c.need("groupId"))
        im.member(g, c.me.id)
        invite(g, c.me.id, c.strs("userIds"), "Invite")
        null
    }
    any("group/quit") { c ->
        val g = im.group(c.need("groupId"))
        if (im.member(g, c.me.id).role == "Owner") fail("群主不能退出群组，请先转让群主", ImCode.OWNER_CANNOT_QUIT)
        groupEvent(g, c.me.id, "Quit", listOf(c.me.id))
        g.members.remove(c.me.id)
        null
    }
    any("group/dismiss") { c ->
        val g = im.group(c.need("groupId"))
        allowed(g, c.me.id, "Owner")
        g.dismissed = true
        groupEvent(g, c.me.id, "Dismiss", emptyList())
        null
    }
    any("group/kick") { c ->
        val g = im.group(c.need("groupId"))
        allowed(g, c.me.id, g.removeMemberPermission)
        val mine = im.member(g, c.me.id).role
        val ids = c.strs("userIds").mapNotNull { it.toIntOrNull() }.filter { it in g.members }
        if (ids.any { g.members[it]!!.role == "Owner" || (g.members[it]!!.role == "Manager" && mine != "Owner") }) fail("没有权限", ImCode.NO_PERMISSION)
        groupEvent(g, c.me.id, "Kick", ids)
        ids.forEach { g.members.remove(it) }
        null
    }
    for ((path, role) in listOf("group/managers/add" to "Manager", "group/managers/remove" to "Normal")) any(path) { c ->
        val g = im.group(c.need("groupId"))
        allowed(g, c.me.id, "Owner")
        val ms = c.strs("userIds").map { im.member(g, im.user(it).id) }.filter { it.role != "Owner" }
        ms.forEach { it.role = role }
        groupEvent(g, c.me.id, if (role == "Manager") "AddManager" else "RemoveManager", ms.map { it.userId })
        null
    }
    any("group/transfer") { c ->
        val g = im.group(c.need("groupId"))
        allowed(g, c.me.id, "Owner")
        val owner = im.member(g, im.user(c.need("newOwnerId")).id)
        if (owner.userId == c.me.id) fail("不能转让给自己", ImCode.PARAMETER_ERROR)
        owner.role = "Owner"
        g.members[c.me.id]!!.role = "Normal"
        groupEvent(g, c.me.id, "TransferGroupOwner", listOf(owner.userId))
        if (c.bool("quitGroup")) {
            groupEvent(g, c.me.id, "Quit", listOf(c.me.id))
            g.members.remove(c.me.id)
        }
        null
    }
    any("group/members") { c ->
        val g = im.group(c.need("groupId"))
        val role = c.str("role") ?: "Undef"
        val kw = c.str("keyword")
        page(c, g.members.values.filter { (role == "Undef" || it.role == role) && (kw == null || it.nickname.hasWord(kw) || im.userName(it.userId).hasWord(kw)) }
            .map { im.memberJson(it) })
    }
    any("group/membersOf") { c ->
        val g = im.group(c.need("groupId"))
        im.member(g, c.me.id)
        val ids = c.strs("userIds")
        g.members.values.filter { "${it.userId}" in ids }.map { im.memberJson(it) }
    }
    any("group/memberInfo") { c ->
        val g = im.group(c.need("groupId"))
        val m = im.member(g, im.user(c.need("userId")).id)
        if (m.userId != c.me.id) allowed(g, c.me.id, "OwnerOrManager")
        m.nickname = c.str("nickname").orEmpty()
        im.emit(g.members.keys, "groupMember", "groupId" to g.id, "operator" to im.memberJson(g.members[c.me.id]!!), "member" to im.memberJson(m))
        null
    }
    any("group/update") { c ->
        val info = c.map("group")
        val g = im.group(info["groupId"]?.toString())
        allowed(g, c.me.id, g.groupInfoEditPermission)
        val keys = setGroupFields(g, info)
        im.emit(g.members.keys, "groupInfo", "operator" to im.memberJson(g.members[c.me.id]!!), "group" to im.groupJson(g), "keys" to keys)
        null
    }
    any("group/info") { c -> c.strs("groupIds").mapNotNull { im.groups[it]?.takeIf { g -> !g.dismissed } }.map { im.groupJson(it) } }
    any("group/joined") { c ->
        val role = c.str("role") ?: "Undef"
        val name = c.str("name")
        page(c, im.groups.values.filter { g ->
            !g.dismissed && g.members[c.me.id]?.let { role == "Undef" || it.role == role } == true && (name == null || g.name.hasWord(name))
        }.map { im.groupJson(it) })
    }

    // ---- messages and conversations
    fun matches(m: ImMessage, keyword: String, names: List<String>): Boolean {
        if (names.isNotEmpty() && m.objectName !in names) return false
        val json = runCatching { StandInServer.gson.fromJson(m.content, Map::class.java) }.getOrNull() ?: return false
        return listOf("content", "title", "name").any { (json[it] as? String)?.hasWord(keyword) == true }
    }
    fun conversations(me: Int, types: List<String>) = im.visible(me).filter { types.isEmpty() || it.type in types }
        .groupBy { it.type to im.convTarget(it, me) }.values.map { it.last() }
    any("msg/send") { c ->
        val me = c.me.id
        val type = c.need("conversationType")
        val target = c.need("targetId")
        val to = when (type) {
            "PRIVATE" -> setOf(me, im.user(target).id)
            "GROUP" -> im.group(target).let { g -> im.member(g, me); g.members.keys.toSet() }
            else -> fail("不支持的会话类型", ImCode.PARAMETER_ERROR)
        }
        val m = im.newMessage(me, type, target, c.need("objectName"), c.need("content"), to)
        to.filter { it != me }.forEach { u -> im.emit(listOf(u), "message", "message" to im.messageJson(m, u)) }
        im.messageJson(m, me)
    }
    any("msg/insert") { c ->
        // a message only I see (the SDK's local insert), in a conversation that may no longer take messages
        val me = c.me.id
        im.messageJson(im.newMessage(me, c.need("conversationType"), c.need("targetId"), c.need("objectName"), c.need("content"), setOf(me)), me)
    }
    any("msg/get") { c ->
        val me = c.me.id
        im.visible(me).firstOrNull { it.id == c.int("messageId") }?.let { im.messageJson(it, me) } ?: fail("消息不存在", ImCode.PARAMETER_ERROR)
    }
    any("conv/clearUnread") { c ->
        val me = c.me.id
        val type = c.need("conversationType")
        val target = c.need("targetId")
        im.conv(me, type, target).read = im.visible(me, type, target).lastOrNull()?.id ?: 0
        true
    }
    any("conv/list") { c ->
        val me = c.me.id
        conversations(me, c.strs("types")).map { im.conversationJson(me, it) }
            .sortedWith(compareByDescending<Map<String, Any?>> { it["isTop"] as Boolean }.thenByDescending { it["sentTime"] as Long })
    }
    any("msg/history") { c ->
        val me = c.me.id
        val before = c.int("before") ?: -1
        im.visible(me, c.need("conversationType"), c.need("targetId")).filter { before < 0 || it.id < before }
            .takeLast(c.int("count") ?: 20).reversed().map { im.messageJson(it, me) }
    }
    any("msg/search") { c ->
        val me = c.me.id
        val kw = c.str("keyword").orEmpty()
        val begin = c.long("beginTime")
        im.visible(me, c.need("conversationType"), c.need("targetId"))
            .filter { matches(it, kw, c.strs("objectNames")) && (begin <= 0 || it.sentTime < begin) }
            .takeLast(c.int("count") ?: 50).reversed().map { im.messageJson(it, me) }
    }
    any("conv/search") { c ->
        val me = c.me.id
        val kw = c.str("keyword").orEmpty()
        val names = c.strs("objectNames")
        im.visible(me).filter { (c.strs("types").isEmpty() || it.type in c.strs("types")) && matches(it, kw, names) }
            .groupBy { it.type to im.convTarget(it, me) }.values.sortedByDescending { it.last().sentTime }
            .map { hits -> linkedMapOf("conversation" to im.conversationJson(me, hits.last()), "matchCount" to hits.size) }
    }
    any("msg/delete") { c ->
        val me = c.me.id
        c.strs("messageIds").mapNotNull { it.toIntOrNull() }.forEach { id -> if (im.messages.any { it.id == id && me in it.to }) im.deleted += me to id }
        null
    }
    any("conv/clean") { c ->
        val me = c.me.id
        val before = c.long("recordTime")
        im.visible(me, c.need("conversationType"), c.need("targetId")).filter { before <= 0 || it.sentTime <= before }.forEach { im.deleted += me to it.id }
        null
    }
    any("conv/setTop") { c -> im.conv(c.me.id, c.need("conversationType"), c.need("targetId")).top = c.bool("top"); true }
    any("conv/top") { c -> im.conv(c.me.id, c.need("conversationType"), c.need("targetId")).top }
    any("conv/setNotification") { c ->
        im.conv(c.me.id, c.need("conversationType"), c.need("targetId")).dnd = c.str("status") == "DO_NOT_DISTURB"
        c.str("status")
    }
    any("conv/notification") { c -> if (im.conv(c.me.id, c.need("conversationType"), c.need("targetId")).dnd) "DO_NOT_DISTURB" else "NOTIFY" }
}
