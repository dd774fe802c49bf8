/*
 * Extracts roughly ten evenly spaced thumbnails from a video on a background thread and answers
 * time lookups from them. Each frame is stored with its time in two parallel lists guarded by one
 * lock, so a lookup made during extraction sees only the frames added so far.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

//视频缩略图截取
class VideoFrameCache(val context: Context, val videoUrl: String) {

    private val retriever = MediaMetadataRetriever()
    private val frameCache = mutableListOf<Bitmap>()
    private val frameTimes = mutableListOf<Long>()
    private val cacheSize = 10

    init {
        extractKeyFrames()
    }

    private fun extractKeyFrames() {
        Thread {
            try {
                retriever.setDataSource(videoUrl)
                val durationMs =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong() ?: 0L
                // Frames are at least 1000 ms apart: a 60000 ms video gives step 6000 and frames
                // at 0 to 54000, while a 5000 ms video gives five frames.
                val stepMs = maxOf(1000L, durationMs / cacheSize)
                for (timeMs in 0 until durationMs step stepMs) {
                    val bitmap =
                        retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    if (bitmap != null) {
                        synchronized(frameCache) {
                            frameCache.add(bitmap)
                            frameTimes.add(timeMs)
                        }
                    }
                }

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }.start()
    }

    fun getFrameAtTime(progress: Long): Bitmap? {
        synchronized(frameCache) {
            // Returns the first frame at or after the time: with frames at 0, 6000 and 12000, a
            // request for 7000 returns the 12000 frame, and anything past 12000 returns null.
            val index = frameTimes.indexOfFirst { it >= progress }
            return if (index != -1) frameCache[index] else null
        }
    }
}
