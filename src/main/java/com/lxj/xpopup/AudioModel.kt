/*
 * Holds an audio clip's url and duration; playback fields default to zero.
 */
package com.lxj.xpopup

data class AudioModel(var url: String?, var duration: Int?, var playStatus: Int? = 0, var remainSecond: Int? = 0)
