/*
 * Fills the server's store with one post, two top-level comments and twelve replies to the first
 * comment. It then drives CommentVM as the post's author. refresh loads the top-level list.
 * getMoreComment pages through the remaining replies by page number, excluding the reply already
 * shown. likeComment records a like that the test reads back from the store's commentLikes.
 */
package com.dortenex.app.vm

import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.Comment
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.Topic
import com.galrabex.statelayout.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CommentVM against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentVMTest : ServerVMTest() {
    @Test
    fun loadsCommentsAndPagesReplies() {
        setUpApp()
        val store = server.store
        val me = store.newUser("13800000001")
        store.sessions["t1"] = Session(me.id, 0)
        UserHelper.saveToken("t1")
        val post = Topic(store.nextId(), me.id, 1, "帖子", "", emptyList()).also { store.topics[it.id] = it }
        // With on = null both parent ids are 0, making a top-level comment; otherwise both point
        // at on, making a reply to it.
        fun comment(on: Comment?, text: String) = Comment(store.nextId(), post.id, null, me.id, me.id, on?.id ?: 0, on?.id ?: 0,
            text, null, null).also { store.comments[it.id] = it }
        val first = comment(null, "一楼")
        comment(null, "二楼")
        // Twelve replies give one shown inline with the first comment plus eleven to page through.
        val replies = (1..12).map { comment(first, "回复$it") }

        // the post's comments, newest first, each with its first reply and its reply count
        val vm = CommentVM().apply { topicId = post.id }
        vm.refresh()
        // Waits for the Content state as well as a value, not just any posted list.
        val list = await { vm.listData.value?.takeIf { vm.listData.state.value == State.Content } }
        assertEquals(listOf("二楼", "一楼"), list.map { it.content })
        // The reply count is 12: all replies, including the one returned inline.
        assertEquals(listOf("回复1", "12"), listOf(list[1].reply?.content, "${list[1].countNum}"))

        // the other replies, 10 a page, without the one already shown
        vm.getMoreComment(1, first.id, replies[0].id, post.id, -1)
        // Page 1 leaves out reply 1, passed as replies[0].id, and returns 10 replies: 2 through
        // 11.
        assertEquals((2..11).map { "回复$it" }, await { vm.getMoreComment.value }.map { it.content })
        vm.getMoreComment(2, first.id, replies[0].id, post.id, -1)
        // Page 2 holds the 11 - 10 = 1 reply left; the size check makes the await wait for this
        // page instead of the previous 10.
        assertEquals(listOf("回复12"), await { vm.getMoreComment.value?.takeIf { it.size == 1 } }.map { it.content })

        vm.likeComment(first.id)
        assertEquals(true, await { vm.likeComment.value })
        // A like is stored as the pair of comment id and user id.
        assertTrue(first.id to me.id in store.commentLikes)
    }
}
