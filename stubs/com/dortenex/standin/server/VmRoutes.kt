// Stand-in of the app's own backend server, which can't be had: the paths of the app's AppVM, FriendVM, CommentVM and ServiceVM.
package com.dortenex.standin.server

/** a user as the app's CircleUser (friend search): no circle */
private fun Store.circleUser(u: User) = linkedMapOf(
    "avatar" to u.avatar, "circleId" to null, "createTime" to fmt(u.createTime), "id" to u.id, "uid" to u.id, "isAdmin" to 0,
    "hotNum" to 0, "nickname" to u.nickname, "groupNickName" to "", "alisName" to "", "orderIndex" to null, "userId" to u.id,
    "userNickname" to u.nickname, "label" to ""
)

fun Routes.vms(s: StandInServer) {
    val st = s.store
    val im = st.im

    // ---- AppVM: my circles, mentionable members of a post, logout
    get("circle/getUserAllCircle") { c -> st.myCircles(c.me.id).map { st.circleEntity(st.circle(it.circleId), c.me.id) } }
    get("circle/topicUser") { c ->
        val t = st.topic(c.int("topicId"))
        val kw = c.str("keyword").orEmpty()
        val circles = c.int("circleId")?.takeIf { it > 0 }?.let { listOf(it) } ?: t.circleIds
        circles.flatMap { st.circleMembers(it) }.distinctBy { it.userId }
            .filter { m -> m.userId != c.me.id && (st.name(m.userId).contains(kw, true) || m.userNickname.orEmpty().contains(kw, true)) }
            .map { st.circleUser(it) }
    }
    post("user/logout", auth = false) { c -> c.header("Authorization")?.let { st.sessions.remove(it) }; null }

    // ---- ServiceVM: rating the customer service
    post("user/kefuScore") { c ->
        val score = c.int("score")?.takeIf { it in 1..5 } ?: fail("请选择评分")
        st.scores += linkedMapOf("userId" to c.me.id, "kefuId" to c.need("userId"), "score" to score, "createTime" to fmt(now()))
        null
    }

    // ---- FriendVM: search by phone / id (as the user allows), accept an application (friend/apply and friend/checkAdd: ImRoutes.kt)
    get("friend/search") { c ->
        val kw = c.need("keyword").replace(" ", "")
        st.users.values.firstOrNull { u ->
            u.phone.isNotEmpty() && (u.phone == kw && u.profile["searchByPhone"] == 1 || "${u.id}" == kw && u.profile["searchByUserId"] == 1)
        }?.let { st.circleUser(it) }
    }
    post("friend/accept") { c ->
        val a = im.applications.firstOrNull { it.to == c.me.id && it.from == c.int("userId") } ?: fail("好友申请不存在")
        when (a.state) {
            "Accepted" -> {}
            "UnHandled" -> {                       // not yet accepted on the IM side: the same work
                a.status = "Accepted"
                a.time = now()
                im.friendsOf(a.to).getOrPut(a.from) { ImFriend() }
                im.friendsOf(a.from).getOrPut(a.to) { ImFriend() }.apply {
                    if (a.remark.isNotEmpty()) remark = a.remark
                    st.labels.firstOrNull { it.id == a.labelId && it.userId == a.from }?.let { ext["ext_tag"] = it.title }
                }
                listOf(a.from, a.to).forEach { u -> im.emit(listOf(u), "friendApplication", "application" to im.applicationJson(a, u)) }
                listOf(a.from to a.to, a.to to a.from).forEach { (u, other) ->
                    im.emit(listOf(u), "friendAdd", "userId" to "$other", "name" to im.userName(other), "portraitUri" to st.users[other]?.avatar.orEmpty())
                }
            }
            else -> fail("好友申请已过期")
        }
        true
    }

    // ---- CommentVM: a post's comments (pid 0) or a comment's replies, 10 a page; one comment; delete; like
    get("topic/commentList") { c ->
        val topic = st.topic(c.int("topicId"))
        val pid = c.int("pid") ?: 0
        val skip = setOf(c.int("commentId"), c.int("replyId"))
        val all = st.comments.values.filter { it.topicId == topic.id && it.pid == pid && it.delFlag == 0 && it.id !in skip }
        // comments newest first, replies in the order they were written
        pageA(c, (if (pid == 0) all.sortedByDescending { it.id } else all).map { st.comment(it, c.me.id) })
    }
    get("topic/comment") { c ->
        st.comments[c.int("id")]?.takeIf { it.delFlag == 0 && (c.int("topicId") == null || it.topicId == c.int("topicId")) }
            ?.let { st.comment(it, c.me.id) } ?: fail("原评论已被删除")
    }
    delete("topic/comment/{}") { c ->
        val cm = st.comments[c.id()]?.takeIf { it.delFlag == 0 } ?: fail("评论不存在")
        // the writer, the post's author, or the author of the comment replied to
        if (c.me.id !in setOf(cm.fromUserId, st.topics[cm.topicId]?.userId, st.comments[cm.parentId]?.fromUserId)) fail("无权删除该评论")
        cm.delFlag = 1
        null
    }
    post("like/comment") { c ->
        val cm = st.comments[c.int("commentId")]?.takeIf { it.delFlag == 0 } ?: fail("评论不存在")
        if (st.commentLikes.add(cm.id to c.me.id) && cm.fromUserId != c.me.id) st.bump(cm.fromUserId, "like")
        true
    }
    delete("like/comment/{}") { c -> st.commentLikes.remove(c.id() to c.me.id); null }
}
