package com.dortenex.app.widget.pinyin

/**
 * Selectable label entry.
 */
data class LabelBean(val text: String, var isSelected: Boolean = false)
