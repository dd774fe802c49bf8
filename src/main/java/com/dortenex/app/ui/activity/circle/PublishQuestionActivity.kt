/*
 * Lets the user write a question, choose which circles receive it, insert emoji, record and play
 * back an audio clip, and then publish the question through PostVM. initView wires up the input,
 * the audio panel, the circle row and the emoji grid. A publish tap collects the selected circles,
 * adds a question mark if it is missing and calls publishQuestion. The observer in initData
 * handles the result, posts a refresh event or sets a result intent, and then finishes. The shared
 * AudioRecorder drives the audio UI through one state callback, which onDestroy resets.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityPublishQuestionBinding
import com.dortenex.app.entity.CircleEntity
import com.dortenex.app.tools.AudioRecorder
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.PostVM
import com.dortenex.app.widget.emoji.EmojiManager
import com.dortenex.app.ui.popup.XpopupUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.core.animateGone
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
 * 发布提问页
 */
class PublishQuestionActivity : AdapterPtActivity<ActivityPublishQuestionBinding>() {

    private var isSettingHeight = false

    /**
     * Guards against a double submit. It is set on the first publish tap and cleared only when the
     * result is false; on success the page finishes instead.
     */
    private var isPublishing = false

    override fun initView() {
        binding.ivBack.click { finish() }
        initEdit()
        initAudio()
        initBottom()
        initViewPager()
    }

    private fun initBottom() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including programmatic insert and append calls, so the
            // publish button state always follows the current text.
            override fun afterTextChanged(s: Editable?) {
                setPublishStatus()
            }
        })
        // 深拷贝圈子列表，避免修改选中状态影响全局数据
        val list: List<CircleEntity> = AppVM.circleLiveData.value?.let {
            // If circleLiveData has no value, the list is empty, so the circle row shows nothing
            // and a publish sends an empty id list.
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<List<CircleEntity>?>(it.toJson(), object : TypeToken<List<CircleEntity>>() {}.type)
        } ?: mutableListOf()
        // Every circle starts selected, so by default the question goes to all circles.
        list.forEach { it.isSelected = true }
        binding.recyclerView.divider(color(R.color.transparent), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)).bindData(list, R.layout.item_sync_circle, null, { holder, t, pos ->
            val tvContent = holder.getView<ShapeTextView>(R.id.tvContent)
            tvContent.text = t.name ?: ""
            // A selected chip shows white text on main_color with no stroke. An unselected chip
            // shows main text color on a transparent fill with a 1dp (tablet) or 1pt stroke.
            tvContent.setTextColor(tvContent.color(if (t.isSelected) R.color.white else R.color.main_text_color))
            val bg = tvContent.color(if (t.isSelected) R.color.main_color else R.color.transparent)
            tvContent.setup(solidColor = bg, strokeWidth = if (t.isSelected) 0 else if (DeviceUtils.isTablet()) ConvertUtils.dp2px(1f) else AdaptScreenUtils.pt2Px(1f))
            holder.itemView.click {
                // Flips the flag on the same entity object the adapter holds. The publish tap and
                // the result observer later read this flag from the adapter data.
                t.isSelected = !t.isSelected
                binding.recyclerView.adapter?.notifyItemChanged(pos)
            }
        })
        binding.tvPublish.click {
            // Ignores repeated taps until the result observer clears isPublishing or the page
            // closes.
            if (isPublishing) return@click
            isPublishing = true
            // The selection is captured at tap time, before any delay. This cast relies on
            // bindData having installed an EasyAdapter over the CircleEntity list.
            val selectorList = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>).filter { it.isSelected }
            var delay: Long = 0
            // Both the full-width and the ASCII question mark are accepted. For example, "why"
            // becomes "why？" and the request waits 2000 ms so the toast stays visible.
            if (!(binding.etInput.text.toString().endsWith("？") || binding.etInput.text.toString().endsWith("?"))) {
                delay = 2000
                with(Tool) { toastCircle("已为您自动添加问号", Tool.ToastStyle.whiteNoIcon, position = AdaptScreenUtils.pt2Px(-400f)) }
                binding.etInput.append("？")
            }
            // With delay 0 the block is still posted rather than run inline. The text is read
            // inside the block, so it includes any appended mark.
            postDelay(delay) {
                loadingDialog.show()
                // A circle with a null id is sent as 0.
                postVM.publishQuestion(selectorList.map { it.id ?: 0 }, binding.etInput.text.toString())
            }
        }
        // Sets the disabled colours first; setPublishStatus then enables the button if text is
        // already present.
        binding.tvPublish.disable(color(R.color.color_F4F4F4), color(R.color.color_8E8E8E))
        setPublishStatus()
        setMode()
    }

    fun refreshHistoryEmoji() {
        // History is stored as one comma-joined string. Blank pieces are dropped, so an empty
        // store gives an empty list and the grid's adapter is removed.
        val tempHistoryEmojiList: MutableList<String> = UserHelper.getHistoryEmoji().split(",").filter { it.isNotBlank() }.toMutableList()
        if (tempHistoryEmojiList.isEmpty()) binding.recyclerHistoryEmoji.setAdapter(null)
        else {
            (binding.recyclerHistoryEmoji.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each history emoji takes exactly one grid column.
                override fun getSpanSize(position: Int) = 1
            }
            binding.recyclerHistoryEmoji.bindData(tempHistoryEmojiList, R.layout.item_emoji, null, { holder, t, _ ->
                holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getEmojiResId(t))
                holder.itemView.click {
                    binding.etInput.insert(t)
                }
            })
        }
    }

    private fun initViewPager() {
        refreshHistoryEmoji()
        // Binds one more cell than there are registered emoji. For example, with 40 registered,
        // positions 0 to 39 show emoji and position 40 shows a plain white cell with no click
        // handler.
        binding.recyclerEmoji.divider(color(R.color.transparent), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)).bindData(BusinessTools.getFakeList(EmojiManager.getRegisteredCount()+1), R.layout.item_emoji, null, { holder, t, pos ->
            if (pos>=EmojiManager.getRegisteredCount()) holder.getView<ImageView>(R.id.ivEmoji).load(R.color.white)
            else {
                // The ordered values and ordered keys are indexed by the same position, so the two
                // lists must keep the same order.
                holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getOrderedValues()[pos])
                holder.itemView.click {
                    // History is saved before the refresh so the tapped emoji appears first in the
                    // history row right away.
                    updateHistoryEmojiList(EmojiManager.getOrderedKey()[pos])
                    refreshHistoryEmoji()
                    binding.etInput.insert(t)
                }
            }
        })
    }

    // 历史表情处理函数
    private fun updateHistoryEmojiList(selectedEmoji: String, maxSize: Int = 8): List<String> {
        // Moves the selected emoji to the front without duplicates. For example, history "a,b,c"
        // with b selected becomes "b,a,c", and a ninth entry pushes the oldest one out when
        // maxSize is 8.
        val emojiList: MutableList<String> = UserHelper.getHistoryEmoji().split(",").filter { it.isNotBlank() }.toMutableList()
        emojiList.remove(selectedEmoji)
        emojiList.add(0, selectedEmoji)
        // 若超过 maxSize，移除多余的旧元素
        if (emojiList.size > maxSize)emojiList.subList(maxSize, emojiList.size).clear()
        UserHelper.saveHistoryEmoji(emojiList.joinToString(","))
        return emojiList
    }

    private fun initEdit() {
        // Shows the keyboard and registers a listener on flKeyboard for keyboard height changes;
        // the input then takes focus.
        KeyboardUtils.showSoftInput(binding.etInput)
        with(Ext) { registerKeyboardHeightListener(binding.flKeyboard) }
        binding.etInput.requestFocus()
    }

    /**
     * Last recorded length in seconds, written by the recording progress callback and shown when
     * the state reaches FINISH or RECORD_FINISH.
     */
    private var audioSecond: Int = 0

    private fun initAudio() {
        // The audio panel starts hidden, and the recording indicator and finish frame start at
        // zero size, so only the idle icon can be seen.
        binding.llAudio.animateGone()
        binding.ivRecording.widthAndHeight(0, 0)
        binding.flRecordFinish.widthAndHeight(0, 0)
        // During playback the seconds label shows the elapsed playback time.
        AudioRecorder.setOnPlayProgressListener { second, _ -> updateSecondText("${second}s") }
        // Replaces the recorder's single state callback. It is reset in onDestroy because
        // AudioRecorder is a shared object.
        AudioRecorder.onStateChange = {
            when(it) {
                // Recording grows the indicator to 35 units and shrinks the idle icon and finish
                // frame to zero.
                AudioRecorder.AudioRecorderState.RECORDING -> {
                    binding.tvRecordText.text = "录音中"
                    binding.ivRecording.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f) else AdaptScreenUtils.pt2Px(35f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f) else AdaptScreenUtils.pt2Px(35f))
                    binding.ivAudioIdle.animateWidthAndHeight(AdaptScreenUtils.pt2Px(0f), AdaptScreenUtils.pt2Px(0f))
                    binding.flRecordFinish.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
                }
                AudioRecorder.AudioRecorderState.FINISH -> {
                    LogUtils.d("FINISH audioSecond："+audioSecond)
                    updateSecondText("${audioSecond}s")
                    binding.progress.progress = 0
                    binding.tvRecordText.text = "点击播放"
                }
                // Returning to idle restores the 75pt idle icon and collapses the other two views.
                // It slides the delete and finish buttons back, hides them when the animation
                // ends, and then recomputes the publish button.
                AudioRecorder.AudioRecorderState.IDLE -> {
                    binding.tvRecordText.text = "点击录音"
                    binding.progress.progress = 0
                    updateSecondText("")
                    binding.ivAudioIdle.animateWidthAndHeight(AdaptScreenUtils.pt2Px(75f), AdaptScreenUtils.pt2Px(75f))
                    binding.ivRecording.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
                    binding.flRecordFinish.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
                    binding.ivDelete.animate().translationX(0f).setDuration(300).withEndAction { binding.ivDelete.gone() }.start()
                    binding.ivFinish.animate().translationX(0f).withEndAction { binding.ivFinish.gone() }.setDuration(300).start()
                    setMode()
                }
                // After a recording ends, the 75-unit finish frame with the play icon appears, and
                // the delete and finish buttons slide 250px out to either side.
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> {
                    binding.tvRecordText.text = "点击播放"
                    LogUtils.d("RECORD_FINISH audioSecond："+audioSecond)
                    updateSecondText("${audioSecond}s")
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_play)
                    binding.flRecordFinish.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(75f) else AdaptScreenUtils.pt2Px(75f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(75f) else AdaptScreenUtils.pt2Px(75f))
                    binding.ivRecording.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
                    binding.ivAudioIdle.animateWidthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
                    binding.ivDelete.visible()
                    binding.ivDelete.animate().translationX(-250f).setDuration(300).start()
                    binding.ivFinish.visible()
                    binding.ivFinish.animate().translationX(250f).setDuration(300).start()
                }
                AudioRecorder.AudioRecorderState.PAUSED -> {
                    binding.tvRecordText.text = "点击播放"
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_play)
                }
                AudioRecorder.AudioRecorderState.PLAYING -> {
                    LogUtils.d("PLAYING audioSecond："+audioSecond)
                    binding.tvRecordText.text = "播放中"
                    binding.progress.progress = 0
                    binding.ivAudioPlay.load(R.mipmap.icon_publish_audio_play)
                }
            }
        }
        binding.llAudio.click {
            // Each tap advances the recorder according to its current state. FINISH and any other
            // state fall to the else branch, where a tap does nothing.
            when(AudioRecorder.currentState) {
                AudioRecorder.AudioRecorderState.RECORDING -> AudioRecorder.stopRecording()
                AudioRecorder.AudioRecorderState.IDLE -> startRecord()
                AudioRecorder.AudioRecorderState.RECORD_FINISH -> AudioRecorder.playRecording()
                AudioRecorder.AudioRecorderState.PLAYING -> AudioRecorder.pausePlayback()
                AudioRecorder.AudioRecorderState.PAUSED -> AudioRecorder.playRecording()
                else -> {}
            }
        }
        // Forwards to ivDelete so both controls share one confirmation dialog.
        binding.ivDeleteAudio.click { binding.ivDelete.performClick() }
        // The recording is deleted only after the user confirms the dialog.
        binding.ivDelete.click { XpopupUtils.showDouble("确定删除录音吗?", "") { AudioRecorder.deleteRecording() } }
        // Returns to text input: shows the keyboard, hides the audio panel and refocuses the
        // field.
        binding.ivFinish.click {
            KeyboardUtils.showSoftInput(binding.etInput)
            binding.llAudio.animateGone()
            binding.etInput.requestFocus()
            setMode()
        }
    }

    private fun updateSecondText(text: String) {
        binding.tvRecordSecond.text = text
    }

    /**
     * Only delegates to setPublishStatus.
     */
    private fun setMode() {
        setPublishStatus()
    }

    private fun setPublishStatus() {
        // isNullOrEmpty means text made only of spaces still enables publishing.
        if (binding.etInput.text.isNullOrEmpty()) binding.tvPublish.disable(color(R.color.color_F4F4F4), color(R.color.color_8E8E8E))
        else binding.tvPublish.enable(color(R.color.main_color), color(R.color.white))
    }

    private fun startRecord() {
        // Progress callbacks are moved onto the UI thread because they touch views. The progress
        // value is per-mille, as the log message states, and each tick also stores the seconds in
        // audioSecond.
        AudioRecorder.startRecording(this,0, { second, progress ->
            runOnUiThread {
                binding.progress.progress = progress
                updateSecondText("${second}s")
                audioSecond = second
                LogUtils.d("录音秒数：$second 进度千分比：$progress")
            }
        }, { errorMsg -> LogUtils.d("录音错误：$errorMsg") })
    }

    /**
     * Created on first access, which is the observer registration in initData or a publish tap.
     */
    val postVM: PostVM by lazy { getVM(PostVM::class.java) }

    override fun initData() {
        // A false result only dismisses the dialog and re-enables publishing. On success with
        // circles selected, the ids are posted as a JSON array of strings on REFRESH_CIRCLE_LIST;
        // a null id becomes "null". With no circles selected, a new intent carrying
        // listIsNotEmpty=true becomes the result instead.
        postVM.publishQuestion.observe(this) {
            loadingDialog.dismiss()
            if (!it) isPublishing = false
            val circleIdList = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<CircleEntity>).filter { entity -> entity.isSelected }.map { entity -> entity.id.toString() }
            if (it) {
                if (circleIdList.isNotEmpty()) LiveEventBus.get<Any>("REFRESH_CIRCLE_LIST").post(circleIdList.toJson())
                else intent = Intent().apply { putExtra("listIsNotEmpty", true) }
                with(Tool) { toastCircle("发布成功") }
                finish()
            }
        }
    }

    override fun finish() {
        // Every exit, including the back arrow, returns RESULT_OK. The intent is the launch intent
        // unless a successful publish with no circles selected replaced it.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
    override fun onDestroy() {
        // Deletes any recording and detaches both recorder callbacks, so the shared recorder no
        // longer calls into this destroyed page's views.
        super.onDestroy()
        AudioRecorder.deleteRecording()
        AudioRecorder.setOnPlayProgressListener { _, _ -> }
        AudioRecorder.onStateChange = {}
    }
}
