package com.dortenex.app.entity

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.galrabex.androidktx.AndroidKTX

/**
 * The message of a system post (PostEntity.message): who joined a circle and how.
 * messageType is a BusinessTools.JoinSource source: SCAN (invited users joined through the QR code
 * the inviters shared), INVITE (inviters invited them) or TRANSFER (inviters handed the circle over).
 */
data class SystemMessageEntity(
    val messageType: Int?,
    val invitationUsers: List<InvitationUser>?,
    val beInvitationUsers: List<InvitationUser>?
) {

    /**
     * Appends the users' names to [span], joined by "、" in the main colour, and returns [span] to
     * go on with. A null or empty list appends nothing.
     */
    fun composeSpan(span: SpanUtils, users: List<InvitationUser>?): SpanUtils {
        users?.forEachIndexed { index, user ->
            if (index > 0) span.append("、")
            span.append(user.name).setForegroundColor(AndroidKTX.context.getColor(R.color.main_color))
        }
        return span
    }
}
