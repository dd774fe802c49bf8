/*
 * Builds a fixed list of NameBean entries whose pinyin and first letter are filled in by
 * NameBean's own defaults, then orders that list in place with ChineseSortUtil before optionally
 * trimming it. The label list is built separately and shares no state with the contacts.
 */
package com.dortenex.app.widget.pinyin

/**
 * Mock data source for contacts and labels.
 *
 * The labels returned here are `["全部", "朋友", "家人"]` with the first
 * one selected.
 */
object ContactHelper {

    /**
     * Any take of zero or less, including the default -1, returns the whole sorted list; a take
     * larger than the list size also returns every entry, since List.take stops at the end.
     */
    fun getMockData(take: Int = -1): List<NameBean> {
        val list = mutableListOf<NameBean>().apply {
            add(NameBean("风四娘"))
            add(NameBean("阿飞"))
            add(NameBean("阿杰"))
            add(NameBean("百里守约"))
            add(NameBean("曹操"))
            add(NameBean("党中央"))
            add(NameBean("连城璧"))
            add(NameBean("萧十一郎 "))
            add(NameBean("沈璧君"))
            add(NameBean("逍遥侯"))
            add(NameBean("杨开泰"))
            add(NameBean("沈飞云"))
            add(NameBean("小公子"))
            add(NameBean("张飞"))
            add(NameBean("后裔"))
            add(NameBean("剑圣"))
            add(NameBean("蛮王"))
            add(NameBean("亚索"))
            add(NameBean("小鱼人"))
            add(NameBean("卡特"))
            add(NameBean("布隆"))
            add(NameBean("Tony"))
            add(NameBean("老刘"))
            add(NameBean("隔壁老王"))
            add(NameBean("虚空之眼"))
            add(NameBean("阿卡丽"))
            add(NameBean("炸弹人"))
            add(NameBean("那英"))
            add(NameBean("沙宝亮"))
            add(NameBean("老鼠"))
            add(NameBean("猴子"))
            add(NameBean("安妮"))
            add(NameBean("金克斯"))
            add(NameBean("拉克丝"))
            add(NameBean("武器"))
            add(NameBean("Tom"))
            add(NameBean("阿三"))
            add(NameBean("肖奈"))
            add(NameBean("盲僧"))
            add(NameBean("龙王"))
            add(NameBean("寒冰射手"))
            add(NameBean("秋名山第一打野"))
            add(NameBean("机器人"))
            add(NameBean("张无忌"))
            add(NameBean("张翠山"))
            add(NameBean("张国立"))
            add(NameBean("张果老"))
            add(NameBean("张一山"))
        }
        // Sorting before trimming means take = 3 yields the first three entries in pinyin order,
        // not the first three added.
        ChineseSortUtil.sortList(list)
        if (take > 0) {
            return list.take(take)
        }
        return list
    }

    /**
     * Each call creates fresh LabelBean objects, so changing isSelected on one returned list does
     * not carry over to later calls.
     */
    fun getLabelMockData(): List<LabelBean> =
        listOf("全部", "朋友", "家人").mapIndexed { index, text ->
            LabelBean(text = text, isSelected = index == 0)
        }
}
