package com.dortenex.app.widget.att.method

/**
 * The user of one @-mention; [spannedName] is the text the mention shows ("@name").
 */
data class AttUser(val id: Int, val name: String) {
    val spannedName: CharSequence
        get() = "@$name"
}
