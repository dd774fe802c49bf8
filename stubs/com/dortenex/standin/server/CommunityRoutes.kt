// Stand-in of the app's own backend server, which can't be had: circles, posts, comments, likes, collections, visitors, labels, relation config and reports.
package com.dortenex.standin.server

/** JoinSource number of the system post a transfer makes; joins store the messageType the app sends. */
const val JOIN_TRANSFER = 3
const val MAX_CIRCLES = 10
/** visitorType: a visit to a homepage or to a post (the app's AppVM.VisitorType) */
const val VISIT_HOME = 1
const val VISIT_POST = 2
/** noDataType of an empty user page: he posted nothing, hides his posts from me, or posted only in circles I'm not in */
const val NO_DATA = "1"
const val NO_DATA_SHIELD = "2"
const val NO_DATA_NO_INTERSECTION = "3"

fun Routes.community(s: StandInServer) {
    val st = s.store
    fun admin(c: Call): Circle = st.circle(c.int("id")).also { if (st.member(it.id, c.me.id)?.isAdmin != 1) fail("只有圈主可以操作") }
    fun visit(from: User, to: Int, type: Int, topicId: Int?) {
        if (from.id == to || to !in st.users) return
        st.visits += Visit(from.id, to, type, topicId, st.config(from.id, to)["quietFlag"] == 2)
        st.bump(to, "visitor")
    }
    /** a feed with consecutive posts of one author combined: the newest of each group, with groupNum */
    fun feed(c: Call, topics: List<Topic>, inCircle: Int?) = topics.groupBy { it.groupId }.values
        .map { g -> st.post(g.first(), c.me.id, inCircle, g.size) }

    // ---- circles (C1–C12)
    get("circle/joinCircleName") { c ->
        st.myCircles(c.me.id).map { st.circle(it.circleId).let { ci -> linkedMapOf("id" to ci.id, "isVip" to ci.isVip, "name" to ci.name) } }
    }
    post("circle/createCircle") { c ->
        if (st.myCircles(c.me.id).size >= MAX_CIRCLES) fail("最多只能加入10个圈子", "2001")
        val name = c.need("name")
        val ci = Circle(st.nextId(), name, c.int("joinType") ?: 1, c.str("invitationCode"), c.me.id)
        st.circles[ci.id] = ci
        st.members += Member(st.nextId(), ci.id, c.me.id, null, null).apply { isAdmin = 1; orderIndex = st.myCircles(c.me.id).size }
        st.circleInfo(ci, c.me.id)
    }
    post("circle/addCircle") { c ->
        val u = c.me
        val ci = st.circle(c.int("id"))
        if (st.member(ci.id, u.id) != null) fail("你已加入该圈子")
        if (ci.joinType == 2 && c.str("invitationCode") != ci.invitationCode) fail("邀请码错误")
        if (st.myCircles(u.id).size >= MAX_CIRCLES) fail("最多只能加入10个圈子", "2001")
        val inviter = c.int("invitationUserId")?.takeIf { it != u.id && st.member(ci.id, it) != null }
        st.members += Member(st.nextId(), ci.id, u.id, inviter, c.int("messageType")).apply { orderIndex = st.myCircles(u.id).size }
        st.systemPost(ci.id, u.id, c.int("messageType"), listOfNotNull(inviter), listOf(u.id))
        if (inviter != null) {                                   // invite reward for the inviter
            st.credit(st.user(inviter), INVITE_REWARD, 1, shareUserId = u.id)
            st.bump(inviter, "balance")
        }
        null
    }
    get("circle/{}") { c -> st.circleInfo(st.circle(c.id()), c.me.id) }
    post("circle/circleSort") { c ->
        c.array.filterIsInstance<Map<*, *>>().forEach { st.member(num(it["circleId"]), c.me.id)?.orderIndex = num(it["orderIndex"]) ?: 0 }
        null
    }
    post("circle/editCircleBg") { c -> admin(c).circleBg = c.need("circleBg"); null }
    post("circle/editProfile") { c -> admin(c).apply { name = c.need("name"); profile = c.str("profile") }; null }
    post("circle/editCode") { c ->
        admin(c).apply {
            joinType = c.int("joinType") ?: joinType
            invitationCode = c.str("invitationCode")
            if (joinType == 2 && invitationCode.isNullOrBlank()) fail("请输入邀请码")
        }
        null
    }
    get("circle/rank/{}") { c -> st.circleMembers(st.circle(c.id()).id).sortedByDescending { st.hotNum(it) }.map { st.circleUser(it) } }
    post("circle/editCircleUser") { c ->
        (st.member(c.int("id"), c.me.id) ?: fail("你不是该圈子成员")).userNickname = c.str("userNickname")?.takeIf { it.isNotBlank() }
        null
    }
    post("circle/quitCircle") { c ->
        val ci = st.circle(c.int("id"))
        val m = st.member(ci.id, c.me.id) ?: fail("你不是该圈子成员")
        if (m.isAdmin == 1 && st.circleMembers(ci.id).size > 1) fail("请先转让圈子再退出")
        st.members.remove(m)
        if (st.circleMembers(ci.id).isEmpty()) st.circles.remove(ci.id)
        null
    }
    post("circle/editCreateby") { c ->
        val ci = admin(c)
        val to = st.member(ci.id, c.int("userId") ?: 0) ?: fail("对方不是该圈子成员")
        if (to.userId == c.me.id) fail("不能转让给自己")
        st.member(ci.id, c.me.id)!!.isAdmin = 0
        to.isAdmin = 1
        ci.createBy = to.userId
        st.systemPost(ci.id, c.me.id, JOIN_TRANSFER, listOf(c.me.id), listOf(to.userId))
        null
    }

    // ---- posts (P1–P9)
    get("topic/list") { c ->
        val circle = c.int("circleId")
        val mine = st.myCircles(c.me.id).map { it.circleId }.toSet()
        pageB(c, feed(c, st.live().filter { t ->
            (if (circle != null) circle in t.circleIds else t.circleIds.any { it in mine }) &&
                (c.int("userId") == null || t.userId == c.int("userId")) && st.sees(c.me.id, t.userId)
        }, circle))
    }
    get("topic/myTopic") { c ->
        val who = c.int("userId") ?: c.me.id
        val mine = st.myCircles(c.me.id).map { it.circleId }.toSet()
        val all = st.live().filter { it.userId == who && it.type != 2 && (c.int("circleId") == null || c.int("circleId") in it.circleIds) }
        val shown = if (who == c.me.id) all else all.filter { t -> st.sees(c.me.id, who) && (t.isOut == 1 || t.circleIds.any { it in mine }) }
        // why another user's page is empty (the app's BusinessTools.NoDataType)
        val noDataType = when {
            who == c.me.id || shown.isNotEmpty() -> ""
            !st.sees(c.me.id, who) -> NO_DATA_SHIELD
            all.isEmpty() -> NO_DATA
            else -> NO_DATA_NO_INTERSECTION
        }
        pageB(c, shown.map { st.post(it, c.me.id) }, noDataType)
    }
    get("topic/getOutList") { c ->
        pageA(c, st.live().filter { it.isOut == 1 && (c.int("userId") == null || it.userId == c.int("userId")) && st.sees(c.me.id, it.userId) }
            .map { st.post(it, c.me.id) })
    }
    get("topic/getList") { c ->
        val focus = c.int("topicId")?.takeIf { it > 0 }
        val pid = c.int("pid")?.takeIf { it > 0 } ?: focus?.let { st.topic(it).pid }
        var answers = st.live().filter { it.type == 1 && pid != null && it.pid == pid }
        if (c.str("orderBy") == "hot") answers = answers.sortedByDescending { a -> st.likes.count { it.topicId == a.id } + st.comments.values.count { it.topicId == a.id } }
        answers = answers.sortedBy { if (it.id == focus) 0 else 1 }
        pageA(c, answers.map { st.post(it, c.me.id) })
    }
    get("topic") { c ->
        val t = st.topic(c.int("id"))
        st.post(t, c.me.id, c.int("circleId"))
    }
    post("topic") { c ->
        val circles = c.params["circleIds"] as? List<*> ?: emptyList<Any>()
        val ids = circles.mapNotNull { num(it) }.onEach { if (st.member(it, c.me.id) == null) fail("你不是该圈子成员") }
        val viewType = c.int("viewType") ?: 1
        val pid = c.int("pid") ?: 0
        if (pid != 0) st.topic(pid)
        val t = Topic(st.nextId(), c.me.id, 1, c.str("content").orEmpty(), c.str("fileList").orEmpty(), ids, pid, if (viewType == 2) 1 else 0)
        // consecutive posts (within 10 min, same circles) combine into one feed entry
        st.live().firstOrNull { it.userId == c.me.id && it.type == 1 && it.pid == 0 }
            ?.takeIf { pid == 0 && it.circleIds == ids && t.createTime - it.createTime < 600_000 }?.let { t.groupId = it.groupId }
        st.topics[t.id] = t
        t.id
    }
    post("topic/addQuestion") { c ->
        val ids = (c.params["circleIds"] as? List<*> ?: emptyList<Any>()).mapNotNull { num(it) }
        val t = Topic(st.nextId(), c.me.id, 3, c.need("content"), "", ids)
        st.topics[t.id] = t
        t.id
    }
    delete("topic/{}") { c ->
        val t = st.topic(c.id())
        if (t.userId != c.me.id) fail("只能删除自己发布的内容")
        t.delFlag = 1
        null
    }
    get("topic/groupList") { c ->
        val g = st.topics[c.int("groupId")]?.groupId      // the app sends the id of the feed's entry, any post of the group
        st.live().filter { it.groupId == g && (c.int("circleId") == null || c.int("circleId") in it.circleIds) }
            .map { st.post(it, c.me.id, c.int("circleId")) }
    }

    // ---- comments (M1, M2)
    post("topic/addComment") { c ->
        val t = st.topic(c.int("topicId"))
        val parent = c.int("parentId")?.takeIf { it > 0 }?.let { st.comments[it] ?: fail("评论不存在") }
        val cm = Comment(st.nextId(), t.id, c.int("circleId")?.takeIf { it > 0 } ?: t.circleIds.firstOrNull(), c.me.id,
            parent?.fromUserId ?: t.userId, parent?.id ?: 0, parent?.let { if (it.pid == 0) it.id else it.pid } ?: 0,
            c.need("content"), c.str("eitsUser"), c.str("imgs"))
        st.comments[cm.id] = cm
        if (cm.toUserId != c.me.id) st.bump(cm.toUserId, "comment")
        st.comment(cm, c.me.id)
    }
    get("topic/myComment") { c ->
        pageA(c, st.comments.values.filter { it.toUserId == c.me.id && it.fromUserId != c.me.id && it.delFlag == 0 }
            .sortedByDescending { it.id }.map { st.interactive(st.topics[it.topicId], it, emptyList(), null) })
    }

    // ---- likes (L1–L5) and collections (K1–K6): the same work on two lists
    for ((kind, marks) in listOf("like" to st.likes, "collect" to st.collects)) {
        post(kind) { c ->
            val t = st.topic(c.int("toTopicId"))
            if (marks.none { it.topicId == t.id && it.userId == c.me.id }) {
                marks += Mark(t.id, c.me.id, c.int("circleId") ?: -1)
                if (t.userId != c.me.id) st.bump(t.userId, kind)
            }
            true
        }
        delete("$kind/{}") { c -> marks.removeIf { it.topicId == c.id() && it.userId == c.me.id }; null }
        get("$kind/fromUserList") { c ->
            pageA(c, marks.filter { m -> m.topicId == c.int("toTopicId") && (c.int("userId") == null || st.topics[m.topicId]?.userId == c.int("userId")) }
                .sortedByDescending { it.createTime }.map { st.person(it.userId, it.topicId) })
        }
        get(if (kind == "like") "like/groupList" else "collect/toList") { c ->
            pageA(c, marks.filter { it.userId != c.me.id && st.topics[it.topicId]?.userId == c.me.id }.groupBy { it.topicId }.values
                .sortedByDescending { g -> g.maxOf { it.createTime } }.map { st.interactive(st.topics[it[0].topicId], null, it, kind) })
        }
        get("$kind/groupItem") { c ->
            val topic = c.int("toTopicId") ?: c.int("groupId")
            val people = marks.filter { it.topicId == topic && it.userId != c.me.id }.sortedByDescending { it.createTime }.map { st.person(it.userId, it.topicId) }
            if (c.str("pageNum") != null) pageA(c, people) else Reply(data = people, rows = people, total = people.size)
        }
    }
    get("collect/fromList") { c ->
        val q = c.str("content").orEmpty()
        pageA(c, st.collects.filter { it.userId == c.me.id }.sortedByDescending { it.createTime }.mapNotNull { st.topics[it.topicId] }
            .filter { it.delFlag == 0 && it.content.orEmpty().contains(q) }.map { st.post(it, c.me.id) })
    }

    // ---- visitors (V1, V2); the app records a visit to a homepage or a post (AppVM.visitor)
    post("visitor") { c -> visit(c.me, st.user(c.int("toUserId")).id, c.int("visitorType") ?: VISIT_HOME, null); null }
    fun visitGroups(me: Int) = st.visits.filter { it.toUserId == me && st.users[it.fromUserId] != null }
        .groupBy { Triple(fmt(it.createTime, "yyyy-MM-dd"), it.type, it.silent) }
    get("visitor/groupList") { c ->
        pageB(c, visitGroups(c.me.id).values.sortedByDescending { g -> g.maxOf { it.createTime } }.map { g ->
            val last = g.maxByOrNull { it.createTime }!!
            val who = g.sortedByDescending { it.createTime }.map { it.fromUserId }.distinct()
            linkedMapOf("avatars" to who.joinToString(",") { st.users[it]?.avatar.orEmpty() }, "fromUserId" to last.fromUserId,
                "collectNickname" to who.joinToString("、") { st.name(it) }, "dateShow" to dateName(last.createTime),
                "createTime" to fmt(last.createTime), "timeShow" to timeShow(last.createTime), "visitorType" to last.type,
                "isSilent" to last.silent)
        })
    }
    get("visitor/groupItem") { c ->
        val day = c.str("createTime").orEmpty().take(10)
        val type = c.int("visitorType")
        visitGroups(c.me.id).filterKeys { it.first == day && (type == null || it.second == type) }.values.flatten()
            .sortedByDescending { it.createTime }.distinctBy { it.fromUserId }.map { st.person(it.fromUserId, it.topicId) }
    }

    // ---- friend labels (F1–F4)
    get("ydmFriendGroup/getList") { c -> st.labels.filter { it.userId == c.me.id }.sortedBy { it.orderIndex }.map { st.labelRow(it) } }
    post("ydmFriendGroup") { c ->
        val title = c.need("title")
        val mine = st.labels.filter { it.userId == c.me.id }
        if (mine.any { it.title == title }) fail("该标签已存在")
        st.labels += Label(st.nextId(), c.me.id, title, mine.size)
        null
    }
    delete("ydmFriendGroup/{}") { c -> st.labels.removeIf { it.id == c.id() && it.userId == c.me.id }; null }
    post("ydmFriendGroup/groupSort") { c ->
        c.array.filterIsInstance<Map<*, *>>().forEach { e ->
            st.labels.firstOrNull { it.id == num(e["groupId"]) && it.userId == c.me.id }?.orderIndex = num(e["orderIndex"]) ?: 0
        }
        null
    }

    // ---- relation config and report (R1–R3)
    post("userConfig") { c ->
        val cfg = st.config(c.me.id, st.user(c.int("toUserId")).id)
        cfg.keys.forEach { k -> c.int(k)?.let { cfg[k] = it } }
        null
    }
    get("userConfig/{}") { c -> LinkedHashMap(st.config(c.me.id, c.id())) }
    post("report") { c ->
        st.reports += linkedMapOf("userId" to c.me.id, "reportContent" to c.str("reportContent"), "reportImage" to c.str("reportImage"),
            "reportType" to c.need("reportType"), "toDataId" to c.int("toDataId"), "type" to c.int("type"), "createTime" to fmt(now()))
        null
    }

    // ---- other paths
    any("user/otherInfo") { c ->
        val u = st.user(c.int("toUserId"))
        st.userInfo(u).apply { put("phone", null); put("walletPassword", ""); put("balance", null) }
    }
    any("user/getVisitorCount") { c ->
        val mine = st.visits.filter { it.toUserId == c.me.id }
        val today = mine.filter { fmt(it.createTime, "yyyy-MM-dd") == fmt(now(), "yyyy-MM-dd") }
        linkedMapOf("browse" to mine.size, "todayBrowse" to today.size, "todayVisitor" to today.map { it.fromUserId }.distinct().size)
    }
    any("post/getUserInteract") { c ->
        val mine = st.topics.values.filter { it.userId == c.me.id }.map { it.id }.toSet()
        linkedMapOf("browse" to st.visits.count { it.toUserId == c.me.id }, "collect" to st.collects.count { it.topicId in mine },
            "interact" to st.likes.count { it.topicId in mine && it.userId != c.me.id } + st.comments.values.count { it.toUserId == c.me.id && it.fromUserId != c.me.id })
    }
    alias("post/getCollectList", "collect/fromList")
    alias("group/postList", "visitor/groupItem")
}
