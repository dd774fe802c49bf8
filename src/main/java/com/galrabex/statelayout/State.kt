/*
 * Lists five layout states: None, Loading, Content, Empty and Error.
 */
package com.galrabex.statelayout

enum class State {
    None,
    Loading,
    Content,
    Empty,
    Error
}
