/*
 * Callback that receives the key string of a selected emoji.
 */
package com.dortenex.app.ui.fragment

interface OnEmojiSelectedListener {
    fun onEmojiSelected(emojiKey: String)
}
