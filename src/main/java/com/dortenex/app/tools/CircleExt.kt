/*
 * Binds post entities into RecyclerView feeds and one-off views: media grids, expandable and
 * search-highlighted text, audio clip controls, like, collect and comment counters, and autoplay
 * of a single video. Adapters call the bind helpers on full binds and send partial binds to
 * updatePayloads, which acts on the REFRESH_* payload strings posted by notifyItem,
 * updateCommentListNum, releaseAudio and the audio callbacks. Per-row UI state such as isExpand,
 * realLineCount, clickY and audioMode.playStatus lives on the entity, so a recycled holder shows
 * it again when rebound. Several notifications add headersCount to turn an index into adapter.data
 * into an adapter position. addActiveListener stores its ItemVisibilityHelper in a RecyclerView
 * tag, and setAudioRecyclerView reaches it there.
 */
package com.dortenex.app.tools

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.popup.XpopupUtils
import com.github.mminng.itemvisibility.ItemVisibilityHelper
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.margin
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView

object CircleExt {

    /**
     * Payload keys for notifyItemChanged. updatePayloads tests them in a fixed order (audio, mute,
     * comment, like) and handles only the first one present, so a payload list holding several
     * keys updates just one part of the row.
     */
    const val REFRESH_MUTE_STATUS = "REFRESH_MUTE_STATUS"
    const val REFRESH_LIKE = "REFRESH_LIKE"
    const val REFRESH_COMMENT_NUM = "REFRESH_COMMENT_NUM"
    const val REFRESH_AUDIO = "REFRESH_AUDIO"

    /**
     * If mediaList is null nothing runs, so the RecyclerView keeps whatever visibility it had. The
     * adapter is built on the first call, and later calls swap its data, so a recycled grid keeps
     * its item binder.
     */
    fun imageOrVideoMode(entity: PostEntity, recyclerView: RecyclerView) {
        entity.mediaList?.let {
            recyclerView.visible()
            val divider = recyclerView.color(com.dortenex.app.R.color.trans)
            // Tablets size in dp and other devices in AdaptScreenUtils pt; every size in this
            // object follows that split.
            val dividerHeight =
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f)
            recyclerView.divider(divider, dividerHeight)
            if (recyclerView.adapter == null) {
                recyclerView.bindData<ImageModel>(
                    it,
                    com.dortenex.app.R.layout.item_circle_photo
                ) { holder, t, position ->
                    val adapter = recyclerView.adapter as EasyAdapter<PostEntity>
                    // Exactly one media item makes calculateDisplaySize run in its single-image
                    // mode.
                    val isOnlyImage = adapter.data.size == 1
                    // Takes three bounds converted like the divider, the media's width and height
                    // (a null dimension becomes 0) and the single-image flag, and returns a
                    // width-height pair that is applied to ivImage.
                    val result = ImageSizeCalculator.calculateDisplaySize(
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(230f) else AdaptScreenUtils.pt2Px(230f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(262f) else AdaptScreenUtils.pt2Px(262f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(22f) else AdaptScreenUtils.pt2Px(22f),
                        (t.width?.toInt() ?: 0) to (t.height?.toInt() ?: 0),
                        isOnlyImage
                    )
                    val ivImage = holder.getView<RoundImageView>(com.dortenex.app.R.id.ivImage)
                    ivImage.widthAndHeight(result.first, result.second)
                    ivImage.load(t.photoUrl())
                    val tvVideoDuration = holder.getView<ShapeTextView>(com.dortenex.app.R.id.tvVideoDuration)
                    // The duration badge shows only for video, but its text is set on every bind
                    // so a recycled cell never keeps a stale duration.
                    if (t.isVideo()) tvVideoDuration.visible() else tvVideoDuration.gone()
                    tvVideoDuration.text = t.formatSeconds()
                    holder.getView<RoundImageView>(com.dortenex.app.R.id.ivPlay).gone()
                    // Any running audio clip is released before the viewer opens.
                    holder.itemView.click {
                        AudioPlayer.release()
                        XpopupUtils.showImagePopupView(
                            recyclerView.context,
                            ivImage,
                            position,
                            (recyclerView.adapter as EasyAdapter<ImageModel>).data,
                            { imageViewerPopupView, position ->
                                val targetView = recyclerView.findViewHolderForAdapterPosition(position)
                                    ?.itemView
                                    ?.findViewById<ImageView>(com.dortenex.app.R.id.ivImage)
                                // When the viewer pages to another index, the matching grid cell's
                                // ivImage becomes the source view. It is null if that cell is not
                                // laid out at the moment.
                                imageViewerPopupView.updateSrcView(targetView)
                            }
                        )
                    }
                }
            } else {
                val adapter = recyclerView.adapter as EasyAdapter<ImageModel>
                adapter.setData(it)
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

    }

    /*
    isLike 点赞or收藏
    isAdd 添加or取消
    * */
    fun notifyItem(
        recyclerView: RecyclerView,
        operatePosition: Int,
        isLike: Boolean,
        isAdd: Boolean,
        isMe: Boolean? = false
    ) {
        // operatePosition indexes adapter.data. It is not an adapter position.
        val adapter = recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
        val entity = adapter.data[operatePosition]
        if (isLike) {
            // The flag takes whatever reserve returns for its current value. A null count stays
            // null because plus and minus are called with ?.
            entity.isLike = entity.reserve(entity.isLike)
            if (isAdd) {
                entity.likeNum = entity.likeNum?.plus(1)
            } else {
                entity.likeNum = entity.likeNum?.minus(1)
            }
        } else {
            entity.isCollect = entity.reserve(entity.isCollect)
            if (isAdd) {
                entity.collectNum = entity.collectNum?.plus(1)
            } else {
                entity.collectNum = entity.collectNum?.minus(1)
            }
        }
        // Only an explicit true shifts the refreshed row by one. For example, operatePosition 3
        // with isMe true refreshes adapter row 4, while false or null refreshes row 3.
        if (isMe == true) {
            recyclerView.adapter?.notifyItemChanged(operatePosition + 1, REFRESH_LIKE)
        } else {
            recyclerView.adapter?.notifyItemChanged(operatePosition, REFRESH_LIKE)
        }
    }

    fun processExpand(
        recyclerView: RecyclerView,
        tvContent: TextView,
        tvOpen: TextView,
        entity: PostEntity,
        position: Int,
        searchKey: String? = "",
    ) {
        // Returning true consumes the long press, so no other long-click handling runs after the
        // content is copied and the toast is shown.
        tvContent.setOnLongClickListener {
            ClipboardUtils.copyText(entity.content)
            toastCircle("已复制", position = AdaptScreenUtils.pt2Px(-600f))
            true
        }

        // Null or empty content hides both the text and the toggle, and no click listener is set
        // on the toggle.
        if (!entity.content.isNullOrEmpty()) {
            tvContent.visible()
            if (!searchKey.isNullOrEmpty()) {
                // The match is case-insensitive: the lowercase copies find the indexes and the
                // spans go onto the original text. For content "Cat and cat" and key "cAT",
                // matches are found at 0 and then, searching from 3, at 8, giving spans [0,3) and
                // [8,11).
                val spannable = SpannableString(entity.content)
                val lowerCaseContent = entity.content.lowercase()
                val lowerCaseKeyword = searchKey.lowercase()
                var index = lowerCaseContent.indexOf(lowerCaseKeyword)

                while (index >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#88A467")),
                        index, index + searchKey.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The next search starts past the end of the current match, so highlights
                    // never overlap and the loop ends.
                    index = lowerCaseContent.indexOf(lowerCaseKeyword, index + searchKey.length)
                }
                tvContent.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                tvContent.setText(entity.content, TextView.BufferType.SPANNABLE)
            }

            // A realLineCount of 0 means the text has not been measured yet. The line cap is
            // lifted so the layout reports every line, and the count is read after layout through
            // post and cached on the entity, so later rebinds skip measuring. If layout is still
            // null the count stays 0 and measuring repeats on the next bind.
            if (entity.realLineCount == 0) {
                tvContent.maxLines = Int.MAX_VALUE
                tvContent.post {
                    entity.realLineCount = tvContent.layout?.lineCount ?: 0
                    updateExpandState(tvContent, tvOpen, entity)
                }
            } else {
                updateExpandState(tvContent, tvOpen, entity)
            }

            tvOpen.setOnClickListener {
                // tvOpen's screen Y is recorded only when expanding. The collapse branch below
                // uses it to keep the toggle where the user first tapped it.
                if (!entity.isExpand) {
                    val location = intArrayOf(0, 0)
                    tvOpen.getLocationOnScreen(location)
                    entity.clickY = location[1]
                }
                entity.isExpand = !entity.isExpand
                updateExpandState(tvContent, tvOpen, entity)
                // Posted so the new maxLines has been laid out before the toggle is measured
                // again. For example, clickY 600 with tvOpen at 200 after collapsing gives
                // scrollBy(0, -400), which brings the toggle back to 600.
                recyclerView.post {
                    if (!entity.isExpand) {
                        val location = intArrayOf(0, 0)
                        tvOpen.getLocationOnScreen(location)
                        val offset = location[1] - (entity.clickY ?: 0)
                        recyclerView.scrollBy(0, offset)
                    }
                }
            }
        } else {
            tvContent.gone()
            tvOpen.gone()
        }
    }

    /**
     * Collapsed text shows four lines with an end ellipsis. The toggle appears only when the
     * measured count is above four, so an unmeasured count of 0 keeps it hidden. Its label and top
     * margin (8 units expanded, 0 collapsed) follow isExpand.
     */
    private fun updateExpandState(tvContent: TextView, tvOpen: TextView, entity: PostEntity) {
        tvOpen.visibility =
            if (entity.realLineCount > 4) View.VISIBLE else View.GONE
        tvContent.maxLines = if (entity.isExpand) Int.MAX_VALUE else 4
        tvContent.ellipsize = if (entity.isExpand) null else TextUtils.TruncateAt.END
        tvOpen.text = if (entity.isExpand) "收起" else "...全文"
        if (entity.isExpand) {
            tvOpen.margin(
                top = if (DeviceUtils.isTablet())
                    ConvertUtils.dp2px(8f) else AdaptScreenUtils.pt2Px(8f)
            )
        } else {
            tvOpen.margin(
                top = if (DeviceUtils.isTablet())
                    ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f)
            )
        }
    }

    /**
     * Used for a single standalone post view. State changes are written straight into the passed
     * views and the entity, with no adapter involved.
     */
    fun setAudioSingle(
        entity: PostEntity,
        llAudioMode: View,
        ivAudioImg: ImageView, tvAudio: TextView
    ) {
        if (entity.isAudioMode) {
            // This is the default text. It stays when playStatus is null or matches none of the
            // three states below, and in that case the icon is left untouched.
            tvAudio.text = "${entity.audioMode?.duration ?: 0}s"

            when (entity.audioMode?.playStatus) {
                AudioPlayer.PlayState.IDLE.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                    tvAudio.text = "${entity.audioMode?.duration ?: 0}s"
                }

                AudioPlayer.PlayState.PLAYING.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_play_audio)
                    tvAudio.text = "${entity.audioMode?.remainSecond ?: 0}s"
                }

                AudioPlayer.PlayState.PAUSED.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                    tvAudio.text = "${entity.audioMode?.remainSecond ?: 0}s"
                }
            }
            llAudioMode.visible()
            llAudioMode.click {
                // A null URL becomes an empty string. Each state the player reports is copied into
                // audioMode.playStatus, so a later rebind through the when above shows the same
                // icon and time.
                AudioPlayer.togglePlay(entity.audioMode?.url.orEmpty()) { url, state ->
                    when (state) {
                        AudioPlayer.PlayState.IDLE -> {
                            entity.audioMode?.playStatus = AudioPlayer.PlayState.IDLE.state
                            ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                            tvAudio.text = "${entity.audioMode?.duration ?: 0}s"
                        }

                        AudioPlayer.PlayState.PLAYING -> {
                            entity.audioMode?.playStatus = AudioPlayer.PlayState.PLAYING.state
                            ivAudioImg.load(com.dortenex.app.R.mipmap.icon_play_audio)
                            tvAudio.text = "${entity.audioMode?.remainSecond ?: 0}s"
                        }

                        AudioPlayer.PlayState.PAUSED -> {
                            entity.audioMode?.playStatus = AudioPlayer.PlayState.PAUSED.state
                            ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                            tvAudio.text = "${entity.audioMode?.remainSecond ?: 0}s"
                        }

                    }
                }

                // The listener is registered again on every click, and each tick is stored on the
                // entity before it is shown.
                AudioPlayer.setOnRemainingSecondsListener { remainingSeconds, _ ->
                    entity.audioMode?.remainSecond = remainingSeconds
                    tvAudio.text = "${entity.audioMode?.remainSecond ?: 0}s"
                }
            }
        } else {
            llAudioMode.gone();
        }
    }


    /**
     * List version: player callbacks update every entry with the same URL and redraw through
     * REFRESH_AUDIO payloads, not through this holder's views, because the holder may have been
     * recycled to another post by the time the callback fires.
     */
    fun setAudioRecyclerView(
        recyclerView: RecyclerView,
        holder: ViewHolder,
        t: PostEntity,
        position: Int
    ) {
        if (t.isAudioMode) {
            val ivAudioImg = holder.getView<ImageView>(com.dortenex.app.R.id.ivAudioImg)
            val tvAudioSecond =
                holder.getView<ShapeTextView>(com.dortenex.app.R.id.tvAudioSecond)
            // The duration is the fallback text when playStatus matches none of the branches.
            holder.setText(
                com.dortenex.app.R.id.tvAudioSecond,
                "${t.audioMode?.duration ?: 0}s"
            )
            when (t.audioMode?.playStatus) {
                AudioPlayer.PlayState.IDLE.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                    tvAudioSecond.text = "${t.audioMode?.duration ?: 0}s"
                }

                AudioPlayer.PlayState.PLAYING.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_play_audio)
                    tvAudioSecond.text = "${t.audioMode?.remainSecond ?: 0}s"
                }

                AudioPlayer.PlayState.PAUSED.state -> {
                    ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                    tvAudioSecond.text = "${t.audioMode?.remainSecond ?: 0}s"
                }
            }
            holder.getView<View>(com.dortenex.app.R.id.llAudioMode).apply {
                visible()
                click {
                    val allList = (recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data
                    val headersCount = (recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).headersCount
                    // This is a no-op unless addActiveListener has stored a helper on this
                    // RecyclerView.
                    recyclerView.itemVisibilityHelper?.activateItem(position)
                    // 单个播放器
                    AudioPlayer.togglePlay(t.audioMode?.url.orEmpty()) { url, state ->
                        when (state) {
                            AudioPlayer.PlayState.IDLE -> {
                                // Every entry sharing the playing URL gets the same status, so
                                // duplicate clips show the same state. Only the IDLE branch defers
                                // its notification with post.
                                allList.forEachIndexed { index, it ->
                                    if (it.audioMode?.url == url) {
                                        it.audioMode?.playStatus = AudioPlayer.PlayState.IDLE.state
                                        recyclerView.post {
                                            recyclerView.adapter?.notifyItemChanged(
                                                index + headersCount,
                                                REFRESH_AUDIO
                                            )
                                        }
                                    }
                                }
                            }

                            AudioPlayer.PlayState.PLAYING -> {
                                allList.forEachIndexed { index, it ->
                                    if (it.audioMode?.url == url) {
                                        it.audioMode?.playStatus =
                                            AudioPlayer.PlayState.PLAYING.state
                                        recyclerView.adapter?.notifyItemChanged(
                                            index + headersCount,
                                            REFRESH_AUDIO
                                        )
                                    }
                                }
                            }

                            AudioPlayer.PlayState.PAUSED -> {
                                allList.forEachIndexed { index, it ->
                                    if (it.audioMode?.url == url) {
                                        it.audioMode?.playStatus = AudioPlayer.PlayState.PAUSED.state
                                        recyclerView.adapter?.notifyItemChanged(
                                            index + headersCount,
                                            REFRESH_AUDIO
                                        )
                                    }
                                }
                            }
                        }
                    }
                    AudioPlayer.setOnRemainingSecondsListener { remainingSeconds, currentPosition ->
                        t.audioMode?.remainSecond = remainingSeconds
                        recyclerView.adapter?.notifyItemChanged(position, REFRESH_AUDIO)
                    }
                    // Refreshes the first allList.size rows so rows whose status changed redraw
                    // their icon and time.
                    recyclerView.adapter?.notifyItemRangeChanged(0, allList.size, REFRESH_AUDIO)
                }
            }
        } else {
            holder.getView<View>(com.dortenex.app.R.id.llAudioMode).gone()
        }
    }

    /**
     * Returns true when a known payload was applied, so the caller can skip the full bind. An
     * empty list or a list with no known key returns false.
     */
    fun updatePayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) : Boolean {

        if (payloads.isNotEmpty()) {
            if (payloads.contains(REFRESH_AUDIO)) {
                val ivAudioImg = holder.getView<ImageView>(com.dortenex.app.R.id.ivAudioImg)
                val tvAudioSecond =
                    holder.getView<ShapeTextView>(com.dortenex.app.R.id.tvAudioSecond)
                when (t.audioMode?.playStatus) {
                    AudioPlayer.PlayState.IDLE.state -> {
                        ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                        tvAudioSecond.text = "${t.audioMode?.duration ?: 0}s"
                    }

                    AudioPlayer.PlayState.PLAYING.state -> {
                        ivAudioImg.load(com.dortenex.app.R.mipmap.icon_play_audio)
                        tvAudioSecond.text = "${t.audioMode?.remainSecond ?: 0}s"
                    }

                    AudioPlayer.PlayState.PAUSED.state -> {
                        ivAudioImg.load(com.dortenex.app.R.mipmap.icon_audio_voice)
                        tvAudioSecond.text = "${t.audioMode?.remainSecond ?: 0}s"
                    }
                }
                return true
            }
            if (payloads.contains(REFRESH_MUTE_STATUS)) {
                // getViewOrNull is used because not every row layout has ivMute. The selected
                // state mirrors PlayerHolderView.isOpenSound.
                val ivMute = holder.getViewOrNull<ImageView>(R.id.ivMute)
                ivMute?.isSelected = PlayerHolderView.isOpenSound
                return true
            }

            if (payloads.contains(REFRESH_COMMENT_NUM)) {
                holder.setText(com.dortenex.app.R.id.tvComment, t.commentNum.toString())
                return true
            }
            // Both counters are refreshed together. A Lottie progress of 1 shows the finished
            // frame and 0 the start frame.
            if (payloads.contains(REFRESH_LIKE)) {
                holder.setText(com.dortenex.app.R.id.tvCollect, t.collectNum.toString())
                    .setText(com.dortenex.app.R.id.tvLike, t.likeNum.toString())
                (holder.getView(com.dortenex.app.R.id.ivCollect) as LottieAnimationView).apply {
                    // If an animation is running, the final frame is applied 500 ms later so the
                    // running animation is not cut short.
                    if (isAnimating) {
                        this.postDelayed({ this.progress = if (t.isShowCollect) 1f else 0f }, 500)
                    } else {
                        this.progress = if (t.isShowCollect) 1f else 0f
                    }
                }
                (holder.getView(com.dortenex.app.R.id.ivLike) as LottieAnimationView).apply {
                    if (isAnimating) {
                        this.postDelayed({ this.progress = if (t.isShowLike) 1f else 0f }, 500)
                    } else {
                        this.progress = if (t.isShowLike) 1f else 0f
                    }
                }
                return true
            }

        }
        return false
    }


    /**
     * Eight keyframes give seven equal segments over 800 ms, about 114 ms each, with a swing that
     * shrinks and ends at 0 so the view returns to its resting place.
     */
    fun errorShakeAnim(child: View) {
        val animator = ValueAnimator.ofFloat(
            0F,
            50f,
            -50f,
            25f,
            -25f,
            5f,
            -5f,
            0f
        )
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            child.translationX = value
        }
        animator.duration = 800
        animator.start()
    }

    /**
     * A linear search finds the first post with this id. No match changes nothing. A null
     * commentNum counts as 0. For example, with one header and a match at index 2, it sets the
     * count to old+1 and refreshes adapter row 3.
     */
    fun updateCommentListNum(id: Int, recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
        var dataPosition = -1
        for ((index, data) in adapter.data.withIndex()) {
            if (data.id == id) {
                dataPosition = index
                break
            }
        }
        if (dataPosition != -1) {
            val entity = adapter.data[dataPosition]
            entity.commentNum = (entity.commentNum ?: 0) + 1
            recyclerView.adapter?.notifyItemChanged(dataPosition + adapter.headersCount, REFRESH_COMMENT_NUM)
        }
    }

    /**
     * 设置一个视频自动播放
     * */
    fun addActiveListener(recyclerView: RecyclerView) {
        // The helper is stored in the tag before it is attached, so setAudioRecyclerView can find
        // it through itemVisibilityHelper.
        val helper = ItemVisibilityHelper()
        recyclerView.itemVisibilityHelper = helper
        helper.attachToRecyclerView(
            recyclerView,
        ){
            activateItem { view, realPosition ->
                val adapter = recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
                // The helper reports adapter positions. Subtracting headersCount gives the data
                // index, and rows outside the data range, such as headers, are ignored.
                val dataPosition = realPosition - adapter.headersCount
                if (dataPosition >= 0 && dataPosition < adapter.data.size) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(realPosition)
                    val item = (recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data[dataPosition]
                    // Autoplay applies only to posts with exactly one media item that is a video.
                    // It stops early when the row has no flContainer, for example when it is not
                    // bound.
                    if (item.mediaList?.size == 1) {
                        val media = item.mediaList?.get(0)

                        val flContainer =
                            viewHolder?.itemView?.findViewById<FrameLayout>(R.id.flContainer)
                        if (flContainer == null) return@activateItem

                        if (media?.isVideo() == true) {
                            PlayerHolderView.bindPlayer(media, flContainer) {
                                PlayerHolderView.updateOldVideoContainer(flContainer)
                            }
                        }
                    }
                    LogUtils.dTag("attachToRecyclerView", "activateItem dataPosition $dataPosition")
                }
            }
            // Leaving the active slot releases any clip on this row and unbinds the player in
            // flVideo's first child. A child that is not a StyledPlayerView is passed as null.
            deactivateItem { view, realPosition ->
                val adapter = recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
                val dataPosition = realPosition - adapter.headersCount
                if (dataPosition >= 0 && dataPosition < adapter.data.size) {
                    releaseAudio(recyclerView, dataPosition)
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(realPosition)
                    val flVideo =
                        viewHolder?.itemView?.findViewById<FrameLayout>(R.id.flVideo)
                    if (flVideo != null && flVideo.childCount != 0) {
                        val oldChild = flVideo.getChildAt(0)
                        val playerView = (oldChild as? StyledPlayerView)
                        PlayerHolderView.unbindPlayer(playerView)
                    }
                    LogUtils.dTag("attachToRecyclerView", "deactivateItem realPosition $dataPosition")
                }
            }
            pauseItem { view, position ->
                LogUtils.dTag("attachToRecyclerView", "pauseItem position $position")
            }
            resumeItem { view, position ->
                LogUtils.dTag("attachToRecyclerView", "resumeItem position $position")
            }
        }
        // Activates once right away so the item already on screen can start playing without
        // waiting for a scroll.
        helper.activateItem()
    }

    /**
     * position indexes adapter.data, and an index at or beyond the list size is ignored. For a row
     * in audio mode, it releases the shared AudioPlayer whatever is playing, resets the row to
     * IDLE and refreshes it after headers are added.
     */
    fun releaseAudio(recyclerView: RecyclerView, position: Int) {
        val allList = (recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data
        val headersCount = (recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).headersCount
        if (allList.size > position) {
            val result = allList[position]
            if (result.isAudioMode) {
                AudioPlayer.release()
                result.audioMode?.playStatus = AudioPlayer.PlayState.IDLE.state
                recyclerView.post {
                    recyclerView.adapter?.notifyItemChanged(position + headersCount, REFRESH_AUDIO)
                }
            }
        }
    }

    /**
     * Keeps the helper in a view tag keyed by item_visibility_helper_tag. It reads null when
     * nothing is stored or the tag holds another type.
     */
    var RecyclerView.itemVisibilityHelper: ItemVisibilityHelper?
        get() = getTag(R.id.item_visibility_helper_tag) as? ItemVisibilityHelper
        set(value) = setTag(R.id.item_visibility_helper_tag, value)
}
