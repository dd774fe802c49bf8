/*
 * Overlays playback controls on a Player: a tap on the root view or the play icon either pauses
 * and fades the seek bar in, or resumes and fades it out. While playing, a main-thread handler
 * refreshes the draggable bar, the disabled mirror bar and the current-time label once per second,
 * and pause stops that loop. Dragging maps progress to milliseconds and shows a cached thumbnail
 * for that time, and releasing seeks there and resumes. Player callbacks set both bars' maximum to
 * the duration once ready, and fade the controls in at the end. Thumbnail previews rely on
 * setDataSource having built the frame cache.
 */
package com.lxj.xpopup.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.R
import com.lxj.xpopup.player.Util.getDurationString

/**
 * 播放控制视图
 */
class CustomPlayerControlView(context: Context, player: Player, longPressListener: View.OnLongClickListener?=null) : LinearLayout(context) {

    //播放器
    private val basePlayer = player

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms, so a single post from play() starts a loop that runs until
     * pause() removes it.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            updateSeekBar()
            handler.postDelayed(this, 1000)
        }
    }
    private lateinit var videoFrameCache: VideoFrameCache
    /**
     * Both bars use milliseconds as progress units because their max is the duration in ms, e.g. a
     * position of 65000 ms sets progress 65000.
     */
    private fun updateSeekBar() = with(seekBar) {
        progress = basePlayer.currentPosition.toInt()
        seekBarVisible.progress = basePlayer.currentPosition.toInt()
        mCurrentTime.text = getDurationString(basePlayer.currentPosition)
    }

    /**
     * Last time derived from seek bar progress; updateFrame reads it to pick the thumbnail.
     */
    private var mTimeInMs: Long = 0
    /**
     * Takes the first cached frame at or after mTimeInMs and shows it on the UI thread; with no
     * such frame the preview is left unchanged.
     */
    private val updateFrame: () -> Unit = {
        videoFrameCache.getFrameAtTime(mTimeInMs)?.let { bitmap ->
            ViewUtils.runOnUiThread {
                Glide.with(previewImage).load(bitmap).into(previewImage)
                previewContainer.visibility = View.VISIBLE
            }
        }
    }
    // 同一个 Runnable 实例，拖动时可取消尚未执行的预览更新
    private val updateFrameRunnable = Runnable { updateFrame.invoke() }
    /**
     * 设置视频源加载视频缩略图
     */
    fun setDataSource(url:String){
        // The frame cache is built off the main thread, and the field is assigned only once the
        // constructor returns.
        Thread {
            videoFrameCache = VideoFrameCache(context, url)
        }.start()
    }
    /**
     * 更改播放状态
     */
    fun changeState() {
        // Plays only when the player is neither set to play nor actually playing; every other
        // combination pauses.
        if (!basePlayer.playWhenReady && !basePlayer.isPlaying)
            play()
        else
            pause()
    }
    /**
     * The fade animations drive the seek bar's alpha between 0 and 1, so during a fade the answer
     * flips at the halfway point.
     */
    fun isControlsShown(): Boolean = seekBar.alpha > 0.5f
    fun isPlay() = basePlayer.isPlaying
    fun isPause() = basePlayer.playbackState == Player.STATE_READY && !basePlayer.playWhenReady
    /**
     * Showing controls goes with pausing and hiding them goes with resuming, so one tap switches
     * both.
     */
    fun toggleControls() {
        if (isControlsShown()) {
            play()
            hideControls()
        } else {
            pause()
            showControls()
        }
    }

    private fun showControls() = with(seekBar) {
        // Cancelling a running fade and resetting alpha makes the fade-in start from fully
        // transparent, even when a fade-out was halfway done.
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE
        animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = VISIBLE
                }
            })
            .start()
    }

    private fun hideControls() {
        // The play icon disappears at once, without fading.
        playPauseButton.visibility=GONE
        with(seekBar) {
            animate().cancel()
            alpha = 1f
            visibility = VISIBLE
            animate()
                .alpha(0f)
                .setInterpolator(DecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // INVISIBLE keeps the bar's layout space, so nothing shifts when it hides.
                        visibility = INVISIBLE
                    }
                })
                .start()
        }
    }

    fun pause(){
        basePlayer.pause()
        playPauseButton.visibility=VISIBLE
        // Stopping the refresh loop keeps the bars where the pause left them.
        handler.removeCallbacks(updateRunnable)
    }
    fun play(){
        // After the end, playback restarts from 0 and the play icon stays visible; otherwise the
        // icon is hidden.
        if (basePlayer.playbackState==Player.STATE_ENDED)
            basePlayer.seekTo(0)
        else{
            playPauseButton.visibility=GONE
        }
        // The first refresh comes a second later, and the runnable then keeps itself going.
        handler.postDelayed(updateRunnable, 1000)
        basePlayer.play()
    }
    /**
     * The getter throws ClassCastException if the given Player is not an ExoPlayer.
     */
    val player:ExoPlayer
        get() = basePlayer as ExoPlayer
    private var seekBar: SeekBar
    private var seekBarVisible: SeekBar
    private lateinit var previewImage: ImageView
    private lateinit var previewContainer: View
    private lateinit var rlRoot: View
    private lateinit var mCurrentTime:TextView
    private lateinit var tvCurrentTime:TextView
    private lateinit var mTotalTime:TextView
    private lateinit var tvTotalTime:TextView
    private lateinit var playPauseButton:ImageView

    /**
     * 长按监听
     */
    var longPressListener: OnLongClickListener?=null
    private val TAG = "CustomPlayerControlView"

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_player_control_view, this, true)

        this.longPressListener=longPressListener
        seekBar = findViewById(R.id.seeker)
        seekBarVisible = findViewById(R.id.seekerVisible)
        previewImage = findViewById(R.id.imageViewPreview)
        previewContainer = findViewById(R.id.llPreview)
        rlRoot = findViewById(R.id.RlRoot)
        mCurrentTime = findViewById(R.id.currentTime)
        tvCurrentTime = findViewById(R.id.tvCurrentTime)
        mTotalTime = findViewById(R.id.totalTime)
        tvTotalTime = findViewById(R.id.tvTotalTime)
        // This bar only mirrors the position, so disabling it makes it ignore touches.
        seekBarVisible.isEnabled=false
        playPauseButton = findViewById(R.id.ivPlay)
        playPauseButton.setImageResource(R.drawable.rc_ic_sight_player_paly)
        playPauseButton.visibility= GONE
        playPauseButton.setOnClickListener {
            toggleControls()
        }
        // Controls start hidden, with the seek bar transparent and the icon gone.
        seekBar.alpha = 0f
        rlRoot.setOnClickListener {
            toggleControls()
        }
        // Returning true consumes the long press, so the click toggle does not also fire on
        // release.
        longPressListener?.let { listener ->
            rlRoot.setOnLongClickListener {
                listener.onLongClick(rlRoot)
                return@setOnLongClickListener true
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
               // Progress is scaled by duration over max in Long arithmetic, so the Int progress
               // cannot overflow. Because max equals the duration, this is usually an identity:
               // progress 30000 with max 60000 on a 60000 ms video gives 30000 ms.
               mTimeInMs = progress * basePlayer.duration / seekBar.max
                if (fromUser) {
                    // Cancelling before reposting collapses rapid drag events into one preview
                    // lookup, 10 ms after the last movement.
                    handler.removeCallbacks(updateFrameRunnable)
                    handler.postDelayed(updateFrameRunnable, 10)
                    mCurrentTime.text="${getDurationString(mTimeInMs)}/"
                }else{
                    tvCurrentTime.text = getDurationString(mTimeInMs)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Pausing at touch start stops the refresh loop from moving the thumb under the
                // finger.
                pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The preview is hidden after 20 ms, a longer delay than the 10 ms preview post.
                handler.postDelayed({
                    previewContainer.visibility = View.GONE
                }, 20)

                // Uses the same scaling as onProgressChanged, and play() then restarts the refresh
                // loop.
                val positionMs = seekBar.progress * basePlayer.duration / seekBar.max
                basePlayer.seekTo(positionMs)
               play()
            }
        })

        // The duration may not be known yet, so STATE_READY sets the max again.
        seekBar.max = basePlayer.duration.toInt()

        basePlayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        Log.d(TAG, "onPlayerStateChanged player.duration.toInt() = ${basePlayer.duration.toInt()}")
                        // Once the duration is known, both bars and both total labels get it, then
                        // the bars are synced to the position.
                        seekBar.max = basePlayer.duration.toInt()
                        seekBarVisible.max = basePlayer.duration.toInt()
                        mTotalTime.text = getDurationString(basePlayer.duration)
                        tvTotalTime.text = getDurationString(basePlayer.duration)
                        updateSeekBar()
                    }

                    Player.STATE_ENDED -> {
                        // 播放结束
                        showControls()
                    }
                }
            }
            // A seek or transition jumps the position, so the bars refresh at once instead of
            // waiting for the next tick.
            override fun onPositionDiscontinuity(reason: Int) {
                updateSeekBar()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && basePlayer.playWhenReady) {
                    // 播放器准备好并且正在播放中
                    updateSeekBar()
                }
            }


        })
    }
}
