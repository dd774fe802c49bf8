/*
 * Wraps a list response: code, total, message, and rows that default to an empty list.
 */
package com.galrabex.androidktx.okhttp

/**
 * 基类数据
 *
 */
data class ListWrapper2<T>(
    var code: String?,
    var total: Int?,
    var msg: String?,
    var rows: List<T> = listOf()

) {

    /**
     * 判断是否成功.
     *
     * @return boolean
     */
    val isSuccess: Boolean
        get() = code == SUCCESS

    companion object {

        /**
         * isSuccess holds only when code equals this; a null code fails.
         */
        const val SUCCESS = "200"
    }
}
