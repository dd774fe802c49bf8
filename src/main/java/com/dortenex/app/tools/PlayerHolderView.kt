/*
 * Manages inline video playback for list items that each contain an flController overlay and an
 * flVideo frame. changeSingleVideo sizes the item, sets its cover, duration label and mute toggle,
 * and adds an unbound StyledPlayerView as child 0 of flVideo. Tapping flVideo calls stopVideo and
 * then bindPlayer, which runs resetOldItem on the container held in weakOld and setNewItem on the
 * tapped one, comparing the player views found in each to decide whether to resume, rebind or
 * restore the cover. isOpenSound is shared mute state pushed to VideoHelper.player's volume, and
 * one main-thread runnable at a time refreshes the remaining-time label.
 */
package com.dortenex.app.tools

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.ui.popup.XpopupUtils
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.setCorner
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.widget.ShapeTextView
import java.lang.ref.WeakReference

/**
 * 播放器持有对象视图
 */
object PlayerHolderView {

    private const val TAG = "PlayerHolderView"
    /**
     * Container treated as the active item; it is held weakly, so every use must handle get()
     * returning null.
     */
    var weakOld: WeakReference<FrameLayout>? = null
    /**
     * At most one countdown runnable is scheduled; startCountdown replaces it and stopCountdown
     * cancels it.
     */
    private var countdownRunnable: Runnable? = null
    /**
     * Main looper, so the runnable may update views directly.
     */
    private val countdownHandler = Handler(Looper.getMainLooper()) // 用于执行延时任务
    /**
     * Shared by all items: true sets volume 1 (sound on), false sets volume 0.
     */
    var isOpenSound = false

    /**
     * Passing null makes stopVideo, unbindPlayer and unbindPlayerAll return early until a real
     * container is stored.
     */
    fun updateOldVideoContainer(oldVideoContainer: FrameLayout? = null) {
        weakOld = WeakReference(oldVideoContainer)
    }


    fun changeSingleVideo(
        context: Context,
        position: Int,
        model: ImageModel,
        modelList: List<ImageModel>,
        container: FrameLayout,
        updateMuteIcon: () -> Unit, // 回调：更新静音图标
        onBind: () -> Unit,
    ) {
        val flController = container.findViewById<FrameLayout>(R.id.flController)
        val tvVideoDuration = flController.findViewById<ShapeTextView>(R.id.tvSingleVideoDuration)
        val ivPlay = flController.findViewById<ImageView>(R.id.ivPlay)
        val ivImage = flController.findViewById<ImageView>(R.id.ivImage)
        val ivMute = flController.findViewById<View>(R.id.ivMute)
        // resetOldItem reads this tag back as an Int of seconds and multiplies by 1000 to rebuild
        // the label.
        tvVideoDuration.tag = model.duration
        tvVideoDuration.text = model.formatSeconds()
        // 平板按 dp 换算，其余按 pt 适配
        val (adjustedWidth, adjustedHeight) = ImageSizeCalculator.calculateDisplaySize(
            originalWidth = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(230f) else AdaptScreenUtils.pt2Px(230f),
            originalHeight = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(262f) else AdaptScreenUtils.pt2Px(262f),
            padding = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(22f) else AdaptScreenUtils.pt2Px(22f),
            originalSize = (model.width?.toInt() ?: 0) to (model.height?.toInt() ?: 0),
            true
        )
        val roundedImageView = ivImage

        roundedImageView.visible()
        ivPlay.invisible() // 隐藏播放按钮
        tvVideoDuration.visible()
        ivMute.visible()

        // Controller, cover and player view all get the same computed size so the overlay lines up
        // with the video.
        flController.layoutParams = FrameLayout.LayoutParams(adjustedWidth, adjustedHeight)
        ivImage.widthAndHeight(adjustedWidth, adjustedHeight) // 设置图片的宽高
        ivImage.setCorner(AdaptScreenUtils.pt2Px(16f)) // 设置图片的圆角
        ivImage.load(model.photoUrl())

        // Applies the current shared mute state (icon selection and player volume) before any tap.
        setMute(ivMute)
        ivMute.click {
            // Flipping here changes the state for every item; updateMuteIcon then runs so the
            // caller can refresh other icons.
            isOpenSound = !isOpenSound
            setMute(ivMute)
            updateMuteIcon()
        }

        // 创建 PlayerView 但不冲突 UI 更新
        val playerView = StyledPlayerView(context).apply {
            useController = false
            player = null // 确保初始时未绑定播放器
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            tag = "player_view_$position"
        }

        playerView.setCorner(AdaptScreenUtils.pt2Px(16f)) // 设置 Round View 的圆角

        // 将 Round View 添加到 flVideo，不覆盖 flController 的内容
        val flVideo = container.findViewById<FrameLayout>(R.id.flVideo)
        // Drops any player view from an earlier call on this container, so child 0 is the new one.
        flVideo.removeAllViews()
        // Index 0 matters: getPlayer and setNewItem look only at flVideo's first child.
        flVideo.addView(playerView, 0, FrameLayout.LayoutParams(adjustedWidth, adjustedHeight)) // 添加到底层
        // 设置点击监听器，点击时通过闭包传入的回调绑定播放器和更新数据
        flVideo.click {
            LogUtils.dTag(TAG, "videoContainer position = ${position}")
            // stopVideo pauses only when this container is already the active one; otherwise
            // bindPlayer's reset handles the old item.
            stopVideo(container)
            bindPlayer(model, container, onBind) // 调用闭包传入的回调
        }

        // Stops audio, then opens the image popup at index 0 of modelList with the cover as its
        // source view.
        flController.setOnClickListener {
            AudioPlayer.release()
            XpopupUtils.showImagePopupView(context, roundedImageView, 0, modelList, { popupView, _ ->
                popupView.updateSrcView(roundedImageView)
            })
        }

    }



    /**
     * 重置播放项
     */
    private fun resetOldItem(videoContainer: FrameLayout? = null) {
        // videoContainer is the newly tapped container; the old one comes from weakOld.
        val oldVideoContainer = weakOld?.get() // 获取弱引用中的值
        val flController = oldVideoContainer?.findViewById<FrameLayout>(R.id.flController)
        val flVideo = weakOld?.get()?.findViewById<FrameLayout>(R.id.flVideo)


        val oldPlayerView = getPlayer(weakOld?.get())
        val newPlayerView = getPlayer(videoContainer)
        // Nothing to reset when neither container holds a player view.
        if(oldPlayerView == null && newPlayerView == null){
            return
        }

        // Same view means the active item was tapped again; setNewItem resumes it instead of
        // resetting.
        if (oldPlayerView == newPlayerView) {
            return
        }
        //匹配项目有变动
        // 将旧的 PlayerView 的引用取消
        oldPlayerView?.player = null

        // 将旧的 Round View 的引用取消
        val oldRoundView = getPlayerByFLVideo(flVideo)
        // flVideo belongs to the old container, so this normally clears the same view as above.
        oldRoundView?.player = null

        // 重置旧的图片显示
        flController?.let {
            it.findViewById<ImageView>(R.id.ivImage).visible()
            // Restores the full duration, e.g. tag 75 gives 75000 ms and "01:15".
            it.findViewById<TextView>(R.id.tvSingleVideoDuration).text = formatMillisToTimeString((it.findViewById<TextView>(R.id.tvSingleVideoDuration).tag as Int) * 1000L)
            it.findViewById<View>(R.id.ivMute).isSelected = isOpenSound
            it.findViewById<View>(R.id.ivPlay).invisible()
        }
    }

    /**
     * 设置新项
     */
    private fun setNewItem(model: ImageModel, getNewVideoContainer: FrameLayout, onBind: () -> Unit) {
        val flController = getNewVideoContainer.findViewById<FrameLayout>(R.id.flController)
        val flVideo = getNewVideoContainer.findViewById<FrameLayout>(R.id.flVideo)
        val ivPlay = flController.findViewById<ImageView>(R.id.ivPlay)
        // Reaches the old player view by position (first child of the container, then its first
        // child) rather than by id as getPlayer does.
        val oldView = (weakOld?.get()?.getChildAt(0) as FrameLayout?)?.getChildAt(0) as? StyledPlayerView
        val newView = flVideo.getChildAt(0) as? StyledPlayerView

        // Two nulls also compare equal; the null player then falls through to rebinding.
        if (oldView == newView) {
            // 直接恢复播放
            val playerView = flVideo.getChildAt(0) as? StyledPlayerView
            playerView?.player?.let {
                // A playing item is left as is; a paused one resumes with the play icon hidden.
                if (!it.isPlaying) {
                    ivPlay.invisible()
                    it.play()
                }
                return
            }
        }

        // Runs before the player is bound to this item's view.
        onBind()

        val tvVideoDuration = flController.findViewById<TextView>(R.id.tvSingleVideoDuration)
        if(flVideo.childCount == 0) return
        (flVideo.getChildAt(0) as? StyledPlayerView)?.let {
            it.player = null // 解除之前的绑定
            // A null linkUrl is passed as an empty string.
            VideoHelper.bindPlayerToHolder(it, model.linkUrl ?: "") // 统一绑定方法
            ivPlay.invisible() // 隐藏播放按钮
            // The countdown starts right away; onCountdownState may later restart or stop it.
            startCountdown(tvVideoDuration)
        }

        val ivImage = flController.findViewById<ImageView>(R.id.ivImage)
        // 设置 VideoHelper 中的 onCoverGone 回调

        VideoHelper.onCoverGone = { ivImage.gone() }

        // VideoHelper hooks are replaced on each bind, so they target the newest item's views;
        // "start" restarts the countdown and any other value stops it.
        VideoHelper.onCountdownState = {
            if (it == "start") {
                startCountdown(tvVideoDuration)
            } else {
                stopCountdown()
            }
        }

        // The cover stays shown until VideoHelper invokes onCoverGone.
        ivImage.visible()

        tvVideoDuration.text = model.formatSeconds()
        flController.findViewById<View>(R.id.ivMute).isSelected = isOpenSound


    }

    /**
     * Only removes the pending callback; the runnable reference is kept.
     */
    private  fun stopCountdown() {
        countdownRunnable?.let {
            countdownHandler.removeCallbacks(it)
        }

    }

    /**
     * 设置是否静音
     */
    fun setMute(ivMute: View) {
        // Volume is set on the shared VideoHelper.player, so it affects whatever is currently
        // playing.
        ivMute.isSelected = isOpenSound
        // 更新 VideoHelper 中的静音状态
        VideoHelper.player.volume = if (isOpenSound) 1f else 0f
    }


    /**
     * 解绑视频播放器
     * @param playerView 视频播放器
     */
    fun unbindPlayer(playerView: StyledPlayerView?) {
        if(playerView == null) return
        if(weakOld?.get() == null) return
        val flVideo = weakOld?.get()
        // Uses the same positional lookup as setNewItem to find the tracked player view.
        val oldHolder = if(flVideo != null && flVideo.childCount !=0) ((flVideo.getChildAt(0) as FrameLayout).getChildAt(0) as? StyledPlayerView) else null
        // Acts only when the given view is the tracked one; resetOldItem with no argument compares
        // against null, so it resets unless the old container has no player.
        if (playerView == oldHolder) {
            resetOldItem()
            VideoHelper.releasePlayerView()
        }
    }

    /**
     * Resets the tracked item and releases the player regardless of which view is showing.
     */
    fun unbindPlayerAll() {
        if(weakOld?.get() == null) return
        resetOldItem()
        VideoHelper.releasePlayerView()
    }

    /**
     * 绑定播放器到视频容器
     * @param model 视频模型
     * @param container 视频容器
     * @param onBind 回调函数，绑定新项前执行
     */
    fun bindPlayer(model: ImageModel, container: FrameLayout, onBind: () -> Unit) {
        // Order matters: the old item is restored before setNewItem chooses between resuming and
        // rebinding.
        resetOldItem(container)
        setNewItem(model, container, onBind)
    }

    /**
     * 停止视频播放
     * @param container 视频容器
     */
    fun stopVideo(container: FrameLayout) {

        val flController = weakOld?.get()?.findViewById<FrameLayout>(R.id.flController)
        // No tracked controller means there is nothing to pause.
        if(flController == null) return
        val ivPlay = flController.findViewById<ImageView>(R.id.ivPlay)
        val oldPlayerView = getPlayer(weakOld?.get())
        val newPlayerView = getPlayer(container)

        // A different container is left alone here; bindPlayer's reset restores it.
        if (oldPlayerView != newPlayerView) {
            // 项目不同，resetOldItem 已处理恢复显示

            return
        }

        if (oldPlayerView == null) return

        val player = oldPlayerView.player

        // Pauses only a playing player; the play icon is set invisible either way.
        if (player?.isPlaying == true) {
            ivPlay.invisible()
            player.pause()
        }

    }


    /**
     * Finds flVideo by id and returns its first child when it is a StyledPlayerView, else null.
     */
    private fun getPlayer(videoContainer: FrameLayout?): StyledPlayerView? {
        val flVideo = videoContainer?.findViewById<FrameLayout>(R.id.flVideo)
        return if(flVideo == null || flVideo.childCount == 0) null else (flVideo.getChildAt(0) as? StyledPlayerView)
    }

    private fun getPlayerByFLVideo(flVideo: FrameLayout?): StyledPlayerView? {
        return if(flVideo == null || flVideo.childCount == 0) null else
            (flVideo.getChildAt(0) as? StyledPlayerView)
    }

    private fun startCountdown(tvVideoDuration: TextView) {
        countdownRunnable?.let { countdownHandler.removeCallbacks(it) } // 避免重复执行旧的 Runnable
        countdownRunnable = object : Runnable {
            override fun run() {
                // While paused the label freezes, but the runnable keeps rescheduling itself.
                if (VideoHelper.player.isPlaying) {
                    val position = VideoHelper.player.currentPosition
                    val duration = VideoHelper.player.duration
                    // E.g. duration 90000 and position 30500 leave 59500 ms, shown as "00:59".
                    val remainingTime = duration - position
                    if (remainingTime > 0) {
                        tvVideoDuration.text = formatMillisToTimeString(remainingTime)
                    } else {
                        tvVideoDuration.text = "00:00"
                    }
                }
                // Keeps running every second until stopCountdown or the next startCountdown
                // removes it.
                countdownHandler.postDelayed(this, 1000) // 每秒更新一次
            }
        }
        countdownRunnable?.let { countdownHandler.post(it) }
    }

    /**
     * Truncates to whole seconds and never rolls minutes into hours, e.g. 3725000 ms gives
     * "62:05".
     */
    private fun formatMillisToTimeString(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
