/*
 * Binds one answer-type PostEntity row in the SearchCollectActivity list: avatar, author,
 * counters, question title, and Lottie collect and like icons. Every click handler first stores
 * the bound row in activity.operatePosition. It then either launches a detail screen through
 * activity.toDetailLauncher or calls a collect or like method on activity.postVM, so the activity
 * holds the index of the row being acted on.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.widget.ShapeTextView

class AnswerPostDelegate(private val activity: SearchCollectActivity) :
    ItemDelegate<PostEntity> {
    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_answer
    }

    /**
     * The adapter picks this delegate only for posts whose isAnswerMessage is true.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isAnswerMessage
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.tvTitle).click(AnswerPostItemClick(activity, position, t))
        holder.getView<View>(R.id.llUserInfo).click(AnswerPostUserClick(t))
        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvCollect, "${t.collectNum}")
            .setText(R.id.tvLike, "${t.likeNum}")
            .setText(R.id.tvComment, "${t.commentNum}")
            .setText(R.id.tvTitle, "${t.pidTitle}")

        holder.getView<View>(R.id.ivRightImage).click(AnswerPostMoreClick(activity, t))

        // The comment area opens the post detail, not the answer detail, with FROM_MAIN_COMMENT
        // set to 1.
        holder.getView<View>(R.id.llComment).click {
            activity.operatePosition = position
            activity.toDetailLauncher.launch(Intent(activity, PostDetailActivity::class.java).apply {
                putExtra("DETAIL_ID", t.id)
                putExtra("CIRCLE_ID", t.circleId)
                putExtra("FROM_MAIN_COMMENT", 1)
            })
        }

        val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // The expand state of the description is worked out from the list, the trimmed search text
        // read from etAccount at bind time, and bindingAdapterPosition rather than the position
        // argument.
        CircleExt.processExpand(
            activity.binding.recyclerView,
            tvDescribe,
            tvExpand,
            t,
            holder.bindingAdapterPosition,
            activity.binding.etAccount.text.toString().trim()
        )
        // Tapping the description opens the answer detail with the same extras as tapping the
        // whole row.
        tvDescribe.click {
            activity.operatePosition = position
            activity.toDetailLauncher.launch(Intent(activity, AnswerDetailActivity::class.java).apply {
                putExtra("AID", t.id)
                putExtra("PID", t.pid)
                putExtra("PID_TITLE", t.pidTitle)
            })
        }


        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Progress 1 shows the animation's last frame, so an already collected post appears filled
        // without replaying; 0 shows the first frame.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f

        holder.getView<View>(R.id.llCollect).click {
            activity.operatePosition = position
            // Only turning collect on plays the animation; cancelling leaves the icon's frame as
            // is until progress is set on a later bind. A null id is sent as 0.
            if (t.isShowCollect) {
                activity.postVM.cancelCollectPost(t.id ?: 0 )
            } else {
                ivCollect.playAnimation()
                activity.postVM.collectPost(t.id ?: 0)
            }
        }

        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1f else 0f

        holder.getView<View>(R.id.llLike).click {
            activity.operatePosition = position
            if (t.isShowLike) {
                activity.postVM.cancelLikePost(t.id ?: 0 )
            } else {
                ivLike.playAnimation()
                activity.postVM.likePost(t.id ?: 0)
            }
        }

        holder.itemView.click {
            activity.operatePosition = position
            activity.toDetailLauncher.launch(Intent(activity, AnswerDetailActivity::class.java).apply {
                putExtra("AID", t.id)
                putExtra("PID", t.pid)
                putExtra("PID_TITLE", t.pidTitle)
            })
        }
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // When updatePayloads returns false, the library's default bindWithPayloads runs instead.
        if(!CircleExt.updatePayloads(holder, t, position, payloads)){
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }
}
