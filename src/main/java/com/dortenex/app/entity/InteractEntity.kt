/*
 * Groups browse, collect and interact counts; only interact is non-nullable.
 */
package com.dortenex.app.entity

data class InteractEntity(
  val browse:Int?,
  val collect:Int?,
  val interact:Int
)
