/*
 * Renders system notices in the circle list for items whose isSystemMessage is true. bind builds a
 * styled sentence in tvContent with SpanUtils. messageType picks the join or transfer wording, and
 * composeSpan appends each party's span around the fixed text. When systemMessageEntity is null,
 * create is never called, so the text view keeps whatever it showed before.
 */
package com.dortenex.app.ui.activity.circle

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * 系统通知类型帖子
 */
internal class SystemPostDelegate : ItemDelegate<PostEntity> {

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isSystemMessage
    }

    override fun getLayoutId(): Int = R.layout.item_circle_post_system

    override fun bind(holder: ViewHolder, item: PostEntity, position: Int) {
        val tvContent = holder.getView<ShapeTextView>(R.id.tvContent)
        val builder = SpanUtils.with(tvContent)
        item.systemMessageEntity?.let { data ->
            val head = data.invitationUsers
            val invited = data.beInvitationUsers
            val result = when (data.messageType) {
                BusinessTools.JoinSource.SCAN.source -> {
                    // For a scan join, the invited party comes first, then 通过, then the user who
                    // shared the QR code.
                    var spanBuilder = data.composeSpan(builder, invited)
                    spanBuilder.append("通过")
                    spanBuilder = data.composeSpan(spanBuilder, head)
                    spanBuilder.append("分享的二维码加入了本圈子")
                    spanBuilder
                }
                BusinessTools.JoinSource.INVITE.source -> {
                    // An invite reads in the opposite order: inviter, then 邀请, then the invited
                    // users.
                    var spanBuilder = data.composeSpan(builder, head)
                    spanBuilder.append("邀请")
                    spanBuilder = data.composeSpan(spanBuilder, invited)
                    spanBuilder.append("加入了本圈子")
                    spanBuilder
                }
                BusinessTools.JoinSource.TRANSFER.source -> {
                    val spanBuilder = data.composeSpan(builder, head)
                    spanBuilder.append("已将此圈子的管理权转让给")
                    // Transfer ends with the new holder's span, so the builder returned by this
                    // call is the result.
                    data.composeSpan(spanBuilder, invited)
                }
                else -> builder
            }
            result.create()
        }
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        item: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // No partial update is handled here; every payload goes to the base implementation.
        super.bindWithPayloads(holder, item, position, payloads)
    }
}
