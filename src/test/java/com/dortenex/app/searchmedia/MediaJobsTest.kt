package com.dortenex.app.searchmedia

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.PublishCircleActivity
import com.dortenex.app.widget.emoji.EmojiManager
import org.junit.Assert.assertEquals
import org.junit.Test

/** J87–J91: media and emoji. */
class MediaJobsTest : JobTest() {
    @Test
    fun emojiPanelInsertsIntoAPostAndRemembersRecentOnes() {
        val me = world.user("13800000001", "阿山")
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llPublishCircle).until("the publish screen") { top is PublishCircleActivity }
        val input = driver.type(R.id.etInput, "好天气").top.findViewById<EditText>(R.id.etInput).apply { setSelection(length()) }
        driver.tap(R.id.ivEmoji)
        val grid = driver.top.findViewById<RecyclerView>(R.id.recyclerEmoji)
        driver.until("the emoji panel") { grid.isShown && grid.childCount > 2 }
        val keys = EmojiManager.getOrderedKey()
        grid.getChildAt(0).performClick()
        driver.run()
        grid.getChildAt(1).performClick()
        driver.run()
        assertEquals("好天气${keys[0]}${keys[1]}", input.text.toString())
        // the most recent first
        assertEquals("${keys[1]},${keys[0]}", UserHelper.getHistoryEmoji())
        assertEquals(2, driver.top.findViewById<RecyclerView>(R.id.recyclerHistoryEmoji).adapter?.itemCount)
        driver.tap(R.id.tvPublish).until("the post") { world.store.topics.values.any { it.userId == me.id } }
        assertEquals("好天气${keys[0]}${keys[1]}", world.store.topics.values.single { it.userId == me.id }.content)
    }
}
