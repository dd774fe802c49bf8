package com.dortenex.app.entity

/**
 * @description 喜欢（赞）列表实体类
 */
data class LikeEntity(
    val avatar: String?,  // 头像
    val createTime: String?, // 创建时间
    val fromUserId: Int?,  // 喜欢人id
    val id: Int?, // 数据id
    val nickname: String?, // 喜欢人昵称
    val toTopicContent: String?, // 喜欢的内容（文章内容）
    val toTopicCover: String?, // 喜欢的内容（文章封面图）
    val toTopicId: Int?, // 喜欢的内容id（文章id）
    val toUserId: Int?, // 被喜欢人id
)
