/*
 * Lets the user write an answer to a question as text with emoji, plus either picked images and
 * videos or one recorded audio clip, and publish it to a chosen set of circles. The flags
 * haveAudio and haveImage, with audioSecond, hold the attached media; setMode and setPublishStatus
 * rebuild the toolbar and publish button from them after each change. keyboardStatus chooses which
 * bottom panel is open (soft keyboard, emoji grid or audio recorder), and switchStatus applies it.
 * State callbacks from the shared AudioRecorder drive the recording panel, and onDestroy detaches
 * them. Publishing goes through postVM.publishPost, and the observer in initData closes the screen
 * once the post succeeds.
 */
package com.dortenex.app.ui.activity.circle

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAnswerQuestionBinding
import com.dortenex.app.entity.CircleEntity
import com.dortenex.app.tools.AudioRecorder
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.BusinessTools.KeyboardStatus
import com.dortenex.app.tools.Ext.registerKeyboardHeightListener
import com.dortenex.app.tools.Tool.ToastStyle
import com.dortenex.app.tools.Tool.toastCircle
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

/**
 * The intent extras under the three companion keys carry the question id, title and answer count;
 * the id is sent as pid with the post.
 */
class AnswerQuestionActivity : AdapterPtActivity<ActivityAnswerQuestionBinding>() {
    companion object {
        val QUESTION_ID = "QUESTION_ID"
        val QUESTION_TITLE = "QUESTION_TITLE"
        val QUESTION_NUM = "QUESTION_NUM"
    }

    /**
     * Last second count reported while recording; it is shown in audio mode and sent with the
     * post.
     */
    private var audioSecond = 0
    /**
     * Set to true only by the finish button, and set back to false when the recorder reports IDLE.
     */
    private var haveAudio = false
    /**
     * True while the selector holds at least one real item, so images and audio are never attached
     * together.
     */
    private var haveImage = false

    /**
     * Falls back to 0 when the extra is missing.
     */
    private val pid by lazy {
        intent.getIntExtra(QUESTION_ID, 0)
    }
    private val questionTitle by lazy {
        intent.getStringExtra(QUESTION_TITLE) ?: ""
    }
    private val answerNum by lazy {
        intent.getIntExtra(QUESTION_NUM, 0)
    }

    /**
     * Starts as Keyboard to match initEdit, which opens the soft keyboard on entry.
     */
    private var keyboardStatus = KeyboardStatus.Keyboard
    private val postVM by lazy  {
        getVM(PostVM::class.java)
    }

    /**
     * initImage runs before initBottom because initBottom ends with setMode and setPublishStatus,
     * which read the flags and views that the earlier steps prepare.
     */
    override fun initView() {
        binding.ivBack.click { finish() }
        initEdit()
        initAudio()
        initImage()
        initBottom()
        initViewPager()
    }

    /**
     * Replaced as a whole on every selector change, never edited in place.
     */
    private var imageList = mutableListOf<ImageSelectorItem>()

    private var isSettingHeight = false

    private fun initImage() {
        binding.ivSelector.init()
        // After each change, when any media remains, the keyboard is reopened and the audio panel
        // hidden 100 ms later, and setMode then greys the audio button.
        binding.ivSelector.onChange = {
            // Keeps every entry but the add tile, so 3 images and the tile give 3 images.
            imageList = it.filter { item -> !item.isAdd }.toMutableList()
            haveImage = imageList.isNotEmpty()
            if (haveImage) {
                postDelay(100) {
                    KeyboardUtils.showSoftInput(binding.etInput)
                    binding.llAudio.animateGone()
                    binding.etInput.requestFocus()
                }
            }
            setMode()
        }
        //设置键盘控制器
        binding.ivSelector.updateKeyBoardView(binding.etInput)
    }

    /**
     * Wires the text watcher, the circle chips, the emoji toggle and the publish button, then sets
     * the starting button and toolbar state.
     */
    private fun initBottom() {
        // Every edit re-evaluates whether publishing is allowed.
        binding.etInput.addTextChangedListener(object :  TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(p0: Editable?) {
                setPublishStatus()
            }
        })

        // Deep copy of the circle list so the selection state does not leak into the shared data
        val data: List<CircleEntity> = AppVM.circleLiveData.value?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<List<CircleEntity>>(it.toJson(), object : TypeToken<List<CircleEntity>>() {}.type)
        } ?: mutableListOf()
        // Every circle starts selected, so by default the answer goes to all circles and the user
        // taps chips to leave some out.
        data.forEach {
            it.isSelected = true
        }

        // Chip spacing is 15 dp on tablets and 15 pt on other devices.
        binding.recyclerView.divider(
            color(R.color.transparent),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f)
            else AdaptScreenUtils.pt2Px(15f)
        ).bindData(
            data,
            R.layout.item_sync_circle
        ) { holder: ViewHolder, t: CircleEntity, i: Int ->
            val v = holder.getView<ShapeTextView>(R.id.tvContent)
            v.text = t.name ?: ""
            // A selected chip gets white text and a 1-unit main_color stroke; an unselected one
            // gets the main text colour and a zero-width transparent stroke.
            v.setTextColor(v.color(if (t.isSelected) R.color.white else R.color.main_text_color))

            v.setup(
                strokeColor = v.color(if (t.isSelected) R.color.main_color else R.color.transparent),
                strokeWidth = if (t.isSelected) if (DeviceUtils.isTablet()) ConvertUtils.dp2px(1f) else AdaptScreenUtils.pt2Px(1f)
                else if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f)
            )

            // Flips the flag on the copied entity and redraws only that row, using the position
            // captured when the row was bound.
            holder.itemView.click {
                t.isSelected = !t.isSelected
                binding.recyclerView.adapter?.notifyItemChanged(i)
            }
        }

        // Emoji goes to Keyboard, Keyboard goes to Emoji, and Audio goes to Keyboard, so from the
        // recorder this button always returns to typing.
        binding.ivEmoji.click {
            keyboardStatus = when (keyboardStatus) {
                KeyboardStatus.Emoji -> {
                    KeyboardStatus.Keyboard
                }
                KeyboardStatus.Keyboard -> {
                    KeyboardStatus.Emoji
                }

                KeyboardStatus.Audio -> {
                    KeyboardStatus.Keyboard
                }
            }
            switchStatus()
        }

        // Sends the ids of the selected circles (a null id becomes 0), the text, pid and
        // audioSecond. The audio file is sent only when haveAudio is set, and the media list only
        // when haveImage is set, with type 2 for video and 1 for image. The loading dialog is
        // closed by the observer in initData.
        binding.tvPublish.click {
            val list = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>)
                .filter { it.isSelected }
            loadingDialog.show()
            postVM.publishPost(
                list.map { it.id ?: 0 },
                binding.etInput.text.toString(),
                pid,
                audioSecond,
                false,
                if (haveAudio) AudioRecorder.outputFile else null,
                if (haveImage) imageList.map {
                    PreImageModel(
                        if (it.isVideo) 2 else 1,
                        it.filePath,
                        it.videoDuration
                    )
                } else null
            )
        }

        // The button starts greyed out, and setPublishStatus below enables it when content already
        // exists.
        binding.tvPublish.disable(
            color(R.color.color_F4F4F4),
            color(R.color.color_8E8E8E)
        )

        setPublishStatus()
        setMode()
    }

    /**
     * Reads the stored comma-joined history and drops blank pieces, so an empty stored value gives
     * no items and the recent-emoji row is cleared.
     */
    fun refreshHistoryEmoji() {
        val emojis = UserHelper.getHistoryEmoji().split(",")
            .filter { it.isNotBlank() }.toMutableList()
        if (emojis.isEmpty()) {
            binding.recyclerHistoryEmoji.adapter = null
            return
        }
        (binding.recyclerHistoryEmoji.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        binding.recyclerHistoryEmoji.bindData(
            data=emojis,  layoutId=R.layout.item_emoji
        ) { holder, t, i ->
            holder.getView<ImageView>(R.id.ivEmoji).load(
                EmojiManager.getEmojiResId(t)
            )
            // Tapping a recent emoji inserts its key into the input without reordering the
            // history.
            holder.itemView.click {
                binding.etInput.insert(t)
            }
        }

    }

    /**
     * Fills the emoji grid with one cell more than the registered emoji count; the extra last cell
     * is painted white and has no click handler.
     */
    private fun initViewPager() {
        refreshHistoryEmoji()
        binding.recyclerEmoji.divider(
            color(R.color.transparent),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f)
            else AdaptScreenUtils.pt2Px(15f)
        ).bindData(
            data=BusinessTools.getFakeList(EmojiManager.getRegisteredCount() + 1),
            layoutId=R.layout.item_emoji
        ){ holder, t, i ->
            if (i >= EmojiManager.getRegisteredCount()) {
                holder.getView<ImageView>(R.id.ivEmoji).load(R.color.white)
                return@bindData
            }
            holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getOrderedValues()[i])
            // The ordered keys and values share an index. A tap moves the key to the front of the
            // history, redraws the recent row, then inserts the key at the cursor.
            holder.itemView.click {
                updateHistoryEmojiList(EmojiManager.getOrderedKey()[i])
                refreshHistoryEmoji()
                binding.etInput.insert(EmojiManager.getOrderedKey()[i])
            }
        }
    }

    /**
     * Keeps a most-recent-first list: with "a,b,c" stored and new item "b", removing b gives [a,c]
     * and inserting it at the front gives [b,a,c]. A ninth distinct entry pushes the last one off
     * when maxSize is 8.
     */
    private fun updateHistoryEmojiList(newItem: String, maxSize: Int = 8): List<String> {
        val currentList = UserHelper.getHistoryEmoji().split(",")
            .filter { it.isNotBlank() }.toMutableList()
        currentList.remove(newItem)
        currentList.add(0, newItem)
        if (currentList.size > maxSize) {
            // Clearing the subList view trims the backing list in place.
            currentList.subList(maxSize, currentList.size).clear()
        }
        val newValue = currentList.joinToString(",")
        UserHelper.saveHistoryEmoji(newValue)
        return currentList
    }

    /**
     * Shows the question title, opens the keyboard, passes flKeyboard to the keyboard height
     * listener and focuses the input.
     */
    private fun initEdit() {
        binding.tvTitle.text = questionTitle
        KeyboardUtils.showSoftInput(binding.etInput)
        registerKeyboardHeightListener(binding.flKeyboard)
        binding.etInput.requestFocus()
    }

    /**
     * The audio button is refused with a toast when a clip is already attached or when images are
     * present; otherwise it opens the recorder panel.
     */
    private fun initAudio() {
        binding.llAudio.animateGone()
        binding.ivAudio.click {
            if (haveAudio) {
                toastCircle("最多只能上传一个音频哦~", ToastStyle.whiteNoIcon, position = -500)
                return@click
            }
            if (haveImage) {
                toastCircle("不支持音频和其他媒体同时上传哦~")
                return@click

            }
            keyboardStatus = KeyboardStatus.Audio
            switchStatus()
        }

        // Sends a key-down and key-up pair of KEYCODE_DEL to the input, so the emoji panel's
        // delete acts like backspace and removes the character before the cursor.
        binding.llDeleteEmoji.click {
            val keyEventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val keyEventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding.etInput.dispatchKeyEvent(keyEventDown)
            binding.etInput.dispatchKeyEvent(keyEventUp)
        }

        // Both views start at zero size and are grown only by the state animations below.
        binding.ivRecording.widthAndHeight(0,0)
        binding.flRecordFinish.widthAndHeight(0,0)

        // During playback the seconds label follows the playback position.
        AudioRecorder.setOnPlayProgressListener { second, progress ->
            updateSecondText("${second}s")
        }

        // 设置状态变化监听
        AudioRecorder.onStateChange = { state ->
            when (state) {
                // Resets text, progress and sizes, slides delete and finish back to 0 and hides
                // them at the end of the animation, then clears haveAudio so setMode shows the
                // image selector again.
                AudioRecorder.AudioRecorderState.IDLE -> {
                    binding.tvRecordText.text = "点击录音"
                    binding.progress.progress = 0
                    updateSecondText("")
                    binding.ivAudioIdle.animateWidthAndHeight(
                        AdaptScreenUtils.pt2Px(75f),
                        AdaptScreenUtils.pt2Px(75f)
                    )

                    binding.ivRecording.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f))
                    )

                    binding.flRecordFinish.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f))
                    )

                    binding.ivDelete.animate()
                        .translationX(0f).setDuration(300).withEndAction {  binding.ivDelete.gone() }
                        .start()

                    binding.ivFinish.animate()
                        .translationX(0f) .withEndAction {  binding.ivFinish.gone() } .setDuration(300)
                        .start()

                    haveAudio = false
                    setMode()
                }
                // Grows the recording indicator and shrinks the idle button and finish panel to
                // zero.
                AudioRecorder.AudioRecorderState.RECORDING -> {
                    binding.tvRecordText.text = "录音中"
                    binding.ivRecording.animateWidthAndHeight(
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f)
                        else AdaptScreenUtils.pt2Px(35f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f)
                        else AdaptScreenUtils.pt2Px(35f))

                    binding.ivAudioIdle.animateWidthAndHeight(
                        AdaptScreenUtils.pt2Px(0f),
                        AdaptScreenUtils.pt2Px(0f))

                    binding.flRecordFinish.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f))
                        )
                }
                // Resets the progress bar and shows the icon_publish_audio_play image while the
                // clip plays.
                AudioRecorder.AudioRecorderState.PLAYING -> {
                    LogUtils.d("PLAYING audioSecond："+ audioSecond)
                    binding.tvRecordText.text = "播放中"
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_publish_audio_play)
                }
                AudioRecorder.AudioRecorderState.PAUSED -> {
                    binding.tvRecordText.text = "点击播放"
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_play)
                }
                // Shows the clip length from audioSecond, which holds the last value set by the
                // recording progress callback.
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> {
                    binding.tvRecordText.text = "点击播放"
                    LogUtils.d("RECORD_FINISH audioSecond："+ audioSecond)
                    updateSecondText("${audioSecond}s")
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_play)

                    binding.flRecordFinish.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(75f)
                        else AdaptScreenUtils.pt2Px(75f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(75f)
                        else AdaptScreenUtils.pt2Px(75f))
                        )

                    binding.ivRecording.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f))
                        )
                    binding.ivAudioIdle.animateWidthAndHeight(
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f)),
                        (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                        else AdaptScreenUtils.pt2Px(0f))
                        )

                    binding.ivDelete.visible()

                    // Negative and positive 250 px offsets move delete to the left and finish to
                    // the right of the centre panel.
                    binding.ivDelete.animate()
                        .translationX((-250f)).setDuration(300)
                        .start()

                    binding.ivFinish.visible()
                    binding.ivFinish.animate()
                        .translationX((250f)) .setDuration(300)
                        .start()
                }

                // Resets the progress bar and shows the clip length again.
                AudioRecorder.AudioRecorderState.FINISH -> {
                    LogUtils.d("FINISH audioSecond："+ audioSecond)
                    updateSecondText("${audioSecond}s")
                    binding.progress.progress = 0
                    binding.tvRecordText.text = "点击播放"
                }
            }
        }

        // Recording stops the recording, idle starts one, playing pauses, and paused or
        // RECORD_FINISH plays. FINISH and any other state do nothing.
        binding.llAudio.click {
            when (AudioRecorder.currentState) {
                AudioRecorder.AudioRecorderState.RECORDING -> {
                    AudioRecorder.stopRecording()
                }
                AudioRecorder.AudioRecorderState.IDLE -> {
                    startRecord()
                }
                AudioRecorder.AudioRecorderState.PLAYING -> {
                    AudioRecorder.pausePlayback()
                }
                AudioRecorder.AudioRecorderState.PAUSED -> {
                    AudioRecorder.playRecording()
                }
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> {
                    AudioRecorder.playRecording()
                }
                else -> { }
            }
        }

        // Delegates to ivDelete so both delete buttons share the same confirmation dialog.
        binding.ivDeleteAudio.click {
            binding.ivDelete.performClick()
        }

        // Only the right-hand dialog button deletes the recording.
        binding.ivDelete.click {
            XpopupUtils.showDouble(
                "确定删除录音吗?",
                "",
                onRightCLick = {
                    AudioRecorder.deleteRecording()
                }
            )
        }

        // Attaches the clip: sets haveAudio, returns to the keyboard, pauses playback, and lets
        // setMode show audio mode instead of the image selector. The recorder panel is hidden 250
        // ms later.
        binding.ivFinish.click {
            KeyboardUtils.showSoftInput(binding.etInput)
            keyboardStatus = KeyboardStatus.Keyboard
            switchStatus()
            haveAudio = true
            AudioRecorder.pausePlayback()
            binding.etInput.requestFocus()
            setMode()
            postDelay(250) {
                binding.llAudio.animateGone()
            }
        }
    }

    private fun updateSecondText(value: String) {
        binding.tvRecordSecond.text = value
    }

    /**
     * Audio mode and the image selector are shown one at a time, and the audio button is greyed
     * out while images are attached.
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
     * Attached media enables publishing even with empty text. Otherwise the button is enabled only
     * when the input is not empty, and text made only of spaces still counts as not empty.
     */
    private fun setPublishStatus() {
        if (haveAudio || haveImage) {
            binding.tvPublish.enable(
                color(R.color.main_color),
                color(R.color.white)
            )
            return
        }

        if (binding.etInput.text.isNullOrEmpty()) {
            binding.tvPublish.disable(
                color(R.color.color_F4F4F4),
                color(R.color.color_8E8E8E)
            )
        } else {
            binding.tvPublish.enable(
                color(R.color.main_color),
                color(R.color.white)
            )
        }
    }

    // 开始录音
    private fun startRecord() {
        // Progress callbacks are moved to the UI thread, where they update the progress bar, the
        // seconds label and audioSecond. Errors are only logged.
        AudioRecorder.startRecording(
            context = this,
            onProgress = { second, progress  ->
                runOnUiThread {
                    binding.progress.progress = progress
                    updateSecondText("${second}s")
                    audioSecond = second
                    LogUtils.d("录音秒数：$second 进度千分比：$progress")
                }
            },
            onError = { error ->
                LogUtils.d("录音错误：$error")
            }
        )
    }


    /**
     * The dialog is dismissed for any result. On true the screen shows a toast, posts
     * REFRESH_ANSWER, returns RESULT_OK and finishes; on false it stays open with the input kept.
     */
    override fun initData() {
        postVM.publishPost.observe(this) {
            loadingDialog.dismiss()
            val list = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>)
                .filter { it.isSelected }
                .map { it.id.toString() }
            if (it) {
                toastCircle("发布成功")
                LiveEventBus.get<Any>("REFRESH_ANSWER").post("")
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * Each status shows or hides the soft keyboard, opens at most one of the emoji and audio
     * panels, and shows the emoji delete key only in Emoji.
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
        }
    }

    /**
     * Deletes the recording and replaces the recorder's listeners with empty ones, so later
     * callbacks from the shared recorder no longer touch this screen's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioRecorder.deleteRecording()
        AudioRecorder.setOnPlayProgressListener { _, _ -> }
        AudioRecorder.onStateChange = {}
    }
}
