/*
 * Supplies the fixed list of report reasons, rebuilt on every read with only the first one
 * preselected.
 */
package com.dortenex.app.tools

object LocalDataHelper {
    val reportList: List<Report>
        get() {
            val names = listOf(
                "低俗内容",
                "诈骗信息",
                "涉未成年",
                "违法信息",
                "涉嫌侵权",
                "传播谣言",
                "网络暴力",
                "不友善",
                "其他"
            )
            // Every read creates new Report objects, so selections made on one list do not carry
            // over to the next.
            return names.mapIndexed { i, name -> Report(name, i == 0) }
        }

    data class Report(val name: String, var isSelected: Boolean = false)
}
