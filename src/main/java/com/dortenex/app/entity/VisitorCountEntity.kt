/*
 * Groups browse and visitor counts; each count is a nullable Int.
 */
package com.dortenex.app.entity

data class VisitorCountEntity(
    val browse: Int?,
    val todayBrowse: Int?,
    val todayVisitor: Int?
)
