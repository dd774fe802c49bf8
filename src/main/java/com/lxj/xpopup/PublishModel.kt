/*
 * Groups an optional audio clip with an optional mutable list of media items.
 */
package com.lxj.xpopup

data class PublishModel(var audio: AudioModel?, var imageList: MutableList<ImageModel>?)
