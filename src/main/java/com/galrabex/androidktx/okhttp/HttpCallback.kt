package com.galrabex.androidktx.okhttp

import java.io.IOException

/** 网络请求callback
 */
interface HttpCallback<T> {

    /**
     * 网络请求成功.
     */
    fun onSuccess(data: T)

    /**
     * 网络请求失败.
     */
    fun onFail(e: IOException) {}
}
