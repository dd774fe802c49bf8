/*
 * name shows "你" when userId's text equals UserHelper.getUserId(), otherwise the nickname, or
 * blank if null, in curly quotes.
 */
package com.dortenex.app.entity

import com.dortenex.app.tools.UserHelper

data class InvitationUser(
    val nickname:String?,
    val userId:Int?
){
    val name:String
      get() {
           return if(isMe) "你" else "\u201c${nickname?:""}\u201d"
      }

    val isMe:Boolean
        get() {
            return UserHelper.getUserId() == userId.toString()
        }
}
