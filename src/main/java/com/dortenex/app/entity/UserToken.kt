/*
 * Wraps one nullable token string as an immutable value object.
 */
package com.dortenex.app.entity

data class UserToken(
     val token:String?
)
