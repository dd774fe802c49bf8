/*
 * Plays one voice clip at a time through a single shared MediaPlayer and reports its state to one
 * listener. togglePlay either pauses, resumes or restarts the current url, or releases everything
 * and prepares a new url asynchronously. The prepared, completion and error callbacks move
 * currentState and notify onPlayState. While the clip plays, a main-looper Handler runnable
 * reports the remaining seconds once per second; every pause, completion or release removes it.
 */
package com.dortenex.app.tools

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

object AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    private var currentUrl: String? = null
    private var onPlayState: ((String, PlayState) -> Unit)? = null
    private var currentState: PlayState = PlayState.IDLE
    /**
     * True only between prepareAsync and the prepared or error callback; it keeps a repeat tap
     * from restarting a clip that is still loading.
     */
    private var isPreparing = false
    /**
     * 语音播放状态枚举
     * @param state    播放状态，0：停止 1：播放 2：暂停
     */
    enum class PlayState(val state: Int) {
        IDLE(0), // 停止
        PLAYING(1), // 播放
        PAUSED(2) // 暂停
    }
        /**
         * 切换播放状态
         * @param url 语音播放链接
         * @param listener 播放状态改变监听
         */
        fun togglePlay(url: String, listener: ((String, PlayState) -> Unit)? = null) {
            // For a new url, release() inside handleNewUrl still notifies the previous listener,
            // because the new listener is assigned only after this branch.
            if (url == currentUrl) handleSameUrl()
            else handleNewUrl(url)
            onPlayState = listener
            // currentUrl differs from url only when handleNewUrl failed to set the data source, so
            // the caller hears IDLE at once.
            if (currentUrl != url) listener?.invoke(url, PlayState.IDLE)
        }

        // 进度更新回调（参数：剩余秒数、总时长）
        private var onRemainingSecondsListener: ((Int, Int) -> Unit)? = null

        // 设置进度监听
        fun setOnRemainingSecondsListener(listener: (Int, Int) -> Unit) {
            onRemainingSecondsListener = listener
        }

        // 用于持续获取播放进度的Handler
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Kept so stopProgressUpdates can remove the exact pending instance from the handler.
         */
        private var updateProgressRunnable: Runnable? = null


        // 暂停播放（生命周期调用）
        fun onPause() {
            // Acts only from PLAYING, so a clip that is stopped or still preparing is left
            // untouched.
            if (currentState == PlayState.PLAYING) {
                mediaPlayer?.pause()
                currentState = PlayState.PAUSED
                onPlayState?.invoke(currentUrl ?: "", currentState)
                stopProgressUpdates() // 暂停时停止进度更新
            }
        }

        // 恢复播放（生命周期调用）
        fun onResume() {
            if (currentState == PlayState.PAUSED) {
                mediaPlayer?.start()
                currentState = PlayState.PLAYING
                onPlayState?.invoke(currentUrl ?: "", currentState)
                startProgressUpdates() // 恢复时重新开始进度更新
            }
        }

        /**
         * 释放资源
         */
        fun release() {
            stopProgressUpdates() // 释放时停止进度更新
            currentState = PlayState.IDLE
            isPreparing = false
            mediaPlayer?.release()
            mediaPlayer = null
            onPlayState?.invoke(currentUrl ?: "", currentState)
            currentUrl = null
            // Runs after currentUrl is cleared, so the final callback above still receives the url
            // that was playing.
            PlayerHolderView.unbindPlayerAll()
        }

        private fun handleSameUrl() {
            // With no player nothing happens, and a player that is still preparing (IDLE and
            // isPreparing) ignores the tap.
            mediaPlayer?.apply {
                if (isPlaying) { // 正在播放，暂停
                    pause()
                    currentState = PlayState.PAUSED
                    onPlayState?.invoke(currentUrl ?: "", currentState)
                    stopProgressUpdates() // 暂停时停止进度更新
                } else if (currentState == PlayState.PAUSED) { // 曾暂停过，继续播放
                    start()
                    currentState = PlayState.PLAYING
                    onPlayState?.invoke(currentUrl ?: "", currentState)
                    startProgressUpdates() // 继续播放时开始进度更新
                } else if (!isPreparing) { // 已停止，从头播放
                    seekTo(0)
                    start()
                    currentState = PlayState.PLAYING
                    onPlayState?.invoke(currentUrl ?: "", currentState)
                    startProgressUpdates() // 播放时开始进度更新
                }
            }
        }

        /**
         * 播放新语音
         */
        private fun handleNewUrl(url: String) {
            // Frees the old player and sets currentUrl and mediaPlayer to null, so they stay null
            // if the try block below throws.
            release()
            val player = MediaPlayer()
            player.setOnPreparedListener { mp ->
                isPreparing = false
                mp.start()
                currentState = PlayState.PLAYING
                onPlayState?.invoke(currentUrl ?: "", currentState)
                startProgressUpdates() // 准备好后开始进度更新
            }
            player.setOnCompletionListener {
                stopProgressUpdates() // 播放完成时停止更新
                currentState = PlayState.IDLE
                onPlayState?.invoke(currentUrl ?: "", currentState)
            }
            player.setOnErrorListener { _, _, _ ->
                player.release()
                currentState = PlayState.IDLE
                isPreparing = false
                onPlayState?.invoke(currentUrl ?: "", currentState)
                // Clears shared fields only if this player is still the active one, so a late
                // error from an older player cannot wipe a newer clip.
                if (mediaPlayer === player) {
                    mediaPlayer = null
                    currentUrl = null
                }
                // Returning false tells MediaPlayer to also call the completion listener, which
                // sets IDLE and notifies again.
                false
            }
            try {
                player.setDataSource(url)
                player.prepareAsync()
                // Assigned only after setDataSource and prepareAsync succeed.
                currentUrl = url
                mediaPlayer = player
                isPreparing = true
            } catch (_: Exception) {
                player.release()
            }
        }

        // 开始持续更新播放进度
        private fun startProgressUpdates() {
            // Ensures only one update loop exists, so starting twice never doubles the per-second
            // callbacks.
            stopProgressUpdates() // 先停止之前的更新任务，避免重复
            updateProgressRunnable = object : Runnable {
                override fun run() {
                    // When the player is paused or finished, run does not repost itself, which
                    // ends the loop.
                    mediaPlayer?.takeIf { it.isPlaying }?.let { mp ->
                        // 计算剩余秒数（总秒数 - 当前秒数）
                        val totalDuration = mp.duration // 总时长（毫秒）
                        val currentPosition = mp.currentPosition // 当前位置（毫秒）
                        // Each value is truncated separately: duration 10500 ms and position 3200
                        // ms give 10 - 3 = 7 seconds remaining.
                        val remainingSeconds = totalDuration / 1000 - currentPosition / 1000 // 转换为秒

                        // 传递剩余时间和总时长（供UI显示）
                        onRemainingSecondsListener?.invoke(
                            remainingSeconds,
                            totalDuration / 1000 // 总时长（秒）
                        )

                        // 继续下一次更新
                        handler.postDelayed(this, 1000) // 每秒更新一次
                    }
                }
            }.also {
                // The first report comes immediately rather than after one second.
                handler.post(it) // 立即执行第一次更新
            }
        }

        // 停止进度更新任务
        private fun stopProgressUpdates() {
            updateProgressRunnable?.let {
                handler.removeCallbacks(it) // 移除Handler中的回调
                updateProgressRunnable = null
            }
        }
    }
