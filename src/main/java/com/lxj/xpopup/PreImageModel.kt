/*
 * Holds a local file's path and type, with video duration defaulting to zero.
 */
package com.lxj.xpopup

data class PreImageModel(var type: Int?, var filePath: String, var videoDuration: Int = 0) {
	fun isVideo(): Boolean {
		return type != null && type == 2
	}
}
