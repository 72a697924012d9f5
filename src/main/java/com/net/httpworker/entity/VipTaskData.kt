/*
 * Serializable pair of an optional task list and a not_reached count.
 */
package com.net.httpworker.entity

import java.io.Serializable

data class VipTaskData(

  val list: List<VipTask>?,
  val not_reached: Int
) : Serializable {

  override fun toString(): String {
    return "VipTaskData(list=$list, not_reached=$not_reached)"
  }

  override fun hashCode(): Int {
    // A null list contributes 0 here.
    var result = list.hashCode()
    result = 31 * result + not_reached
    return result
  }
}
