/*
 * Gson-parsed values for coins, VIP days and counts, with hand-written toString and hashCode.
 */
package com.net.httpworker.entity.ad

import com.google.gson.annotations.SerializedName

data class ViewConfig(
  val coins: Int,
  @field:SerializedName("vip_days") val vipDays: Int,
  val counts: Int,
  val total_counts: Int
) {

  override fun toString(): String {
    return "ViewConfig(coins=$coins, vipDays=$vipDays, counts=$counts, total_counts=$total_counts)"
  }

  override fun hashCode(): Int {
    var result = coins
    result = 31 * result + vipDays
    result = 31 * result + counts
    result = 31 * result + total_counts
    return result
  }
}
