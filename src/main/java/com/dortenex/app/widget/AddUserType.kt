/*
 * Tells onItemClick whether the tapped tile is add, remove or a member.
 */
package com.dortenex.app.widget

enum class AddUserType {
    ADD, REMOVE, NORMAL
}
