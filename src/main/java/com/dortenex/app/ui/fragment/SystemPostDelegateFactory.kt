/*
 * Each invoke builds a fresh delegate for system posts that are not combine messages. bind starts
 * a SpanUtils chain on tvContent. composeSpan then appends each user list from the system message
 * entity, with fixed connecting text chosen by messageType. create() finally writes the built text
 * into the view.
 */
package com.dortenex.app.ui.fragment

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.widget.ShapeTextView

object SystemPostDelegateFactory : () -> ItemDelegate<PostEntity> {

    override fun invoke(): ItemDelegate<PostEntity> {
        return object : ItemDelegate<PostEntity> {
            override fun isThisType(item: PostEntity, position: Int): Boolean {
                return item.isSystemMessage && !item.isCombineMessage
            }

            override fun getLayoutId(): Int {
                return R.layout.item_circle_post_system
            }


            /**
             * Nothing is written when systemMessageEntity is null.
             */
            override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
                var span = SpanUtils.with(holder.getView<ShapeTextView>(R.id.tvContent))
                t.systemMessageEntity?.let {
                    val invitationUsers = it.invitationUsers
                    val beInvitationUsers = it.beInvitationUsers
                    when (it.messageType) {
                        // For a scan join, the invited users come first. For example: invitees,
                        // then 通过, then the sharers, then the closing phrase.
                        BusinessTools.JoinSource.SCAN.source -> {
                            val utils = it.composeSpan(span, beInvitationUsers)
                                .append("通过")
                            span = it.composeSpan(utils, invitationUsers)
                                .append("分享的二维码加入了本圈子")
                        }
                        // An invite reverses that order: inviters, then 邀请, then invitees, then
                        // 加入了本圈子.
                        BusinessTools.JoinSource.INVITE.source -> {
                            val utils = it.composeSpan(span, invitationUsers)
                                .append("邀请")
                            span = it.composeSpan(utils, beInvitationUsers)
                                .append("加入了本圈子")
                        }
                        // A transfer puts the current owner list first and ends with the new
                        // manager list, with no trailing text.
                        BusinessTools.JoinSource.TRANSFER.source -> {
                            val utils = it.composeSpan(span, invitationUsers)
                                .append("已将此圈子的管理权转让给")
                            span = it.composeSpan(utils, beInvitationUsers)
                        }
                        else -> {

                        }
                    }
                    // For an unmatched messageType nothing is appended, so create() applies an
                    // empty chain.
                    span.create()
                }

            }

        }
    }

}
