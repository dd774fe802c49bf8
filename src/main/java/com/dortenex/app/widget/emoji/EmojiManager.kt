/*
 * Keeps an insertion-ordered registry from bracketed emoji names to mipmap resource ids and uses
 * it to render text. Entries come from a JSON array of name/png objects or from numbered resource
 * names. parseSpannable then scans text for [word] tokens and swaps each registered one for an
 * ImageSpan scaled to the text size. Because the map is one shared singleton, registration must
 * happen before parsing for emojis to appear.
 */
package com.dortenex.app.widget.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.galrabex.androidktx.AndroidKTX
import org.json.JSONArray

object EmojiManager {
    // 表情资源名称前缀
    private const val EMOJI_PREFIX = "emoji_static_"

    // 表情映射表（表情名称 -> 资源ID）
    private val emojiMap = LinkedHashMap<String, Int>()

    // 注册单个表情
    fun addEmoji(key: String, resId: Int) {
        // First registration wins; a duplicate key keeps its earlier id and position in the order.
        if (!emojiMap.containsKey(key)) {
            emojiMap[key] = resId
        }
    }

    fun getOrderedValues(): List<Int> {
        return emojiMap.values.toList()
    }

    fun getOrderedKey(): List<String> {
        return emojiMap.keys.toList()
    }

    fun getEmojiResId(key: String): Int? {
        return emojiMap[key]
    }

    /**
     * LinkedHashMap is a HashMap, so the cast succeeds and hands out the live registry itself, not
     * a copy.
     */
    fun getEmojiMap(): HashMap<String, Int> {
        return emojiMap as HashMap<String, Int>
    }

    /**
     * 解析Json格式的表情包注册
     */
    fun registerEmojisFromJson(context: Context, json: String) {
        // A malformed entry aborts the rest of the array, but entries added before it stay
        // registered.
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val name = jsonObject.getString("name")
                val file = jsonObject.getString("png")

                // 去除扩展名得到资源名称
                val resourceName = file.removeSuffix(".png")
                // getIdentifier returns 0 when no such mipmap exists; e.g. png "smile.png" looks
                // up mipmap "smile" and registers "[name]" only if it is found.
                val resId = context.resources.getIdentifier(resourceName, "mipmap", context.packageName)

                if (resId != 0) {
                    addEmoji("[$name]", resId)
                }
            }
            LogUtils.dTag("EmojiManager", "JSON表情注册完成，共 ${emojiMap.size} 个表情")
        } catch (e: Exception) {
            LogUtils.e("EmojiManager", "表情注册失败: ${e.message}")
        }
    }

    // 自动注册所有符合命名规则的表情（从1开始递增）
    @Deprecated("推荐使用 autoRegisterEmojis()", ReplaceWith("autoRegisterEmojis(context)"))
    fun autoRegisterEmojisLegacy(context: Context, maxCount: Int = 50) {
        // Registers keys like [emoji_static_3], wrapping the full resource name; missing numbers
        // are skipped rather than ending the loop.
        for (i in 1..maxCount) {
            val emojiName = "$EMOJI_PREFIX$i"
            val resId = context.resources.getIdentifier(emojiName, "mipmap", context.packageName)

            if (resId != 0) {
                addEmoji("[$emojiName]", resId) // 自动包裹方括号
            }
        }
    }

    // 调试用：打印所有注册表情
    fun printAllEmojis() {
        for ((name, resId) in emojiMap) {
            val resName = getResourceName(resId)
            LogUtils.dTag("EmojiDebug", "$name -> R.mipmap.$resName")
        }
    }

    // 获取已注册表情数量
    fun getRegisteredCount(): Int = emojiMap.size

    /**
     * 根据资源ID 获取资源名称
     */
    private fun getResourceName(resId: Int): String {
        return try {
            // Falls back to "unknown" when the id cannot be resolved.
            AndroidKTX.context.resources.getResourceEntryName(resId)
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 解析文本，提取表情标记并转换为 SpannableString
     */
    fun parseSpannable(context: Context, text: String, textSize: Float): SpannableString {
        val spannable = SpannableString(text)
        // The match includes the brackets, so result.value is the lookup key directly;
        // unregistered tokens stay plain text.
        val regex = Regex("\\[(\\w+)\\]")
        regex.findAll(text).forEach { result ->
            val emojiKey = result.value
            // 从映射表中获取对应的资源 ID
            emojiMap[emojiKey]?.let { resourceId ->
                ContextCompat.getDrawable(context, resourceId)?.let { drawable ->
                    // 设置 Drawable 尺寸（与文本大小一致）
                    val size = textSize.toInt()
                    // 核心逻辑：计算等比缩放后的宽度
                    val originalWidth = drawable.intrinsicWidth
                    // Example: a 60x40 drawable at textSize 20 gets width 60*20/40 = 30; integer
                    // math truncates, and the floor of 1 keeps the width above zero.
                    val originalHeight = drawable.intrinsicHeight
                    // 根据目标高度计算宽度：newWidth = (originalWidth * targetHeight) / originalHeight
                    val newWidth = (originalWidth * size / originalHeight).coerceAtLeast(1)

                    drawable.setBounds(0, 0, newWidth, size)
                    // 创建 ImageSpan 并替换文本
                    spannable.setSpan(
                        ImageSpan(drawable),
                        result.range.first,
                        result.range.last + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
        return spannable
    }
}
