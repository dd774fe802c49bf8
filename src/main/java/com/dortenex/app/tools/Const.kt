/*
 * Holds a shared string key used to store the keyboard height.
 */
package com.dortenex.app.tools

object Const {
    /**
     * 键盘高度
     */
    const val KEY_BOARD_HEIGHT = "KEY_BOARD_HEIGHT"
}
