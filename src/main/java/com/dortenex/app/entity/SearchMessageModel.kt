/*
 * Wraps a Message, passed with its type to SearchModel, and adds a name, portrait URL and search
 * text.
 */
package com.dortenex.app.entity

import io.rong.imlib.model.Message

open class SearchMessageModel(
    bean: Message, type: Int,
    val name: String,
    val portiaitUrl: String,
    val search: String
) : SearchModel<Message>(bean, type)
