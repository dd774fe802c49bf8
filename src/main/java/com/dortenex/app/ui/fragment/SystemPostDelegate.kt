/*
 * Adapter delegate for system messages that are not combined. It writes one sentence about a
 * circle join or management transfer into tvContent. bind builds it with SpanUtils: for each known
 * messageType it appends the inviting and invited user spans through composeSpan, in the order the
 * sentence needs, with fixed connecting text between them. It then calls create to put the result
 * on the view.
 */
package com.dortenex.app.ui.fragment

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.widget.ShapeTextView

internal class SystemPostDelegate : ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_system
    }

    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        super.bindWithPayloads(holder, t, position, payloads)
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isSystemMessage && !item.isCombineMessage
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        // This is a var because composeSpan returns the builder that later appends must continue
        // on.
        var spanUtils = SpanUtils.with(holder.getView<ShapeTextView>(R.id.tvContent))
        val systemEntity = t.systemMessageEntity
        // Without systemMessageEntity nothing is written, so the view keeps whatever text it
        // already held.
        if (systemEntity != null) {
            val invitationUsers = systemEntity.invitationUsers
            val beInvitationUsers = systemEntity.beInvitationUsers

            val type = systemEntity.messageType

            /**
             *  SCAN: 扫码进入(B通过A分享的二维码加入圈子)
             *  INVITE: 邀请进入(A邀请B加入圈子)
             *  TRANSFER: 转让(A将圈子管理权转让给B)
             *
             * */

            when (type) {
                // For SCAN the joining users come first and the user whose QR code was shared
                // comes second.
                BusinessTools.JoinSource.SCAN.source -> {
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            beInvitationUsers
                        )
                    spanUtils.append("通过")
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            invitationUsers
                        )
                    spanUtils.append("分享的二维码加入了本圈子")
                }
                // For INVITE the order is reversed, with the inviter first and then the invited
                // users.
                BusinessTools.JoinSource.INVITE.source -> {
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            invitationUsers
                        )
                    spanUtils.append("邀请")
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            beInvitationUsers
                        )
                    spanUtils.append("加入了本圈子")
                }
                // For TRANSFER the sentence ends with the new manager's span, with no text after
                // it.
                BusinessTools.JoinSource.TRANSFER.source -> {
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            invitationUsers
                        )
                    spanUtils.append("已将此圈子的管理权转让给")
                    spanUtils =
                        systemEntity.composeSpan(
                            spanUtils,
                            beInvitationUsers
                        )
                }
            }
            // A messageType matching none of the branches still reaches create with nothing
            // appended.
            spanUtils.create()
        }
    }
}
