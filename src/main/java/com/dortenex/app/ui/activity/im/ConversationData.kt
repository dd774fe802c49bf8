/*
 * Immutable value pairing a Rong IM ConversationIdentifier with match text, a display name and a
 * portrait string.
 */
package com.dortenex.app.ui.activity.im

import io.rong.imlib.model.ConversationIdentifier

data class ConversationData(
    val match: String,
    val name: String,
    val portrait: String,
    val identifier: ConversationIdentifier,
)
