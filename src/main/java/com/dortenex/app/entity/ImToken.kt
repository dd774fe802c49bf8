/*
 * Response holding a code, a token and a user id as text.
 */
package com.dortenex.app.entity

data class ImToken(
        val code: Int?,
        val token: String?,
        val userId: String?
) {
}
