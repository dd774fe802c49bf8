/*
 * Holds one circle's data plus a mutable selection flag, false by default.
 */
package com.dortenex.app.entity

data class CircleEntity(val circleBg:String?, val createTime:String?, val id: Int?,
						val invitationCode: String?, val isAdmin:Int?, val joinType:Int?,
						val name: String?, val profile: Any?, val status: Int?, var isSelected: Boolean = false) {
	fun canManager(): Boolean {
		// Null or any value but 1 gives false.
		return isAdmin==1
	}

}
