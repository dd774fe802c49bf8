package com.dortenex.app.entity

/**
 * 广告条
 */
data class BannerEntity(val btype:Int?, val id:Int?, val img:String?, val jurl:String?)
