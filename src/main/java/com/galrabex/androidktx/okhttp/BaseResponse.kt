package com.galrabex.androidktx.okhttp

/**
 * 基类数据
 *
 */
data class BaseResponse<T>(
    var code: String?,
    var msg: String?,
    var data: T? = null,
    var rows: T? = null
) {

    /**
     * 判断是否成功.
     *
     * @return boolean
     */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = code == SUCCESS

    /** The same check, for the callers that call it as a function. */
    fun isSuccess(): Boolean = isSuccess

    companion object {

        /**
         * Codes are strings, so isSuccess is false for a null code or anything other than exactly
         * "200".
         */
        const val SUCCESS = "200"
        const val ERROR_1003 = "1003"
        const val TOKEN_EXPIRE = "401"
        const val ERROR_1002 = "1002"
        const val ERROR_1006 = "1006"
        const val ERROR_1007 = "1007"
        const val ERROR_2001 = "2001"
    }
}
