/*
 * Builds a post from text plus either picked images and videos or one recorded audio clip, and
 * sends it through PostVM along with the circles chosen for syncing. Two flags, haveImage and
 * haveAudio, together with the input text feed setMode and setPublishStatus. Picked media disables
 * the audio button, an attached clip hides the media selector, and the publish button turns on
 * when there is text or any media. The bottom panel switches between soft keyboard, emoji grid and
 * audio recorder through keyboardStatus and switchStatus. AudioRecorder is a shared object whose
 * state callbacks drive the recorder UI; listeners are set in initAudio and replaced with no-ops
 * in onDestroy.
 */
package com.dortenex.app.ui.activity.circle

import android.view.KeyEvent
import android.widget.ImageView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityPublishCircleBinding
import com.dortenex.app.entity.CircleEntity
import com.dortenex.app.tools.AudioRecorder
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.BusinessTools.KeyboardStatus
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.ToastStyle
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.PostVM
import com.dortenex.app.widget.ImageSelectorItem
import com.dortenex.app.widget.emoji.EmojiManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.PreImageModel
import com.galrabex.androidktx.core.animateGone
import com.galrabex.androidktx.core.animateVisible
import com.galrabex.androidktx.core.animateWidthAndHeight
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.insert
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.widget.ShapeTextView

class PublishCircleActivity : AdapterPtActivity<ActivityPublishCircleBinding>() {
    // Tablets are sized in dp, other devices in adapted pt
    private val Int.dp: Int
        get() = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(toFloat()) else AdaptScreenUtils.pt2Px(toFloat())

    /**
     * Always uses adapted pt, even on tablets, unlike dp above; the idle microphone icon is sized
     * with it, so 75.pt keeps the same pt scale on every device.
     */
    private val Int.pt: Int
        get() = AdaptScreenUtils.pt2Px(toFloat())

    /**
     * initEdit runs first so the soft keyboard is already up, which matches keyboardStatus
     * starting as Keyboard; initBottom then calls setMode, which reads both media flags while they
     * are still false.
     */
    override fun initView() {
        with(binding) {
            ivBack.click { finish() }
        }
        initEdit()
        initAudio()
        initImage()
        initBottom()
        initViewPager()
    }

    /**
     * True while at least one real item is picked; read by the audio button, setMode,
     * setPublishStatus and the publish click, which sends mediaList only when it is set.
     */
    private var haveImage = false
    /**
     * Replaced as a whole on every selector change and read only when publishing.
     */
    private var imageList = mutableListOf<ImageSelectorItem>()

    private fun initImage() {
        binding.ivSelector.init()
        // The selector reports its whole list, and the add tile is never counted as a picked
        // image or video. Any picked media sets haveImage, which blocks audio recording.
        binding.ivSelector.onChange = {
            imageList = it.filter { item -> !item.isAdd }.toMutableList()
            haveImage = imageList.isNotEmpty()
            if (haveImage) postDelay(100) {
                // Runs 100 ms after the change rather than inside the callback; it reopens the
                // keyboard and closes any open audio panel, since audio can no longer be added.
                KeyboardUtils.showSoftInput(binding.etInput)
                binding.llAudio.animateGone()
                binding.etInput.requestFocus()
            }
            setMode()
        }
        binding.ivSelector.updateKeyBoardView(binding.etInput)
    }

    /**
     * Changed only by the emoji and audio buttons and by confirming a recording; switchStatus must
     * be called afterwards to apply it to the views.
     */
    private var keyboardStatus = KeyboardStatus.Keyboard
    private fun initBottom() {
        binding.etInput.addTextChangedListener(afterTextChanged = {
            setPublishStatus()
        })
        // Deep copy of the shared circle list through JSON
        val circleList: MutableList<CircleEntity> = AppVM.circleLiveData.value?.let {
            // Gson builds new CircleEntity objects from the JSON text, so the isSelected flags set
            // below stay on this screen's list; if the LiveData holds null, the list is empty and
            // no circles are shown.
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<MutableList<CircleEntity>>(it.toJson(), object : TypeToken<List<CircleEntity>>() {}.type)
        } ?: mutableListOf()
        // Every circle starts selected, so by default the post is synced to all of them.
        circleList.forEach { it.isSelected = true }
        binding.recyclerView.divider(color(R.color.transparent), 15.dp)
            .bindData(circleList, R.layout.item_sync_circle, bindFn = { view: ViewHolder, t: CircleEntity, pos: Int ->
                view.getView<ShapeTextView>(R.id.tvContent).apply {
                    text = t.name ?: ""
                    // Selected rows get white text on the main color with no stroke; unselected
                    // rows get main text color on a transparent fill with a 1dp stroke.
                    setTextColor(color(if (t.isSelected) R.color.white else R.color.main_text_color))
                    val color =
                        color(if (t.isSelected) R.color.main_color else R.color.transparent)
                    setup(
                        solidColor = color,
                        strokeWidth = if (t.isSelected) 0.dp else 1.dp
                    )
                }
                view.itemView.click {
                    // Flips the flag on the entity inside the adapter's own list and rebinds only
                    // that row; the publish click and the result observer read this same list, so
                    // these toggles decide which ids are sent.
                    t.isSelected = !t.isSelected
                    binding.recyclerView.adapter?.notifyItemChanged(pos)
                }
            })
        binding.ivEmoji.click {
            // From Keyboard the button opens Emoji, and from either Emoji or Audio it returns to
            // Keyboard, so tapping it while the recorder is open never jumps straight to emoji.
            keyboardStatus = when (keyboardStatus) {
                KeyboardStatus.Keyboard -> {
                    KeyboardStatus.Emoji
                }

                KeyboardStatus.Emoji -> {
                    KeyboardStatus.Keyboard
                }

                KeyboardStatus.Audio -> {
                    KeyboardStatus.Keyboard
                }

            }
            switchStatus()
        }
        binding.tvPublish.click {
            // Reads the adapter's data, which is the same list the row clicks change, and keeps
            // only selected circles.
            val checkedCircleList = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>)
                .filter { it.isSelected }
            // A selected circle is required only while switchOnly is checked; with it unchecked an
            // empty id list is sent.
            if (binding.switchOnly.isChecked && checkedCircleList.isEmpty()) {
                with(Tool) {
                    toastCircle("请选择要同步的圈子")
                }
                return@click
            }
            loadingDialog.show()
            // Null ids are sent as 0, the audio file goes only once a clip was confirmed, and
            // media items are typed 2 for video and 1 for image. The result comes back through the
            // publishPost LiveData observed in initData, which closes the loading dialog.
            postVM.publishPost(
                checkedCircleList.map { it.id ?: 0 },
                binding.etInput.text.toString(),
                audio = if (haveAudio) AudioRecorder.outputFile else null,
                audioSecond = audioSecond,
                viewType = binding.switchOnly.isChecked,
                mediaList = if (haveImage) {
                    imageList.map {
                        PreImageModel(
                            if (it.isVideo) 2 else 1,
                            it.filePath,
                            it.videoDuration
                        )
                    }
                } else null
            )
        }
        // Starts in the disabled look; setPublishStatus right after recomputes it from text and
        // flags, and setMode calls it again.
        binding.tvPublish.disable(color(R.color.color_F4F4F4)
            , color(R.color.color_8E8E8E))
        setPublishStatus()
        setMode()
    }

    /**
     * Each branch sets both toolbar icons and the visibility of the audio panel, emoji panel and
     * emoji delete key, so every switch leaves one consistent layout no matter which state came
     * before.
     */
    private fun switchStatus() {
        when (keyboardStatus) {
            KeyboardStatus.Emoji -> {
                KeyboardUtils.hideSoftInput(binding.etInput)
                binding.ivAudio.setImageResource(R.mipmap.icon_audio)
                binding.ivEmoji.setImageResource(R.mipmap.icon_keyboard)
                binding.llAudio.animateGone()
                binding.llEmoji.animateVisible()
                binding.llDeleteEmoji.visible()
            }

            KeyboardStatus.Keyboard -> {
                KeyboardUtils.showSoftInput(binding.etInput)
                binding.ivAudio.setImageResource(R.mipmap.icon_audio)
                binding.ivEmoji.setImageResource(R.mipmap.icon_emoji_green)
                binding.llAudio.animateGone()
                binding.llDeleteEmoji.gone()
                binding.llEmoji.animateGone()
            }

            KeyboardStatus.Audio -> {
                binding.ivAudio.setImageResource(R.mipmap.icon_audio_selected)
                KeyboardUtils.hideSoftInput(binding.etInput)
                binding.ivAudio.setImageResource(R.mipmap.icon_audio_selected)
                binding.ivEmoji.setImageResource(R.mipmap.icon_keyboard_grey)
                binding.llAudio.animateVisible()
                binding.llDeleteEmoji.gone()
                binding.llEmoji.animateGone()
            }

            else -> {}
        }
    }

    /**
     * Called at start and after every emoji tap in the main grid; it rebuilds the recent-emoji bar
     * from the comma-joined string kept by UserHelper.
     */
    internal fun refreshHistoryEmoji() {
        val historyEmojiList = UserHelper.getHistoryEmoji().split(",")
            .filter { it.isNotBlank() }.toMutableList()
        val empty = historyEmojiList.isEmpty()
        if (empty) {
            binding.recyclerHistoryEmoji.adapter = null
            return
        }
        (binding.recyclerHistoryEmoji.layoutManager as? GridLayoutManager)?.apply {
            // Every cell spans one column, so each recent emoji takes exactly one slot of the
            // grid; this applies only when the layout manager is a GridLayoutManager.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        binding.recyclerHistoryEmoji.bindData(
            historyEmojiList,
            R.layout.item_emoji,
            bindFn = { view: ViewHolder, t: String, pos: Int ->
                view.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getEmojiResId(t))
                view.itemView.click {
                    // Tapping a recent emoji only inserts its key; it does not move that emoji to
                    // the front, unlike taps in the main grid.
                    binding.etInput.insert(t)
                }
            }
        )
    }

    private fun initViewPager() {
        refreshHistoryEmoji()
        // The grid holds registered count plus one items; with 40 registered emojis positions 0 to
        // 39 are real and position 40 is a white filler cell with no click.
        binding.recyclerEmoji.divider(color(R.color.transparent), 15.dp)
            .bindData(
                BusinessTools.getFakeList(EmojiManager.getRegisteredCount() + 1),
                R.layout.item_emoji,
                bindFn = { view: ViewHolder, t: String, pos: Int ->
                    if (pos >= EmojiManager.getRegisteredCount()) {
                        view.getView<ImageView>(R.id.ivEmoji).load(R.color.white)
                        return@bindData
                    }
                    view.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getOrderedValues()[pos])
                    view.itemView.click {
                        // History is saved first, the bar is rebuilt from the saved value, and the
                        // key is then inserted at the cursor.
                        updateHistoryEmojiList(EmojiManager.getOrderedKey()[pos])
                        refreshHistoryEmoji()
                        binding.etInput.insert(EmojiManager.getOrderedKey()[pos])
                    }
                }
            )
    }

    /**
     * Keeps a most-recent-first list with no duplicates: with history a,b,c and key b the result
     * is b,a,c; with eight entries and a new key, the new one goes in front and the last one is
     * dropped.
     */
    private fun updateHistoryEmojiList(key: String, maxSize: Int = 8): List<String> {
        val historyEmojiList = UserHelper.getHistoryEmoji().split(",")
            .filter { it.isNotBlank() }.toMutableList()
        historyEmojiList.remove(key)
        historyEmojiList.add(0, key)
        while (historyEmojiList.size > maxSize) {
            historyEmojiList.removeAt(historyEmojiList.size - 1)
        }
        UserHelper.saveHistoryEmoji(historyEmojiList.joinToString(","))
        return historyEmojiList
    }

    /**
     * Opens the keyboard and registers the keyboard-height listener on flKeyboard before focusing
     * the input.
     */
    private fun initEdit() {
        KeyboardUtils.showSoftInput(binding.etInput)
        with(Ext) {
            registerKeyboardHeightListener(binding.flKeyboard)
        }
        binding.etInput.requestFocus()
    }

    /**
     * Set only when the user confirms a clip with ivFinish and cleared when the recorder reports
     * IDLE, so a finished but unconfirmed recording is neither attached nor published.
     */
    private var haveAudio = false

    private var isSettingHeight = false

    /**
     * Filled from the recording progress callback; it is the duration shown in the attached row
     * and sent with the post.
     */
    private var audioSecond = 0
    private fun initAudio() {
        binding.llAudio.animateGone()
        binding.ivAudio.click {
            // Only one clip may be attached, and audio cannot be mixed with picked media; both
            // cases show a toast placed higher on screen and leave the panel closed.
            if (haveAudio) {
                with(Tool) {
                    toastCircle(
                        "最多只能上传一个音频哦~",
                        style = ToastStyle.whiteNoIcon,
                        position = -500
                    )
                }
                return@click
            }
            if (haveImage) {
                with(Tool) {
                    toastCircle(
                        "不支持音频和其他媒体同时上传哦~",
                        style = ToastStyle.whiteNoIcon,
                        position = -500
                    )
                }
                return@click
            }
            keyboardStatus = KeyboardStatus.Audio
            switchStatus()
        }
        binding.llDeleteEmoji.click {
            // A DEL down and up pair is sent to the input, so it removes the text before the
            // cursor as a backspace key would.
            val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding.etInput.dispatchKeyEvent(downEvent)
            binding.etInput.dispatchKeyEvent(upEvent)
        }
        // The recording and finished views start at zero size; the state callbacks grow one view
        // and shrink the others, so only one of idle, recording and finished shows at a time.
        binding.ivRecording.widthAndHeight(0, 0)
        binding.flRecordFinish.widthAndHeight(0, 0)
        // The compact row shown by setMode for an attached clip toggles playback and swaps its
        // icon to match.
        binding.llAudioMode.click {
            when (AudioRecorder.currentState) {
                AudioRecorder.AudioRecorderState.PLAYING -> {
                    AudioRecorder.pausePlayback()
                    binding.ivAudioImg.load(R.mipmap.icon_audio_voice)
                }

                AudioRecorder.AudioRecorderState.PAUSED -> {
                    AudioRecorder.playRecording()
                    binding.ivAudioImg.load(R.mipmap.icon_play_audio)
                }

                AudioRecorder.AudioRecorderState.RECORD_FINISH -> {
                    AudioRecorder.playRecording()
                    binding.ivAudioImg.load(R.mipmap.icon_play_audio)
                }

                else -> {}
            }
        }
        // During playback only the seconds text changes; the ring progress is left as set by the
        // state callbacks.
        AudioRecorder.setOnPlayProgressListener { currentSecond, progress ->
            updateSecondText("${currentSecond}s")
        }
        AudioRecorder.onStateChange = {
            when (it) {
                // Resets the panel to idle, slides the delete and finish buttons back to center
                // and hides them when the slide ends, and drops any attached clip through
                // haveAudio and setMode.
                AudioRecorder.AudioRecorderState.IDLE -> {
                    binding.tvRecordText.setText("点击录音")
                    binding.progress.setProgress(0)
                    updateSecondText("")
                    binding.ivAudioIdle.animateWidthAndHeight(75.pt, 75.pt)
                    binding.ivRecording.animateWidthAndHeight(0.dp, 0.dp)
                    binding.flRecordFinish.animateWidthAndHeight(0.dp, 0.dp)
                    binding.ivDelete.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .withEndAction {
                            binding.ivDelete.gone()
                        }
                        .start()
                    binding.ivFinish.animate()
                        .translationX(0f)
                        .withEndAction {
                            binding.ivFinish.gone()
                        }
                        .setDuration(300).start()
                    haveAudio = false
                    setMode()
                }

                AudioRecorder.AudioRecorderState.RECORDING -> {
                    binding.tvRecordText.setText("录音中")
                    binding.ivRecording
                        .animateWidthAndHeight(35.dp, 35.dp)
                    binding.ivAudioIdle
                        .animateWidthAndHeight(0.pt, 0.pt)
                    binding.flRecordFinish
                        .animateWidthAndHeight(0.dp, 0.dp)
                }

                // Shows the recorded length, grows the finished view to 75, and slides delete 250
                // px left and finish 250 px right from center.
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> {
                    binding.tvRecordText.setText("点击播放")
                    LogUtils.d("RECORD_FINISH audioSecond：$audioSecond")
                    updateSecondText("${audioSecond}s")
                    binding.ivAudioImg.load(R.mipmap.icon_audio_voice)
                    binding.progress.setProgress(0)
                    binding.ivAudioPlay.load(R.mipmap.icon_play)
                    binding.flRecordFinish
                        .animateWidthAndHeight(75.dp, 75.dp)
                    binding.ivRecording
                        .animateWidthAndHeight(0.dp, 0.dp)
                    binding.ivAudioIdle
                        .animateWidthAndHeight(0.dp, 0.dp)
                    binding.ivDelete.visible()
                    binding.ivDelete.animate()
                        .translationX(-250f)
                        .setDuration(300)
                        .start()
                    binding.ivFinish.visible()
                    binding.ivFinish.animate()
                        .translationX(250f)
                        .setDuration(300).start()
                }

                AudioRecorder.AudioRecorderState.PLAYING -> {
                    LogUtils.d("PLAYING audioSecond：$audioSecond")
                    binding.tvRecordText.setText("播放中")
                    binding.progress.setProgress(0)
                    binding.ivAudioPlay.load(R.mipmap.icon_publish_audio_play)
                }

                AudioRecorder.AudioRecorderState.PAUSED -> {
                    binding.tvRecordText.setText("点击播放")
                    binding.progress.setProgress(0)
                    binding.ivAudioPlay.load(R.mipmap.icon_play)
                }

                AudioRecorder.AudioRecorderState.FINISH -> {
                    LogUtils.d("FINISH audioSecond：$audioSecond")
                    updateSecondText("${audioSecond}s")
                    binding.progress.setProgress(0)
                    binding.tvRecordText.setText("点击播放")
                }

                else -> {}
            }
        }
        // The ring's action depends on the recorder state: idle starts recording, recording stops
        // it, finished or paused plays, and playing pauses.
        binding.progress.click {
            when (AudioRecorder.currentState) {
                AudioRecorder.AudioRecorderState.PLAYING -> AudioRecorder.pausePlayback()
                AudioRecorder.AudioRecorderState.RECORDING -> AudioRecorder.stopRecording()
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> AudioRecorder.playRecording()
                AudioRecorder.AudioRecorderState.PAUSED -> AudioRecorder.playRecording()
                AudioRecorder.AudioRecorderState.IDLE -> {
                    startRecord()
                }

                else -> {}
            }
        }
        binding.ivDeleteAudio.click {
            // Forwards to ivDelete so both delete buttons go through the same confirmation.
            binding.ivDelete.performClick()
        }
        binding.ivDelete.click {
            // The recording is deleted only after the user confirms in the dialog.
            XpopupUtils.showDouble("确定删除录音吗?", "") {
                AudioRecorder.deleteRecording()
            }
        }
        // Confirming the clip returns to the keyboard, marks audio as attached and resets playback
        // progress; setMode then shows the attached row in place of the media selector, and the
        // audio panel is hidden 250 ms later.
        binding.ivFinish.click {
            KeyboardUtils.showSoftInput(binding.etInput)
            keyboardStatus = KeyboardStatus.Keyboard
            switchStatus()
            haveAudio = true
            AudioRecorder.resetProgress()
            setMode()
            postDelay(250) {
                binding.llAudio.animateGone()
            }
        }
    }

    /**
     * The recorder panel and the attached-audio row each show the seconds, so both are kept in
     * step.
     */
    private fun updateSecondText(text: String) {
        binding.tvRecordSecond.text = text
        binding.tvAudioSecond.text = text
    }

    /**
     * Audio row and media selector are shown one at a time based on haveAudio; the audio icon
     * looks disabled while media is picked. It always ends by refreshing the publish button.
     */
    private fun setMode() {
        if (haveAudio) {
            binding.tvAudioSecond.text = "${audioSecond}s"
            binding.llAudioMode.animateVisible()
            binding.ivSelector.animateGone()
        } else {
            binding.ivSelector.animateVisible()
            binding.llAudioMode.animateGone()
        }
        if (haveImage) {
            binding.ivAudio.setImageResource(R.mipmap.icon_audio_disable)
        } else {
            binding.ivAudio.setImageResource(R.mipmap.icon_audio)
        }
        setPublishStatus()
    }

    /**
     * Any media enables publishing; otherwise the input text decides, so "" keeps it disabled
     * while a lone space enables it, since only emptiness is checked.
     */
    private fun setPublishStatus() {
        if (haveAudio || haveImage) {
            binding.tvPublish.enable(color(R.color.main_color)
                , color(R.color.white))
        } else if (binding.etInput.text.isNullOrEmpty()) {
            binding.tvPublish.disable(color(R.color.color_F4F4F4)
                , color(R.color.color_8E8E8E))
        } else {
            binding.tvPublish.enable(color(R.color.main_color)
                , color(R.color.white))
        }
    }

    private fun startRecord() {
        // Progress updates are posted to the UI thread, where they move the ring, show elapsed
        // seconds and store them in audioSecond for publishing.
        AudioRecorder.startRecording(
            context = this,
            onProgress = { time, progress ->
                runOnUiThread {
                    binding.progress.setProgress(progress)
                    updateSecondText("${time}s")
                    audioSecond = time
                    LogUtils.d("录音秒数：$time 进度千分比：$progress")
                }
            },
            onError = {
                LogUtils.d("录音错误：$it")
            }
        )
    }

    /**
     * Created on first use, which is the observer set up in initData.
     */
    private val postVM by lazy { getVM(PostVM::class.java) }
    override fun initData() {
        postVM.publishPost.observe(this) {
            // The loading dialog is closed for any result; on false the screen stays open with its
            // input kept.
            loadingDialog.dismiss()
            val checkedCircleIds = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>)
                .filter { it.isSelected }
                .map { "${it.id}" }
            // On success the selected circle ids, as strings in a JSON array, are posted under
            // REFRESH_CIRCLE_LIST before the toast and finish.
            if (it) {
                LiveEventBus.get<Any>("REFRESH_CIRCLE_LIST")
                    .post(checkedCircleIds.toJson())
                with(Tool) {
                    toastCircle("发布成功")
                }
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // AudioRecorder outlives this screen, so its recording is deleted and both callbacks are
        // swapped for no-ops, keeping later events from touching this activity's views.
        AudioRecorder.deleteRecording()
        AudioRecorder.setOnPlayProgressListener { _, _ -> }
        AudioRecorder.onStateChange = {}
    }
}
