/*
 * Serializable record of one task entry; toString and hashCode are written out by hand over all
 * six fields.
 */
package com.net.httpworker.entity

import java.io.Serializable

data class VipTask(

  val date: String,
  val id: Int,
  val reward_amount: Int,
  val solid_line: Boolean,
  val state: Int,
  val user_id: Int
) : Serializable {

  override fun toString(): String {
    return "VipTask(date=$date, id=$id, reward_amount=$reward_amount, solid_line=$solid_line, state=$state, user_id=$user_id)"
  }

  override fun hashCode(): Int {
    var result = date.hashCode()
    // Each step multiplies the running hash by 31 before adding the next field, so field order
    // affects the result.
    result = 31 * result + id
    result = 31 * result + reward_amount
    // booleans contribute 1 or 0
    result = 31 * result + (if (solid_line) 1 else 0)
    result = 31 * result + state
    result = 31 * result + user_id
    return result
  }
}
