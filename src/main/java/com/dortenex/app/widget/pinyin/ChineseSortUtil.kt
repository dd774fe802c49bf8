package com.dortenex.app.widget.pinyin

/**
 * Bubble sort of a list of [NameBean] by pinyin, ascending.
 * Two neighbours are compared character by character up to the shorter
 * pinyin's length; when one pinyin is a prefix of the other, the pair is
 * left as it is.
 */
object ChineseSortUtil {

    fun sortList(list: MutableList<NameBean>) {
        transferList(list)
    }

    private fun transferList(list: MutableList<NameBean>) {
        // For size 0 or 1 the range is empty, so nothing is compared.
        for (i in 0 until (list.size - 1)) {
            for (j in 0 until (list.size - 1 - i)) {
                exchangeNameOrder(j, list)
            }
        }
    }

    /**
     * Compare `list[k]` and `list[k+1]` position-by-position through the
     * shorter string's length. On the first position where `cur > next`,
     * swap and stop; on the first position where `cur < next`, stop.
     */
    private fun exchangeNameOrder(k: Int, list: MutableList<NameBean>) {
        val firstPy = list[k].namePinYin
        val secondPy = list[k + 1].namePinYin
        // The shorter length keeps both indexes in range: "zhang" against "zhangyishan" gives 5,
        // and with all five chars equal no swap happens.
        val loop = if (firstPy.length >= secondPy.length) secondPy.length else firstPy.length
        for (l in 0 until loop) {
            val cur = firstPy[l]
            val next = secondPy[l]
            // Chars compare by code, so case matters: 'T' (84) sorts before 'a' (97).
            if (cur < next) break
            if (cur > next) {
                val temp: NameBean = list[k]
                list[k] = list[k + 1]
                list[k + 1] = temp
                break
            }
        }
    }
}
