/*
 * Pairs a circle id with its orderIndex; both are required and non-null.
 */
package com.dortenex.app.entity

data class CircleListEntity(
    val circleId: Int,
    val orderIndex: Int
)
