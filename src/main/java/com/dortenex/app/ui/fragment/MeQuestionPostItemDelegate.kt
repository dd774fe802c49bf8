package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.ui.activity.circle.AnswerQuestionActivity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * 个人中心回答问题
 */
class MeQuestionPostItemDelegate(private val fragment: MeFragment) : ItemDelegate<PostEntity> {

    /**
     * Only question posts that are not combined messages use this layout.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isQuestionMessage && !item.isCombineMessage
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_question_me
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<ShapeTextView>(R.id.tvTime).apply {
            // The time label shows only where dateName changes from the row above, so rows of the
            // same date share one header.
            if (position != 0) {
                //如果不是第一个, 判断是否需要显示时间
                val adapter = fragment.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
                // Reads the adapter's data by position - 1, so position must be the index in
                // adapter.data. Two null dateNames count as equal and hide the label.
                if (adapter.data[position - 1].dateName != t.dateName) {
                    // A changed but null or empty dateName hides the label instead of showing
                    // blank text.
                    if (!t.dateName.isNullOrEmpty()) {
                        text = t.dateName
                        visible()
                    } else {
                        gone()
                    }
                } else {
                    gone()
                }
            } else {
                // The first row always shows the label, with empty text when dateName is null.
                visible()
                text = t.dateName ?: ""
            }
        }
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.llUserInfo).click(QuestionPostUserClick(t))
        holder.getView<View>(R.id.ivDelete).click(QuestionPostDeleteClick(fragment, holder, t))
        // A null answerNum is shown as 0, e.g. "已有 0人 参与了讨论".
        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvDescribe, t.content ?: "")
            .setText(R.id.tvDiscussCount, "已有 ${t.answerNum ?: 0}人 参与了讨论")
            .setText(R.id.tvTimeBottom, t.bottomText)
        holder.getView<View>(R.id.ivRightImage).click {
            XPopup.Builder(fragment.requireContext()).navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomSharePopup(
                        fragment.requireContext(),
                        t.id ?: 0, BusinessTools.ReportType.Posts.type, t.userId
                    ) {
                        // Only a "delete" result from the share popup reloads the list.
                        if (it == "delete") {
                            fragment.binding.smartRefresh.autoRefresh()
                        }
                    }
                ).show()
        }
        holder.getView<View>(R.id.llPostContent).click {
            //点击跳转到回答问题
            if (BusinessTools.checkCanPushMore(fragment.requireContext())) {
                val intent = Intent(fragment.activity, AnswerQuestionActivity::class.java)
                // toBundle()!! throws if it returns null.
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        AnswerQuestionActivity.QUESTION_ID to t.id,
                        AnswerQuestionActivity.QUESTION_TITLE to t.content,
                        AnswerQuestionActivity.QUESTION_NUM to (t.answerNum ?: 0)
                    ).toBundle()!!
                )
                fragment.startActivity(intent)
            }
        }
        // This click is set on the child so the label opens the question page itself. It uses the
        // same extras as the whole-item click below, so keep the keys in step.
        holder.getView<View>(R.id.tvDiscussCount).click {
            //点击跳转到问题页
            val intent = Intent(fragment.activity, QuestionActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "PID" to t.id,
                    "PID_TITLE" to t.content,
                    "PID_NUM" to (t.answerNum ?: 0)
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
        holder.itemView.click {
            //整个item都可以点击
            val intent = Intent(fragment.activity, QuestionActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "PID" to t.id,
                    "PID_TITLE" to t.content,
                    "PID_NUM" to (t.answerNum ?: 0)
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // Falls back to a full bind when updatePayloads reports it did not handle the payloads.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }
}
