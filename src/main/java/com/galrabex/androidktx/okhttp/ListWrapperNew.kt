package com.galrabex.androidktx.okhttp

import java.io.Serializable

/**
 * 基类数据
 *
 */
data class ListWrapperNew<T>(
    var data: List<T> = listOf(),
    var total: Int = 10,
    var current: Int = 1,
    var noDataType: String = "",
    var pages: Int = 0,
    var type: String = "",
) :Serializable {

}
