/*
 * Holds a user label; every field has a default, and only isEditMode and isSelected are mutable.
 */
package com.dortenex.app.entity

data class UserLabel(
    val title: String? = "",
    val id: Int? = 0,
    val userId: Int? = 0,
    val orderIndex: Int? = 0,
    val createTime: String = "",
    val isAdd :Boolean = false,

    /*是否处于编辑状态*/
    var isEditMode :Boolean = false,
    /*编辑状态下是否被选中*/
    var isSelected:Boolean = false
)
