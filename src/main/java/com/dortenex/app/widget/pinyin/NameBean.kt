package com.dortenex.app.widget.pinyin

import com.github.promeg.pinyinhelper.Pinyin

/**
 * Contact entry with pinyin fields.
 *
 * By default the full namePinYin is computed via [Pinyin.toPinyin] with an
 * empty separator, and `firstLetter` is its first character.
 */
data class NameBean(
    var nameChinese: String,
    var namePinYin: String = Pinyin.toPinyin(nameChinese, ""),
    var firstLetter: String = namePinYin.substring(0, 1),
    var isSelected: Boolean = false,
)
