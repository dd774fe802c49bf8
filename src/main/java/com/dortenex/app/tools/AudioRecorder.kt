/*
 * Records microphone audio to a timestamped file and plays it back, using one singleton with a
 * single shared state (IDLE, RECORDING, RECORD_FINISH, PLAYING, PAUSED, FINISH) for both tasks.
 * startRecording checks for RECORD_AUDIO or requests it, then builds a MediaRecorder. Recording is
 * ended by stopRecording, which is called either by a one-second Timer or by the recorder's
 * max-duration info listener. Playback defaults to lastRecordedFile, and a main-looper Handler
 * polls the MediaPlayer once a second to report remaining time. Each state change sets
 * currentState at once and posts onStateChange to the main thread.
 */
package com.dortenex.app.tools

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.ui.popup.XpopupUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.galrabex.androidktx.util.DirManager
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 *  录音与播放工具
 *
 *  权限：
 *  <uses-permission android:name="android.permission.RECORD_AUDIO"/>
 */
object AudioRecorder {
    private const val TAG = "AudioRecorder"

    // 录音器核心组件
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Set each time a recorder is built and cleared only by resetStates. finish() checks only that
     * it is non-null, not that the file exists.
     */
    var outputFile: File? = null
    /**
     * Copied from outputFile only after stop() succeeds, and used as playRecording's default file.
     * resetStates does not clear it, so after deleteRecording, playback reports that the file does
     * not exist.
     */
    private var lastRecordedFile: File? = null

    // 录制配置参数
    private var maxDuration = 0
    /**
     * In seconds: 180 becomes 180000 ms for setMaxDuration and is the tick count the Timer stops
     * at.
     */
    const val DEFAULT_MAX_DURATION = 180 // 默认最大录制时长3分钟

    private var mediaPlayer: MediaPlayer? = null

    // 状态管理
    var currentState = AudioRecorderState.IDLE

    // 状态监听器
    var onStateChange: ((AudioRecorderState) -> Unit)? = null
    /**
     * onProgress and onError are replaced only when startRecording gets non-null arguments, so
     * older callbacks stay in place when later calls omit them.
     */
    private var onProgress: ((seconds: Int, progress: Int) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null
    private var onPlayProgress: ((remainingSeconds: Int, totalSeconds: Int) -> Unit)? = null

    // 计时控制
    private var currentDuration = 0
    /**
     * The TimerTask runs on the Timer's own thread, so onProgress and its stopRecording call run
     * off the main thread.
     */
    private var timer: Timer? = null

    // 定时器
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so stopProgressUpdates can remove the pending poll from handler.
     */
    private var updateProgressRunnable: Runnable? = null

    /**
     * 设置播放进度监听器
     *
     * @param listener 播放进度回调函数 (剩余秒数, 总秒数)
     */
    fun setOnPlayProgressListener(listener: (Int, Int) -> Unit) {
        onPlayProgress = listener
    }

    /**
     * 开始录制语音
     *
     * @param context 上下文对象
     * @param maxSeconds 最大录制时长（秒）
     * @param onProgress 录制进度回调 (当前秒数, 进度千分比)
     * @param onError 错误回调 (message: 错误信息)
     */
    fun startRecording(
        context: Context,
        maxSeconds: Int = DEFAULT_MAX_DURATION,
        onProgress: ((seconds: Int, progress: Int) -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        onProgress?.let { this.onProgress = it }
        onError?.let { this.onError = it }
        this.maxDuration = maxSeconds

        // With permission already granted, recording starts at once. Otherwise it starts only
        // inside the grant callback.
        if (hasRecordingPermission(context)) {
            startRecordingInternal()
        } else {
            requestPermission(context) {
                if (it) {
                    // 权限就绪，键盘需要先隐藏
                    KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
                    startRecordingInternal()
                } else {
                    // 拒绝权限
                    XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Mike)
                }
            }
        }
    }

    private fun requestPermission(context: Context, agree: (one: Boolean) -> Unit){
        // agree(true) is called only when allGranted is true. A partial grant calls neither
        // branch.
        XXPermissions.with(context).permission(Permission.RECORD_AUDIO).request(object :
            OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    agree(true)
                }
            }

            override fun onDenied(
                permissions: List<String>,
                doNotAskAgain: Boolean
            ) {
                // agree(false) runs after the default onDenied handling, and the caller then shows
                // the denied-permission popup.
                super.onDenied(permissions, doNotAskAgain)
                agree(false)
            }
        })
    }

    /**
     * 停止录制语音
     */
    @Synchronized
    fun stopRecording() {
        // The Timer and the max-duration listener can both call this. Once the state leaves
        // RECORDING, any repeat call does nothing.
        if (currentState == AudioRecorderState.RECORDING) {
            // MediaRecorder.stop() throws a RuntimeException if no valid audio was captured. The
            // catch then leaves lastRecordedFile unchanged and returns to IDLE instead of
            // RECORD_FINISH.
            try {
                mediaRecorder?.apply {
                    stop() // 停止录制并生成文件
                    release() // 释放资源
                }
                lastRecordedFile = outputFile
                updateState(AudioRecorderState.RECORD_FINISH)
            } catch (e: Exception) {
                onError?.invoke("停止录音失败: ${e.message}")
                mediaRecorder?.release()
                updateState(AudioRecorderState.IDLE)
            } finally {
                timer?.cancel()
                mediaRecorder = null
                timer = null
                currentDuration = 0
            }

        }
    }

    /**
     * 播放/重播录音文件
     *
     * @param file 要播放的文件（默认为最后录制的文件）
     * @param fromStart 是否重头开始（true：忽略当前状态，从头播放；false：根据暂停状态恢复播放）
     */
    fun playRecording(file: File? = lastRecordedFile, fromStart: Boolean = false) {
        // fromStart ignores currentState. Otherwise RECORDING, PLAYING and FINISH do nothing.
        if (fromStart) {
            playFileFromStart(file)
        } else {
            when (currentState) {
                AudioRecorderState.PAUSED -> {
                    try {
                        // A null player in PAUSED only reports an error and leaves the state
                        // unchanged.
                        mediaPlayer?.let {
                            it.start()                   // 继续播放
                            updateState(AudioRecorderState.PLAYING)
                            startProgressUpdates()
                        } ?: onError?.invoke("播放器未初始化")
                    } catch (e: Exception) {
                        onError?.invoke("恢复播放失败: ${e.message}")
                        updateState(AudioRecorderState.IDLE) // 异常时状态重置
                    }
                }

                AudioRecorderState.RECORD_FINISH, AudioRecorderState.IDLE -> {
                    playFileFromStart(file)
                }

                else -> {}
            }
        }
    }

    // 私有方法：从头播放指定文件
    private fun playFileFromStart(file: File?) {
        try {
            if (file?.exists() == true) {
                // Releases any previous player before replacing it, so only one MediaPlayer is
                // held.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(file.absolutePath)
                    // prepare() is synchronous, so start() can follow right away for a local file.
                    prepare()
                    start()
                    updateState(AudioRecorderState.PLAYING)
                    startProgressUpdates()
                    // On completion the player is kept, polling stops and the state returns to
                    // RECORD_FINISH, so the next playRecording() plays from the start again.
                    setOnCompletionListener {
                        stopProgressUpdates()
                        updateState(AudioRecorderState.RECORD_FINISH)
                    }
                }
            } else {
                onError?.invoke("录音文件不存在")
                return
            }
        } catch (e: Exception) {
            onError?.invoke("播放失败: ${e.message}")
        }
    }

    /**
     * 暂停播放录音文件
     */
    fun pausePlayback() {
        // A pause outside PLAYING is ignored, which keeps PAUSED reachable only from PLAYING.
        if (currentState == AudioRecorderState.PLAYING) {
            mediaPlayer?.pause()
            stopProgressUpdates()
            updateState(AudioRecorderState.PAUSED)
        }
    }

    /**
     * 停止录音播放
     */
    fun stopPlayback() {
        if (currentState == AudioRecorderState.PLAYING ||
            currentState == AudioRecorderState.PAUSED
        ) {
            // The player is released and nulled, so a later resume in PAUSED cannot happen.
            // Playback must restart from file.
            stopProgressUpdates()
            mediaPlayer?.release()
            mediaPlayer = null
            updateState(AudioRecorderState.IDLE)
        }
    }

    /**
     * 重置播放进度到起点
     */
    fun resetProgress() {
        // There is no seek here. Setting RECORD_FINISH makes the next playRecording() go through
        // playFileFromStart, which builds a new player at position zero.
        mediaPlayer?.pause()
        stopProgressUpdates()
        updateState(AudioRecorderState.RECORD_FINISH)
    }

    /**
     * 完成录音（准备保存文件）
     */
    fun finish() {
        // Moves to FINISH, the terminal state, without touching recorder or player.
        if (outputFile != null) {
            updateState(AudioRecorderState.FINISH)
        } else {
            onError?.invoke("没有可保存的录音文件")
        }
    }

    /**
     * 删除录制的录音文件
     */
    fun deleteRecording() {
        // outputFile and lastRecordedFile are usually the same file. The second delete() then does
        // nothing.
        outputFile?.delete()
        lastRecordedFile?.delete()
        resetStates()
    }

    // 其他私有方法
    private fun hasRecordingPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Callers reach this only after hasRecordingPermission or a granted request.
     */
    @RequiresPermission(permission.RECORD_AUDIO)
    private fun startRecordingInternal() {
        try {
            // prepare() must come before start(). The Timer starts before the state becomes
            // RECORDING.
            createMediaRecorder().apply {
                prepare()
                start()
                startTimer()
                updateState(AudioRecorderState.RECORDING)
            }
        } catch (e: Exception) {
            onError?.invoke("启动录音失败: ${e.message}")
            // createMediaRecorder stores mediaRecorder before configuring it, so a failed prepare
            // or start can still release it here.
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    private fun createMediaRecorder(): MediaRecorder {
        return MediaRecorder().apply {
            mediaRecorder = this
            // MediaRecorder needs the source, then the output format, then the encoder, all before
            // prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            createOutputFile().let { file ->
                setOutputFile(file.absolutePath)
                outputFile = file
            }

            // Seconds to milliseconds, for example 180 to 180000. Reaching the limit fires the
            // info listener below.
            setMaxDuration(maxDuration * 1000)
            // This and the Timer can both call stopRecording. Whichever runs second finds the
            // state no longer RECORDING.
            setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording()
                }
            }
        }
    }

    private fun createOutputFile(): File {
        // The name comes from the millisecond clock, so two recordings started in the same
        // millisecond would share a path.
        val timestamp = System.currentTimeMillis()
        return File(
            DirManager.audioDir,
            "recording_$timestamp.aac"
        )
    }

    /**
     * currentState changes on the calling thread right away, but listeners hear about it later on
     * the main thread. A read of currentState can therefore be ahead of the last delivered
     * callback.
     */
    private fun updateState(newState: AudioRecorderState) {
        currentState = newState
        // 切换到主线程执行回调
        Handler(Looper.getMainLooper()).post {
            onStateChange?.invoke(newState)
        }
    }

    /**
     * Progress is per mille of maxDuration. For example, 45 s of 180 gives 45/180*1000 = 250. With
     * maxDuration 0, 0/0 is NaN, which converts to 0.
     */
    private fun startTimer() {
        //立即通知进度
        onProgress?.invoke(
            currentDuration,
            (currentDuration.toFloat() / maxDuration * 1000).toInt()
        )
        // 每秒更新一次
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    currentDuration++
                    onProgress?.invoke(
                        currentDuration,
                        (currentDuration.toFloat() / maxDuration * 1000).toInt()
                    )
                    // With maxSeconds 0, the first tick already meets this and stops recording.
                    if (currentDuration >= maxDuration) {
                        stopRecording()
                    }
                }
            }, 1000, 1000)
        }

    }

    private fun startProgressUpdates() {
        // Clears any earlier chain first, so only one poll loop posts to handler.
        stopProgressUpdates()
        updateProgressRunnable = object : Runnable {
            override fun run() {
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        // Integer division truncates. For example, 5800 ms total and 2300 ms
                        // played give 5 and 2, so 3 s remaining is reported.
                        val duration = player.duration / 1000
                        val position = player.currentPosition / 1000
                        val remaining = duration - position
                        LogUtils.d("updateProgressRunnable player.duration：${player.duration} player.currentPosition：${player.currentPosition}")
                        onPlayProgress?.invoke(remaining, duration)
                        handler.postDelayed(this, 1000)
                    }
                }
            }
        }

        handler.post(updateProgressRunnable!!)
    }

    private fun stopProgressUpdates() {
        updateProgressRunnable?.let {
            handler.removeCallbacks(it)
            updateProgressRunnable = null
        }
    }

    /**
     * Releases recorder and player and clears outputFile, but leaves lastRecordedFile pointing at
     * its old path.
     */
    private fun resetStates() {
        stopProgressUpdates()
        mediaRecorder?.release()
        mediaPlayer?.release()
        mediaRecorder = null
        mediaPlayer = null
        outputFile = null
        currentDuration = 0
        updateState(AudioRecorderState.IDLE)
    }

    // 状态枚举
    enum class AudioRecorderState {
        IDLE,           // 空闲状态（未录制或已删除）
        RECORDING,      // 录制中
        RECORD_FINISH,  // 录制完成，准备播放
        PLAYING,        // 播放中
        PAUSED,         // 播放暂停
        FINISH          // 录音完成
    }
}
