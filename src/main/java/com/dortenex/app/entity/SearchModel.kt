/*
 * A generic, mutable holder that pairs any bean with an integer type; it is open so subclasses can
 * extend it.
 */
package com.dortenex.app.entity

open class SearchModel<T>(
    var bean: T,
    var type: Int
)
