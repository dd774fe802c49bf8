/*
 * Drives the app through emoji input, the media picker, the full-screen viewer, voice recording
 * and the feed's video and voice playback, then checks what reached the server's store. Each test
 * seeds users and posts through JobWorld, signs in with driver, and waits on a condition with
 * until before it asserts. The private helpers work together: galleryWith installs a Gallery
 * holding the named files, openPicker then opens the publish screen and touches the first tile of
 * selectorRows, and post seeds a circle post with uploaded media through the API. Some state
 * outlives a screen (the emoji history, AudioRecorder's state, the feed's sound setting), so the
 * feed test sets the sound back before it ends.
 */
package com.dortenex.app.searchmedia

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dortenex.app.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.me.drag
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.AudioRecorder
import com.dortenex.app.tools.AudioRecorder.AudioRecorderState
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.PublishCircleActivity
import com.dortenex.app.ui.activity.circle.closePopup
import com.dortenex.app.ui.activity.circle.scrollTo
import com.dortenex.app.widget.emoji.EmojiManager
import com.dortenex.standin.server.User
import com.lxj.easyadapter.MultiItemTypeAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** J87–J91: media and emoji. */
class MediaJobsTest : JobTest() {
    @Test
    fun emojiPanelShowsPicturesDeletesThemWholeAndPostsTheCodes() {
        val me = world.user("13800000001", "阿山")
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llPublishCircle).until("the publish screen") { top is PublishCircleActivity }
        // Putting the cursor at the end makes the emoji taps land after the typed text, as the
        // first assertion expects.
        val input = driver.type(R.id.etInput, "好天气").top.findViewById<EditText>(R.id.etInput).apply { setSelection(length()) }
        driver.tap(R.id.ivEmoji)
        val grid = driver.top.findViewById<RecyclerView>(R.id.recyclerEmoji)
        // More than two children means cells 0 and 1, the only ones touched, are laid out.
        driver.until("the emoji panel") { grid.isShown && grid.childCount > 2 }
        val keys = EmojiManager.getOrderedKey()
        // Counts the ImageSpans over the whole text, one per emoji that is drawn as a picture.
        fun pictures(text: CharSequence) = (text as Spanned).getSpans(0, text.length, ImageSpan::class.java).size
        // Cells 0, 1, 0 give three codes but only two distinct emoji, which is what the history
        // checks below rely on.
        for (i in listOf(0, 1, 0)) driver.touch(grid.getChildAt(i))
        driver.run()
        // the input holds the codes and shows a picture for each
        assertEquals("好天气${keys[0]}${keys[1]}${keys[0]}", input.text.toString())
        assertEquals(3, pictures(input.text))
        // the most recent first
        assertEquals("${keys[0]},${keys[1]}", UserHelper.getHistoryEmoji())
        assertEquals(2, driver.top.findViewById<RecyclerView>(R.id.recyclerHistoryEmoji).adapter?.itemCount)
        // the panel's delete removes the last emoji whole
        driver.tap(R.id.llDeleteEmoji)
        // The delete drops the trailing key 0 code as a single unit, so the first two codes and
        // their two pictures stay.
        val text = "好天气${keys[0]}${keys[1]}"
        assertEquals(text, input.text.toString())
        assertEquals(2, pictures(input.text))
        // The store is polled until the publish lands; single below then fails if more than one
        // post by this user exists.
        driver.tap(R.id.tvPublish).until("the post") { world.store.topics.values.any { it.userId == me.id } }
        val post = world.store.topics.values.single { it.userId == me.id }
        assertEquals(text, post.content)
        // The comment is added straight through the API with key 2, so it should show exactly one
        // picture.
        world.api(me, "topic/addComment", """{"topicId":${post.id},"parentId":0,"content":"好看${keys[2]}"}""")
        // the me tab's row, the post's page and its comment show the pictures
        val row = driver.scrollTo(text).views().filterIsInstance<TextView>().last { it.text.toString() == text }
        assertEquals(2, pictures(row.text))
        driver.tap(text).until("the post's page") { top is PostDetailActivity && "好看${keys[2]}" in texts() }
        val shown = driver.views().filterIsInstance<TextView>()
        // The post's text is expected to show 2 pictures and the comment 1, each found as the last
        // TextView with that exact text.
        assertEquals(listOf(2, 1), listOf(text, "好看${keys[2]}").map { t -> pictures(shown.last { it.text.toString() == t }.text) })
    }

    @Test
    fun pickingImagesAndAVideoForAPost() {
        val me = world.user("13800000001", "阿山")
        // Two images and one video; galleryWith gives the video a length of 5000.
        galleryWith("a.jpg", "b.jpg", "c.mp4")
        val picker = openPicker(me)
        assertEquals(4, picker.adapter?.itemCount) // the camera tile, then the phone's three
        // Positions 1 to 3 skip the camera tile at position 0.
        driver.tick(1, 2, 3)
        driver.tap(com.luck.picture.lib.R.id.ps_complete_select).until("back on the post") { top is PublishCircleActivity }
        val media = selectorRows()
        // Four children: the three picked files followed by the add tile.
        driver.until("the picked media and the add tile") { media.childCount == 4 }
        val shown = (0 until 3).map { media.getChildAt(it).findViewById<View>(R.id.ivVideoTag).isShown }
        // Partitioning the three flags into shown and hidden gives sizes [1, 2]: only the video
        // carries the video tag.
        assertEquals(listOf(1, 2), shown.partition { it }.toList().map { it.size })
        driver.tap(R.id.tvPublish).until("the post") { world.store.topics.values.any { it.userId == me.id } }
        val files = JSONObject(world.store.topics.values.single { it.userId == me.id }.fileList!!).getJSONArray("imageList")
        // Sorted types [1, 1, 2]: two images (type 1) and one video (type 2).
        assertEquals(listOf(1, 1, 2), (0 until files.length()).map { files.getJSONObject(it).getInt("type") }.sorted())
        // The gallery's 5000 for the video arrives in the post as a duration of 5.
        assertEquals(5, (0 until files.length()).map { files.getJSONObject(it) }.single { it.getInt("type") == 2 }.getInt("duration"))
    }

    @Test
    fun pickingPastTheLimitGetsThePickersMessage() {
        val me = world.user("13800000001", "阿山")
        // 31 videos, v0 to v30, one more than the picker takes.
        galleryWith(*Array(31) { "v$it.mp4" })
        openPicker(me)
        // Positions 1 to 31, skipping the camera tile at 0.
        driver.tick(*IntArray(31) { it + 1 })
        // 30 at most (the video limit is the same number, so the count's own message comes first)
        driver.until("the limit's message") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.luck.picture.lib.R.id.tv_content)?.text == "你最多只能选择30张照片" }
        // The preview button's count stops at 30, so the 31st tick was refused.
        assertTrue("预览(30)" in driver.texts())
        // a full selection has no add tile; deleting one brings it back
        ShadowDialog.getLatestDialog().dismiss()
        driver.tap(com.luck.picture.lib.R.id.ps_complete_select).until("back on the post") { top is PublishCircleActivity }
        val rows = selectorRows()
        // With 30 picked the list has no add tile, so 30 items are all media; the first one is
        // then removed with its close button.
        driver.until("the 30 videos") { rows.adapter?.itemCount == 30 }.touch(rows.getChildAt(0).findViewById(R.id.flClose))
        assertEquals(30, rows.adapter?.itemCount) // 29 and the add tile
    }

    @Test
    fun aDeletedPictureStaysOutWhenThePickerOpensAgain() {
        val me = world.user("13800000001", "阿山")
        galleryWith("a.jpg", "b.jpg")
        openPicker(me)
        driver.tick(1, 2).tap(com.luck.picture.lib.R.id.ps_complete_select).until("back on the post") { top is PublishCircleActivity }
        val rows = selectorRows()
        // Three items are the two pictures and the add tile; the first picture's close button
        // removes it.
        driver.until("two pictures and the add tile") { rows.adapter?.itemCount == 3 }.touch(rows.getChildAt(0).findViewById(R.id.flClose))
        // With one picture left, child 1 is the add tile, and touching it reopens the picker.
        driver.until("one picture and the add tile") { rows.adapter?.itemCount == 2 }.touch(rows.getChildAt(1))
        // The selection is completed without ticking anything, so only what the picker still holds
        // comes back.
        driver.until("the picker") { top !is PublishCircleActivity }.tap(com.luck.picture.lib.R.id.ps_complete_select)
        driver.until("back on the post") { top is PublishCircleActivity }.run()
        // Still one picture and the add tile: the removed picture was not brought back by the
        // picker.
        assertEquals(2, rows.adapter?.itemCount)
    }

    /** [user] posts [text] in a new public circle with media (uploaded files named [names]); their URLs */
    private fun post(user: User, text: String, vararg names: String): List<String> {
        // The circle's creation returns its data object; its id puts the post in that circle.
        val circle = world.api(user, "circle/createCircle", """{"name":"登山$text"}""") as JSONObject
        // Each name is uploaded as 20,000 bytes; a .mp4 name gets video/mp4 and any other name
        // image/png.
        val urls = names.map { driver.server.putObject("topic/$it", ByteArray(20_000) { b -> b.toByte() }, if (it.endsWith(".mp4")) "video/mp4" else "image/png") }
        // Each media entry gets type 2 for .mp4 and 1 otherwise, with fixed duration, width and
        // height.
        val media = urls.joinToString(",") { """{"type":${if (it.endsWith(".mp4")) 2 else 1},"linkUrl":"$it","duration":5,"width":64,"height":48}""" }
        // Quoting turns the media JSON into a string value, so fileList is sent as a string, which
        // the tests later parse again with JSONObject.
        val fileList = JSONObject.quote("""{"imageList":[$media]}""")
        world.api(user, "topic", """{"circleIds":[${circle.getInt("id")}],"content":"$text","fileList":$fileList,"viewType":2}""")
        return urls
    }

    /**
     * A .mp4 gets a length of 5000 and any other file 0.
     */
    private fun galleryWith(vararg names: String) = Gallery.install().apply { names.forEach { add(it, if (it.endsWith(".mp4")) 5000 else 0) } }

    /** the publish screen's add tile, the photos allowed: the picker's grid */
    private fun openPicker(me: User): RecyclerView {
        // The 500 ms run lets the publish screen settle before its tiles are touched.
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llPublishCircle).until("the publish screen") { top is PublishCircleActivity }.run(500)
        // With nothing picked yet, the first selector tile is the add tile.
        driver.touch(selectorRows().getChildAt(0))
        return driver.pickerGrid()
    }

    /**
     * The media list is the RecyclerView inside the ivSelector view.
     */
    private fun selectorRows() = driver.top.findViewById<View>(R.id.ivSelector).findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun viewingAPostsMediaFullScreenAndSavingThePageInView() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        val gallery = Gallery.install()
        // One image and one video, in that order, so the feed row has two ivImage thumbnails and
        // the viewer has two pages.
        post(lin, "山顶的风景", "a.png", "b.mp4")
        driver.signedIn(me.phone).tap(R.id.tvOutside).until("the post") { "山顶的风景" in texts() }
        val thumbs = driver.views().filter { it.id == R.id.ivImage }
        assertEquals(2, thumbs.size)
        // Touching the first thumbnail opens the viewer on page 0, the picture.
        driver.touch(thumbs[0])
        val pager = driver.until("the viewer") { views().any { it is ViewPager } }.views().filterIsInstance<ViewPager>().single()
        // long-press → the save sheet → its save button: the picture goes to the gallery
        longPressShownPage(pager)
        driver.until("the save sheet") { views().any { it.id == R.id.tvDown } }.tap(R.id.tvDown)
        // The picture counts as saved only once the toast shows and the gallery holds a .PNG entry
        // (case ignored).
        driver.until("saved") { world.toast() == "已保存至相册" && gallery.saved.keys.any { it.endsWith(".PNG", true) } }
        // the page in view is what a save takes: the video
        pager.currentItem = 1
        driver.run()
        longPressShownPage(pager)
        driver.until("the save sheet") { views().any { it.id == R.id.tvDown } }.tap(R.id.tvDown)
        driver.until("the video saved") { gallery.saved.keys.any { it.endsWith(".mp4") } }
    }

    private fun longPressShownPage(pager: ViewPager) {
        // The run lets the pager lay out before its children's positions are read.
        driver.run()
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }.performLongClick()
        driver.run()
    }

    @Test
    fun recordingPlayingAndPostingAVoiceClip() {
        val me = world.user("13800000001", "阿山")
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llPublishCircle).until("the publish screen") { top is PublishCircleActivity }
        // ivAudio opens the recorder and the first tap on progress starts recording.
        driver.tap(R.id.ivAudio).tap(R.id.progress).until("recording") { AudioRecorder.currentState == AudioRecorderState.RECORDING }
        // A second tap on progress stops the recording once two seconds show.
        driver.until("two seconds") { "2s" in texts() }.tap(R.id.progress)
        val clip = driver.until("the clip") { AudioRecorder.currentState == AudioRecorderState.RECORD_FINISH }.let { AudioRecorder.outputFile!! }
        // the device: its recorder wrote the clip, its player knows how long it is
        clip.writeBytes(ByteArray(4_000) { it.toByte() })
        // A MediaInfo of 2000 ms is what becomes the duration of 2 asserted below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.absolutePath), ShadowMediaPlayer.MediaInfo(2000, 0))
        // Later taps on progress switch the clip between playing and paused.
        driver.tap(R.id.progress).until("playing") { AudioRecorder.currentState == AudioRecorderState.PLAYING }
        driver.tap(R.id.progress).until("paused") { AudioRecorder.currentState == AudioRecorderState.PAUSED }
        // ivFinish closes the recorder with the clip attached; the 500 ms run lets it settle.
        driver.tap(R.id.ivFinish).run(500)
        // one clip a post
        driver.tap(R.id.ivAudio).until("the one-clip message") { world.toast() == "最多只能上传一个音频哦~" }
        driver.tap(R.id.tvPublish).until("the post") { world.store.topics.values.any { it.userId == me.id } }
        val audio = JSONObject(world.store.topics.values.single { it.userId == me.id }.fileList!!).getJSONObject("audio")
        assertEquals(2, audio.getInt("duration"))
        // The URL's part after the storage endpoint is the store's object key; 4,000 bytes shows
        // the written file is what was uploaded.
        assertEquals(4_000, world.store.objects[audio.getString("url").substringAfter(driver.server.ossEndpoint + "/")]?.data?.size)
    }

    @Test
    fun aFeedsVideoPlaysMutedTogglesSoundAndOpensFullScreen() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        // An audio object for a voice post; the MediaInfo below gives it 30,000 ms.
        val voice = driver.server.putObject("topic/brook.mp3", ByteArray(4_000), "audio/mpeg")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(30_000, 0))
        // A voice-only post in no circle, its fileList holding only the audio entry.
        world.api(lin, "topic", """{"circleIds":[],"content":"溪声","fileList":${JSONObject.quote("""{"audio":{"url":"$voice","duration":30}}""")},"viewType":2}""")
        // A circle post with a single video, whose URL the player is later checked against.
        val url = post(lin, "瀑布", "fall.mp4").single()
        driver.signedIn(me.phone).tap(R.id.tvOutside).until("the post") { "瀑布" in texts() }
        /** once the list has settled (each first page rebuilds the row), the row whose single video holds the shared player, muted */
        fun settledPlayer(): StyledPlayerView {
            val bound = driver.run(2000).views().filterIsInstance<StyledPlayerView>().filter { it.player != null }
            assertEquals("the rows holding a player", 1, bound.size)
            val player = bound[0].player as ExoPlayer
            assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals(listOf(true, 0f), listOf(player.playWhenReady, player.volume))
            return bound[0]
        }
        val first = settledPlayer()
        // a pull-down loads the first page again: a rebuilt row, bound again
        val list = generateSequence(first.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // Dragging down reloads the first page; the wait ends when a player view other than the
        // first shows.
        driver.drag(list, up = false).until("the row rebuilt") { views().any { it is StyledPlayerView && it !== first } }
        val player = settledPlayer().player as ExoPlayer
        val mute = driver.views().single { it.id == R.id.ivMute && it.isShown }
        driver.touch(mute)
        // One touch of the mute icon selects it and turns the volume from 0 to 1.
        assertEquals(listOf(true, 1f), listOf(mute.isSelected, player.volume))
        // the picture over the video opens it full screen
        driver.touch(driver.views().single { it.id == R.id.flController && it.isShown })
        driver.until("the viewer") { views().any { it is ViewPager } }.closePopup()
        // the sound setting outlives the screen (static): back to muted for the next test
        driver.touch(mute)
        // the voice post plays on a tap and pauses on the next
        val clip = (list.adapter as MultiItemTypeAdapter<*>).data.filterIsInstance<PostEntity>().single { it.isAudioMode }.audioMode!!
        // Taps on llAudioMode switch the clip between playing and paused.
        driver.tap(R.id.llAudioMode).until("the clip playing") { clip.playStatus == AudioPlayer.PlayState.PLAYING.state }
        driver.tap(R.id.llAudioMode).until("the clip paused") { clip.playStatus == AudioPlayer.PlayState.PAUSED.state }
    }
}
