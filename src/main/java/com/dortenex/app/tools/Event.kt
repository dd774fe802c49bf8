/*
 * Collects the string names of app-wide events in one object. Code that sends an event and code
 * that listens for it compare against the same constant instead of repeating literals. Only the
 * names live here: nothing in this object sends or receives events.
 */
package com.dortenex.app.tools

object Event {
    /**
     * app初始化完毕
     */
    const val APP_INIT = "APP_INIT"

    const val TO_TOP = "TO_TOP"

    const val JOB_SELECTED = "JOB_SELECTED"

    const val TO_CIRCLE = "TO_CIRCLE"

    const val TO_NEW_CIRCLE = "TO_NEW_CIRCLE"

    const val REFRESH_CIRCLE_LIST = "REFRESH_CIRCLE_LIST"

    const val TO_ME = "TO_ME"

    const val USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS"

    const val USER_CIRCLE_REFRESH = "USER_CIRCLE_REFRESH"

    const val USER_LOGIN_OUT = "USER_LOGIN_OUT"

    const val USER_REFRESH_INFO = "USER_REFRESH_INFO"

    /**
     * 刷新回答内容
     */
    const val REFRESH_ANSWER = "REFRESH_ANSWER"

    const val REFRESH_CIRCLE_INFO = "REFRESH_CIRCLE_INFO"

    const val TO_TOP_OUT = "TO_TOP_OUT"

    //文章评论数量更改
    const val ADD_COMMENT_NUM = "ADD_COMMENT_NUM"

}
