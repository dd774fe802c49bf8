/*
 * Minimal circle record; showBlueIcon is true only when isVip is 1.
 */
package com.dortenex.app.entity

data class CircleSimpleEntity(
    val id: Int?,
    val isVip: Int?,
    val name: String?
){
    fun showBlueIcon(): Boolean {
        return isVip == 1
    }
}
