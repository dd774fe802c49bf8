/*
 * Describes one media item, choosing its display url and duration text by its numeric type.
 */
package com.lxj.xpopup

data class ImageModel(
        var type: Int?,
        var linkUrl: String?,
        var coverUrl: String?,
        var duration: Int? = 0,
        var width: Double?,
        var height: Double?
) {
    fun isImage(): Boolean {
        return type != null && type == 1
    }

    fun isVideo(): Boolean {
        return type != null && type == 2
    }

    fun isLive(): Boolean {
        return type != null && type == 3
    }

    /**
     * Video and live items show coverUrl, all others linkUrl; a null url becomes an empty string.
     */
    fun photoUrl(): String {
        return if (isVideo() || isLive()) coverUrl ?: "" else linkUrl ?: ""
    }

    /**
     * Null duration counts as zero; e.g. 125 gives 02:05.
     */
    fun formatSeconds(): String {
        val minute = (duration ?: 0) / 60
        val second = (duration ?: 0) % 60
        return String.format("%02d:%02d",
                minute,
                second
        )
    }
}
