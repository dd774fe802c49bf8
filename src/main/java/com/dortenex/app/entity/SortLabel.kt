/*
 * An immutable pair of a group id and its order index, compared by value.
 */
package com.dortenex.app.entity

data class SortLabel(val groupId: Int, val orderIndex: Int)
