/*
 * Mutable level and experience holder; every field defaults to empty or zero.
 */
package com.net.httpworker.entity

data class UserLevel(
  var empirical_cur: String = "",
  var empirical_prv: String = "",
  var user_levels: Int = 0,
  var empirical_value: Long = 0
)
