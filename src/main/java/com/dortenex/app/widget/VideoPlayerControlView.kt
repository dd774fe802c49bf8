/*
 * Draws a play/pause overlay for the single ExoPlayer held by VideoHelper and keeps it in step
 * with playback. Taps on the button or on the root view start or pause the shared player, and a
 * Player.Listener reacts to ready, ended and position changes. The listener is added in init,
 * re-added on attach and removed on detach, so the view follows the player only while it is in a
 * window. While playing, a main-thread Handler runs a one-second tick that calls updateSeekBar,
 * and pause removes that tick.
 */
package com.dortenex.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortenex.app.R
import com.dortenex.app.tools.VideoHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.core.VideoFrameCache

class VideoPlayerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "CustomPlayerControlView"
    private val rlSeekBar: RelativeLayout
    /**
     * The player is not created here; every instance of this view drives the same
     * VideoHelper.player.
     */
    private val player: ExoPlayer by lazy {
        VideoHelper.player
    }
    private lateinit var previewImage: ImageView
    private lateinit var previewContainer: View
    private lateinit var rlRoot: View
    private lateinit var mCurrentTime: TextView
    private lateinit var mTotalTime: TextView
    private lateinit var playPauseButton: ImageView

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var playerListener: Player.Listener
    /**
     * The runnable posts itself again after 1000 ms, so it keeps running until pause removes it
     * from the handler.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            updateSeekBar()
            handler.postDelayed(this, 1000)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.recycler_player_control_view, this, true)

        rlSeekBar = findViewById(R.id.rlSeekBar)
        // The seek bar row is hidden from the start, and nothing in this view shows it again.
        rlSeekBar.visibility = View.GONE

        previewImage = findViewById(R.id.imageViewPreview)
        previewContainer = findViewById(R.id.llPreview)
        rlRoot = findViewById(R.id.RlRoot)
        mCurrentTime = findViewById(R.id.currentTime)
        mTotalTime = findViewById(R.id.totalTime)
        playPauseButton = findViewById(R.id.ivPlay)

        playPauseButton.setImageResource(R.drawable.rc_ic_sight_player_paly)
        playPauseButton.setOnClickListener { changeState() }
        rlRoot.setOnClickListener { toggleControls() }

        playerListener = object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        Log.d(
                            TAG,
                            "onPlayerStateChanged player.duration.toInt() = ${player.duration.toInt()}"
                        )
                        updateSeekBar()
                    }

                    // When playback ends, the button is shown so the user can start again; play
                    // then seeks back to 0.
                    Player.STATE_ENDED -> {
                        showControls()
                        playPauseButton.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                updateSeekBar()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only a ready state with playWhenReady true triggers the refresh here, so a ready
                // but paused player is not refreshed by this callback.
                if (playbackState == Player.STATE_READY && player.playWhenReady) {
                    updateSeekBar()
                }
            }
        }
        player.addListener(playerListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the listener before adding it means repeated attaches leave it registered once
        // rather than once per attach.
        player.removeListener(playerListener)
        player.addListener(playerListener)
    }

    override fun onDetachedFromWindow() {
        player.removeListener(playerListener)
        super.onDetachedFromWindow()
    }

    private lateinit var videoFrameCache: VideoFrameCache

    fun setDataSource(url : String) {
        // The frame cache is built on a background thread, so the property stays uninitialised
        // until that thread has finished.
        Thread {
            videoFrameCache = VideoFrameCache(context, url)
        }.start()
    }

    fun changeState() {
        // The player counts as stopped only when it is neither set to play nor playing; a
        // buffering player with playWhenReady true is paused.
        if (!player.playWhenReady && !player.isPlaying) {
            play()
        } else {
            pause()
        }
    }

    fun toggleControls() {
        // A tap on the root view both switches playback and hides or shows the button to match the
        // new state.
        if (!player.playWhenReady && !player.isPlaying) {
            play()
            hideControls()
        } else {
            pause()
            showControls()
        }
    }

    private fun showControls() {
        playPauseButton.visibility = View.VISIBLE
    }

    private fun hideControls() {
        playPauseButton.visibility = View.GONE
    }

    fun pause() {
        player.pause()
        playPauseButton.visibility = View.VISIBLE
        handler.removeCallbacks(updateRunnable)
    }

    fun play() {
        // After playback has ended, play restarts from position 0 and does not post the one-second
        // tick; only the other branch schedules it.
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
            playPauseButton.visibility = View.GONE
        } else {
            playPauseButton.visibility = View.GONE
            handler.postDelayed(updateRunnable, 1000)
        }
        player.play()
    }

    private fun updateSeekBar() {
    }

    private var mTimeInMs: Long = 0

}
