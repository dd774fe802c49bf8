/*
 * Plays videos through one shared ExoPlayer, built lazily on the app context and looping forever,
 * which bindPlayerToHolder hands to whichever view asks for it. A single listener turns playing
 * changes into "start" or "stop" for onCountdownState and calls onCoverGone once playback reaches
 * the ready state.
 */
package com.dortenex.app.tools

import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galrabex.androidktx.AndroidKTX

object VideoHelper {




    var onCountdownState: ((String)->Unit)?=null
    var onCoverGone: (()->Unit)?=null

    // 共享的 ExoPlayer 实例
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(AndroidKTX.context)
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ALL }
    }


    // 停止播放
    fun releasePlayerView() {
        player.stop()
    }
    // 播放器事件监听器
    private val playerListener = object : Player.Listener {


        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying){
                onCountdownState?.invoke("start")
            }else{
                onCountdownState?.invoke("stop")
            }
        }

        override fun onPlaybackStateChanged(state: Int) {

            LogUtils.dTag("onPlaybackStateChanged","state==$state")
            when (state) {
                Player.STATE_READY -> {
                   onCoverGone?.invoke()
                }

                else -> {}
            }
        }
    }
    fun bindPlayerToHolder(
        playerView: StyledPlayerView,
        videoUrl: String
    ) {
        // Stopping first drops the previous item before the new one is set and prepared.
        releasePlayerView()

        // 设置 MediaItem 并开始播放
        MediaItem.fromUri(videoUrl).run {
            player.setMediaItem(this)
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.prepare()
        }

        player.playWhenReady = true
        // Removing before adding keeps the shared listener registered once, however many times
        // views are bound.
        player.removeListener(playerListener)
        player.addListener(playerListener)
        playerView.setPlayer(player)

    }

    fun releasePlayer() {
        // ExoPlayer cannot be used again after release, and the lazy property keeps returning this
        // same instance.
        player.release()
    }

}
